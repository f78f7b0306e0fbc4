package oracle.adfdt.controller.struts.view.html;

import oracle.adfdt.controller.struts.view.LinkIterator;
import oracle.adfdt.controller.struts.view.ViewArb;
import oracle.adfdt.controller.struts.view.xml.XmlViewManager;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

//----------------------------------------------------------------------------
//-- HtmlViewManager

/**
 * Manager for HTML (i.e., HTM) documents to create a link to an action /
 * page, constructing a <code>LinkIterator</code> for an HTM document.
 */
public class
HtmlViewManager extends XmlViewManager
  {
  //------------------------------------------------------------------------
  //-- Constructor

  /**
   * Constructs a <code>HtmlViewManager</code> instance for the specified
   * XML source node.
   */
  public HtmlViewManager(Project project, XMLSourceNode node)
    { super(project, node); }

  //------------------------------------------------------------------------
  //-- ViewManager methods

  /**
   * Get a <code>LinkIterator</code> for this HTM document.
   *
   * @param options the iterator options
   *
   * @return the iterator
   */
  @Override
  public LinkIterator
  getLinks(int options)
    {
    return new HtmlLinkIterator(this.getProject(), this.getXmlModel(),
                                this.createNodeIterator(), options);
    }

  /**
   * Create a link ("a" element) to the specified path inside the document
   * body.
   *
   * @param path the path of the link target
   */
  @Override
  public void
  createLink(String path)
    {
    // Ensure that we can modify the XML file
    if (this.isReadOnly())
      return;

    // Use a path relative to the document
    if (path.startsWith("/"))
      path = path.substring(1);

    // Ensure that an insertion point is available
    XmlModel context = this.getXmlModel();
    Node pos = this.findBody();

    // Without a body element nothing is inserted and no transaction is started.
    if (pos != null)
      {
      // Start the transaction
      context.startTransaction(ViewArb.getString(ViewArb.ADDING_ANCHOR));
      // Any Throwable from here rolls back the transaction and is not rethrown, so a failed insert
      // leaves the document as before and the caller sees no error.
      try
        {
        // Create the "a" and its text nodes, and set the "href" attribute
        Document document = context.getDocument();
        // The element is created in the document's own HTML namespace so it matches the
        // surrounding markup.
        String ns = WebDocumentUtil.getHtmlNamespace(context);
        Element a = document.createElementNS(ns,
                                                      HtmlMetadataKeys.A_EL_NAME);
        Text value = document.createTextNode(ViewArb.format
          (0, path));
        // The href is relative because a leading "/" was stripped above: "/pages/a.jsp" becomes
        // "pages/a.jsp".
        a.setAttributeNS(null, "href", path);

        // Insert the "a" and text nodes
        DomPosition dp = DomPositionFactory.inside(pos);
        // The text goes inside the element returned here, the one now in the model, not the
        // detached one created above.
        a = (Element)WebDocumentUtil.importNode(context, a, dp);
        value = (Text)context.insertNode(value, DomPositionFactory.inside(a));

        // Commit the transaction
        context.commitTransaction();
        }

      catch (Throwable th)
        {
        // Undo the partial changes
        context.rollbackTransaction();
        }
      }
    }
  }
