package oracle.adfdt.controller.struts.model.impl;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The base class for the implementation objects of the application elements.
 * The objects are created by wrapping the existing DOM nodes.
 */
public abstract class BaseElement {

  /**
   * Accepted as boolean words besides "true" and "false". The default-value checks compare them
   * ignoring case.
   */
  public static final String STRUTS_NO = "no";
  public static final String STRUTS_YES = "yes";
  // ------------------------------------------------------------------------
  // Instance Fields
  // ------------------------------------------------------------------------
  /**
   * The parent XmlModel object.
   */
  private XmlModel _xmlModel;
  /**
   * The element held by this wrapper.
   */
  private Element _element;


  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------
  
  /**
   * Default constructor.
   */
  protected BaseElement() {
  }

  /**
   * Constructor.
   * @param xmlModel the XML model this element belongs to
   * @param element the element wrapped by this object
   */
  public BaseElement(XmlModel xmlModel, Element element) {
    // Only the model is required. The element may be null here, but the accessors and child
    // methods below all dereference it.
    if( xmlModel == null ) {
      throw new IllegalArgumentException( "null XmlModel is not allowed" );
    }
    setXmlModel( xmlModel );
    _element = element;
  }

  // ------------------------------------------------------------------------
  // Protected Methods
  // ------------------------------------------------------------------------

  /**
   * Replaces the held Element.
   * @param element the new element.
   */
  public void setElement( Element element ) {
    _element = element;
  }


  /**
   * Gets the held Element.
   * @return the element
   */
  public Element getElement() {
    return _element;
  }

  /**
   * Sets the parent XmlModel object. 
   * @param xmlModel the parent xmlModel object.
   */
  public void setXmlModel( XmlModel xmlModel ) {
    _xmlModel = xmlModel;
  }

  /**
   * Gets the parent XmlModel object.
   * @return the XmlModel object.
   */
  public XmlModel getXmlModel() {
    return _xmlModel;
  }

  /**
   * Deep-clones the given element within a transaction.
   * @return the clone, or null if the element is null or the transaction failed
   */
  public Element cloneElement(Element element) {
    if( element == null ) {
      return null;
    }
    Element clone = null;
    // The copy is deep and detached: it belongs to the same document but has no parent. If the
    // commit fails, the transaction is rolled back and null is returned.
    getXmlModel().startTransaction( ModelArb.format( ModelArb.ADD, element.getNodeName() ) );
    try {
      clone = (Element)element.cloneNode( true );
      getXmlModel().commitTransaction();
    } catch( XmlCommitException e ) {
      getXmlModel().rollbackTransaction();
      showError( e );    
      clone = null;
    }
    return clone;
  }              

  /**
   * Gets the parent element for this Element wrapper.
   * This method acquires the read lock to get the Element and then releases it.                 
   * @return the parent Element, or null if the parent is not an element.
   */
  public Element getParentElement() {
    try {
      getXmlModel().acquireReadLock();
      Node parent = getElement().getParentNode();
      // The root element's parent is the Document node, so the root yields null here rather than a
      // non-element node.
      if( parent == null || parent.getNodeType() != Node.ELEMENT_NODE ) {
        return null;
      }
      return( (Element)parent );
    } finally {
      getXmlModel().releaseReadLock();
    }
  }

  /**
   * Obtains the parent node name.
   * This method will acquire the read lock to obtain the name. 
   * @return the parent node name of this element
   */
  public String getParentName() {
    // getParentElement takes and releases its own read lock before this one is acquired.
    Node parent = getParentElement();
    try {
      getXmlModel().acquireReadLock();
      return( parent == null ? null : parent.getNodeName() );
    } finally {
      getXmlModel().releaseReadLock();
    }
  }

  // ------------------------------------------------------------------------
  // Child Element Handling
  // ------------------------------------------------------------------------

  /**
   * Adds a child element.
   * @param tagName the name of the new element
   * @return the added element
   */
  public Element addChild( String tagName ) {
    return addChild( tagName, null, null, null, null );
  }
    
  /**
   * Adds a child element.                         
   * @param tagName the name of the new element
   * @param attr1 the name of the first attribute to be set for the new element
   * @param val1 the value of the first attribute of the new element
   * @return the added element
   */
  public Element addChild( String tagName, String attr1, String val1 ) {
    return addChild( tagName, attr1, val1, null, null );
  }
    
  /**
   * Adds a child element of the given type, setting two attributes.
   * @param tagName the name of the new element
   * @param attr1 name of the first attribute
   * @param val1 value of the first attribute
   * @param attr2 name of the second attribute
   * @param val2 value of the second attribute
   * @return the added element
   */
  public Element addChild( String tagName, String attr1, String val1, String attr2, String val2 ) {
    Element child = null;
    // Label example: addChild("forward", "name", "ok", "path", "/ok.jsp") appends " name = ok,
    // path = /ok.jsp" to the formatted tag name. This transaction stays open across createChild
    // and is committed inside addChild(Element).
    String transName = ModelArb.format( ModelArb.ADD, tagName );
    if( attr1 != null ){
      transName += (" " + attr1 + " = " + val1 );
    }
    if( attr2 != null ){
      transName += (", " + attr2 + " = " + val2);
    }
    getXmlModel().startTransaction( transName );
    child = createChild( tagName, attr1, val1, attr2, val2 );
    if( child == null ) {
      getXmlModel().rollbackTransaction();
      return null;
    }
    return addChild( child );
  }

