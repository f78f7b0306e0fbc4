// Stand-in for the IDE host: the workspace navigator; keeps context-menu listeners per node class and runs the default action (open) through them.
package oracle.ide.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.model.Node;

public class NavigatorManager
{
  private static final NavigatorManager sWorkspace = new NavigatorManager();

  private final List<ContextMenuListener> _listeners = new ArrayList<ContextMenuListener>();
  private final List<Class> _nodeClasses = new ArrayList<Class>();

  public static NavigatorManager getWorkspaceNavigatorManager()
  {
    return sWorkspace;
  }

  /** Adds a listener for the context menu of nodes of the given class. */
  public void addContextMenuListener(ContextMenuListener listener, Class nodeClass)
  {
    _listeners.add(listener);
    _nodeClasses.add(nodeClass);
  }

  /**
   * The default action (a double click) on the context's node: the listeners registered for its
   * class are asked in turn; true when one of them handled it.
   */
  public boolean handleDefaultAction(Context context)
  {
    Node node = context.getNode();
    for (int i = 0; i < _listeners.size(); i++)
    {
      Class nodeClass = _nodeClasses.get(i);
      if ((nodeClass == null || nodeClass.isInstance(node)) &&
          _listeners.get(i).handleDefaultAction(context))
      {
        return true;
      }
    }
    return false;
  }
}
