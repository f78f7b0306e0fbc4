// Stand-in for the IDE host: a document known by its URL, with attributes, dirty flag and observers.
package oracle.ide.model;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

import oracle.ide.net.URLFileSystem;

public class Node implements Element
{
  private static final Map<Class<?>, List<NodeListener>> LISTENERS =
    new LinkedHashMap<Class<?>, List<NodeListener>>();

  private URL _url;
  private boolean _dirty;
  private boolean _open;
  private final Attributes _attributes = new Attributes();
  private final List<Observer> _observers = new ArrayList<Observer>();


  public URL getURL()
  {
    return _url;
  }

  /** Moves the node to the URL; the NodeFactory then knows it by the new one. */
  public void setURL(URL url)
  {
    URL old = _url;
    _url = url;
    NodeFactory.moved(this, old);
  }

  /** The file name of the URL. */
  public String getShortLabel()
  {
    return _url == null ? "" : URLFileSystem.getFileName(_url);
  }

  /** The full path of the URL. */
  public String getLongLabel()
  {
    return _url == null ? "" : _url.getPath();
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  public Icon getIcon()
  {
    return getIconImpl();
  }

  protected Icon getIconImpl()
  {
    return null;
  }

  public Attributes getAttributes()
  {
    return _attributes;
  }

  public boolean isDirty()
  {
    return _dirty;
  }

  public void markDirty(boolean dirty)
  {
    _dirty = dirty;
  }

  /** True until the node's file exists on disk. */
  public boolean isNew()
  {
    return !URLFileSystem.exists(_url);
  }

  /**
   * Reads the node's content (openImpl) once, then tells its observers (OBJECT_OPENED) and the
   * NodeListeners registered for its type.
   */
  public void open() throws IOException
  {
    if (_open)
    {
      return;
    }
    openImpl();
    _open = true;
    notifyObservers(this, new UpdateMessage(UpdateMessage.OBJECT_OPENED, this));
    NodeEvent event = new NodeEvent(this);
    for (Map.Entry<Class<?>, List<NodeListener>> e : listenerEntries())
    {
      if (e.getKey().isInstance(this))
      {
        for (NodeListener l : new ArrayList<NodeListener>(e.getValue()))
        {
          l.nodeOpened(event);
        }
      }
    }
  }

  protected void openImpl() throws IOException
  {
  }

  /** Opens the node if it is not open; a failed read leaves it closed. */
  public void ensureOpen()
  {
    try
    {
      open();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /** Drops the loaded content; a later open reads it again. */
  public void close() throws IOException
  {
    closeImpl();
    _open = false;
    _dirty = false;
  }

  protected void closeImpl() throws IOException
  {
  }

  /** Writes the node's content (saveImpl) and clears the dirty flag. */
  public void save() throws IOException
  {
    saveImpl();
    markDirty(false);
  }

  protected void saveImpl() throws IOException
  {
  }

  public void attach(Observer observer)
  {
    if (!_observers.contains(observer))
    {
      _observers.add(observer);
    }
  }

  public void notifyObservers(Object observed, UpdateMessage change)
  {
    for (Observer o : new ArrayList<Observer>(_observers))
    {
      o.update(observed, change);
    }
  }

  /** Registers a listener told when any node of the type (or a subtype) opens. */
  public static void addNodeListenerForType(Class<?> type, NodeListener listener)
  {
    synchronized (LISTENERS)
    {
      List<NodeListener> list = LISTENERS.get(type);
      if (list == null)
      {
        list = new ArrayList<NodeListener>();
        LISTENERS.put(type, list);
      }
      list.add(listener);
    }
  }

  private static List<Map.Entry<Class<?>, List<NodeListener>>> listenerEntries()
  {
    synchronized (LISTENERS)
    {
      return new ArrayList<Map.Entry<Class<?>, List<NodeListener>>>(LISTENERS.entrySet());
    }
  }

  public String toString()
  {
    return getShortLabel();
  }
}
