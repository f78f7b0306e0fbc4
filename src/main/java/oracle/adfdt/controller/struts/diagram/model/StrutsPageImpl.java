/*
 * Model implementation of a diagram page, keyed by an id that doubles as the page path. Changing
 * the id re-keys the page in the owning model's component map and asks the model to rewrite
 * references from the old id to the new one. On initialize, an unset or "unknown" path is replaced
 * by the diagram's default page path. Readiness accepts tiles definitions outright, then checks
 * for a file under the HTML root, then for a page node in the diagram that belongs to the project.
 * The diagram is resolved lazily and cached in mDiagram.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.net.URL;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.ModelImpl;
import oracle.adfdt.controller.diagram.model.VertexImplAdapter;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.tiles.model.Definition;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.editor.Editor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

public class StrutsPageImpl
  extends VertexImplAdapter
  implements PathHolder, IStrutsPage
{
    
    public void initialize() {
        super.initialize();
        
        // establish a path for this page
        if ((this.getPath() == null) || (this.getPath().equals("unknown"))) {
            
            Project project = ((StrutsModelImpl)getModel()).getProject();
            
            String defaultPath = getDefaultPath(project);
            
            
            // When no diagram or default path can be found, the id stays "unknown".
            if (defaultPath != null) {
                setPath(defaultPath);
            }
        }
            
    }    
    
    protected Class getComponentClass()
    {
        return StrutsPage.class;
    }
    
    public String getToolTip() {
        return "TODO";
    }
    
    public String getImageLocation()
    {
        return Res.getString(1) +
          Res.getString(2) +
          getImageName();
    }
    
    protected String getImageName() {
        if( isTilesDefinition()) {
            return Res.getString(11);
        }
        else {
            return Res.getString(10);
        }
        
    }
    
    /**
     * Path and id share mId, so setPath also re-keys the model map through setId.
     */
    public String getPath() {
        return getId();
    }
    
    public void setPath(String pPath) {
        setId(pPath);
    }
    
    public String getLabel() {
        // The label is computed from the id using the project's technology scope rather than
        // stored, which is why setLabel sets the id itself.
        return Utils.derivePagePath(TechnologyScopeConfiguration.getInstance(((StrutsModelImpl)this.getModel()).getProject()).getTechnologyScope(), getId());        
    }
    
    public void setLabel(String pLabel) {
        setId(pLabel);
    }    
    
    public String getId() {
        return mId;
    }
    
    public void setId(String pId) {
        // The old id is kept so its stale map entry can be removed and references to it renamed.
        String oldId = mId;
        mId = pId;
        ModelImpl model = this.getModel();
        // Before the page is attached to a model only mId changes; re-keying happens only once a
        // model exists.
        if (model != null) {
            // The old key is removed before the new one is put, so the map holds one entry per
            // page; if the old and new ids are equal, the put restores the entry.
            this.getModel().getModelComponentImpls().remove(oldId);
            this.getModel().getModelComponentImpls().put(mId,this);
            this.getModel().getModel().sanitizeRef(oldId, pId);
        }        
    }
    
    public Boolean getStart() {
        return mStart;
    }
    
    public void setStart(Boolean pStart) {
        mStart = pStart;
    }
    
    public boolean isReady() {
        StrutsModelImpl model = (StrutsModelImpl)this.getModel();
        if (model == null) {
            return false;
        }
        // treat tiled definitions as if they are always ready
        if(isTilesDefinition()) {
             return true;
        }
        
        StrutsConfigNode config = model.getDescriptorNode();
        Project project = model.getProject();

        // strip the query string from the path
        String path = this.getPath();
        
        // A path of "/a.jsp?x=1" is cut at index 6 to "/a.jsp" before the file lookup; a path
        // without "?" is used as is.
        int index = path == null ? -1 : path.indexOf("?");
        if (index != -1) {
            path = path.substring(0,index); 
        }            
        // The module prefix is added here only: getPageNode below adds it itself.
        URL root = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        URL fileURL = oracle.ide.net.URLFactory.newURL(root, Utils.getPathWithModuleName(project,config,path));
        if (fileURL != null) {
            if (oracle.ide.net.URLFileSystem.exists(fileURL)) {
                return true;
            }
        }         

        // Else path might point to a page node known to the diagram
        Node pageNode = null;
        // Any exception while locating the page node is treated as not ready rather than passed
        // on.
        try {
          pageNode = StrutsDiagramUtils.getPageNode(this.getDiagram(), path, false);
        } catch (Exception exp) {
            return false;
        }
        
            
        // does the ide node exist on the project
        if (pageNode != null && project.containsChild(pageNode)) {
            return true;
        }
        
        return false;
        
    }
    
    /**
     * Returns the default page path for the project.
     * @param pProject the project associated with the default page path
     * @return the default page path for the project.
     */
    protected String getDefaultPath(Project pProject) {
        String defaultPath = null;
        StrutsModelNode modelNode =
            StrutsDiagramUtils.getModelNode(pProject, ((StrutsModelImpl)this.getModel()).getDescriptorNode());
        
        PageFlowDiagram diagram = modelNode == null ? null : modelNode.getDiagram();
        // Returns null when no model node or diagram is found for the descriptor.
        if (diagram != null) {
            defaultPath = DiagramUtils.getDefaultPagePath(diagram, PageNode.class);
        }
        return defaultPath;
    }
    
    public boolean isTilesDefinition() {
        return getTilesDefinition() != null;
    }

    private StrutsDiagram getDiagram() {
        // The diagram is looked up once and cached; later calls return the cached diagram even if
        // the active editor changes.
        if (mDiagram == null) {
            StrutsModelNode modelNode = null;
            Editor editor = CommonUtils.getCurrentEditor();
            // Prefers the model node of the Struts editor currently open, then falls back to a
            // lookup by project and descriptor node.
            if ((editor != null) && (editor instanceof StrutsEditor)) {
                modelNode = ((StrutsEditor)editor).getStrutsModelNode();
            }

            if (modelNode == null) {
                modelNode =
                    StrutsDiagramUtils.getModelNode(((StrutsModelImpl)this.getModel()).getProject(),
                                                    ((StrutsModelImpl)this.getModel()).
                                                    getDescriptorNode());
            }

            if (modelNode != null) {
                mDiagram = (StrutsDiagram)modelNode.getDiagram();
            }
        }
        return mDiagram;
    }
    
    protected Definition getTilesDefinition() {

        StrutsModelImpl modelImpl = (StrutsModelImpl)getModel();
        if (modelImpl == null) {
            return null;
        }
        Project project = modelImpl.getProject();
        StrutsConfigNode configNode = modelImpl.getDescriptorNode();
        if ((project != null) && (configNode != null)) {
            JDevXmlContext xmlContext = configNode.getXmlContext(project);
            StrutsConfig model = Utils.getStrutsConfig(xmlContext);
            if (model == null) {
                return null;
            }
            // Same lookup as in StrutsPageForwardImpl, but keyed by the page path instead of a
            // forward.
            return TilesUtils.findTilesDefinition(project, model, this.getPath());
        }
        return null;
    }    
    
    /**
     * Sentinel default that initialize replaces with the diagram's default page path.
     */
    private String mId = "unknown";
    private Boolean mStart = null;
    /**
     * Cache filled by getDiagram; it stays null until a diagram is found.
     */
    private StrutsDiagram mDiagram = null;
}
