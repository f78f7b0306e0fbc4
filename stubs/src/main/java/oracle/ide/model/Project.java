// Stand-in for the IDE host: a project file, its folder, its children and its settings.
package oracle.ide.model;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.cmd.RenameMessage;
import oracle.ide.net.URLFileSystem;

/**
 * The project's URL is its project file; its folder is the file's folder. Adding, removing and
 * renaming children tells the project's observers (CHILD_ADDED, CHILD_REMOVED, RenameMessage).
 */
public class Project extends Node
{
  private final List<Element> _children = new ArrayList<Element>();
  private final Map<Object, Object> _settings = new HashMap<Object, Object>();

  /** The path of the project's folder. */
  public String getBaseDirectory()
  {
    File file = URLFileSystem.toFile(getURL());
    return file == null ? null : file.getAbsoluteFile().getParent();
  }

  public List<Element> getChildren()
  {
    return new ArrayList<Element>(_children);
  }

  public boolean containsChild(Element child)
  {
    return _children.contains(child);
  }

  /** Any element that is not yet a child (and not the project itself) can be added. */
  public boolean canAdd(Element child)
  {
    return child != null && child != this && !_children.contains(child);
  }

  public void add(Element child, boolean notify)
  {
    if (!canAdd(child))
    {
      return;
    }
    _children.add(child);
    markDirty(true);
    if (notify)
    {
      UpdateMessage msg = new UpdateMessage(UpdateMessage.CHILD_ADDED, this);
      msg.getAddObjects().add(child);
      notifyObservers(this, msg);
    }
  }

  public void remove(Element child, boolean notify)
  {
    if (!_children.remove(child))
    {
      return;
    }
    markDirty(true);
    if (notify)
    {
      UpdateMessage msg = new UpdateMessage(UpdateMessage.CHILD_REMOVED, this);
      msg.getRemoveObjects().add(child);
      notifyObservers(this, msg);
    }
  }

  /**
   * Moves a child to a new URL: its file is renamed on disk when it exists, and the NodeFactory
   * knows it by the new URL. Observers hear a RenameMessage before and one after.
   */
  public void renameChild(Node child, URL newURL)
  {
    URL oldURL = child.getURL();
    notifyObservers(this, new RenameMessage(child, oldURL, true));
    if (URLFileSystem.exists(oldURL))
    {
      URLFileSystem.renameTo(oldURL, newURL);
    }
    NodeFactory.recache(child, newURL);
    notifyObservers(this, new RenameMessage(child, oldURL, false));
  }

  /**
   * A setting of the project, by key (the settings classes keep their per-project instance here).
   */
  public Object getSetting(Object key)
  {
    return _settings.get(key);
  }

  public void setSetting(Object key, Object value)
  {
    _settings.put(key, value);
  }
}
