package oracle.adfdt.controller.struts.model;

import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * A typed wrapper around one DOM element of a configuration file.
 */
public interface DOMElementHolder
{
  /**
   * Gets the wrapped element.
   * @return the element
   */
  public Element getElement();

  /**
   * Gets the XML model the wrapped element belongs to; edits go through its transactions.
   * @return the model
   */
  public XmlModel getXmlModel();
}
