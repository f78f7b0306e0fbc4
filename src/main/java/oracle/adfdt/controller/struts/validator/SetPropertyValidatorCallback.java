/*
 * Warns when a <set-property> element's property name repeats that of another set-property under
 * the same parent. validateElement finds the parent element, wraps it in the matching model
 * holder, and stores the holder's set-properties in _siblings. It then calls the parent class's
 * check, which reads them back through getSiblings, so the field only holds the right list during
 * that call.
 */
package oracle.adfdt.controller.struts.validator;

import java.util.List;

import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.PropertyHolder;
import oracle.adfdt.controller.struts.model.SetProperty;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.model.impl.ActionImpl;
import oracle.adfdt.controller.struts.model.impl.ControllerImpl;
import oracle.adfdt.controller.struts.model.impl.DataSourceImpl;
import oracle.adfdt.controller.struts.model.impl.FormBeanImpl;
import oracle.adfdt.controller.struts.model.impl.ForwardImpl;
import oracle.adfdt.controller.struts.model.impl.MessageResourcesImpl;
import oracle.adfdt.controller.struts.model.impl.PlugInImpl;
import oracle.adfdt.controller.struts.model.impl.SetPropertyImpl;
import oracle.adfdt.controller.struts.model.impl.StrutsExceptionImpl;
import oracle.adfdt.controller.struts.prop.ValidationArb;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;

/**
 *  Callback for <set-property> elements, which can have many different
 *  parents.
 */
public class SetPropertyValidatorCallback extends UniqueAttrValidatorCallback
{
  
  /**
   * Set-property elements under the parent of the element currently being validated; null when
   * that parent's tag is not recognised.
   */
  private List _siblings;  
  
  protected String getAttributeValue(XmlModel m, Element e)
  {
    SetProperty s = new SetPropertyImpl(m, e);
    // The property attribute is the value that must be unique among siblings.
    return s.getProperty();
  }

  protected List getSiblings(StrutsConfig s)
  {
    return _siblings;
  }

  protected String getUniqueAttrException(XmlModel m, Element e)
  {
    return ValidationArb.getString(ValidationArb.UNIQUE_PROPERTY);
  }


  public void validateElement(Element e, ErrorHandler eh)
  {
    XmlModel m = getXmlModel();
    Node p = ModelUtils.getParentNode(m, e);
    if (p == null)
    {
      // An element with no parent node, or whose parent is not an element, is not checked.
      return;
    }

    Element pe = ModelUtils.asElement(m, p);
    if (pe == null)
    {
      return;
    }

    String tag = ModelUtils.getNodeName(m, pe);
    PropertyHolder ph = null;
    // Clearing the field first stops the previous element's siblings from being used when this
    // parent's tag is not recognised.
    _siblings = null;
    // The parent's tag decides which holder supplies the sibling set-property elements; eight
    // parent tags are recognised.
    if (tag.equals("action"))
    {
      ph = new ActionImpl(m, pe);
    }
    else if (tag.equals("controller"))
    {
      ph = new ControllerImpl(m, pe);
    }
    else if (tag.equals("data-source"))
    {
      ph = new DataSourceImpl(m, pe);
    }
    else if (tag.equals("exception"))
    {
      ph = new StrutsExceptionImpl(m, pe);
    }
    else if (tag.equals("forward"))
    {
      ph = new ForwardImpl(m, pe);
    }
    else if (tag.equals("form-bean"))
    {
      ph = new FormBeanImpl(m, pe);
    }
    else if (tag.equals("message-resources"))
    {
      ph = new MessageResourcesImpl(m, pe);
    }
    else if (tag.equals("plug-in"))
    {
      ph = new PlugInImpl(m, pe);
    }
    
    if (ph != null)
    {
      // Any other parent leaves the list null, so its set-properties get no uniqueness check.
      _siblings = ph.findSetProperties();
    }
    
    super.validateElement(e, eh);
  }
}
