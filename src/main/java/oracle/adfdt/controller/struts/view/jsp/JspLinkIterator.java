package oracle.adfdt.controller.struts.view.jsp;

import java.net.URL;

import oracle.adfdt.controller.struts.view.Link;
import oracle.adfdt.controller.struts.view.ViewManager;
import oracle.adfdt.controller.struts.view.xml.XmlLinkIterator;
import oracle.adfdt.controller.struts.view.xml.XmlViewManager;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;

/**
 * Iterator over the links in a JSP page, including the links of the pages
 * included with <code>jsp:include</code>.
 */
class JspLinkIterator extends XmlLinkIterator
  {
  //----------------------------------------------------------------------------
  //-- Private data members

  private NodeIterator mNested;
  private XmlModel mNestedModel;

  //----------------------------------------------------------------------------
  //-- Constructors

  /**
   * Constructs a <code>JspLinkIterator</code> for the specified JSP file.
   *
   * @param project the <code>Project</code> providing the context for this
   * link iterator
   * @param xmlNode the <code>XMLSourceNode</code> of the JSP file
   * @param model the <code>XmlModel</code> for the JSP file
   * @param iter the <code>NodeIterator</code> for the current JSP file
   * @param options the iterator options
   */
  JspLinkIterator(Project project, XMLSourceNode xmlNode, XmlModel model,
                  NodeIterator iter, int options)
    { super(project, xmlNode, model, iter, options); }

  //----------------------------------------------------------------------------
  //-- XmlLinkIterator methods

  /**
   * Creates and returns a new <code>JspLink</code>
   */
  @Override
  protected Link
  createLink(Object node, String contextPath, String servletPath, int type,
             int target)
    {
    // mNested is non-null only while nodes come from an included page, so this flags links found
    // there; such a link is written through the included page's model.
    return new JspLink(this, (Element)node,
                       mNested != null ? mNestedModel : this.getXmlModel(), contextPath,
                       servletPath, type, target, mNested != null);
    }

  /**
   * Returns the next node, descending into included pages.
   *
   * @return the next node
   */
  @Override
  protected Object
  nextNodeFromIterator()
    {
    // An included page is drained first. When it runs out, the field is cleared and the outer walk
    // resumes after the jsp:include element.
    if (mNested != null)
      {
      Node iobj = mNested.nextNode();

      if (iobj != null)
        return iobj;
      else
        mNested = null;
      }

    // Every node from an included page is returned as is, without this check, so a jsp:include
    // inside an included page is not followed.
    Node obj = this.getIter().nextNode();

    if (obj != null)
      {
      // Ensure that we are working with an element node
      if (obj.getNodeType() == Node.ELEMENT_NODE)
        {
        // Is this an include directive?
        String s = obj.getNodeName();
        // Lowercased so that "JSP:INCLUDE" and other casings match as well.
        s = s.toLowerCase();
        if ("jsp:include".equals(s))
          {
          // Iterate over the nodes of the included page before continuing
          try
            {
            // Determine the relative location of the file
            Element el = (Element)obj;
            String page = el.getAttributeNS(null, "page");
            // "page" is resolved against the current file's folder. For example, "header.jsp" in
            // ".../web/index.jsp" gives ".../web/header.jsp".
            URL url = this.getXmlNode().getURL();
            url = URLFileSystem.getParent(url);
            URL nested = URLFactory.newURL(url, page);
            // Only files known to NodeFactory are found; for others the result is null and the
            // include is skipped.
            oracle.ide.model.Node included = NodeFactory.find(nested);

            // Ensure that we have an XML document first, then open its
            // corresponding view manager to iterate over its nodes
            if (included != null)
              if (included instanceof XMLSourceNode)
                {
                XmlViewManager vm = (XmlViewManager)ViewManager
                  .createViewManager(this.getProject(), nested);
                XMLSourceNode xmlNode = (XMLSourceNode)included;
                // The included file's own view manager supplies the iterator, so its nodes are
                // walked the same way as this file's.
                mNested = vm.createNodeIterator(this.getProject(), xmlNode);
                mNestedModel = xmlNode.getModel(this.getProject());
                }
            }
          catch (Exception exc)
            { } // Skip includes that can't be resolved

          // Go back and start over
          obj = (Node)this.nextNodeFromIterator();
          }
        }
      }

    // Non-element nodes and elements other than jsp:include are returned unchanged. The include
    // element itself is never returned; the recursive call above replaces it.
    return obj;
    }

  /**
   * Using the specified focus node, return a new or existing link.
   */
  @Override
  protected Link
  processNode(Object n)
    {
    Element el = (Element)n;
    // Elements matching none of the names below reach processTypedActionNode with a null action
    // and type -1.
    int backup = -1;
    String action = null;

    // Capture the action information, if any, based on the element type
    String s = el.getNodeName();
    s = s.toLowerCase();

    // Retrieve the prefix associated the HTML and logic library
    Project project = this.getProject();
    // Prefixes are taken from the project's tag libraries on every call. They default to "html"
    // and "logic" when a library is not found.
    JspLibrary jl = JSPTagUtils.getJspLibraryByURI
      ("http://struts.apache.org/tags-html", project);
    String html_prefix = "html";
    if (jl != null)
      html_prefix = jl.getPrefix();
    jl = JSPTagUtils.getJspLibraryByURI
      ("http://struts.apache.org/tags-logic", project);
    String logic_prefix = "logic";
    if (jl != null)
      logic_prefix = jl.getPrefix();

    // Capture the mapping information given the specified node type
    if ("form".equals(s))
      {
      action = this.getAttributeNS(el, null, "action");
      backup = 101;
      }
    else if ((html_prefix + ":form").equals(s))
      {
      action = this.getAttributeNS(el, null, "action");
      backup = 103;
      }
    else if ((html_prefix + ":link").equals(s))
      {
      action = this.getAttributeNS(el, null, "page");
      // An html:link gets type 100 whether the value came from "page" or from "action".
      if ((action == null) || (action.equals("")))    // Fall back to the action
        action = this.getAttributeNS(el, null, "action");
      backup = 100;
      }
    else if ("a".equals(s))
      {
      action = this.getAttributeNS(el, null, "href");
      backup = 102;
      }
    else if ((logic_prefix + ":forward").equals(s))
      {
      // 106 marks a logic:forward; the name read here is what JspLink writes back.
      action = this.getAttributeNS(el, null, "name");
      backup = 106;
      }

    // Create or look up the link for the action, if any
    Link lk = this.processTypedActionNode(el, action, backup);

    return lk;
    }
  }
