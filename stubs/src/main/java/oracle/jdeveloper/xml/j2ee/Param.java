// Stand-in for the IDE host: an init-param (or context-param) element of web.xml, read and written through its DOM.
package oracle.jdeveloper.xml.j2ee;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Param
{
  private final Element _element;

  public Param(Element element)
  {
    _element = element;
  }

  public Element getElement()
  {
    return _element;
  }

  public String getParamName()
  {
    return childText("param-name");
  }

  public String getParamValue()
  {
    return childText("param-value");
  }

  public void setParamValue(String value)
  {
    for (Node n = _element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if ("param-value".equals(n.getLocalName() != null ? n.getLocalName() : n.getNodeName()))
      {
        n.setTextContent(value);
        return;
      }
    }
    Element child = _element.getOwnerDocument().createElementNS(_element.getNamespaceURI(),
      "param-value");
    child.setTextContent(value);
    _element.appendChild(child);
  }

  /** The trimmed text of the first child element of the name, or null. */
  private String childText(String name)
  {
    for (Node n = _element.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE
        && name.equals(n.getLocalName() != null ? n.getLocalName() : n.getNodeName()))
      {
        return n.getTextContent().trim();
      }
    }
    return null;
  }
}
