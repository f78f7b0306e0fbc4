package oracle.adfdt.controller.struts.diagram.shape;

import java.awt.geom.Point2D;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.adfdt.controller.struts.diagram.registry.RStrutsPageLink;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.controller.struts.view.Link;
import oracle.adfdt.controller.struts.view.LinkIterator;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.TextShape;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * The superclass for all the nodes used in the struts-config diagram.
 */

public abstract class BaseStrutsNode extends BasePageFlowNode
{
    /**
     * Constructs a new empty BaseStrutsNode.
     * @param elemRef
     */
    public BaseStrutsNode(ElementReference elemRef)
    {
        super(elemRef);
    }

    // used during deserialization
    public BaseStrutsNode(oracle.bm.data.InfoMap rootNode)
    {
        super(rootNode);
    }

    /**
     * Returns the path associated with this node
     * 
     * @return the path associated with this node
     */

    abstract public String getPath();

    /**
     * Sets the path associated with this node
     * @param path the path to set
     */

    abstract public void setPath(String path);

    /**
     * Retrieves the page path associated with this node.
     * @return The page path of the node
     */

    abstract public String getPagePath();

    /**
     * Retrieves the path of the link associated with this node.  By default, this is the same as
     * the page path of the node, but for things like switch actions, things may be different
     * @return The path of the link related to this node
     */

    protected String getLinkPath()
    {
        return getPagePath();
    }
    
    public Object getToolTipText(Point2D.Float pointLP, boolean getSecondaryShapeToolTip)
    {
        ModelComponent mc = getModelComponent();
        if (mc != null)
        {
            return mc.getToolTip();
        } else
        {
            // Empty text, not null, when no model component is attached.
            return "";
        }
    }


    // overrides
    public void storeGraphicalData()
    {
        super.storeGraphicalData();
        
        InfoMap pData = getDisplayData();
        // Saved so restoreGraphicalData can still show a name when the model component has none.
        pData.setProperty("nameOfElement", getName());
    }

    public void restoreGraphicalData()
    {
        super.restoreGraphicalData();

        InfoMap pData = getDisplayData();
        String name = (String) pData.getProperty("nameOfElement");
        String mcName = getName();
        
        DiagramShape textShape = getShape("nameOfShape");
        if (textShape != null)
        {
            // The shape under "nameOfShape" must be a TextShape, or the cast below throws.
            textShape.setVisible(true);
            ((TextShape) textShape).setFontCentred(true);
            // The model name is used when Utils.isDefined accepts it; otherwise the name saved by
            // storeGraphicalData is shown.
            textShape.setDisplayProperty("textShape", new InfoTuple(getPrimaryElement(), Utils.isDefined(mcName) ? mcName : name));
        }

    }
    
    /**
     * Override this to return the string that you want to appear in the "name
     * field" on the diagram, for example,
     * 
     * <pre>
     * protected String getNodeLabel()
     * {
     *   // return &quot;boolForward&quot;
     * }
     * </pre>
     * 
     * @return the name to give the element and associated thumbnail shape
     */
    protected String getNodeLabel()
    {
        String label = getName();

        Boolean start = getStart();
        // Start nodes get the prefix, e.g. name "/login" becomes "* /login".
        if (start != null && start.booleanValue() == true)
        {
            label = s_DEFAULT_TARGET_LABEL + " " + label;
        }
        return label;
        
    }

    
    // helper methods
    public oracle.adfdt.controller.struts.view.ViewManager getViewManager()
    {
        // Any failure finding the page, including the base getPageNode throwing, gives null
        // instead of an exception.
        try
        {
            Node node = getPageNode();
            return getViewManager(node);
        } catch (Exception e)
        {
            return null;
        }
    }

    public Node getPageNode() throws Exception
    {
        return getPageNode(false);
    }
    
    /**
     * Override as necessary for each node class
     */
    
    public Node getPageNode(boolean create) throws Exception
    {
        // The base version always throws; subclasses with a page must override it.
        // getViewManager() catches the exception.
        throw new IllegalArgumentException("getPageNode(...) not implemented for " + getClass().getName());
    }

