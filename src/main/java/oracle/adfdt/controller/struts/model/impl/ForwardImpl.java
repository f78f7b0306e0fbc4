/*
 * Wraps one forward element. Its name, path and className attributes are read and written as
 * strings, and contextRelative and redirect as booleans through the property-holder helpers. It
 * also tells where the forward sits by looking at its parent element's name, and can hand back the
 * enclosing action as an ActionImpl wrapper. Cloning copies the wrapped element and wraps the copy
 * in the same model.
 */
package oracle.adfdt.controller.struts.model.impl;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * This class is an implemenation of the forward element in a struts-config
 * xml document.
 */
public class ForwardImpl extends PropertyHolder implements Forward {
  /**
   * Creates a forward implemenation based on a config model element.
   */
  public ForwardImpl(XmlModel xmlModel, Element forward) {
    super(xmlModel, forward);
  }

  /**
   * @see Forward#cloneForward
   */
  @Override
  public Forward cloneForward() {
    return new ForwardImpl(getXmlModel(), cloneElement(getElement()));
  }

  @Override
  public boolean isContextRelative() {
    return !isStrutsFalseDefaultValue("contextRelative");
  }

  @Override
  public void setContextRelative(Boolean contextRelative) {
    setAttr("contextRelative", contextRelative);
  }

  @Override
  public boolean isRedirect() {
    return !isStrutsFalseDefaultValue("redirect");
  }

  @Override
  public void setRedirect(Boolean redirect) {
    setAttr("redirect", redirect);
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
  public String getPath() {
    return getAttr("path");
  }

  @Override
  public void setPath(String path) {
    setAttr("path", path);
  }

  @Override
  public String getClassName() {
    return getAttr("className");
  }

  @Override
  public void setClassName(String className) {
    setAttr("className", className);
  }

  /**
   * @see Forward#isGlobalForward
   */
  @Override
  public boolean isGlobalForward() {
    String parentName = getParentName();

    // isDefined is checked first so a missing parent name never reaches equals; any other parent
    // name, such as action, gives false.
    if (Utils.isDefined(parentName) && parentName.equals("global-forwards"))
      return true;

    return false;
  }

  /**
   * @see Forward#getParentAction
   */
  @Override
  public Action getParentAction() {
    Element parent = getParentElement();

    if (parent != null) {
      String name = getParentName();
      // Only a parent named action yields a wrapper; a forward under global-forwards, for example,
      // gets null.
      if (name.equals("action"))
        return new ActionImpl(getXmlModel(), parent);
    }

    return null;
  }
}
