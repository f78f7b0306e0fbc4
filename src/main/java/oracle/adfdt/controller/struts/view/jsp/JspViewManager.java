package oracle.adfdt.controller.struts.view.jsp;

import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.controller.struts.view.LinkIterator;
import oracle.adfdt.controller.struts.view.ViewArb;
import oracle.adfdt.controller.struts.view.xml.XmlViewManager;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

//----------------------------------------------------------------------------
//-- JspViewManager

/**
 * Manages link creation (action / web page) and creation of
 * <code>LinkIterator</code> for JSP files.
 */
public class
JspViewManager extends XmlViewManager
  {
  //------------------------------------------------------------------------
  //-- Constructor

  /**
   * Constructs a <code>JspViewManager</code> for the specified JSP file.
   *
   * @param project the <code>Project</code> containing the file
   * @param node the <code>XMLSourceNode</code> of the file
   */
  public JspViewManager(Project project, XMLSourceNode node)
    { super(project, node); }

  //------------------------------------------------------------------------
  //-- ViewManager methods

  /**
   * Get a <code>LinkIterator</code> for this JSP.
   *
   * @param options the iterator options
   *
   * @return the iterator
   */
  @Override
  public LinkIterator
  getLinks(int options)
    {
    // Initialize the JSP iterator using the specified parameters
    JspLinkIterator iter = new JspLinkIterator(this.getProject(),
                                               this.getXmlNode(),
                                               this.getXmlModel(),
                                               this.createNodeIterator(),
                                               options);

    return iter;
    }

  /**
   * Create an <code>html:link</code> to the specified path inside the
   * document body, labelled by a <code>bean:message</code> whose key is added
   * to the project's resource bundle.
   *
   * @param path the path of the link target
   */
  @Override
  public void
  createLink(String path)
    {
    // Ensure that we can modify the XML file
    XmlModel context = this.getXmlModel();
    // A read-only file is left untouched and no transaction is started.
    if (this.isReadOnly())
      return;

    // Ensure that an insertion point is available
    Node pos = this.findBody();

    // Without a body element nothing is inserted.
    if (pos != null)
      {
      // Start the transaction;
      context.startTransaction(ViewArb.getString(ViewArb.ADDING_STRUTS_LINK));

      // Any Throwable rolls back the model changes and is not rethrown, so the caller sees no
      // error. The bundle entry is added last, so a failed insert adds none.
      try
        {
        // Create the "link" and "message" elements
        Document document = context.getDocument();
        String ns = "http://struts.apache.org/tags-html";
        Element link = document.createElementNS
          (ns, "link");

        // Ensure the link starts with "/"
        if (!path.startsWith("/"))
          path = "/" + path;

        // "page" must start with "/": "pages/a.jsp" becomes "/pages/a.jsp".
        link.setAttributeNS
          (null,
           "page", path);

        // Derive the message key from the file name of the path
        String name = path;
        // The key is the file name without folders or last extension. "/pages/edit.jsp" gives
        // "link.edit" and "/a/b.c.jsp" gives "link.b.c"; a name without a dot is kept whole.
        int index = name.lastIndexOf("/");
        if (index >= 0)
          name = name.substring(index + 1);
        index = name.lastIndexOf(".");
        if (index >= 0)
          name = name.substring(0, index);
        name = "link." + name;

        ns = "http://struts.apache.org/tags-bean";
        Element msg = document.createElementNS
          (ns, "message");
        // The same key names both the bean:message and the bundle entry added below, whose value
        // is the formatted path.
        msg.setAttributeNS(
          null,
          "key", name);

        // Insert the link tag with the message inside it
        DomPosition dp = DomPositionFactory.inside(pos);
        // The message goes inside the inserted link. If importNode returns null, only the link is
        // kept and the transaction is still committed.
        Node ln = WebDocumentUtil.importNode(context, link, dp);
        if (ln != null)
          {
          dp = DomPositionFactory.inside(ln);
          WebDocumentUtil.importNode(context, msg, dp);
          }

        // Add the label to the project's resource bundle
        Utils.addResourceEntry(this.getProject(), name,
                               ViewArb.format(ViewArb.LINK_TO, path));

        context.commitTransaction(false);
        }

      catch (Throwable th)
        {
        // Undo the partial changes
        context.rollbackTransaction();
        }
      }
    }
  }
