package oracle.adfdt.controller.struts.diagram.model;

import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.model.Action;

public class SwitchActionImpl 
  extends StrutsActionImpl
{
  public SwitchActionImpl()
  {
    super();
  }

  public SwitchActionImpl(final Action action)
  {
    super(action);
  }

  /**
   * Sets the default type.
   */
  public void initialize() 
  {
    super.initialize();
    
    // Set after super.initialize so it replaces any type set there.
    this.setType("org.apache.struts.actions.SwitchAction");
  }

  
  /**
   * Always returns true.
   */
  public boolean isReady()
  {
    return true;
  }
  
  /**
   * Returns the image name for this type.
   */
  protected String getImageName() 
  {
    return Res.getString(12);
  }

  /**
   * Get the component class for this object
   */
  protected Class getComponentClass() 
  {
    return SwitchAction.class;
  }
  
  /**
   * Returns the default prefix for this component type.
   */
  protected String getDefaultPrefix()
  {
    // Prefix for the paths of new components of this type.
    return "/switchAction";
  }  
}
