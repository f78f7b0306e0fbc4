package oracle.adfdt.controller.struts.model;

import oracle.adfdt.controller.struts.model.attr.ClassNameAttribute;
import oracle.adfdt.controller.struts.model.attr.IdAttribute;
import oracle.adfdt.controller.struts.model.attr.NameAttribute;
import oracle.adfdt.controller.struts.model.attr.PathAttribute;

/**
 * The interface for the &lt;forward&gt; object in an action function
 * and in the global-forwards element.
 */
public interface Forward 
  extends DOMElementHolder,
          IdAttribute,
          ClassNameAttribute,
          NameAttribute,
          PathAttribute,
          PropertyHolder {
  
  /**
   * Clone this element's 
   * node and possibly return the new instance.
   * Note that all edits in Bali should be done within a transaction.
   * @return the clone of this forward object
   */
  public Forward cloneForward();
                                                   
  /**
   * Gets the value of the contextRelative attribute.
   * @return the contextRelative value as a boolean
   */
  public boolean isContextRelative();

  /**
   * Sets the value of the contextRelative attribute.
   * @param contextRelative the new contextRelative value as a Boolean
   */     
  public void setContextRelative( Boolean contextRelative );

  /**
   * Indicates if this forward is a redirect.
   * @return a boolean indicating redirect
   */
  public boolean isRedirect();

  /**
   * Sets the redirect property on this forward.
   * @param redirect The new Redirect property value.
   */
  public void setRedirect( Boolean redirect );

  /**
   * Indicates if this object is the global Forward object.
   * @return a boolean indicating if the object is the global Forward object.
   */
  public boolean isGlobalForward();

  /**
   * Obtains the parent action object for this Forward object
   * @return the parent Action object.
   */
  public Action getParentAction();

}
