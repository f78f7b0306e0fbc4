// Stand-in for the IDE host: the index of a project's files, queried by scanning the project folder and reading each XML file's root element.
package oracle.ide.index;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.xml.XMLRecognizer;

/**
 * A project's index. A query lists the files under the project's base directory that meet every
 * criterion: "file.extension" (the name ends with it) and "xml.root.element" (the XML root
 * element's local name). The caller locks it around a query, then unlocks and releases it.
 */
public class Index
{
  private final Project _project;
  private final ReentrantLock _lock = new ReentrantLock();

  Index(Project project)
  {
    _project = project;
  }

  public void lock() throws InterruptedException, LockFailedException
  {
    _lock.lockInterruptibly();
  }

  public void unlock()
  {
    if (_lock.isHeldByCurrentThread())
    {
      _lock.unlock();
    }
  }

  /** Gives the index back; the stand-in holds nothing to free. */
  public void release()
  {
  }

  /** The files matching the criteria, in folder order. */
  public URL[] blockingQuery(QueryCriteria criteria)
    throws QueryFailedException, InterruptedException
  {
    if (!_lock.isHeldByCurrentThread())
    {
      throw new QueryFailedException("The index is not locked");
    }
    List<URL> found = new ArrayList<URL>();
    String base = _project.getBaseDirectory();
    if (base != null)
    {
      scan(new File(base), criteria, found);
    }
    return found.toArray(new URL[found.size()]);
  }

  private static void scan(File dir, QueryCriteria criteria, List<URL> found)
    throws InterruptedException
  {
    File[] files = dir.listFiles();
    if (files == null)
    {
      return;
    }
    for (File file : files)
    {
      if (Thread.interrupted())
      {
        throw new InterruptedException();
      }
      if (file.isDirectory())
      {
        scan(file, criteria, found);
      }
      else
      {
        URL url = URLFactory.newFileURL(file);
        if (matches(file, url, criteria))
        {
          found.add(url);
        }
      }
    }
  }

  private static boolean matches(File file, URL url, QueryCriteria criteria)
  {
    for (Map.Entry<String, String> entry : criteria.entrySet())
    {
      String key = entry.getKey();
      if ("file.extension".equals(key))
      {
        if (!file.getName().endsWith(entry.getValue()))
        {
          return false;
        }
      }
      else if ("xml.root.element".equals(key))
      {
        if (!entry.getValue().equals(XMLRecognizer.getRootElementName(url)))
        {
          return false;
        }
      }
      else
      {
        // A criterion the stand-in does not index matches nothing.
        return false;
      }
    }
    return true;
  }
}
