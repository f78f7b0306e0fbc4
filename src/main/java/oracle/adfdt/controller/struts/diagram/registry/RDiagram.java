/*
 * Registers the Struts page flow diagram, naming its diagram, view, editor, model node and
 * preferences classes, and turns a project file dropped on the diagram into a page shape.
 * createShapeFromDroppedElement checks that the file lies under the HTML root and, for a module
 * config, under that module. It then derives a name and refuses one already on the diagram.
 * Depending on the drop-page-forward setting it builds a StrutsPage or Page node, then stores a
 * module-relative page path on it.
 */
package oracle.adfdt.controller.struts.diagram.registry;

import java.net.URL;

import javax.swing.JOptionPane;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.registry.RPageFlowDiagram;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.struts.StrutsArb;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramView;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.diagrammer.registry.RBaseDiagramComponent;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.J2eeSettings;

public class RDiagram extends RPageFlowDiagram {
  public RDiagram() {
    // Default diagram type key; the protected constructor lets subclasses register other types
    // with the same behaviour.
    this("oxd_struts");
  }
  
  protected RDiagram(String diagramType) {
    super(diagramType);
  }

  protected RBaseDiagramComponent getBaseDiagramComponent() {
    return new RStrutsPageFlowDiagramComponent();
  }
  
  protected Class getDiagramViewClass() {
    return StrutsDiagramView.class;
  }

  protected Class getDiagramClass() {
    return StrutsDiagram.class;
  }

  protected Class getEditorClass() {
    return StrutsEditor.class;
  }
  
  protected Class getModelNodeClass() {
    return StrutsModelNode.class;
  }

  public Object getPreferencesUIForDiagram() {
    return StrutsOptionsPanel.PanelContentHandler.class;
  }

  protected boolean canBeDroppedOnDiagram(Object element) {
    return StrutsDiagramUtils.canBeDroppedOnDiagram(element);
  }

  protected DiagramShape createShapeFromDroppedElement(Project project, 
                                                       PageFlowDiagram diagram,
                                                       Object droppedElement)
                                                       throws Exception
  {
    DeployableTextNode element = (DeployableTextNode)droppedElement;
    URL htmlRootDir = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    URL url = element.getURL();
    StrutsConfigNode configNode = 
      ((StrutsEditor)diagram.getApplicationContext()).getStrutsConfigNode();
    // Without the editor's struts config node there is no module to check, so the drop creates
    // nothing.
    if(configNode == null) return null;
    URL configURL = configNode.getURL();
    String moduleName = Utils.getModuleName(project, Utils.getWebApp(project), configURL);
    String path = Utils.extractRelativeUri(htmlRootDir, url);
    IdeMainWindow modalContext = Ide.getMainWindow();

    // This is a plain string prefix test on file paths: a file outside the HTML root shows a
    // warning and yields no shape.
    if(!url.getFile().startsWith(htmlRootDir.getFile())) {
      JOptionPane.showMessageDialog(modalContext, StrutsArb.getString(8),
                                    StrutsArb.getString(7),
                                    JOptionPane.WARNING_MESSAGE);
      return null;
    } else {
      // For module "admin", "/admin/list.jsp" passes while "/list.jsp" is rejected; with no module
      // this check is skipped.
      if(moduleName != null && !path.startsWith("/" + moduleName)) {
        JOptionPane.showMessageDialog(modalContext, StrutsArb.format(9,
                                        path), StrutsArb.getString(7),
                                      JOptionPane.WARNING_MESSAGE);
        return null;
      }
    }
    // slashIndex marks where the file name starts. With no slash it is 0 and the path stays
    // unprefixed. Otherwise a missing leading slash is added and the index shifted, so
    // "pages/home.jsp" becomes "/pages/home.jsp" and 5 becomes 6.
    int slashIndex = path.lastIndexOf("/");
    if(slashIndex == -1) {
      slashIndex = 0;
    } else if(!path.startsWith("/")) {
      path = "/" + path;
      ++slashIndex; // Since we added a slash we need to account for it.
    }
        
    String name = null;
    boolean dropPageForward = ((StrutsDiagram)diagram).getDropPageForward();
    name = path;

    if(dropPageForward) {
      // first we have to find the forward's name.
      int dotIndex = path.lastIndexOf(".");
  
      if(dotIndex == -1) {
        dotIndex = path.length();
      }

      // Takes the text from the last slash to the last dot and drops slashes: "/pages/home.jsp"
      // gives substring(6, 11) = "/home", then "home".
      name = name.substring(slashIndex, dotIndex).replaceAll("/", "");
      name = Utils.deriveActionName(project, name);
  
      // Appends _1, _2 and so on until no shape has that name, so "home" becomes "home_1"; the
      // test runs before the leading slash is added.
      int j = 0;
      String tempName = name;
      while(diagram.getShape(tempName).size() > 0) {
        tempName = name + "_" + ++j;
      }
  
      if(tempName.charAt(0) != '/') {
        tempName = "/" + tempName;
      }
  
      name = tempName;
    }
    // With drop-page-forward the node comes from the "StrutsPage" registry entry, otherwise from
    // "Page". A name already used by a shape shows a warning and returns null.
    BaseStrutsNode page = null;
    // first we check to see if there is a shape with that name
    if(diagram.getShape(name).size() == 0) {
      if(dropPageForward) {
        RStrutsPageNode rStrutsPageNode = 
          (RStrutsPageNode)diagram.getRegisteredShape("StrutsPage");
        page = 
        (StrutsPageNode)rStrutsPageNode.createNode(diagram);
      } else {
        RPageNode pageNode = 
          (RPageNode)diagram.getRegisteredShape("Page");
        page = (PageNode)pageNode.createNode(diagram);
      }
    } else {
        JOptionPane.showMessageDialog(modalContext, StrutsArb.format(10,
                                        path),
                                      StrutsArb.getString(7),
                                      JOptionPane.WARNING_MESSAGE);
        return null;
    }
    
    if (page == null) {
      return null;
    }

    // Attaches the new node to the diagram when creation left it unset, before naming it.
    if(page.getDiagram() == null) {
      page.setDocument(diagram);
    }
    
    page.setName(name);
    
    // Makes the stored page path module-relative: with module "admin", "/admin/list.jsp" becomes
    // "/list.jsp", and within this branch a path lacking a leading slash gets one. The node name
    // was already set from the unstripped path.
    if(Utils.isDefined(moduleName)) {
      if(path.startsWith("/" + moduleName + "/")) path = path.substring(moduleName.length() + 1);
      if(path.indexOf('/') != 0) path = "/" + path;
    }

    ((Page)page).setPagePath(path);

    return page;
  }
}
