package oracle.adfdt.controller.struts.model.impl;

import oracle.adfdt.controller.struts.model.MessageResources;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * This class is an implemenation of the message-resources element in a
 * struts-config xml document.
 * 
 */
public class MessageResourcesImpl extends PropertyHolder
  implements MessageResources {
  /**
   * Create new implementation based on a config model element.
   */
  public MessageResourcesImpl(XmlModel xmlModel, Element messageResources) {
    // Wraps an existing message-resources element; all accessors below act on its attributes.
    super(xmlModel, messageResources);
  }


  /**
   * Getter for property factory.
   */
  @Override
  public String getFactory() {
    return getAttr("factory");
  }

  /**
   * Setter for property factory.
   */
  @Override
  public void setFactory(String factory) {
    setAttr("factory", factory);
  }

  /**
   * Getter for property key.
   */
  @Override
  public String getKey() {
    return getAttr("key");
  }

  /**
   * Setter for property key.
   */
  @Override
  public void setKey(String key) {
    // The key is stored as a plain attribute; no uniqueness across message-resources elements is
    // checked here.
    setAttr("key", key);
  }

  /**
   * Getter for property isNull.
   */
  @Override
  public boolean isNull() {
    // Read through isStrutsTrueDefaultValue and not negated, unlike the flags in ForwardImpl.
    return isStrutsTrueDefaultValue("null");
  }

  /**
   * Setter for property isNull.
   */
  @Override
  public void setNull(Boolean nullValue) {
    // Takes a Boolean, so null can also be passed on to setAttr.
    setAttr("null", nullValue);
  }

  /**
   * Getter for property parameter.
   */
  @Override
  public String getParameter() {
    return getAttr("parameter");
  }

  /**
   * Setter for property parameter.
   */
  @Override
  public void setParameter(String parameter) {
    setAttr("parameter", parameter);
  }

  /**
   * Getter for property className.
   */
  @Override
  public String getClassName() {
    return getAttr("className");
  }

  /**
   * Setter for property className.
   */
  @Override
  public void setClassName(String className) {
    setAttr("className", className);
  }
}
