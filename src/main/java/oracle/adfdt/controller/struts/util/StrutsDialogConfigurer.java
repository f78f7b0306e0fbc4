package oracle.adfdt.controller.struts.util;

import oracle.adfdt.controller.struts.model.Action;
import oracle.ide.Context;

/**
 * Opens the dialogs behind the Struts "go to" commands. StrutsAddin holds the one in use, so
 * another tool can put its own in place.
 */
public interface StrutsDialogConfigurer
{
  /**
   * Opens the source of the action's class, or runs the Action class builder when the action has
   * no type or its source is not in the project.
   * @param context the context of the command
   * @param action the action whose code is wanted
   */
  public void gotoCode(Context context, Action action);
}
