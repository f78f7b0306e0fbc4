// Stand-in for the IDE host: an ordered list of URLs (a class path, a source path).
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class URLPath
{
  private final List<URL> _entries;

  public URLPath()
  {
    _entries = new ArrayList<URL>();
  }

  public URLPath(int capacity)
  {
    _entries = new ArrayList<URL>(capacity);
  }

  public void add(URL url)
  {
    _entries.add(url);
  }

  public int size()
  {
    return _entries.size();
  }

  public Iterator<URL> iterator()
  {
    return _entries.iterator();
  }

  /** The first URL, or null when the path is empty. */
  public URL getFirstEntry()
  {
    return _entries.isEmpty() ? null : _entries.get(0);
  }

  public boolean equals(Object o)
  {
    return o instanceof URLPath && _entries.toString().equals(((URLPath)o)._entries.toString());
  }

  public int hashCode()
  {
    return _entries.toString().hashCode();
  }

  public String toString()
  {
    return _entries.toString();
  }
}
