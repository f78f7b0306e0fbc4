package oracle.adfdt.controller.struts.diagram.shape;

import javax.swing.JOptionPane;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.model.IStrutsPage;
import oracle.adfdt.controller.struts.diagram.model.StrutsPage;
import oracle.adfdt.controller.struts.diagram.registry.RPageNode;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.UnresolvedElementException;
import oracle.bm.diagrammer.Diagram;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.TextNode;

/**
 * The node that represents JSPs in our struts config diagram.
 */

public class PageNode extends BaseStrutsNode implements Page, ModelComponentClient
{

    public PageNode(ElementReference elemRef)
    {
        super(elemRef);
    }

    // used during deserialization
    public PageNode(oracle.bm.data.InfoMap rootNode)
    {
        super(rootNode);
    }


    /**
     * The name is the page path, so renaming a page changes its path.
     */
    public String getName()
    {
        return getPath();
    }

    public void setName(String name)
    {
        // we accept the name change.  Check for duplicates though, otherwise notify the user
        PageFlowDiagram diagram = (PageFlowDiagram) getDiagram();
        if (diagram == null) return; // diagram has gone away, don't bother
        
        // A name already used by another shape is refused with a warning; the node's own current
        // name is not a duplicate.
        if (diagram.getShape(name).size() > 0 && !diagram.getShape(name).contains(this))
        {
            JOptionPane.showMessageDialog(Ide.getMainWindow(), name + " page already exists.", "Duplicate Page Name", JOptionPane.WARNING_MESSAGE);
            return;
        }
        
        if (name != null && name.length() > 0)
        {
            // setPagePath may still silently ignore the name, e.g. "/" or "/.x".
            setPagePath(name);
        } else
        {
            JOptionPane.showMessageDialog(Ide.getMainWindow(), "Page name cannot be null.", "Invalid Page Name", JOptionPane.WARNING_MESSAGE);
            return;
        }
        
    }

    public String getPath()
    {
        return getPagePath();
    }

    public void setPath(String path)
    {
        setPagePath(path);
    }

    /**
     * Retrieves the path associated with this page.
     * @return the path
     */
    public String getPagePath()
    {
        String returnValue = null;
        
        try
        {
            StrutsPage page = (StrutsPage) getModelComponent();
            // A missing component is rebuilt from the saved "nameOfElement", and its path is
            // returned.
            if (page == null)
            {
                // could detaching have occurred?
                retrieveSavedPath();
                page = (StrutsPage) getModelComponent();
                if (page != null) returnValue = page.getPath();
            } else
            {
                page = (StrutsPage) getModelComponent();
                returnValue = page.getPath();
            }
        } catch (Exception e)
        {
            // Any failure, including a component that is not a StrutsPage, gives null.
            returnValue = null;
        }
        
        return returnValue;
        
        
    }

    /**
     * Sets the path associated with this page.  Paths that are undefined, "/",
     * or that begin with '.' or "/." are ignored.
     * @param aPath the path to set
     */
    public void setPagePath(String aPath)
    {
        // don't allow a page path that is undefined, or "/", or if the first char or 2nd char
        // (for a leading "/") is .
        if (!Utils.isDefined(aPath) ||
                "/".equals(aPath) ||
                aPath.charAt(0) == '.' ||
                aPath.startsWith("/.")) return;
        
        StrutsDiagram diagram = (StrutsDiagram) getDiagram();
        if (diagram == null) return;

        try
        {
            // Names that are not Tiles definitions are normalised by Utils.derivePagePath for the
            // project's technology scope; Tiles definition names are stored as given. All
            // exceptions are swallowed, so callers cannot tell whether the path was stored.
            StrutsPage page = (StrutsPage) getModelComponent();

            // check to see if we have a Tiles definition                
            if (!StrutsDiagramUtils.isTilesDefinition(aPath, diagram))
                aPath = Utils.derivePagePath(TechnologyScopeConfiguration.getInstance(diagram.getApplicationContext().getProject()).getTechnologyScope(), aPath);
            
            page.setPath(aPath);
            notifyChange();
        } catch (UnresolvedElementException ure)
        {
           // ignored
        } catch (Exception e)
        {
            
        }
    }
    
    public boolean isTilesDefinition()
    {
        ModelComponent mc = getModelComponent();
        // False when no component is attached or it is not an IStrutsPage.
        if (mc != null && mc instanceof IStrutsPage)
        {
            return ((IStrutsPage) mc).isTilesDefinition();
        } 
        return false;
    }


    protected void notifyChangeInternal() throws Exception
    {
        super.notifyChangeInternal();

        Diagram diagram = getDiagram();
        if (diagram == null) return;
        String path = null;
        path = getPagePath();
        StrutsPage pageComponent = (StrutsPage) getModelComponent();


        // check to see if we have a Tiles definition
        String nicePath = path;
        // setPagePath is called only when the derived path differs from the stored one, so a path
        // already in derived form causes no further update.
        if (!pageComponent.isTilesDefinition())
        {
            nicePath = Utils.derivePagePath(TechnologyScopeConfiguration.getInstance(diagram.getApplicationContext().getProject()).getTechnologyScope(), path);
            if (!(path == null) &&
                !(nicePath == null) &&
                !path.equals(nicePath)) setPagePath(nicePath);
        }
        
        // Runs after the path is settled, so pages are updated with the final path.
        synchJSPFromDiagram();
    }
    
