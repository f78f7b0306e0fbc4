package oracle.adfdt.controller.struts.model.impl;

import java.util.List;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.StrutsException;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * Bali Implementation of the <code>&lt;action/&gt;</code> element.
 */
public class ActionImpl extends PropertyHolder 
  implements Action {
  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------

  /**
   * Constructor.
   * @param xmlModel the XML model
   * @param action the element wrapped by this object
   */
  public ActionImpl(XmlModel xmlModel, Element action) {
    // The base constructor checks only the model. The element is stored as given, and every
    // accessor below reads through it.
    super(xmlModel, action);
  }


  /**
   * Clone this <code>&lt;action/&gt;</code> element's 
   * node and return a new wrapper for the clone.
   * Note that all edits in Bali should be done within a transaction.
   * @return the clone of this action object
   */
  public Action cloneAction() {
    // The deep copy is detached: it has no parent, so the returned action is not in the document
    // until a caller inserts it. If the clone transaction fails, cloneElement returns null and the
    // wrapper holds a null element.
    return new ActionImpl( getXmlModel(), cloneElement( getElement() ) );
  }


  /**
   * Adds an <code>&lt;exception/&gt;</code> element.
   * This method does not check if this element already exists.
   * @param key the key attribute to be set for this exception
   * @param type the type attribute to be set for this exception
   * @return a wrapper object for the added element, or null if it could not be added
   */
  public StrutsException addException( String key, String type ) {
    // Runs its own transaction, committed on insertion. If the commit fails, the change is rolled
    // back and null is returned, so callers must check the result. Calling twice with the same key
    // produces two elements.
    Element exception = addChild( "exception", "key", key, "type", type );
    if( exception != null ) {
      return new StrutsExceptionImpl( getXmlModel(), exception );
    }
    return null;
  }

  /**
   * Creates a StrutsException object without adding it to this action.
   * @param key the key attribute of this exception
   * @param type the type attribute of this exception
   * @return a StrutsException wrapper object, or null if it could not be created
   */
  public StrutsException createException( String key, String type ) {
    // The element belongs to the model's document but has no parent yet. findException will not
    // see it until it is added.
    Element exception = createChild( "exception", "key", key, "type", type );
    if( exception != null ) {
      return new StrutsExceptionImpl( getXmlModel(), exception );
    }
    return null;
  }

  /**
   * Finds (obtains) a StrutsException object.
   * @param key the key attribute of this exception
   * @return a StrutsException wrapper object, or null if not found
   */
  public StrutsException findException( String key ) {                                         
    // Matches the first exception element, among this action's children, whose
    // key equals the argument exactly. A null key throws IllegalArgumentException.
    Element exception = findElement( "exception", "key", key );
    if( exception != null ) {                                                                         
      return new StrutsExceptionImpl( getXmlModel(), exception );
    }
    return null;
  }

  /**
   * Finds (obtains) the list of Exception objects.
   * @return a list of wrapped Exception objects
   */
  public List findExceptions() {
    return new ListOfNodes( getXmlModel(), getElement(), "exception", StrutsExceptionImpl.class );
  }

  /**
   * Removes an <code>&lt;exception/&gt;</code> element.
   * @param key the key of the element to be removed
   * @return a boolean indicating success
   */
  public boolean removeException( String key ) {
    // An unknown key returns false. A null key throws before anything is removed.
    return removeException( findException( key ) );
  }

  /**
   * Removes an <code>&lt;exception/&gt;</code> element.
   * @param exception the Exception object to be removed.
   * @return a boolean indicating success
   */
  public boolean removeException( StrutsException exception ) {
    // The element must be a direct child of this action's element, because the DOM removal is
    // applied to this element.
    if( exception != null ) {
      return removeChild( exception.getElement() );
    }
    return false;
  }

  
  /**
   * The steps run in the order clone, rename, insert, so the rename lands on the detached copy and
   * the source forward keeps its name. The copy keeps every other attribute and child. For
   * example, cloning forward "success" as "retry" leaves two forwards with the same path.
   */
  public Forward cloneAndAddForward(Forward forward, String name) {
    Forward f = forward.cloneForward();
    f.setName(name);
    Element el = addChild( f.getElement() );
    return new ForwardImpl( getXmlModel(), el );
  }
  

  /**
   * Inserts a new element with the given name and the given
   * <code>path</code> attribute.
   * This method will not check if a forward with the given name exists.
   * @return the new Forward object, or null if it could not be added
   * @param name the name of the new Forward
   * @param path the path of the new Forward
   */
  public Forward addForward(String name, String path) {
    // No duplicate check: adding "success" twice gives two forward children named "success", and
    // findForward then returns only the first.
    Element el = addChild( "forward", "name", name, "path", path );
    if( el != null ) {
      return new ForwardImpl( getXmlModel(), el );
    }
    return null;
    }

  /**
   * Creates a new forward element with the given name and the given
   * path attribute, without adding it to this action.
   * @return Forward object with the given name and path, or null if it could not be created
   * @param name the name of the new Forward
   * @param path the path attribute to be set for the new Forward
   */
  public Forward createForward(String name, String path) {
    // Detached, like createException. findForward finds it only after it is inserted.
    Element forward = createChild("forward", "name", name, "path", path);
    if( forward != null ) {
      return new ForwardImpl( getXmlModel(), forward );
    }
    return null;
  }


  /**
   * Finds a Forward with a given name.
   * @param name name of the Forward object to be obtained.
   * @return Forward object with the given name, or null if it does not exist.
   */
  public Forward findForward(String name) {
    // Same search rule as findException, keyed on the name attribute. A null name throws
    // IllegalArgumentException.
    Element el = findElement("forward", "name", name);
    if( el != null ) {
      return new ForwardImpl( getXmlModel(), el );
    }
    return null;
  }

  /**
   * Returns a list of Forward objects.
   * @return the list of the forward objects within this action object.
   */
  public List findForwards() {
    return new ListOfNodes(getXmlModel(), getElement(), "forward", ForwardImpl.class );
  }


  /**
   * A null name throws from the lookup. An unknown name returns false without starting a
   * transaction.
   */
  public boolean removeForward(String name) {
    return removeForward( findForward( name ) );
  }
  
  /**
   * A null forward returns false. Otherwise a removal transaction runs, and its commit outcome
   * decides the return value.
   */
  public boolean removeForward(Forward forward) {
    if( forward != null ) {
      return removeChild( forward.getElement() );
    }
      return false;
  }
  
  /**
   * Gets the 'attribute' attribute, holding the name of the request-scope or session-scope attribute
   * whose value is a collection of the role name(s) to check.
   * <br>
   * maps to Struts attribute 'attribute'
   * <br>
   * desired value written to StrutsAttribute 'attribute'
   */
  public String getAttribute() {
    return getAttr("attribute");
  }

  /**
   * Sets the 'attribute' attribute, holding the name of the request-scope or session-scope attribute
   * whose value is a collection of the role name(s) to check.
   * <br>
   * maps to Struts attribute 'attribute'
   * <br>
   * desired value written to StrutsAttribute 'attribute'
   */
  public void setAttribute(String attribute) {
    super.setAttr("attribute", attribute);
  }

  /**
   * Gets the 'forward' attribute, which designates the context-relative path of the resource to
   * which we will forward.  This value will be used if there is no judgment
   * as to which resource to forward to (such as the failure or cancel forward).
   * <br>
   * maps to Struts attribute 'forward'
   * <br>
   * desired value written to StrutsAttribute 'forward'
   */
  public String getForward() {
    return getAttr("forward");
  }

  /**
   * Sets the 'forward' attribute, which designates the context-relative path of the resource to
   * which we will forward.  This value will be used if there is no judgment
   * as to which resource to forward to (such as the failure or cancel forward).
   * <br>
   * maps to Struts attribute 'forward'
   * <br>
   * desired value written to StrutsAttribute 'forward'
   */
  public void setForward(String forward) {
    setAttr("forward", forward);
  }

  /**
   * Gets the 'include' attribute, which defines a context-relative path defining a resource to be
   * included to handle this request.
   * <br>
   * maps to Struts attribute 'include'
   * <br>
   * desired value written to StrutsAttribute 'include'
   */
  public String getInclude() {
    return getAttr("include");
  }

  /**
   * Sets the 'include' attribute, which defines a context-relative path defining a resource to be
   * included to handle this request.
   * <br>
   * maps to Struts attribute 'include'
   * <br>
   * desired value written to StrutsAttribute 'include'
   */
  public void setInclude(String include) {
    setAttr("include", include);
  }

  /**
   * Gets the 'input' attribute, which defines the input form associated with this action.
   * Comment: if 'Forward' options were set up properly, the two attributes
   * should never coexist.
   * <br>
   * maps to Struts attribute 'input'
   * <br>
   * desired value written to StrutsAttribute 'input'
   */
  public String getInput() {
    return getAttr("input");
  }

  /**
   * Sets the 'input' attribute, which defines the input form associated with this action.
   * Comment: if 'Forward' options were set up properly, the two attributes
   * should never coexist.
   * <br>
   * maps to Struts attribute 'input'
   * <br>
   * desired value written to StrutsAttribute 'input'
   */
  public void setInput(String input) {
    setAttr("input", input);
  }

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
  public String getParameter() {
    return getAttr("parameter");
  }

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
  public void setParameter(String parameter) {
    setAttr("parameter", parameter);
  }

  /**
   * Gets the 'prefix' attribute, which defines the input string prepended to the elements of the
   * parameter value.
   * <br>
   * maps to Struts attribute 'prefix'
   * <br>
   * desired value written to StrutsAttribute 'prefix'
   */
  public String getPrefix() {
    return getAttr("prefix");
  }

  /**
   * Sets the 'prefix' attribute, which defines the input string prepended to the elements of the
   * parameter value.
   * <br>
   * maps to Struts attribute 'prefix'
   * <br>
   * desired value written to StrutsAttribute 'prefix'
   */
  public void setPrefix(String prefix) {
    setAttr("prefix", prefix);
  }

  /**
   * Gets the 'roles' attribute, holding the allowed string separated by vertical bars(|),
   * roles to be checked against the user's
   * roles, based on either the JAAS Subject or container userRoles
   * <br>
   * maps to Struts attribute 'roles'
   * <br>
   * desired value written to StrutsAttribute 'roles'
   */
  public String getRoles() {
    return getAttr("roles");
  }

  /**
   * Sets the 'roles' attribute, holding the allowed string separated by vertical bars(|),
   * roles to be checked against the user's
   * roles, based on either the JAAS Subject or container userRoles
   * <br>
   * maps to Struts attribute 'roles'
   * <br>
   * desired value written to StrutsAttribute 'roles'
   */
  public void setRoles(String roles) {
    setAttr("roles", roles);
  }

  /**
   * Gets the 'scope' attribute, which defines the scope
   * (request or session) under which the
   * FormBean for this action should be created (if any).
   * <br>
   * maps to Struts attribute 'scope'
   * <br>
   * desired value written to StrutsAttribute 'scope'
   */
  public String getScope() {
    return getAttr("scope");
  }

  /**
   * Sets the 'scope' attribute, which defines the scope
   * (request or session) under which the
   * FormBean for this action should be created (if any).
   * <br>
   * maps to Struts attribute 'scope'
   * <br>
   * desired value written to StrutsAttribute 'scope'
   */
  public void setScope(String scope) {
    // Any text is stored. Values other than SESSION_SCOPE or REQUEST_SCOPE are not rejected here.
    setAttr("scope", scope);
  }

  /**
   * Gets the 'suffix' attribute, which defines the input string appended to the elements of the
   * parameter value.
   * <br>
   * maps to Struts attribute 'suffix'
   * <br>
   * desired value written to StrutsAttribute 'suffix'
   */
  public String getSuffix() {
    return getAttr("suffix");
  }

  /**
   * Sets the 'suffix' attribute, which defines the input string appended to the elements of the
   * parameter value.
   * <br>
   * maps to Struts attribute 'suffix'
   * <br>
   * desired value written to StrutsAttribute 'suffix'
   */
  public void setSuffix(String suffix) {
    setAttr("suffix", suffix);
  }
  
  /**
   * Gets the 'unknown' attribute, defining if the controller will use this action for any request
   * URI not mapped explicitly to some other action. Defaults to false.
   */
  public boolean isUnknown() {
    // Absent, empty, "false" or "no" (any case) reads as false. Anything else reads as true, so
    // "yes", "TRUE" and even "1" all give true.
    return !isStrutsFalseDefaultValue("unknown");
  }

  /**
   * Sets the 'unknown' attribute, defining if the controller will use this action for any request
   * URI not mapped explicitly to some other action.
   */
  public void setUnknown( Boolean unknown ) {
    // A null argument removes the attribute, which isUnknown then reads as false.
    setAttr("unknown", unknown);
  }

  /**
   * Gets the 'validate' attribute, defining if the default input validation
   * provided by the ActionForm bean should be performed on this
   * action. The default behavior (validate="true") of the
   * controller is to call the validate() method of the ActionForm
   * bean provided by the form attribute.
   */
  public boolean isValidate() {
    // Absent, empty, "true" or "yes" (any case) reads as true. Anything else, such as "false",
    // "no" or "0", gives false.
    return isStrutsTrueDefaultValue("validate");
  }

  /**
   * Sets the 'validate' attribute, defining if the default input validation
   * provided by the ActionForm bean should be performed on this
   * action. The default behavior (validate="true") of the
   * controller is to call the validate() method of the ActionForm
   * bean provided by the form attribute.
   */
  public void setValidate( Boolean validate ) {
    // Boolean.FALSE is written as "false". Null removes the attribute, which isValidate then reads
    // as true.
    setAttr("validate", validate);
  }
  
  
  /**
   * Gets the 'type' attribute, which defines the fully-qualified Java class name of the
   * Struts Action class that will utilize this action definition.
   * <br>
   * maps to Struts attribute 'type'
   * <br>
   * desired value written to StrutsAttribute 'type'
   * @return the 'type' attribute value for this element.
   */
  public String getType() {
    return getAttr("type");
  }

  /**
   * Sets the 'type' attribute, which defines the fully-qualified Java class name of the
   * Struts Action class that will utilize this action definition.
   * <br>
   * maps to Struts attribute 'type'
   * <br>
   * desired value written to StrutsAttribute 'type'
   * @param type the new value for this element's 'type' attribute.
   */
  public void setType(String type) {
    setAttr("type", type);
  }

  /**
   * Gets the 'className' attribute, which defines the fully qualified Java class name of this
   * configuration bean.
   * @return the className attribute for this element.
   */
  public String getClassName() {
    return getAttr("className");
  }

  /**
   * Sets the 'className' attribute, which defines the fully qualified Java class name of this
   * configuration bean.
   * @param className the new className attribute for this element.
   */
  public void setClassName(String className) {
    setAttr( "className", className );
  }

  /**
   * Gets the 'path' attribute, defining the context-relative path of the submitted request,
   * starting with a slash ("/") character.
   * <br>
   * maps to Struts attribute 'path'
   * <br>
   * desired value written to StrutsAttribute 'path'
   */
  public String getPath() {
    return getAttr("path");
  }

  /**
   * Sets the 'path' attribute, defining the context-relative path of the submitted request,
   * starting with a slash ("/") character.
   * <br>
   * maps to Struts attribute 'path'
   * <br>
   * desired value written to StrutsAttribute 'path'
   */
  public void setPath(String path) {
    // ActionMappingsImpl finds and removes actions by this path, so changing it changes how this
    // action is looked up.
    setAttr("path", path);
  }
  
  /**
   * Gets the 'name' attribute, which defines the name of the form bean, if any, associated
   * with this action.
   */
  public String getName() {
    return getAttr("name");
  }

  /**
   * Sets the 'name' attribute, which defines the name of the form bean, if any, associated
   * with this action.
   */
  public void setName( String name ) {
    setAttr("name", name);
  }
  
}
