package oracle.adfdt.controller.struts.view.jsp;

import oracle.adfdt.controller.struts.view.LinkIterator;
import oracle.adfdt.controller.struts.view.xml.XmlLink;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * Link in a JSP page wrapping an HTML or Struts link element, possibly one
 * found in an included page.
 */
class JspLink extends XmlLink
  {
  //------------------------------------------------------------------------
  //-- Data members

  private boolean m_included;

  //------------------------------------------------------------------------
  //-- Constructors

  /**
   * Constructs a <code>JspLink</code> for the specified XML element node.
   *
   * @param iterator the <code>LinkIterator</code> managing this link
   * @param element the XML element node to wrap with a link interface
   * @param model the <code>XmlModel</code> providing the context for this link
   * @param contextPath the context path
   * @param servletPath the servlet path
   * @param type the type of the link
   * @param target the kind of target the link points to
   * @param included whether the link comes from an included page
   */
  protected
  JspLink(LinkIterator iterator, Element element, XmlModel model,
          String contextPath, String servletPath, int type, int target,
          boolean included)
    {
    super(iterator, element, model, contextPath, servletPath, type, target);
    // True when the iterator created this link while walking an included page.
    m_included = included;
    }

  //------------------------------------------------------------------------
  //-- Access methods

  /**
   * Returns whether the link comes from an included page.
   */
  @Override
  public boolean
  isIncluded()
    { return m_included; }

  //------------------------------------------------------------------------
  //-- XmlLink methods

  /**
   * Set the attribute holding the link's target to be the action with the
   * extension of its target.
   */
  @Override
  protected void
  setNode()
    {
    // Determine the extension given the link target
    int target = getTarget();
    // Same suffix rule as for HTML links: 200 appends the servlet extension, 201 to 203 fixed file
    // extensions, anything else leaves the element unchanged.
    String action = getAction();

    // Reconstruct the original URL
    switch (target)
      {
      case 200:
        action += this.getServletExtension();
        break;
      case 201:
        action += ".jsp";
        break;
      case 202:
        action += ".htm";
        break;
      case 203:
        action += ".html";
        break;
      default:
        return;
      }

    // Determine the attribute given the link type
    int type = getType();
    String ns, attr;

    // These codes mirror the element types in JspLinkIterator.processNode: 102 "a" href, 106
    // logic:forward name, 101 plain form and 103 html:form action, 100 html:link page. Each code
    // picks the attribute to write back.
    switch (type)
      {
      case 102:
        ns = null;
        attr = "href";
        break;
      case 106:
        ns = null;
        attr = "name";
        break;
      case 101:
      case 103:
        ns = null;
        attr = "action";
        break;
      case 100:
        ns = null;
        attr = "page";
        // an html:link page is module-relative and must start with "/"
        if (!action.startsWith("/"))
          action = "/" + action;
        break;
      // Other link types leave the element unchanged.
      default:
        return;
      }

    // Change the node's attribute value
    this.setAttributeNS(ns, attr, action);
    }
  }
