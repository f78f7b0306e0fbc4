/*
 * Warns when a <forward> element's name repeats that of another forward under the same parent.
 * That parent is either an <action> or, for any other tag, treated as global forwards.
 * validateElement stores the parent's forwards in _siblings before calling the parent class's
 * check, which reads them back through getSiblings, so the field only holds the right list during
 * that call.
 */
package oracle.adfdt.controller.struts.validator;

import java.util.List;

import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.ForwardHolder;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.model.impl.ActionImpl;
import oracle.adfdt.controller.struts.model.impl.ForwardImpl;
import oracle.adfdt.controller.struts.model.impl.GlobalForwardsImpl;
import oracle.adfdt.controller.struts.prop.ValidationArb;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;

/**
 *  Callback for the <forward> element
 */
public class ForwardValidatorCallback extends UniqueAttrValidatorCallback
{
  // _siblings may change with each call
  private List _siblings;
  
  protected String getAttributeValue(XmlModel m, Element e)
  {
    Forward f = new ForwardImpl(m, e);
    return f.getName();
  }

  protected List getSiblings(StrutsConfig s)
  {
    return _siblings;
  }

  protected String getUniqueAttrException(XmlModel m, Element e)
  {
    return ValidationArb.getString(ValidationArb.UNIQUE_FORWARD_NAME);
  }


  public void validateElement(Element e, ErrorHandler eh)
  {
    XmlModel m = getXmlModel();
    Node p = ModelUtils.getParentNode(m, e);
    if (p == null)
    {
      // A forward with no parent node is not checked at all.
      return;
    }

    Element pe = ModelUtils.asElement(m, p);
    if (pe == null)
    {
      return;
    }

    String tag = ModelUtils.getNodeName(m, pe);
    ForwardHolder fh = null;
    // Any parent tag other than "action" is wrapped as global forwards.
    if (tag.equals("action"))
    {
      fh = new ActionImpl(getXmlModel(), pe);
    }
    else
    {
      fh = new GlobalForwardsImpl(getXmlModel(), pe);
    }

    if (fh != null)
    {
      _siblings = fh.findForwards();
    }

    super.validateElement(e, eh);
  }
}
