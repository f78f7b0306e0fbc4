// Stand-in for the IDE host: the web-app root element of web.xml, read and written through its DOM.
package oracle.jdeveloper.xml.j2ee.war;

import java.util.Arrays;
import java.util.List;

import oracle.javatools.xml.bind.ElementList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * New children are put where the web.xml DTD orders them, so a 2.3 descriptor stays valid.
 */
public class WebApp
{
  private static final List<String> ORDER = Arrays.asList("icon", "display-name",
    "description", "distributable", "context-param", "filter", "filter-mapping", "listener",
    "servlet", "servlet-mapping", "session-config", "mime-mapping", "welcome-file-list",
    "error-page", "taglib", "resource-env-ref", "resource-ref", "security-constraint",
    "login-config", "security-role", "env-entry", "ejb-ref", "ejb-local-ref");

  private final Element _element;

  public WebApp(Element element)
  {
    _element = element;
  }

  public ElementList<Servlet> getServlets()
  {
    return new ElementList<Servlet>(_element, "servlet", Servlet::new, null);
  }

  public ElementList<ServletMapping> getServletMappings()
  {
    return new ElementList<ServletMapping>(_element, "servlet-mapping", ServletMapping::new, null);
  }

  /** The servlet of the name, or null. */
  public Servlet findServlet(String name)
  {
    for (Servlet s : getServlets())
    {
      if (name.equals(s.getServletName()))
      {
        return s;
      }
    }
    return null;
  }

  public Servlet addServlet(String name, String servletClass, boolean loadOnStartup)
  {
    Element servlet = insertChild(_element, "servlet", ORDER);
    appendText(servlet, "servlet-name", name);
    appendText(servlet, "servlet-class", servletClass);
    if (loadOnStartup)
    {
      appendText(servlet, "load-on-startup", "1");
    }
    return new Servlet(servlet);
  }

  /** Maps the servlet to the URL pattern, unless that mapping is there already. */
  public ServletMapping addServletMapping(String servletName, String urlPattern)
  {
    for (ServletMapping m : getServletMappings())
    {
      if (servletName.equals(m.getServletName()) && urlPattern.equals(m.getUrlPattern()))
      {
        return m;
      }
    }
    Element mapping = insertChild(_element, "servlet-mapping", ORDER);
    appendText(mapping, "servlet-name", servletName);
    appendText(mapping, "url-pattern", urlPattern);
    return new ServletMapping(mapping);
  }

  /** The welcome-file-list, or null when web.xml has none. */
  public WelcomeFileList getWelcomeFileList()
  {
    List<Element> lists = ElementList.childElements(_element, "welcome-file-list");
    return lists.isEmpty() ? null : new WelcomeFileList(lists.get(0));
  }

  /** The welcome-file-list, added empty when web.xml has none. */
  public WelcomeFileList createWelcomeFileList()
  {
    WelcomeFileList list = getWelcomeFileList();
    return list != null ? list
      : new WelcomeFileList(insertChild(_element, "welcome-file-list", ORDER));
  }

  /**
   * Adds a new child element after the last child that the order puts at or before it (children
   * the order does not name are skipped), or first when there is none.
   */
  static Element insertChild(Element parent, String name, List<String> order)
  {
    Element child = newElement(parent, name);
    int rank = order.indexOf(name);
    Node after = null;
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE)
      {
        int r = order.indexOf(localName(n));
        if (r >= 0 && r <= rank)
        {
          after = n;
        }
      }
    }
    parent.insertBefore(child, after != null ? after.getNextSibling() : parent.getFirstChild());
    return child;
  }

  static Element appendText(Element parent, String name, String text)
  {
    Element child = newElement(parent, name);
    child.setTextContent(text);
    parent.appendChild(child);
    return child;
  }

  /** A new element of the name in the parent's namespace. */
  static Element newElement(Element parent, String name)
  {
    return parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), name);
  }

  static String localName(Node n)
  {
    return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
  }

  /** The trimmed text of the first child element of the name, or null. */
  static String childText(Element parent, String name)
  {
    List<Element> children = ElementList.childElements(parent, name);
    return children.isEmpty() ? null : children.get(0).getTextContent().trim();
  }
}
