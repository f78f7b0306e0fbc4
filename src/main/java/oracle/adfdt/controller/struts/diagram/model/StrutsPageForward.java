/*
 * Diagram vertex for a Struts action whose forward targets a page, backed by
 * StrutsPageForwardImpl. It extends the inherited action tooltip with the forward target and
 * adjusts the menu. Forwards that lead to another action get only bean navigation and
 * set-as-default. Page forwards also get goto or create page, plus synchronize when a view exists.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.controller.IdeAction;

public class StrutsPageForward
  extends StrutsAction
  implements IStrutsPage,
             IStrutsPageForward
{
    protected Class getImplClass()
    {
        return StrutsPageForwardImpl.class;
    }
    
    public String getShortLabel()
    {
        return "StrutsPage";
    }
    
    public boolean isTilesDefinition() {
        return ((IStrutsPage)this.getModelComponentImpl()).isTilesDefinition();
    }
    
    public boolean forwardsToAction() {
        return ((IStrutsPageForward)this.getModelComponentImpl()).forwardsToAction();
    }
    // explain why this page forward does not exist
    protected String getUnrealizedToolTip() {
        return Res.format(26, Res.getString(29));
    }     
    
    protected ArrayList getToolTipLines() {
        // The inherited action lines come first, and the forward line is appended after them.
        ArrayList strings = super.getToolTipLines();
        
        // path
        String pagePath = getForward();
        // The "unknown" placeholder that the implementation's initialize sets is shown the same
        // way as an undefined forward.
        strings.add(Res.getString(16) + " " + 
                ((Utils.isDefined(pagePath) && !"unknown".equals(pagePath)) ? pagePath : Res.getString(18)));
        
        return strings;
        
    }
    
    public IdeAction[] getAllowedActions(boolean hasView)
    {
        boolean ready = isReady();
        MenuActions m = StrutsModelAddin.getMenuActions();
        // forwardsToAction is tested before hasView, so an action forward never gets page actions,
        // even when a view is present.
        return forwardsToAction()
               ? new IdeAction [] {
                   m.ACT_GOTO_BEAN, m.ACT_SET_AS_DEFAULT}
               : (hasView ? new IdeAction [] {
                   ready ? m.ACT_GOTO_PAGE : m.ACT_CREATE_PAGE, m.ACT_GOTO_BEAN, m.ACT_SET_AS_DEFAULT, m.ACT_SYNCH_PAGE
               } 
                 : new IdeAction [] {
                     ready ? m.ACT_GOTO_PAGE : m.ACT_CREATE_PAGE, m.ACT_GOTO_BEAN, m.ACT_SET_AS_DEFAULT
                 });
    }
}