    /**
     * Given a page, create a view manager for it.  This view manager should only be changed when
     * the model changes.
     * 
     * @param node page to create the view manager for
     * @return view manager for the given page
     */
    public oracle.adfdt.controller.struts.view.ViewManager getViewManager(Node node)
    {
        java.net.URL url = null;
        Project project = null;

        // A null node or a missing diagram or context fails inside the try and returns null. A new
        // view manager is created on every call.
        try
        {
            url = node.getURL();
            project = getDiagram().getApplicationContext().getProject();
        } catch (Exception e)
        {
            return null;
        }
        oracle.adfdt.controller.struts.view.ViewManager view = oracle.adfdt.controller.struts.view.ViewManager.createViewManager(project, url);
        
        return view;
    }
    /**
     * Shared by every node: while any node is synchronizing, synchDiagramFromPage and
     * synchJSPFromDiagram do nothing on all nodes, so one direction of synchronization cannot
     * re-enter the other.
     */
    protected static boolean sSynching = false;

    /**
     * Updates the diagram based on the contents of a page.
     * 
     * @param pageNode the page to base the synch on.
     */
    protected void synchDiagramFromPage(Node pageNode)
    {
      if (!sSynching)
      {
        try
        {
            // Set before any work and cleared in finally, so the early returns below still release
            // the guard.
            sSynching = true;
            // there should be one exit for each link, so delete all the links
            // coming out of this page so that we can draw new ones
            DiagramEdge[] srcEdges = getSrcEdges();
            int srcLength = srcEdges.length;
            
            PageFlowDiagram diagram = (PageFlowDiagram) getDiagram();
            
            if (diagram == null) return; // diagram has been closed
            
            // Only StrutsPageLink edges are removed; other outgoing edges stay. A failure on one
            // edge is ignored so the rest are still removed.
            for (int i = 0; i < srcLength; i++)
            {
                DiagramEdge srcEdge = srcEdges[i];
                try
                {
                    if (srcEdge instanceof StrutsPageLink)
                    {
                          diagram.removeShape(srcEdge, true);
                    }
                } catch (Exception ex)
                {
                    // do nothing, we tried to remove it and we couldn't
                    // it probably was removed some other way
                }
            }

            // The old links are already gone at this point, so a deleted page leaves the node with
            // no page links.
            if (pageNode == null) return; // file has been deleted

            // set up view manager
            oracle.adfdt.controller.struts.view.ViewManager vmgr = getViewManager(pageNode);

            Link link;
            if (vmgr != null)
            {
                // walk through the links
                LinkIterator links = vmgr.getLinks();
   
                while (links.hasNext())
                {
                    // for each link check to see if it is already on the diagram
                    link = links.next();
                    
                    // Each target code picks a suffix for the servlet path, e.g. path "home" with
                    // code 201 gives "/home.jsp"; code 200 derives an action name instead. Any
                    // other code gives no name and the link is skipped.
                    int tgt = link.getTarget();
                    String nodeName = null;
                    if (tgt == 201)
                        nodeName = "/" + link.getServletPath() + ".jsp";
                    else if (tgt == 203)
                        nodeName = "/" + link.getServletPath() + ".html";
                    else if (tgt == 202)
                        nodeName = "/" + link.getServletPath() + ".htm";
                    else if (tgt == 204)
                        nodeName = "/" + link.getServletPath() + ".uix";
                    else if (tgt == 200)
                        nodeName = "/" + Utils.deriveActionName(diagram.getApplicationContext().getProject(), link.getServletPath());

                    if (nodeName != null)
                    {
                        // first check if that node is on the diagram
                        ShapeSet shapes = diagram.getShape(nodeName);
                        BaseStrutsNode target = null;
                        // Only the first shape with that name counts, and only if it is a
                        // BaseStrutsNode; links to pages not on the diagram are dropped.
                        if (shapes != null && !shapes.isEmpty() && shapes.getElement(0) instanceof BaseStrutsNode)
                        {
                            target = (BaseStrutsNode) shapes.getElement(0);
                        }
    
                        // if not on the diagram, ignore it
    
                        // it is on the diagram
                        if (target != null)
                        {
                            // create a link on the data model
                            try
                            {
                                // A failure for one link is swallowed so the remaining links are
                                // still drawn.
                                RStrutsPageLink rLink = (RStrutsPageLink) diagram.getRegisteredShape("StrutsPageLink");
                                DiagramEdge edge = rLink.createEdge(diagram, this, target);
                                getDiagram().addShape(edge, true);
                                ((StrutsPageLink) edge).setIncluded(link.isIncluded());
                                // Included links are hidden unless the diagram shows included
                                // links; other links are always visible.
                                edge.setVisible(diagram.showIncluded() || ! link.isIncluded());
                            } catch (Exception ex)
                            {
                                
                            }
                        }
                    }
    
                }
            }
            
        } finally
        {
            sSynching = false;
        }
      }
    }

