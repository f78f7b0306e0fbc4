package oracle.adfdt.controller.struts.model.impl;

import java.util.List;

import oracle.adfdt.controller.struts.model.FormBean;
import oracle.adfdt.controller.struts.model.FormProperty;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * <p/>
 * This class is an implemenation of the form-bean element in a struts-config
 * xml document.
 */
public class FormBeanImpl extends PropertyHolder
  implements FormBean {

  /**
   * Create new implementation based on a config model element.
   */
  public FormBeanImpl(XmlModel xmlModel, Element plugIn) {
    // Wraps an existing form-bean element; every accessor below reads or writes attributes of that
    // element.
    super(xmlModel, plugIn);
  }


  /**
   * Adds a form-property element to the form-bean. Returns the new
   * form-property, or null if none was added.
   */
  @Override
  public FormProperty addFormProperty(String property) {
    // The new form-property is keyed by its name attribute. A null element from addChild means
    // nothing was added, so the caller gets null, never a wrapper around null.
    Element newElem = addChild("form-property", "name", property);

    if (newElem != null)
      return new FormPropertyImpl(getXmlModel(), newElem);

    return null;
  }

  /**
   * Creates a form-property element. Returns null if none was created.
   */
  @Override
  public FormProperty createFormProperty(String property) {
    // Uses the same null rule as addFormProperty, but the element comes from createChild instead
    // of addChild.
    Element newElem = createChild("form-property", "name",
        property);

    if (newElem != null)
      return new FormPropertyImpl(getXmlModel(), newElem);

    return null;
  }

  /**
   * Returns a  list of FormPropertys.
   */
  @Override
  public List findFormProperties() {
    // Each form-property child is wrapped as FormPropertyImpl, so that class must keep a public
    // (XmlModel, Element) constructor.
    return new ListOfNodes(getXmlModel(), getElement(),
        "form-property", FormPropertyImpl.class);
  }

  /**
   * Returns a FormProperty of the given name
   *
   * @param property name of the form Property
   */
  @Override
  public FormProperty findFormProperty(String property) {
    Element el = findElement("form-property", "name", property);

    if (el != null)
      return new FormPropertyImpl(getXmlModel(), el);

    return null;
  }

  /**
   * Removes a Form property from form bean.
   */
  @Override
  public boolean removeFormProperty(String name) {
    // An unknown name gives null here, and the overload below then returns false.
    return removeFormProperty(findFormProperty(name));
  }

  /**
   * @see oracle.adfdt.controller.struts.model.FormBean#removeFormProperty
   */
  @Override
  public boolean removeFormProperty(FormProperty formProperty) {
    if (formProperty != null)
      return removeChild(formProperty.getElement());

    return false;
  }

  @Override
  public boolean isDynamic() {
    return !isStrutsFalseDefaultValue("dynamic");
  }

  @Override
  public void setDynamic(Boolean dynamic) {
    // Takes a Boolean rather than a boolean, so null can also be passed on to setAttr.
    setAttr("dynamic",  dynamic);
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
  public String getName() {
    return getAttr("name");
  }

  @Override
  public void setName(String name) {
    setAttr("name", name);
  }

  @Override
  public String getType() {
    return getAttr("type");
  }

  @Override
  public void setType(String type) {
    setAttr("type",  type);
  }
}
