/*
 * Base for link iterators that walk an XML document through a DOM NodeIterator over a project's
 * XML source node. The constructor stores the project, source node, model and iterator, then calls
 * nextNode once. Subclasses pull raw nodes through nextNodeFromIterator and read attributes
 * through getAttributeNS, which holds the model's read lock during the read.
 */
package oracle.adfdt.controller.struts.view.xml;

import oracle.adfdt.controller.struts.view.LinkIterator;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;

import org.w3c.dom.Element;
import org.w3c.dom.traversal.NodeIterator;

public abstract class XmlLinkIterator extends LinkIterator {


    protected XmlLinkIterator(Project project, XMLSourceNode source,
                              XmlModel model, NodeIterator iter, int direction) {
        super(project, direction);

        mProject = project;
        mXmlModel = model;
        mIter = iter;
        mXmlNode = source;

        // Runs only after every field is assigned, so anything nextNode reaches through these
        // getters sees them set.
        nextNode(); 
    }
    
    protected Object nextNodeFromIterator() {
        return mIter.nextNode();
    }

    protected Project getProject() {
        return mProject;
    }

    protected XMLSourceNode getXmlNode() {
        return mXmlNode;
    }

    protected XmlModel getXmlModel() {
        return mXmlModel;        
    }
    
    protected NodeIterator getIter() {
        return mIter;
    }
    
    /**
     * The finally releases the read lock even when the read throws. Under DOM rules, an absent
     * attribute gives an empty string, not null.
     */
    protected String getAttributeNS(Element el, String namespace, String name) {
        String attr = null;

        try {
            mXmlModel.acquireReadLock();

            attr = el.getAttributeNS(namespace, name);
        } finally {
            mXmlModel.releaseReadLock();
        }

        return attr;
    }
    
    private Project        mProject;
    private XMLSourceNode  mXmlNode;
    private XmlModel       mXmlModel;
    private NodeIterator   mIter;
}
