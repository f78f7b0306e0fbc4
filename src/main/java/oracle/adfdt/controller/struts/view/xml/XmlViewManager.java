/*
 * Base for view managers backed by an XML source node in a project. The model is fetched from the
 * node on each call, and reads of it happen under its read lock, released in a finally block.
 * createNodeIterator walks only the document's elements through the filter from createNodeFilter,
 * which accepts all unless a subclass overrides it. getServletExtension caches the project's
 * servlet extension and gives ".do" when none is found.
 */
package oracle.adfdt.controller.struts.view.xml;

import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.controller.struts.view.ViewManager;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.traversal.NodeFilterTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversalNodeIterator;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

public abstract class XmlViewManager extends ViewManager {
  
  public XmlViewManager(Project project, XMLSourceNode xmlNode) {
    mProject = project;
    mXmlNode = xmlNode;
  }

  /**
   * The finally releases the lock after the return value is computed.
   */
  public boolean isReadOnly() {
    XmlModel xmlModel = getXmlModel();

    try {
      xmlModel.acquireReadLock();

      return xmlModel.isReadOnly();
    } finally {
      xmlModel.releaseReadLock();
    }
  }
  
  protected XMLSourceNode getXmlNode() {
    return mXmlNode;
  }  
  
  /**
   * Asks the node for the model on every call instead of keeping one, so it reflects whatever
   * getModel returns for this project now.
   */
  protected XmlModel getXmlModel() {
    return mXmlNode.getModel(mProject);
  }

  protected Project getProject() {
    return mProject;
  }
  
  /**
   * Gives the first element named by BODY_EL_NAME in the model's HTML namespace, or null. Under
   * DOM rules, item(0) on an empty list gives null, so a document without a body yields null too.
   * The early return still runs the finally and releases the lock.
   */
  protected Node findBody() {
    XmlModel  xmlModel = mXmlNode.getModel(mProject);
    Node      body     = null;

    try {
      xmlModel.acquireReadLock();

      String htmlNS = WebDocumentUtil.getHtmlNamespace(xmlModel);

      NodeList nl = 
        xmlModel.getDocument().getElementsByTagNameNS(htmlNS,
                                                      HtmlMetadataKeys.BODY_EL_NAME);

      if (nl == null) {
          return null;
      }
            
      body = nl.item(0);
    } finally {
      xmlModel.releaseReadLock();
    }

    return body;
  }	



  protected NodeIterator createNodeIterator() {
    return createNodeIterator(getProject(), getXmlNode());
  }

  /**
   * Only the construction of the iterator holds the read lock. Callers walk the returned iterator
   * after the lock is released.
   */
  public NodeIterator createNodeIterator(Project project, XMLSourceNode xml) {
    XmlModel   model     = xml.getModel(project);
      

    // Only element nodes reach the filter; other node types are skipped.
    TreeTraversal  traversal =  new NodeFilterTreeTraversal(model.getTreeTraversal(),
                                                             NodeFilter.SHOW_ELEMENT,
                                                             createNodeFilter());
    NodeIterator            iter      = null;

    try {
      model.acquireReadLock();        
      return new TreeTraversalNodeIterator(traversal, model.getDocument());      
    } finally {
      model.releaseReadLock();
    }        


  }
  
  /**
   * The default accepts every element that reaches it; subclasses can override this to skip
   * elements.
   */
  protected NodeFilter createNodeFilter() {
    return
      new NodeFilter() {
        public short acceptNode(Node node) { 
          return NodeFilter.FILTER_ACCEPT;
        }
      };
  }
    
  /**
   * Computed once and cached; a null result (no web.xml) gives ".do" and is looked up again on
   * the next call.
   */
  public String getServletExtension() {
    if (mServletExt == null) {
        mServletExt = 
            Utils.getServletExtension(mProject);
    }
      
    return mServletExt != null ? mServletExt : ".do";
  }
  
 
  private Project         mProject;
  private XMLSourceNode   mXmlNode;  
  /**
   * Stays null until a lookup returns a non-null value, so each call repeats the lookup until
   * then.
   */
  private String          mServletExt;
}
