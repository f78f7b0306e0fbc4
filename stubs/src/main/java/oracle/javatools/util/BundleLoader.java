// Stand-in for the IDE host: loads a resource bundle for the default locale (e.g. the _en or _ja class).
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class BundleLoader
{
  public static ResourceBundle getBundle(String baseName, ClassLoader loader)
  {
    return ResourceBundle.getBundle(baseName, Locale.getDefault(), loader);
  }

  public static ResourceBundle getBundle(String baseName)
  {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    return getBundle(baseName, loader != null ? loader : BundleLoader.class.getClassLoader());
  }
}
