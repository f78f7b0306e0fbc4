package oracle.adfdt.controller.struts.model;

import oracle.adfdt.controller.struts.model.attr.ClassNameAttribute;
import oracle.adfdt.controller.struts.model.attr.IdAttribute;
import oracle.adfdt.controller.struts.model.attr.NameAttribute;
import oracle.adfdt.controller.struts.model.attr.PathAttribute;
import oracle.adfdt.controller.struts.model.attr.TypeAttribute;

/**
 * The interface for the &lt;action&gt; object in the struts-config element.
 */
public interface Action
  extends 
  DOMElementHolder,
  IdAttribute,
  ClassNameAttribute,
  NameAttribute,
  PathAttribute,
  TypeAttribute,
  PropertyHolder,
  ExceptionHolder,
  ForwardHolder {

  /**
   * Session scope string.
   */
  public static final String SESSION_SCOPE = "session";

  /**
   * Request scope string.
   */
  public static final String REQUEST_SCOPE = "request";


  /**
   * Clone this element's 
   * node and return the new instance. 
   * Note that all edits in Bali should be done within a transaction.
   * @return the possible clone of this action object
   */
  public Action cloneAction();


  /**
   * Clones the given Forward, renames the clone and adds it to this action.
   * @param forward the Forward to be cloned
   * @param name the name of the new Forward
   * @return the added Forward
   */
  public Forward cloneAndAddForward(Forward forward, String name);

  /**
   * Inserts a new element with the given name and the given 
   * <code>path</code> attribute.
   * This method will not check if a forward with the given name exists.
   * @return the new Forward object, or null if it could not be added
   * @param name the name of the new Forward
   * @param path the path of the new Forward
   */
  public Forward addForward(String name, String path);
  

  /**
   * Gets the 'attribute' attribute, holding the name of the request-scope or session-scope attribute
   * string, whose value is a collection of the role name(s) to check
   * <br>
   * maps to Struts attribute 'attribute'
   * <br>
   * desired value written to StrutsAttribute 'attribute'
   */
  public String getAttribute();

  /**
   * Sets the 'attribute' attribute, holding the name of the request-scope or session-scope attribute
   * string, whose value is a collection of the role name(s) to check
   * <br>
   * maps to Struts attribute 'attribute'
   * <br>
   * desired value written to StrutsAttribute 'attribute'
   */
  public void setAttribute(String attribute);

  /**
   * Gets the 'forward' attribute, which designates the context-relative path of the resource to 
   * which we will forward.  This value will be used if there is no judgment 
   * as to which resource to forward to (such as the failure or cancel forward).
   * <br>
   * maps to Struts attribute 'forward'
   * <br>
   * desired value written to StrutsAttribute 'forward'
   */
  public String getForward();

  /**
   * Sets the 'forward' attribute, which designates the context-relative path of the resource to 
   * which we will forward.  This value will be used if there is no judgment 
   * as to which resource to forward to (such as the failure or cancel forward).
   * <br>
   * maps to Struts attribute 'forward'
   * <br>
   * desired value written to StrutsAttribute 'forward'
   */
  public void setForward(String forward);

  /**
   * Gets the 'include' attribute, which defines a context-relative path defining a resource to be 
   * included to handle this request.
   * <br>
   * maps to Struts attribute 'include'
   * <br>
   * desired value written to StrutsAttribute 'include'
   */
  public String getInclude();

  /**
   * Sets the 'include' attribute, which defines a context-relative path defining a resource to be 
   * included to handle this request.
   * <br>
   * maps to Struts attribute 'include'
   * <br>
   * desired value written to StrutsAttribute 'include'
   */
  public void setInclude(String include);

  /**
   * Gets the 'input' attribute, which defines the input form associated with this action.
   * Comment: if 'Forward' options were set up properly, the two attributes
   * should never coexist.
   * <br>
   * maps to Struts attribute 'input'
   * <br>
   * desired value written to StrutsAttribute 'input'
   */
  public String getInput();

  /**
   * Sets the 'input' attribute, which defines the input form associated with this action.
   * Comment: if 'Forward' options were set up properly, the two attributes
   * should never coexist.
   * <br>
   * maps to Struts attribute 'input'
   * <br>
   * desired value written to StrutsAttribute 'input'
   */
  public void setInput(String input);

  /**
   * Gets the 'parameter' attribute, which designates the name of a request scope attribute for this 
   * module that holds the current application module prefix.  When you specify
   * this attribute, you will be responsible for setting this
   * module prefix before forwarding a request to this ActionMapping.
   * <br>
   * maps to Struts attribute 'parameter'
   * <br>
   * desired value written to StrutsAttribute 'parameter'
   */
  public String getParameter();

  /**
   * Sets the 'parameter' attribute, which designates the name of a request scope attribute for this 
   * module that holds the current application module prefix.  When you specify
   * this attribute, you will be responsible for setting this
   * module prefix before forwarding a request to this ActionMapping.
   * <br>
   * maps to Struts attribute 'parameter'
   * <br>
   * desired value written to StrutsAttribute 'parameter'
   */
  public void setParameter(String parameter);

  /**
   * Gets the 'prefix' attribute, which defines the input string prepended to the elements of the
   * parameter value.
   * <br>
   * maps to Struts attribute 'prefix'
   * <br>
   * desired value written to StrutsAttribute 'prefix'
   */
  public String getPrefix();

  /**
   * Sets the 'prefix' attribute, which defines the input string prepended to the elements of the
   * parameter value.
   * <br>
   * maps to Struts attribute 'prefix'
   * <br>
   * desired value written to StrutsAttribute 'prefix'
   */
  public void setPrefix(String prefix);

  /**
   * Gets the 'roles' attribute, holding the allowed string separated by vertical bars(|),
   * roles to be checked against the user's
   * roles, based on either the JAAS Subject or container userRoles
   * <br>
   * maps to Struts attribute 'roles'
   * <br>
   * desired value written to StrutsAttribute 'roles'
   */
  public String getRoles();

  /**
   * Sets the 'roles' attribute, holding the allowed string separated by vertical bars(|),
   * roles to be checked against the user's
   * roles, based on either the JAAS Subject or container userRoles
   * <br>
   * maps to Struts attribute 'roles'
   * <br>
   * desired value written to StrutsAttribute 'roles'
   */
  public void setRoles(String roles);

  /**
   * Gets the 'scope' attribute, which defines the scope
   * (request or session) under which the
   * FormBean for this action should be created (if any).
   * <br>
   * maps to Struts attribute 'scope'
   * <br>
   * desired value written to StrutsAttribute 'scope'
   */
  public String getScope();

  /**
   * Sets the 'scope' attribute, which defines the scope
   * (request or session) under which the
   * FormBean for this action should be created (if any).
   * <br>
   * maps to Struts attribute 'scope'
   * <br>
   * desired value written to StrutsAttribute 'scope'
   */
  public void setScope(String scope);

  /**
   * Gets the 'suffix' attribute, which defines the input string appended to the elements of the
   * parameter value.
   * <br>
   * maps to Struts attribute 'suffix'
   * <br>
   * desired value written to StrutsAttribute 'suffix'
   */
  public String getSuffix();

  /**
   * Sets the 'suffix' attribute, which defines the input string appended to the elements of the
   * parameter value.
   * <br>
   * maps to Struts attribute 'suffix'
   * <br>
   * desired value written to StrutsAttribute 'suffix'
   */
  public void setSuffix(String suffix);

  /**
   * Gets the 'unknown' attribute, defining if the controller will use this action for any request
   * URI not mapped explicitly to some other action.
   */
  public boolean isUnknown();

  /**
   * Sets the 'unknown' attribute, defining if the controller will use this action for any request
   * URI not mapped explicitly to some other action.
   */
  public void setUnknown(Boolean unknown);

  /**
   * Gets the 'validate' attribute, defining if the default input validation 
   * provided by the ActionForm bean should be performed on this
   * action. The default behavior (validate="true") of the
   * controller is to call the validate() method of the ActionForm
   * bean provided by the form attribute.
   */
  public boolean isValidate();

  /**
   * Sets the 'validate' attribute, defining if the default input validation 
   * provided by the ActionForm bean should be performed on this
   * action. The default behavior (validate="true") of the
   * controller is to call the validate() method of the ActionForm
   * bean provided by the form attribute.
   */
  public void setValidate(Boolean validate);

}