    /**
     * Retrieves the name of this element to appear in views.  This is the "name"
     * of the element.
     * @return The object that represents the name of the element
     */

    protected String getNodeLabel()
    {
        // Unlike the base class, the label is the page path; start pages still get the "*" prefix.
        String label = getPagePath();

        Boolean start = getStart();
        if (start != null && start.booleanValue() == true)
        {
            label = s_DEFAULT_TARGET_LABEL + " " + label;
        }
        
        return label;
    }
    
    /**
     * Bridge for retrieving an older saved page, basically gets the value of the "nameOfElement" and then sets
     * it on a new model component
     */
    public void retrieveSavedPath()
    {
        // Creates a new StrutsPage in the Struts model with the path saved by storeGraphicalData
        // and makes it the primary element, replacing the old reference. Any failure is ignored
        // and leaves the node without a component.
        oracle.bm.data.InfoMap pData = getDisplayData();
        String savedPath = (String) pData.getProperty("nameOfElement");
        
        try
        {
            Model model = ((StrutsEditor) getDiagram().getApplicationContext()).getStrutsModelNode().getModel();
            StrutsPage page = new StrutsPage();
            model.addComponent(page);
            page.setPath(savedPath);
            
            ElementReference elemRef = ElementReference.createElementReference(page.getId(), ((RPageNode) getRegisteredShape()).getType());
            internalSetPrimaryElement(elemRef);
        } catch (Exception e)
        {
                // shouldn't be able to happen
        }
    }
    
    // commands

    /**
     * Retrieves the page node for this page, creating a blank one in the project supplied
     * by the diagram if requested.
     * @param create 
     * @throws Exception 
     */

    public Node getPageNode(boolean create) throws Exception
    {
        TextNode node = null;
        String path = getPagePath();

        StrutsDiagram diagram = (StrutsDiagram) getDiagram();
        if (diagram == null) return null; 

        // fab if one is not present
        if (create && (path == null || "".equals(path)))
        {
            // The default path is stored before the lookup below, so the page is found or created
            // under it.
            path = DiagramUtils.getDefaultPagePath(diagram, PageNode.class);

            setPagePath(path);
            notifyChange();
        }

        node = StrutsDiagramUtils.getPageNode(diagram, path, create);
        m_PageNode = node;
        return node;
    }
    
    public void invokeAction(java.awt.Frame modalContext)
    {
        gotoPage(modalContext);
    }
    
    /**
     * Opens the page for this node in an editor, creating it if necessary.
     * 
     * @param modalContext frame for displaying warning dialogs
     */
    
    public void gotoPage(java.awt.Frame modalContext)
    {
        StrutsDiagram diagram = (StrutsDiagram) getDiagram();
        if (diagram == null) return;
        
        Project project = diagram.getApplicationContext().getProject();

        String path = getPagePath();
        Node node = null;
        
        StrutsConfigNode configNode = ((StrutsEditor) diagram.getApplicationContext()).getStrutsConfigNode();
        if (configNode == null) return; // editor is gone
        
        // first check to see if the page has a Tiles definition
        node = StrutsDiagramUtils.findTilesDefinitionNode(path, diagram);
            
        if (node == null)
        {

            try
            {
                node = getPageNode(false);
            } catch (Exception e)
            {
                node = null;
            }

            // not found, so now try converting it
            // convert the location to a relative path        
            if (node == null) 
            {
                // The path is derived only when no page exists; an empty result stops here without
                // opening anything.
                path = Utils.derivePagePath(TechnologyScopeConfiguration.getInstance(project).getTechnologyScope(), path);
            }   
            

            if (path == null || (path.length() == 0)) return;

            setPagePath(path);
            if (node == null)
            {
                try
                {
                    node = getPageNode(true);
                } catch (Exception e)
                {
                    // Creation failures are printed and no editor is opened.
                    e.printStackTrace();
                    return;
                }
            }
        
        }
        
        Utils.showEditor(project, node);
    }

    /**
     * Updates the diagram based on the contents of a page.
     */
    public void synchPage()
    {
        try
        {
            Node node = getPageNode(false);
            // A null node still clears this page's links in synchDiagramFromPage; a failed lookup
            // skips synchronization entirely.
            synchDiagramFromPage(node);
        }
        catch (Exception e) { return; } // do nothing
    }
    private Node m_PageNode;

    protected java.awt.Color getThumbnailFillColor()
    {
      return sThumbnailFillColor;
    }
    
    private static final java.awt.Color sThumbnailFillColor = new java.awt.Color(250, 247, 245);

}
