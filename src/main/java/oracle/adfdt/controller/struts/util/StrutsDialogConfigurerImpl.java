/*
 * A shared single instance opens the Java source of an action's class, or runs the action builder
 * when that class is not set or its source cannot be found.
 */
package oracle.adfdt.controller.struts.util;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.ui.ActionBuilder;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class StrutsDialogConfigurerImpl implements StrutsDialogConfigurer
{
  public static StrutsDialogConfigurer getInstance()
  {
    return sInstance;
  }

  /*
   * @see StrutsDialogConfigurer#gotoCode(Context,Action)
   */
  @Override
  public void gotoCode( Context context, Action action )
  {
    String actionClass = action.getType();
    Node node = null;
    Project project = context.getProject();
    if ( actionClass != null )
    {
      node = Utils.getJavaSourceNode(project, actionClass);
    }
    
    // When the type fails Utils.isDefined or no source node was found for it, ActionBuilder is
    // invoked for the action. Otherwise the existing source opens in an editor.
    if (!Utils.isDefined( actionClass ) || node == null )
    {
      ActionBuilder ab = new ActionBuilder( action );
      ab.invoke( context );
    }
    else
    {
      Utils.showEditor(project, node);
    }
  }

  private static final StrutsDialogConfigurerImpl sInstance = new StrutsDialogConfigurerImpl();
}
