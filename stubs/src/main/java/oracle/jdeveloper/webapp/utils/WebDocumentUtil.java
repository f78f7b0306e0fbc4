// Stand-in for the IDE host: helpers for page documents: their HTML namespace and inserting nodes (tag-library tags get the page's prefix and taglib directive).
package oracle.jdeveloper.webapp.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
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
   * model's current transaction. An element of a tag library's namespace written without a prefix
   * gets the prefix the page uses for that library (from its tags or taglib directives), else the
   * library's own prefix, and then the page gets the taglib directive it lacks.
   * @return the node now in the document
   */
  public static Node importNode(XmlModel model, Node node, DomPosition position)
  {
    Document document = model.getDocument();
    if (node.getOwnerDocument() != document)
    {
      node = document.importNode(node, true);
    }
    if (node instanceof Element)
    {
      node = addPrefixes(model, (Element)node);
    }
    return model.insertNode(node, position);
  }

  private static Element addPrefixes(XmlModel model, Element element)
  {
    String ns = element.getNamespaceURI();
    if (ns != null && element.getPrefix() == null && !ns.equals(getHtmlNamespace(model)))
    {
      String prefix = findPrefix(model, ns);
      element = (Element)model.getDocument().renameNode(element, ns,
                                                         prefix + ":" + element.getLocalName());
    }
    for (Node c = element.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (c instanceof Element)
      {
        c = addPrefixes(model, (Element)c);
      }
    }
    return element;
  }

  private static String findPrefix(XmlModel model, String ns)
  {
    Document document = model.getDocument();
    Element root = document.getDocumentElement();
    for (Node n = root; n != null; n = following(n, root))
    {
      if (n instanceof Element && ns.equals(n.getNamespaceURI()) && n.getPrefix() != null)
      {
        return n.getPrefix();
      }
      if (n.getNodeType() == Node.TEXT_NODE)
      {
        Matcher m = _TAGLIB.matcher(n.getNodeValue());
        while (m.find())
        {
          if (ns.equals(attribute(m.group(1), "uri")) && attribute(m.group(1), "prefix") != null)
          {
            return attribute(m.group(1), "prefix");
          }
        }
      }
    }
    JspLibrary library = JSPTagUtils.getJspLibraryByURI(
      ns, model.getContext() instanceof JDevXmlContext
        ? ((JDevXmlContext)model.getContext()).getProject() : null);
    String prefix = library != null ? library.getPrefix() : "ns" + Math.abs(ns.hashCode() % 1000);
    if (root != null)
    {
      Node directive = document.createTextNode(
        "<%@ taglib uri=\"" + ns + "\" prefix=\"" + prefix + "\"%>\n");
      directive.setUserData(DomModel.RAW_TEXT_KEY, Boolean.TRUE, null);
      root.insertBefore(directive, root.getFirstChild());
    }
    return prefix;
  }

  private static String attribute(String attributes, String name)
  {
    Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*[\"']([^\"']*)[\"']").matcher(attributes);
    return m.find() ? m.group(1) : null;
  }

  private static Node following(Node n, Node root)
  {
    if (n.getFirstChild() != null)
    {
      return n.getFirstChild();
    }
    for (; n != null && n != root; n = n.getParentNode())
    {
      if (n.getNextSibling() != null)
      {
        return n.getNextSibling();
      }
    }
    return null;
  }

  private static final Pattern _TAGLIB = Pattern.compile("<%@\\s*taglib\\b(.*?)%>", Pattern.DOTALL);
}