    /**
     * Our model has changed, update volatile information in the page associated to this
     * node.
     * 
     * @param forwardPath the path forwarded to
     */

    protected void updateLinks(String forwardPath)
    {
        // first get the view manager for this node
        oracle.adfdt.controller.struts.view.ViewManager vm = getViewManager();
        
        // With a view manager the forward path is written into the page. Without one, because
        // there is no page or the lookup failed, the page links leaving this node are removed from
        // the diagram.
        if (vm != null)
        {
            vm.addAction(forwardPath);
        } else
        {
            verifyPageLinks();
        }
    }
    
    /**
     * Removes the page links leaving this node from the diagram.
     */
    
    private void verifyPageLinks()
    {
        DiagramEdge[] srcEdges = getSrcEdges();
        DiagramEdge currEdge = null;
        RStrutsPageLink rLink = null;
        
        for (int i = 0; i < srcEdges.length; i++)
        {
            currEdge = srcEdges[i];
            if (currEdge instanceof StrutsPageLink)
            {
                // Looked up only once a StrutsPageLink is actually found.
                if (rLink == null) rLink = (RStrutsPageLink) getDiagram().getRegisteredEdge("StrutsPageLink");

                try 
                {
                    // remove it
                    rLink.removeElement(currEdge, true, true);
                } catch (Exception e)
                {
                    //could not remove, but that's ok, the link has already been deleted
                }
            }
        }
    }
    
    /**
     * Tries to update the page linked to this node, given current diagram linkage information.
     */

    public void synchJSPFromDiagram()
    {
        // if diagram is gone, don't do anything
        Diagram diagram = getDiagram();
        if (diagram == null) return;
        
        // Nothing is written back to pages until the editor has been activated once. The context
        // must be a PageFlowEditor.
        boolean hasBeenActivatedOnce = ((PageFlowEditor) diagram.getApplicationContext()).hasBeenActivatedOnce();
        if (hasBeenActivatedOnce)
        {
            if (!sSynching)
            {
                try
                {
                    // Same shared guard as synchDiagramFromPage, cleared in finally.
                    sSynching = true;
                    DiagramEdge[] srcEdges = getSrcEdges();
                    int srcLength = srcEdges.length;
                    StrutsPageLink link = null;
                    
                    String currDestPath = null;

                    for (int i = 0; i < srcLength; i++)
                    {
                        if (srcEdges[i] instanceof StrutsPageLink)
                        {
                            link = (StrutsPageLink) srcEdges[i];
                            BaseStrutsNode dst = (BaseStrutsNode) link.getDstNode();
                            
                            if (dst != null)
                            {
                                currDestPath = dst.getLinkPath();
                                // Included links and destinations without a link path are skipped;
                                // every other link adds its destination path to this node's page.
                                if (!(currDestPath == null) &&
                                    !"".equals(currDestPath) && !link.isIncluded())
                                {
                                    updateLinks(currDestPath);
                                }
                            }
                        }
                    }
                } finally
                {
                    sSynching = false;
                }                            
            }
        }
        
    }
    /**
     * Prefix shown before the label of a start node.
     */
    protected static String s_DEFAULT_TARGET_LABEL = "*";

}
