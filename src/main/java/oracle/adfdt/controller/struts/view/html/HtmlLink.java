package oracle.adfdt.controller.struts.view.html;

import oracle.adfdt.controller.struts.view.LinkIterator;
import oracle.adfdt.controller.struts.view.xml.XmlLink;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

//--------------------------------------------------------------------------
//-- HtmlLink

/**
 * HTM(L) implementation of the <code>Link</code> interface wrapping the "form"
 * and "a" elements.
 */
class HtmlLink extends XmlLink
  {
  //------------------------------------------------------------------------
  //-- Constructors

  /**
   * Constructs a <code>HtmlLink</code> for the specified XML element node.
   *
   * @param iterator the <code>LinkIterator</code> managing this link
   * @param element the XML element node to wrap with a link interface
   * @param model the <code>XmlModel</code> providing the context for this link
   * @param contextPath the context path
   * @param servletPath the servlet path
   * @param type the type of the link
   * @param target the kind of target the link points to
   */
  protected
  HtmlLink(LinkIterator iterator, Element element, XmlModel model,
           String contextPath, String servletPath, int type, int target)
    { super(iterator, element, model, contextPath, servletPath, type, target); }

  //------------------------------------------------------------------------
  //-- XmlLink methods

  /**
   * Set the <code>action</code>/<code>href</code> attribute's value to be the
   * action with the extension of its target.
   */
  @Override
  protected void
  setNode()
    {
    // Determine the extension given the link target
    int target = getTarget();
    // getAction() holds the action without a suffix; the switch appends the one for the target
    // kind. For example, target 201 turns "edit" into "edit.jsp", and 200 appends the servlet
    // extension.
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
      // Any other target kind leaves the element unchanged, since no suffix is known for it.
      default:
        return;
      }

    // Determine the attribute given the link type
    int type = getType();
    String attr;
    switch (type)
      {
      // HtmlLinkIterator.processNode gives "form" type 101 and "a" type 102, so the value is
      // written back to the attribute it was read from.
      case 101:
        attr = "action";
        break;
      case 102:
        attr = "href";
        break;
      // Other link types leave the element unchanged.
      default:
        return;
      }

    // Change the node's attribute value
    this.setAttributeNS(null, attr, action);
    }
  }
