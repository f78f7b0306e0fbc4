// Stand-in for the IDE host: a change told to the observers of a node or project.
package oracle.ide.model;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

public class UpdateMessage
{
  public static final int OBJECT_CREATED = 1;
  public static final int OBJECT_OPENED = 2;
  public static final int OBJECT_CLOSED = 3;
  public static final int CHILD_ADDED = 4;
  public static final int CHILD_REMOVED = 5;
  public static final int CHILD_RENAMED = 6;
  public static final int ATTRIBUTES_CHANGED = 7;
  public static final int PROPERTIES_CHANGED = 8;

  private final int _id;
  private final Object _source;
  private final List<Object> _added = new ArrayList<Object>();
  private final List<Object> _removed = new ArrayList<Object>();
  /** The Attributes before the change, or the PropertyChangeEvent[] of the change. */
  private Object _oldValue;

  public UpdateMessage(int id, Object source)
  {
    _id = id;
    _source = source;
  }

  public int getMessageID()
  {
    return _id;
  }

  /** The children added (CHILD_ADDED). */
  public List<Object> getAddObjects()
  {
    return _added;
  }

  /** The children removed (CHILD_REMOVED). */
  public List<Object> getRemoveObjects()
  {
    return _removed;
  }

  /** Tells the node's observers that its attributes changed from oldAttributes. */
  public static void fireAttributeChanged(Node node, Attributes oldAttributes)
  {
    UpdateMessage msg = new UpdateMessage(ATTRIBUTES_CHANGED, node);
    msg._oldValue = oldAttributes;
    node.notifyObservers(node, msg);
  }

  /** Tells the node's observers of changed properties. */
  public static void firePropertiesChanged(Node node, PropertyChangeEvent[] events, Object source)
  {
    UpdateMessage msg = new UpdateMessage(PROPERTIES_CHANGED, source);
    msg._oldValue = events;
    node.notifyObservers(node, msg);
  }
}
