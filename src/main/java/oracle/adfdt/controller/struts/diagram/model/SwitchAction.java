package oracle.adfdt.controller.struts.diagram.model;

import java.util.ArrayList;

import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.controller.IdeAction;

public class SwitchAction 
  extends StrutsAction
{
  /**
   * Returns the underlying implementation class.
   */
  protected Class getImplClass() 
  { 
    return SwitchActionImpl.class;
  }
  
  /**
   * Returns the short label for this class.
   */ 
  public String getShortLabel() 
  {
    return "StrutsSwitchAction";
  }
  /**
   * Returns the tooltip for this node.
   */
  protected ArrayList getToolTipLines() 
  {
    ArrayList strings = new ArrayList();
    
    // One line with the path and one with the type. The type line falls back to a resource string
    // when the type is undefined.
    strings.add(Res.getString(17) + " " + getPath());
    String theType = this.getType();
    strings.add(Res.getString(19) + " " +
                 (Utils.isDefined(theType) ? theType : Res.getString(18)));
    
    return strings;
  }

  /**
   * Returns an array of actions that apply to this object.
   *
   * @return allowed actions for this object.
   */ 
  public IdeAction[] getAllowedActions(final boolean hasView)
  {
    // Only the go-to-code action is offered, whatever the value of hasView.
    return new IdeAction[] { StrutsModelAddin.getMenuActions().ACT_GOTO_CODE };
  }
  
}
