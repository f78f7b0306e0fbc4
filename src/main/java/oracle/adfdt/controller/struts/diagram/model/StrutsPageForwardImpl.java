/*
 * Model implementation behind StrutsPageForward, layered on the Struts action implementation.
 * Initialization gives an unset forward the "unknown" placeholder. Readiness is decided by trying
 * these checks in order: an IDE page node for the action, a file under the project's HTML root
 * with the module name applied, a forward to another action, and a tiles definition. The first
 * check that matches wins. Tiles and action lookups both go through the owning StrutsModelImpl's
 * project and descriptor node.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.net.URL;

import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.tiles.model.Definition;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

public class StrutsPageForwardImpl
  extends StrutsActionImpl
  implements IStrutsPage,
             IStrutsPageForward
{
    public StrutsPageForwardImpl()
    {
        super();
    }

    public StrutsPageForwardImpl(Action pAction)
    {
        super(pAction);
    }
    
    public void initialize()
    {
        super.initialize();
        String forward = getForward();
        // The placeholder keeps later lookups and tooltips from seeing an undefined forward.
        if (!Utils.isDefined(forward))
        {
            setForward("unknown");
        }
    }
    
    public boolean isReady() {
        // The forward of the corresponding action is ready if it resolves to an
        // existing page, an action or a tiles definition.
        Action action = getAction();
        // Without a backing action there is no forward to resolve.
        if (action == null) {
            return false;
        }
        String forward = action.getForward();
        
        StrutsConfigNode config = ((StrutsModelImpl)getModel()).getDescriptorNode();
        Project project = getProject();
        URL root = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        
        // step 1 : forward type is a document
        TextNode pageNode = getPageNode(config, project, action, false);
        if (pageNode != null) {
            return true;
        }
        
        // the corresponding page link is a file, see if the file exists
        String[] forwardArray = Utils.getPathComponents(forward);
        forward = forwardArray[0];
        
        String path = Utils.getPathWithModuleName(project,config,forward);
        
        // A null URL skips the file check and falls through to the action and tiles checks.
        URL fileURL = URLFactory.newURL(root, path);
        if (fileURL != null) {
            if (URLFileSystem.exists(fileURL)) return true;
        }
        
        // step 2 : forward is action
        if(forwardsToAction()) {
           return true; 
        }
        
        // step 3 : forward is tiles definition
        if(isTilesDefinition()) {
             return true;
        }
        
        
        // everything else is not ready
        return false;
        
    }
  
      protected Definition getTilesDefinition() {
         StrutsModelImpl modelImpl = (StrutsModelImpl)getModel();
         // A missing model, project or descriptor node, or a config that cannot be read, all mean
         // there is no tiles definition.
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
             // The lookup is keyed by the forward value, so the "unknown" placeholder is looked up
             // like any other name.
             return TilesUtils.findTilesDefinition(project, model, this.getForward());
         }
         return null;
     }
     
    public boolean isTilesDefinition() {
        return getTilesDefinition() != null;
    }

    public boolean forwardsToAction()
    {
        Action action = getAction();
        if (action == null)
        {
            return false;
        }
        Project project = ((StrutsModelImpl)getModel()).getProject();
        StrutsConfigNode config = ((StrutsModelImpl)getModel()).getDescriptorNode();
        // Resolving the action's forward is left entirely to ModelUtils, which uses the project
        // and descriptor node.
        return ModelUtils.forwardsToAction(project, config, action);
    }

    protected String getImageName() {
        return Res.getString(5);
    } 

    protected Class getComponentClass() {
        return StrutsPageForward.class;
    }

    protected String getDefaultPrefix() {
        return "/page";
    }

}
