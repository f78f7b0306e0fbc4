package oracle.adfdt.controller.struts.prop;

import java.util.List;

import oracle.adfdt.controller.prop.RequiredUniqueProp;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.ForwardHolder;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.impl.ActionImpl;
import oracle.adfdt.controller.struts.model.impl.GlobalForwardsImpl;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Validates a forward's name: required, and unique among the forwards of the same parent (an
 * action, or the global forwards).
 */
public class ForwardNameProp extends RequiredUniqueProp
{
  /**
   * Set by setParent: the forwards of the parent, or null for any other parent.
   */
  private List _siblings;

  public ForwardNameProp()
  {
    setEmptyAttrException(ValidationArb.getString(ValidationArb.EMPTY_FORWARD_NAME));
    setUniqueAttrException(ValidationArb.getString(ValidationArb.UNIQUE_FORWARD_NAME));
  }

  protected String getAttributeValue(Object sibling)
  {
    if (sibling != null)
    {
      return ((Forward)sibling).getName();
    }
    return null;
  }

  /**
   * Takes the forwards of the parent action or global-forwards as the siblings.
   */
  protected void setParent(JDevXmlContext context, Node parent)
  {
    _siblings = null;
    XmlModel m = context.getModel();
    Element e = ModelUtils.asElement(m, parent);
    if (e == null)
    {
      return;
    }
    String tag = ModelUtils.getNodeName(m, e);

    ForwardHolder fh = null;
    if (tag.equals("action"))
    {
      fh = new ActionImpl(m, e);
    }
    else if (tag.equals("global-forwards"))
    {
      fh = new GlobalForwardsImpl(m, e);
    }
    if (fh != null)
    {
      _siblings = fh.findForwards();
    }
  }

  /**
   * Returns the list captured in setParent.
   */
  protected List getSiblings(JDevXmlContext context)
  {
    return _siblings;
  }

  protected Element getElement(Object sibling)
  {
    return ((Forward)sibling).getElement();
  }
}
