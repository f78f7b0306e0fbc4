/*
 * Adds itself to the workspace navigator's context menus for StrutsConfigNode. The default action
 * passes a null node to handleOpenLargeDiagram, which then takes the node from the context. The
 * show and hide hooks do nothing.
 */
package oracle.adfdt.controller.struts.diagram;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.navigator.NavigatorManager;

public class StrutsNodeMenuListener implements ContextMenuListener
{
  public void initialize()
  {
    NavigatorManager.getWorkspaceNavigatorManager().addContextMenuListener(this, StrutsConfigNode.class);
  }

  public boolean handleDefaultAction(Context context)
  {
    return StrutsDiagramUtils.handleOpenLargeDiagram(context, null);
  }

  public void menuWillShow(ContextMenu menu)
  {
  }

  public void menuWillHide(ContextMenu menu)
  {
  }
}
