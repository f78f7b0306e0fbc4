package oracle.adfdt.controller.struts.model.impl;

import java.util.List;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * Bali Implementation of the &lt;action-mappings&gt; object.
 */
public class ActionMappingsImpl extends BaseElement 
  implements ActionMappings {
  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------

  /**
   * Default constructor.
   */
  protected ActionMappingsImpl() {
  }

  /**
   * Constructor.
   * @param xmlModel the xml model this object belongs to
   * @param actionMappings the element wrapped by this object
   */
  public ActionMappingsImpl(XmlModel xmlModel, Element actionMappings) {
    super(xmlModel, actionMappings);
  }




  /**
   * Creates an <code>&lt;action/&gt;</code> element without adding it.
   * @param path <code>path</code> property specified for the new action
   * @return a wrapper for the created element, or null if it could not be created
   */
  public Action createAction( String path ) {
    // Creates a detached action in the model's document. findAction does not see it until it is
    // inserted.
    Element action = createChild( "action", "path", path );
    if( action != null ) {
      return new ActionImpl( getXmlModel(), action );
    }
    return null;
  }

  /**
   * The path is set on the detached clone before insertion, so the source action keeps its path.
   * The paths must differ for findAction to reach the copy, because lookup returns the first
   * match.
   */
  public Action cloneAndAddAction(Action action, String path) {
    Action a = action.cloneAction();
    a.setPath(path);
    Element el = addChild( a.getElement() );
    return new ActionImpl( getXmlModel(), el );
  }
  

  /**
   * Adds an <code>&lt;action/&gt;</code> element.
   * This method does not check if an action with the given path already exists.
   * @param path the <code>path</code> property for the new action
   * @return a wrapper object representing the new action, or null if it could not be added
   */
  public Action addAction( String path ) {
    // No duplicate check. If two actions share a path, findAction and removeAction(String) reach
    // only the first in document order.
    Element action = addChild( "action", "path", path );
    if( action != null ) {
      return new ActionImpl( getXmlModel(), action );
    }
    return null;
  }

  /**
   * Finds an <code>&lt;action/&gt;</code> element.
   * @param path the <code>path</code> attribute of the action
   * @return the corresponding <code>&lt;action/&gt;</code> element wrapped, or null if not found
   */
  public Action findAction( String path ) {
    // A null path throws IllegalArgumentException instead of returning null.
    Element el = findElement( "action", "path", path );
    if( el != null ) {
      return new ActionImpl( getXmlModel(), el );
    }
    return null;
  }

  public List findActions() {
    return new ListOfNodes( getXmlModel(), getElement(), "action", ActionImpl.class );
  }


  /**
   * Removes an <code>&lt;action/&gt;</code> element.
   * @param path the <code>path</code> attribute of the element to be removed
   * @return indicating success
   */
  public boolean removeAction( String path ) {
    // An unknown path returns false. A null path throws before any transaction starts.
    return removeAction( findAction( path ) );
  }

  /**
   * Removes an <code>&lt;action/&gt;</code> element.
   * @param action the <code>&lt;action/&gt;</code> element to be removed
   * @return indicating success
   */
  public boolean removeAction( Action action ) {
    if( action != null ) {
      return removeChild( action.getElement() );
    }
    return false;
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

}