  /**
   * Adds an element as a child, starting a transaction if none is active.
   * @param child element to be added
   * @return the added Element
   */
  public Element addChild( Element child ) {
    if( child != null ) {
      try {
        // A transaction starts here only when none is open, so a transaction the caller opened is
        // committed here together with the insertion.
        if( !getXmlModel().isInTransaction() ) {
          String transName = ModelArb.format( ModelArb.ADD, child.getTagName() );
          getXmlModel().startTransaction( transName );
        }
        // Callers receive the node returned by insertNode, not the argument.
        child = (Element)getXmlModel().insertNode(child, DomPositionFactory.inside( _element ));
        getXmlModel().commitTransaction();
      } catch( XmlCommitException e ) {
        getXmlModel().rollbackTransaction();
        showError( e );    
        child = null;
      }    
    }
    // Returns null when given null or when the commit failed.
    return child;
  }


  /**
   * Creates a child Element object. This method will not add the new Element.
   * @param tagName name of the new Element
   * @return the new Element
   */
  public Element createChild( String tagName ) {                               
    return createChild( tagName, null, null, null, null );
  }
        
  /**
   * Creates a child Element with an attribute. This method will not add the new Element.
   * @param tagName name of the new Element
   * @param attr name of the attribute to be set
   * @param val value of the attribute
   * @return the new Element
   */
  public Element createChild( String tagName, String attr, String val ) {
    return createChild( tagName, attr, val, null, null );
  }

  /**
   * Creates a new Element in the model's document. This method will not add the new Element.
   * @param tagName name of the new Element
   * @param attr1 name of the first attribute
   * @param val1 value of the first attribute
   * @param attr2 name of the second attribute
   * @param val2 value of the second attribute
   * @return the new Element
   */     
  public Element createChild( String tagName, String attr1, String val1, String attr2, String val2 ) {

    Element element = null;
    // Creation runs in its own transaction even though the element is not attached.
    String transName = ModelArb.format( ModelArb.CREATE, tagName );
    if( attr1 != null ){
      transName += (" " + attr1 + " = " + val1 );
    }
    if( attr2 != null ){
      transName += (", " + attr2 + " = " + val2);
    }
    getXmlModel().startTransaction( transName );                              
    try {
      // The element and its attributes use a null namespace, so the null-namespace tag and
      // attribute lookups below find them.
      element = getXmlModel().getDocument().createElementNS( null, tagName );
      if( attr1 != null ) {
        element.setAttributeNS( null, attr1, val1 );
      }

      // The second pair is set even when the first name is null; the two pairs are independent.
      if( attr2 != null ) {
        element.setAttributeNS( null, attr2, val2 );
      }
      getXmlModel().commitTransaction();
    } catch( XmlCommitException e ) {
      getXmlModel().rollbackTransaction();
      showError( e );    
      element = null;
    }
    return element;
  }
  
  /**
   * Obtains a reference to the first descendant element with the given tag name.
   * @param tagName the tag name to be searched for
   * @return the element, null if not found
   */
  public Element findElement( String tagName ) {
    if( tagName == null ) {
      throw new IllegalArgumentException();
    }    
    try {
      getXmlModel().acquireReadLock();    
      // Searches all descendants in document order, not only direct children, and returns the
      // first.
      NodeList nl = getElement().getElementsByTagNameNS(null, tagName);
      if( nl == null ) {
        return null;
      }
      Node node = nl.item( 0 );
      if( node == null || node.getNodeType() != Node.ELEMENT_NODE ) {
        return null;
      }
      return( (Element)node );
    } finally {
      getXmlModel().releaseReadLock();
    }
  }

  /**
   * Obtains a reference to the first child element with the given tag name
   * whose attribute has the given value.
   * @param tagName the tag name to be searched for
   * @param attr the name of the attribute to be checked
   * @param val the expected value of the attribute
   * @return the element, null if not found
   */
  public Element findElement( String tagName, String attr, String val ) {
    // Null arguments are rejected up front, so a caller passing a possibly null key or name gets
    // IllegalArgumentException, not null.
    if( tagName == null || attr == null || val == null ) {
      throw new IllegalArgumentException();
    }
    try {
      getXmlModel().acquireReadLock();                            
      NodeList nl = getElement().getElementsByTagNameNS(null, tagName);
      if( nl == null ) {
        return null;
      }
      for( int i = 0; i < nl.getLength(); i++ ) {
        Node node = nl.item( i );
        if( node != null && node.getNodeType() == Node.ELEMENT_NODE &&
            node.getParentNode() == getElement() && node.getNodeName().equals( tagName ) ) {
          String attrValue = ( (Element)node ).getAttributeNS( null, attr );
          // The comparison is exact and case-sensitive.
          if( attrValue != null && attrValue.equals( val ) ) {
            return( (Element)node );
          }
        }

      }
      return null;
    } finally {
      getXmlModel().releaseReadLock();
    }
  }

