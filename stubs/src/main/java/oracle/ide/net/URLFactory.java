// Stand-in for the IDE host: builds file: URLs; a relative spec always resolves under its base.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public final class URLFactory
{
  private URLFactory()
  {
  }

  /** A URL from its spec, or null when the spec is not a URL. */
  public static URL newURL(String spec)
  {
    try
    {
      return new URL(spec);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /**
   * The spec appended to the base, taken as a folder: newURL(file:/a/b, "/c.jsp") and
   * newURL(file:/a/b/, "c.jsp") both give file:/a/b/c.jsp. "." and ".." are resolved.
   */
  public static URL newURL(URL base, String spec)
  {
    if (base == null || spec == null)
    {
      return null;
    }
    String dir = base.toString();
    if (!dir.endsWith("/"))
    {
      dir += "/";
    }
    while (spec.startsWith("/"))
    {
      spec = spec.substring(1);
    }
    try
    {
      return URI.create(dir).resolve(new URI(null, null, spec, null)).normalize().toURL();
    }
    catch (Exception e)
    {
      return newURL(dir + spec);
    }
  }

  public static URL newFileURL(String path)
  {
    return newFileURL(new File(path));
  }

  public static URL newFileURL(File file)
  {
    try
    {
      return file.getAbsoluteFile().toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /** A folder URL (ending in '/') for a local path. */
  public static URL newDirURL(String path)
  {
    return asDir(newFileURL(path));
  }

  /** A folder URL (ending in '/') for a folder under the base. */
  public static URL newDirURL(URL base, String name)
  {
    return asDir(newURL(base, name));
  }

  /**
   * The first URL under the folder whose name, from the generator, is not taken on disk.
   */
  public static URL newUniqueURL(URL dir, NameGenerator names)
  {
    while (true)
    {
      URL url = newURL(dir, names.nextName());
      if (url == null || !URLFileSystem.exists(url))
      {
        return url;
      }
    }
  }

  private static URL asDir(URL url)
  {
    if (url == null || url.toString().endsWith("/"))
    {
      return url;
    }
    return newURL(url.toString() + "/");
  }
}
