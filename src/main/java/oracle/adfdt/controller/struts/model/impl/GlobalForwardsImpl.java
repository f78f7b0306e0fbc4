/*
 * Wraps a container of forward elements, keyed by name and created with both name and path set,
 * and returns a ForwardImpl wrapper for each one found, added or created. It also reads and writes
 * its own type attribute. A null element from the base helpers becomes a null result instead of a
 * wrapper. Removal by name looks the forward up before detaching its element.
 */
package oracle.adfdt.controller.struts.model.impl;

import java.util.List;

import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.GlobalForwards;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * This class is an implemenation of the global-forwards element in a
 * struts-config xml document.
 */
public class GlobalForwardsImpl extends BaseElement
  implements GlobalForwards {
  /**
   * Plain vanilla  constructor.
   */
  protected GlobalForwardsImpl() {
    super();
  }

  /**
   * Create new implementation based on a config model element.
   */
  public GlobalForwardsImpl(XmlModel xmlModel, Element globalForwards) {
    super(xmlModel, globalForwards);
  }

  @Override
  public String getType() {
    return getAttr("type");
  }

  @Override
  public void setType(String type) {
    setAttr("type",  type);
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalForwards#addForward
   */
  @Override
  public Forward addForward(String name, String path) {
    Element el = addChild("forward", "name", name, "path", path);

    // ForwardImpl.isGlobalForward tests whether the parent's name is global-forwards, so a
    // forward's answer depends on which element it is added under.
    if (el != null)
      return new ForwardImpl(getXmlModel(), el);

    return null;
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalForwards#createForward
   */
  @Override
  public Forward createForward(String name, String path) {
    Element newElem = createChild("forward", "name", name, "path",
        path);

    if (newElem != null)
      return new ForwardImpl(getXmlModel(), newElem);

    return null;
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalForwards#findForward
   */
  @Override
  public Forward findForward(String name) {
    Element el = findElement("forward", "name", name);

    if (el != null)
      return new ForwardImpl(getXmlModel(), el);

    return null;
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalForwards#findForwards
   */
  @Override
  public List findForwards() {
    // ListOfNodes builds a ForwardImpl for each forward child on first access and caches the
    // result; children whose wrapper cannot be built are skipped silently.
    return new ListOfNodes(getXmlModel(), getElement(), "forward",
        ForwardImpl.class);
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalForwards#removeForward
   */
  @Override
  public boolean removeForward(String name) {
    return removeForward(findForward(name));
  }

  /**
   * @see oracle.adfdt.controller.struts.model.GlobalForwards#removeForward
   */
  @Override
  public boolean removeForward(Forward forward) {
    if (forward != null)
      return removeChild(forward.getElement());

    return false;
  }
}