  /**
   * Removes an specific child element.
   * @param child the child element to be removed
   * @return indicating success
   */
  public boolean removeChild(Element child) {
    // A child of another element (or of another file of the module) is not removed here.
    if( child == null || child.getParentNode() != getElement() ) {
      return false;
    }
    getXmlModel().startTransaction( ModelArb.format( ModelArb.REMOVE, child.getNodeName() ) );
    try {
      getElement().removeChild(child);
      getXmlModel().commitTransaction();    
      return true;
    } catch( XmlCommitException e ) {
      getXmlModel().rollbackTransaction();
      showError( e );    
      return false;
    }   
  }
        
  // ------------------------------------------------------------------------
  // Attribute Handling
  // ------------------------------------------------------------------------

  public boolean isStrutsFalseDefaultValue( String attr ) {
    // A missing attribute may come back as null or as an empty string, depending on the DOM
    // implementation. Both count as the default here.
    String val = getAttr( attr );
    return val == null ||
           val.length() == 0 ||
           val.equalsIgnoreCase( Boolean.FALSE.toString() ) ||
           val.equalsIgnoreCase( STRUTS_NO );
  }

  /**
   * Absent or empty means true, as do "true" and "yes" ignoring case. Every other value means
   * false.
   */
  public boolean isStrutsTrueDefaultValue( String attr ) {
    String val = getAttr( attr );
    return val == null ||
           val.length() == 0 ||
           val.equalsIgnoreCase( Boolean.TRUE.toString() ) ||
           val.equalsIgnoreCase( STRUTS_YES );
  }
  
  /**
   * Obtains the attribute value.                 
   * This method will acquire the read lock to obtain the value.
   * @param attr the name of the attribute
   * @return the attribute value
   */
  public String getAttr(String attr) {
    try {
      getXmlModel().acquireReadLock();
      return getElement().getAttributeNS(null, attr);                 
    } finally {
      getXmlModel().releaseReadLock();
    }
  }

  /**
   * Sets the attribute value based on a Boolean object representation.
   * @param attr the name of the attribute
   * @param value the value of the attribute.
   */
  public void setAttr( String attr, Boolean value ) {
    // Boolean.TRUE is written as "true". Null removes the attribute.
    setAttr( attr, value != null ? value.toString() : null );
  }

  
  /**
   * Removes the attribute from the element.
   * @param attr the name of the attribute to be removed
   * @param value the value shown in the transaction name
   */
  public void removeAttr( String attr, String value ) {
    // The value appears only in the transaction label. The attribute is removed whatever it holds.
    String transName = ModelArb.format( ModelArb.REMOVE, attr + " = " + value );
    getXmlModel().startTransaction( transName );
    try {
      getElement().removeAttributeNS( null, attr );
      getXmlModel().commitTransaction();      
    } catch (XmlCommitException e) {
      getXmlModel().rollbackTransaction();
      showError( e );    
    }
  }

  /**
   * Sets the attribute value.
   * This method will start a transaction to do the change.
   * A null value removes the attribute.
   * @param attr the name of the attribute
   * @param value the new value of the attribute
   */
  public void setAttr( String attr, String value ) {
    // A null value goes to removeAttr, so the attribute is deleted rather than set to an empty
    // string.
    if( value == null ) {
      removeAttr(attr, value);
      return;
    }
    String transName = ModelArb.format( ModelArb.SET, attr + " = " + value );
    getXmlModel().startTransaction( transName );
    try {
      if( value == null ) {
        getElement().removeAttributeNS(null, attr);
      } else {
        getElement().setAttributeNS(null, attr, value);
      }
      getXmlModel().commitTransaction();
    } catch ( XmlCommitException e ) {
      getXmlModel().rollbackTransaction();
      showError( e );    
    }
  }        

  /**
   * Obtains the element's 'id' attribute value.
   * @return the value of the 'id' attribute.
   */
  public String getId() {
    return getAttr("id");
  }
     
  /**
   * Sets the element's 'id' attribute value.
   * <br>
   * maps to Struts attribute 'id'
   * <br>
   * desired value written to StrutsAttribute 'id'
   * @param id the new 'id' attribute value.
   */
  public void setId(String id){
    setAttr("id", id);
  }

  /**
   * Called after every rollback with the commit exception. It does nothing here, so failures show
   * only as null or false results unless a subclass overrides it.
   */
  protected void showError( XmlCommitException ex ) {
  }

}
