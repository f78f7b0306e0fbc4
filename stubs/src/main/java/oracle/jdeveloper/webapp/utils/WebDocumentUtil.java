// Stand-in for the IDE host: helpers for page documents: their HTML namespace and inserting nodes.
package oracle.jdeveloper.webapp.utils;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class WebDocumentUtil
{
  /** The namespace of the page's root element (null for a page without one). */
  public static String getHtmlNamespace(XmlModel model)
  {
    Document document = model.getDocument();
    return document.getDocumentElement() == null ? null
      : document.getDocumentElement().getNamespaceURI();
  }

  /**
   * Inserts the node (imported first when it belongs to another document) at the position, in the
   * model's current transaction.
   * @return the node now in the document
   */
  public static Node importNode(XmlModel model, Node node, DomPosition position)
  {
    Document document = model.getDocument();
    if (node.getOwnerDocument() != document)
    {
      node = document.importNode(node, true);
    }
    return model.insertNode(node, position);
  }
}
