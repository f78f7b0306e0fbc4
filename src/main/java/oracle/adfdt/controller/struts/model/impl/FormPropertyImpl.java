/*
 * Exposes the attributes of one form-property element (initial, size, name, className and type) as
 * string getters and setters, each reading or writing the attribute of the same name through the
 * base element helpers, with no state beyond the wrapped model and element.
 */
package oracle.adfdt.controller.struts.model.impl;

import oracle.adfdt.controller.struts.model.FormProperty;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * This class is an implemenation of the form-property element in a struts-config
 * xml document.
 */
public class FormPropertyImpl extends BaseElement implements FormProperty {
  /**
   * Create new imlementation based on a config model element.
   */
  public FormPropertyImpl(XmlModel xmlModel, Element formProperty) {
    // FormBeanImpl and ListOfNodes build these wrappers through this (XmlModel, Element)
    // constructor, the latter by reflection, so its signature must stay public and unchanged.
    super(xmlModel, formProperty);
  }

  @Override
  public String getInitial() {
    return getAttr("initial");
  }

  @Override
  public void setInitial(String initial) {
    setAttr("initial", initial);
  }

  @Override
  public String getSize() {
    return getAttr("size");
  }

  @Override
  public void setSize(String size) {
    setAttr("size", size);
  }

  @Override
  public String getName() {
    return getAttr("name");
  }

  @Override
  public void setName(String name) {
    setAttr("name",  name);
  }

  @Override
  public String getClassName() {
    return getAttr("className");
  }

  @Override
  public void setClassName(String className) {
    setAttr("className", className);
  }

  @Override
  public String getType() {
    return getAttr("type");
  }

  @Override
  public void setType(String type) {
    setAttr("type", type);
  }
}
