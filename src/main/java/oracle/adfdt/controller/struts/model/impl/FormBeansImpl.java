/*
 * Wraps a container of form-bean elements and hands out FormBeanImpl wrappers for them. Adding,
 * creating and finding key each child by its name attribute, and add and create also set type.
 * Each of them returns null rather than a wrapper when the base helper yields no element. Listing
 * goes through ListOfNodes, which builds one FormBeanImpl per form-bean child by reflection.
 * Removal by name first looks the bean up, then detaches its element.
 */
package oracle.adfdt.controller.struts.model.impl;

import java.util.List;

import oracle.adfdt.controller.struts.model.FormBean;
import oracle.adfdt.controller.struts.model.FormBeans;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * This class is an implemenation of the form-beans element in a struts-config
 * xml document.
 */
public class FormBeansImpl extends BaseElement implements FormBeans {
  /**
   * Plain vanilla  constructor.
   */
  protected FormBeansImpl() {
    super();
  }

  /**
   * Create new implementation based on a config model element.
   */
  public FormBeansImpl(XmlModel xmlModel, Element formBeans) {
    super(xmlModel, formBeans);
  }

  /**
   * @see oracle.adfdt.controller.struts.model.FormBeans#addFormBean
   */
  @Override
  public FormBean addFormBean(String name, String type) {
    Element newElem = addChild("form-bean", "name", name,
        "type", type);

    if (newElem != null)
      return new FormBeanImpl(getXmlModel(), newElem);

    return null;
  }

  /**
   * @see oracle.adfdt.controller.struts.model.FormBeans#createFormBean
   */
  @Override
  public FormBean createFormBean(String name, String type) {
    Element newElem = createChild("form-bean", "name", name,
        "type", type);

    if (newElem != null)
      return new FormBeanImpl(getXmlModel(), newElem);

    return null;
  }

  /**
   * @see oracle.adfdt.controller.struts.model.FormBeans#findFormBean
   */
  @Override
  public FormBean findFormBean(String name) {
    Element el = findElement("form-bean", "name", name);

    if (el != null)
      return new FormBeanImpl(getXmlModel(), el);

    return null;
  }

  /**
   * @see oracle.adfdt.controller.struts.model.FormBeans#findFormBeans
   */
  @Override
  public List findFormBeans() {
    // The list is filled on first use and then cached, so form-bean children added to the DOM by
    // other means after that call do not appear in it. FormBeanImpl must keep its public
    // (XmlModel, Element) constructor, since any child whose wrapper cannot be built is skipped
    // without error.
    return new ListOfNodes(getXmlModel(), getElement(), "form-bean",
        FormBeanImpl.class);
  }

  /**
   * @see oracle.adfdt.controller.struts.model.FormBeans#removeFormBean
   */
  @Override
  public boolean removeFormBean(String name) {
    // An unknown name makes findFormBean return null, which the overload below turns into false,
    // so nothing is removed.
    return removeFormBean(findFormBean(name));
  }

  /**
   * @see oracle.adfdt.controller.struts.model.FormBeans#removeFormBean
   */
  @Override
  public boolean removeFormBean(FormBean formBean) {
    if (formBean != null)
      return removeChild(formBean.getElement());

    return false;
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
