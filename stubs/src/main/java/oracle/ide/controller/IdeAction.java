// Stand-in for the IDE host: a command by id, found with find(int); performing it asks its controllers in turn.
package oracle.ide.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.model.Node;

/**
 * A host command with a numeric id. Actions are kept by id; the host's own Save command (id 11)
 * exists from the start and saves the context's node once no controller has handled it.
 */
public class IdeAction
{
  /** The host's Save command. */
  public static final int SAVE_CMD_ID = 11;

  private static final Map<Integer, IdeAction> sActions = new HashMap<Integer, IdeAction>();

  private final int _commandId;
  private final String _name;
  private final List<Controller> _controllers = new ArrayList<Controller>();
  private boolean _enabled = true;

  static
  {
    get(SAVE_CMD_ID, "Save").addController(new SaveController());
  }

  protected IdeAction(int commandId, String name)
  {
    _commandId = commandId;
    _name = name;
  }

  /** Returns the action with this command id, or null when there is none. */
  public static synchronized IdeAction find(int commandId)
  {
    return sActions.get(Integer.valueOf(commandId));
  }

  /** Returns the action with this command id, creating it with the given name when new. */
  public static synchronized IdeAction get(int commandId, String name)
  {
    IdeAction action = find(commandId);
    if (action == null)
    {
      action = new IdeAction(commandId, name);
      sActions.put(Integer.valueOf(commandId), action);
    }
    return action;
  }

  public int getCommandId()
  {
    return _commandId;
  }

  public String getName()
  {
    return _name;
  }

  public boolean isEnabled()
  {
    return _enabled;
  }

  public void setEnabled(boolean enabled)
  {
    _enabled = enabled;
  }

  /** Controllers added later are asked first, so add-ins come before the host's own handler. */
  public void addController(Controller controller)
  {
    _controllers.add(0, controller);
  }

  public void removeController(Controller controller)
  {
    _controllers.remove(controller);
  }

  /**
   * Runs the command in the given context: each controller is asked until one answers true.
   * Returns whether one did.
   */
  public boolean performAction(Context context)
  {
    for (Controller controller : new ArrayList<Controller>(_controllers))
    {
      if (controller.handleEvent(this, context))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * The host's handler of the Save command: saves the context's node.
   */
  private static class SaveController implements Controller
  {
    public boolean handleEvent(IdeAction action, Context context)
    {
      Node node = context == null ? null : context.getNode();
      if (node == null)
      {
        return false;
      }
      try
      {
        node.save();
        return true;
      }
      catch (IOException e)
      {
        return false;
      }
    }

    public boolean update(IdeAction action, Context context)
    {
      return false;
    }
  }
}
