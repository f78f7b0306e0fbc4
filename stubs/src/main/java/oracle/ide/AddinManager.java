// Stand-in for the IDE host: the add-ins loaded at start-up, found by class, and the folder of each extension's own files.
package oracle.ide;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFactory;

public final class AddinManager
{
  private static final AddinManager INSTANCE = new AddinManager();

  private final List<Addin> _addins = new ArrayList<Addin>();

  private AddinManager()
  {
  }

  public static AddinManager getAddinManager()
  {
    return INSTANCE;
  }

  /**
   * Creates the add-in of the named class (as the host does from an extension manifest),
   * records it and initializes it.
   */
  public Addin loadAddin(String className) throws ReflectiveOperationException
  {
    Addin addin = (Addin) Class.forName(className).getDeclaredConstructor().newInstance();
    register(addin);
    addin.initialize();
    return addin;
  }

  /** Records a loaded add-in. */
  public synchronized void register(Addin addin)
  {
    _addins.add(addin);
  }

  /** The loaded add-in of exactly this class, or null. */
  public synchronized Addin getAddin(Class<?> cls)
  {
    for (Addin addin : _addins)
    {
      if (addin.getClass() == cls)
      {
        return addin;
      }
    }
    return null;
  }

  /**
   * The folder of an extension's own files (its templates): the folder &lt;id&gt;/ the extension
   * ships on the class path, else extensions/&lt;id&gt;/ under the product home.
   */
  public URL getExtensionUserHomeURL(String extensionId)
  {
    URL shipped = AddinManager.class.getClassLoader().getResource(extensionId + "/");
    if (shipped != null)
    {
      return shipped;
    }
    return URLFactory.newDirURL(Ide.getProductHomeDirectory() + "/extensions/" + extensionId);
  }
}
