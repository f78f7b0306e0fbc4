// Stand-in for the IDE host: a handler that an IdeAction asks to handle or update a command.
package oracle.ide.controller;

import oracle.ide.Context;

/**
 * A command handler. IdeAction.performAction asks its controllers in turn until one answers true.
 */
public interface Controller
{
  /** Returns true when the command was handled and no one else should handle it. */
  boolean handleEvent(IdeAction action, Context context);

  /** Returns true when this controller decided the action's state. */
  boolean update(IdeAction action, Context context);
}
