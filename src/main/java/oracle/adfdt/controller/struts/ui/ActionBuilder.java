package oracle.adfdt.controller.struts.ui;

import oracle.adfdt.controller.struts.model.Action;
import oracle.ide.Context;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.cls.ClassBuilder;

/**
 * Runs the class wizard for a new Struts Action class of an action. ActionBuilderModel takes the
 * package and name from the action, generates the class and then sets the action's type to it.
 */
public class ActionBuilder extends ClassBuilder
{
  /**
   * The context property under which ActionBuilderModel finds the action.
   */
  public static final String ACTION_PROPERTY =
    "oracle.adfdt.controller.struts.ui.ActionBuilder.ACTION";

  /**
   * @param action the action that gets the new class as its type
   */
  public ActionBuilder(Action action)
  {
    _action = action;
  }

  /**
   * The model reads the action from a copy of the context, so the caller's context is left as
   * it was.
   */
  protected AbstractBuilderModel _buildModel(Context context)
  {
    Context actionContext = new Context(context);
    actionContext.setProperty(ACTION_PROPERTY, _action);
    return new ActionBuilderModel(actionContext);
  }

  protected String _getTitleString()
  {
    return DialogArb.getString(DialogArb.ACTION_DIALOG_TITLE);
  }

  protected String getHeaderDescription()
  {
    return DialogArb.getString(DialogArb.ACTION_DIALOG_TOP);
  }

  private final Action _action;
}
