// Stand-in for the IDE host: file operations on file: URLs through java.io.
package oracle.ide.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class URLFileSystem
{
  private URLFileSystem()
  {
  }

  /** The local file of a file: URL, or null for another protocol. */
  public static File toFile(URL url)
  {
    if (url == null || !"file".equals(url.getProtocol()))
    {
      return null;
    }
    try
    {
      return new File(url.toURI());
    }
    catch (URISyntaxException | IllegalArgumentException e)
    {
      return new File(url.getPath());
    }
  }

  public static boolean exists(URL url)
  {
    File f = toFile(url);
    return f != null && f.exists();
  }

  public static boolean delete(URL url)
  {
    File f = toFile(url);
    return f != null && f.delete();
  }

  public static boolean mkdir(URL url)
  {
    File f = toFile(url);
    return f != null && f.mkdir();
  }

  public static boolean mkdirs(URL url)
  {
    File f = toFile(url);
    return f != null && f.mkdirs();
  }

  public static boolean renameTo(URL from, URL to)
  {
    File f = toFile(from);
    File t = toFile(to);
    if (f == null || t == null)
    {
      return false;
    }
    if (t.getParentFile() != null)
    {
      t.getParentFile().mkdirs();
    }
    return f.renameTo(t);
  }

  public static void copy(URL from, URL to) throws IOException
  {
    File t = toFile(to);
    if (t.getParentFile() != null)
    {
      t.getParentFile().mkdirs();
    }
    Files.copy(toFile(from).toPath(), t.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  public static InputStream openInputStream(URL url) throws IOException
  {
    File f = toFile(url);
    return f != null ? new FileInputStream(f) : url.openStream();
  }

  public static OutputStream openOutputStream(URL url) throws IOException
  {
    File f = toFile(url);
    if (f.getParentFile() != null)
    {
      f.getParentFile().mkdirs();
    }
    return new FileOutputStream(f);
  }

  /** The last name in the URL's path ("a.jsp" for file:/w/a.jsp). */
  public static String getFileName(URL url)
  {
    String path = url.getPath();
    if (path.endsWith("/"))
    {
      path = path.substring(0, path.length() - 1);
    }
    return path.substring(path.lastIndexOf('/') + 1);
  }

  /** The folder holding the URL, as a URL ending in '/'. */
  public static URL getParent(URL url)
  {
    String s = url.toString();
    if (s.endsWith("/"))
    {
      s = s.substring(0, s.length() - 1);
    }
    int slash = s.lastIndexOf('/');
    return slash < 0 ? null : URLFactory.newURL(s.substring(0, slash + 1));
  }

  /** True when the URL lies in the folder base (or is base itself). */
  public static boolean isBaseURLFor(URL base, URL url)
  {
    return toRelativeSpec(url, base) != null;
  }

  /**
   * The path of the URL relative to the folder base ("p/a.jsp"), or null when the URL is not
   * under base.
   */
  public static String toRelativeSpec(URL url, URL base)
  {
    if (url == null || base == null || !url.getProtocol().equals(base.getProtocol()))
    {
      return null;
    }
    String dir = base.getPath();
    if (!dir.endsWith("/"))
    {
      dir += "/";
    }
    String path = url.getPath();
    if ((path + "/").equals(dir))
    {
      return "";
    }
    return path.startsWith(dir) ? path.substring(dir.length()) : null;
  }
}
