// Stand-in for the IDE host: the list of recently opened files (the editor manager adds to it).
package oracle.ide.cmd;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;

public class FileOpenHistory
{
  private static final FileOpenHistory sInstance = new FileOpenHistory();

  private final List<URL> _urls = new ArrayList<URL>();

  public static FileOpenHistory getInstance()
  {
    return sInstance;
  }

  /** Records a node as most recently opened. */
  public void addHistory(Node node)
  {
    removeHistory(node);
    _urls.add(0, node.getURL());
  }

  public void removeHistory(Node node)
  {
    _urls.remove(node.getURL());
  }

  public List<URL> getHistory()
  {
    return new ArrayList<URL>(_urls);
  }
}
