package oracle.adfdt.controller.struts.view.html;

import oracle.adfdt.controller.struts.view.Link;
import oracle.adfdt.controller.struts.view.xml.XmlLinkIterator;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;

import org.w3c.dom.Element;
import org.w3c.dom.traversal.NodeIterator;

//--------------------------------------------------------------------------
//-- HtmlLinkIterator

/**
 * Iterator over the links ("form" and "a" elements) in an HTML document.
 */
class HtmlLinkIterator extends XmlLinkIterator
  {
  //------------------------------------------------------------------------
  //-- Constructor

  /**
   * Constructs a <code>HtmlLinkIterator</code> for the specified HTML
   * document.
   *
   * @param project the <code>Project</code> containing the document
   * @param model the <code>XmlModel</code> of the document
   * @param iter the <code>Node</code> iterator over the document
   * @param options the iterator options
   */
  HtmlLinkIterator(Project project, XmlModel model, NodeIterator iter,
                   int options)
    { super(project, null, model, iter, options); }

  //------------------------------------------------------------------------
  //-- XmlLinkIterator methods

  /**
   * Creates and returns a new <code>HtmlLink</code>
   */
  @Override
  protected Link
  createLink(Object node, String contextPath, String servletPath, int type,
             int target)
    {
    return new HtmlLink(this, (Element)node, this.getXmlModel(), contextPath,
                        servletPath, type, target);
    }

  /**
   * Using the specified focus node, return a new or existing link.
   */
  @Override
  protected Link
  processNode(Object n)
    {
    Element el = (Element)n;
    // Elements other than "form" and "a" reach processTypedActionNode with a null action and type
    // -1.
    int backup = -1;
    String action = null;

    // Capture the action information, if any, based on the element type
    String s = el.getNodeName();
    // Lowercased so that uppercase or mixed-case HTML tags such as "FORM" or "A" match too.
    s = s.toLowerCase();
    if ("form".equals(s))
      {
      action = this.getAttributeNS(el, null, "action");
      // 101 makes HtmlLink.setNode write the action back to "action".
      backup = 101;
      }
    else if ("a".equals(s))
      {
      action = this.getAttributeNS(el, null, "href");
      // 102 makes HtmlLink.setNode write the action back to "href".
      backup = 102;
      }

    // Create or look up the link for the action, if any
    Link lk = this.processTypedActionNode(el, action, backup);

    return lk;
    }
  }
