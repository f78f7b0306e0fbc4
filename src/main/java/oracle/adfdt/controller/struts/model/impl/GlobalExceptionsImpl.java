/*
 * Wraps a container of exception elements and returns StrutsExceptionImpl wrappers for them.
 * Unlike the form-bean and forward containers, children here are keyed by their key attribute
 * rather than by name, and add and create set key and type together. Each add, create and find
 * returns null when the base helper gives no element, so callers never get a wrapper around null.
 * Listing goes through ListOfNodes, which builds a StrutsExceptionImpl for each exception child
 * through its (XmlModel, Element) constructor.
 */
package oracle.adfdt.controller.struts.model.impl;

import java.util.List;

import oracle.adfdt.controller.struts.model.GlobalExceptions;
import oracle.adfdt.controller.struts.model.StrutsException;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * This class is an implemenation of the global-exceptions element in a
 * struts-config xml document.
 */
public class GlobalExceptionsImpl extends BaseElement
  implements GlobalExceptions {
  /**
   * Plain vanilla  constructor.
   */
  protected GlobalExceptionsImpl() {
    super();
  }

  /**
   * Create new implementation based on a config model element.
   */
  public GlobalExceptionsImpl(XmlModel xmlModel, Element globalExceptions) {
    super(xmlModel, globalExceptions);
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalExceptions#addException
   */
  @Override
  public StrutsException addException(String key, String type) {
    Element newElem = addChild("exception", "key", key,
        "type", type);

    if (newElem != null)
      return new StrutsExceptionImpl(getXmlModel(), newElem);

    return null;
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalExceptions#createException
   */
  @Override
  public StrutsException createException(String key, String type) {
    Element newElem = createChild("exception", "key", key,
        "type", type);

    if (newElem != null)
      return new StrutsExceptionImpl(getXmlModel(), newElem);

    return null;
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalExceptions#findException
   */
  @Override
  public StrutsException findException(String key) {
    Element newElem = findElement("exception", "key", key);

    if (newElem != null)
      return new StrutsExceptionImpl(getXmlModel(), newElem);

    return null;
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalExceptions#findExceptions
   */
  @Override
  public List findExceptions() {
    // The list is built once, on first access, and then cached; later DOM changes made outside it
    // are not reflected.
    return new ListOfNodes(getXmlModel(), getElement(), "exception",
        StrutsExceptionImpl.class);
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalExceptions#removeException
   */
  @Override
  public boolean removeException(String key) {
    // Lookup comes first: an unknown key gives null, and the overload below then returns false
    // without touching the DOM.
    return removeException(findException(key));
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalExceptions#removeException
   */
  @Override
  public boolean removeException(StrutsException exception) {
    if (exception != null)
      return removeChild(exception.getElement());

    return false;
  }
}
