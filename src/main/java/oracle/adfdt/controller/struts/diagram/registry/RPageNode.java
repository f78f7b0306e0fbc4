package oracle.adfdt.controller.struts.diagram.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.net.URL;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adfdt.controller.PageFlowConstants;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.registry.RPageFlowShape;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.model.StrutsPage;
import oracle.adfdt.controller.struts.diagram.redact.PageRedactor;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.registry.RBaseNode;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.bm.render.geom.MRDimension;
import oracle.ide.cmd.FileOpenHistory;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * Registry class for the Struts page node shape.
 */
public class RPageNode extends RBaseNode implements RPageFlowShape {
  
  /**
   * The registry type string, "Page" by default. It is used for element references and the
   * presentation name.
   */
  private String mType;

  /**
   * Creates the registry shape for PageNode with the "Page" type.
   *
   * @see oracle.bm.diagrammer.registry.RShape
   */
  public RPageNode() { 
    this(PageNode.class, "Page"); 
  }

  /**
   * Creates the registry shape for the given shape class and type.
   */
  public RPageNode(Class shape, String type) { 
    super(shape); 
    setType(type); 
  } 

  public void setType(String type) { 
    mType = type; 
  }

  /**
   * Return the type of the registry shape
   *
   * @return type of the RShape
   */
  public String getType() { 
    return mType; 
  }
  
  /**
   * Returns the name of this shape as it should be displayed in the diagram
   * or possibly a palette.
   *
   * @return The presentation name.
   */
  public String getPresentationName() {
    return StrutsDiagramUtils.getPresentationName(getType());
  }
  
  /**
   * Loads the presentation icon from the page image location.
   *
   * @param iconSize requested icon size
   */
  protected Icon fetchPresentationIcon(int iconSize) {
    // Resolved through PageFlowConstants' class. iconSize is ignored, so every size gets the same
    // image.
    URL icon = PageFlowConstants.class.getResource(getSPImageLocation());
    return new ImageIcon(icon);
  }

  /**
   * Returns the locator for the page icon.
   *
   * @return locator for loading the icon gif
   */
  protected String getSPImageLocation() {
    // Subclasses override this to use a different icon.
    return "/oracle/adfdt/controller/diagram/images/page.gif";
  }

  /**
   * Add to the context menu.
   *
   * @param elem - Diagram element that is on the diagram
   * @param contextMenu - Representation of the context menu
   * @param popupMenu - Diagram shape portion of the context menu
   * @throws Exception if a problem occurs while adding to the context menu
   * @see oracle.bm.diagrammer.ui.PopupMenu
   * @see oracle.ide.controller.ContextMenu
   */
  public void addPopupItems(DiagramElement elem, ContextMenu contextMenu, PopupMenu popupMenu)
                            throws Exception
  {
    super.addPopupItems(elem, contextMenu, popupMenu);
    
    // Assumes elem is a PageNode backed by a StrutsPage.
    StrutsPage pageComponent = (StrutsPage)((PageNode)elem).getModelComponent();
    
    // Run and Debug are offered only for real pages, not tiles definitions.
    if(!pageComponent.isTilesDefinition()) {
      Utils.addRunAndDebugToContextMenu(contextMenu,
                                        elem.getDiagram().getApplicationContext().getContext());
    }
    
    // Which actions are allowed depends on whether the node has a view manager.
    boolean hasView = ((PageNode)elem).getViewManager() != null;
    StrutsModelAddin.getMenuActions().addPopupItems(contextMenu, false,
                      pageComponent.getAllowedActions(hasView));
  }

  /**
   * Default size for the node state representation on the diagram
   * @param state Object value representing the state of the node.
   * @return Default size of the particualar state.
   * @see oracle.bm.render.geom.MRDimension
   */
  public MRDimension getDefaultSize(Object state) {

    // Any state other than these two gets 150x150. Only "symbolic" is offered by getShapeStates.
    if (state.equals("iconic")) {
      return new MRDimension(60.0F, 60.0F);
    } else if (state.equals("symbolic")) {
      return new MRDimension(185.0F, 60.0F);
    } else
      return new MRDimension(150.0F, 150.0F);
  }

  /**
   * Returns the shape states supported by this node.
   *
   * @param diagramShortCode - Specific diagram that supports the shape node.
   * @return Array of a single Object.
   */
  public Object[] getShapeStates(Object diagramShortCode) {

    // The only state, so pages always use the 185x60 symbolic size.
    return new Object[] {"symbolic"};
  }

  /**
   * Indicates that PageFlow nodes are duplicatable by copy/paste.
   * However the copies of PageFlow pages must have a new name.
   */
  public boolean isDuplicatable() {
    return true;
  }
  
  /**
   * This method checks to see if the parent context is a Diagram
   *
   * @param parentContext parent container
   * @return boolean value of isThisAValidContext
   */
  public boolean isThisAValidContext(DiagramElementContainer parentContext) {
    return (parentContext instanceof Diagram);
  }

  /**
   * Page nodes are always editable.
   *
   * @param de data item
   * @return always true
   */  
  public boolean isEditable(DiagramElement de) {
    return true; 
  }

  /**
   * Method that gets called before an element gets removed from context
   * @param  shapes shapes to be removed
   * @param  de shape to be removed
   * @param  doDestroy issue a delete request to the underlying parent container
   * @return whether the element's model component is ready when destroying, otherwise true
   */  
  public boolean isRemovableFromContext(ShapeSet shapes, DiagramElement de, boolean doDestroy)
  {
    // Deleting waits until the model component is ready. Removal without destroy is always
    // allowed.
    if(doDestroy) {
      boolean ready = ((PageNode)de).getModelComponent().isReady();
      
      return ready;
    } else {
      return true;
    }
  }

  /**
   * Checks whether the given list of elements can be added to the container.
   * @param container target container
   * @param shapes list of shape elements
   * @return integer value representing the state of the add action
   */
  public int canAcceptList(DiagramElementContainer container, ElementReference[] shapes) {
    // Returns 0 for every list, whatever the container.
    return 0;
  }

  /**
   * Method used to perform list type actions
   * @param modalContext dialog context window
   * @param container diagram context source
   * @param diagramSource diagram source
   * @param shapes list of shape elements
   * @param genesis creation point of the shape
   * @param copy boolean value for paste or paste duplicate
   * @param shortcut boolean value for paste as shortcut
   * @return boolean value if list action is successful or not
   */
  public boolean dropList(Frame modalContext, DiagramElementContainer container,
                          DiagramElementContainer diagramSource, ElementReference[] shapes,
                          Point2D.Float genesis, boolean copy, boolean shortcut) throws Exception
  {
    // List drops are always refused.
    return false;
  }

  /**
   * Handles double-click action on the on the diagram.
   * @param modalContext dialog context window
   * @param de diagram element representing an existing shape
   */
   public void editContents(Frame modalContext, DiagramElement de)
                            throws Exception
   {
    // Only BaseStrutsNode elements respond to a double-click.
    if(de != null && de instanceof BaseStrutsNode) {
      ((BaseStrutsNode)de).invokeAction(modalContext);
    }
  }

  /**
   * Creates a node only while the diagram is pasting. Otherwise it returns null.
   */
  public DiagramNode createNode(ElementReference elemRef, DiagramElementContainer dec)
                                throws Exception
  {
    PageFlowDiagram diagram = (PageFlowDiagram)dec;
    Project project = diagram.getApplicationContext().getProject();
    
    DiagramNode createdNode = null;

    if (diagram.isPasting()) {
      StrutsPage page =
        (StrutsPage)diagram.getClippedComponents().get(elemRef);
      String path = page.getPath();

      path =
          Utils.derivePagePath(TechnologyScopeConfiguration.getInstance(project).getTechnologyScope(),
                               path);

      // Renames until the path is neither a shape on the diagram nor already used in this paste.
      // For example, "/a.jsp" becomes "/copy_of_a.jsp", then "/copy_of_copy_of_a.jsp".
      while (previouslyPasted(path, diagram))
        path = "/copy_of_" + path.replaceAll("/", "");

      createdNode =
          createNode(dec, false, null,
                     Utils.derivePagePath(TechnologyScopeConfiguration.getInstance(project).getTechnologyScope(),
                                          path));
      // Both mappings are kept. The node-to-path entry is what previouslyPasted checks, so later
      // pastes in the same batch avoid this path.
      diagram.getPastedComponentMap().put(elemRef, createdNode);
      diagram.getPastedComponentMap().put(createdNode, path);
    }
    
    return createdNode;
  }
  
  /**
   * Method for removal of a shape.
   *
   * @param de diagram shape
   * @param destroy indicates if structure should be destroyed
   * @param getDataFromContext passed on to the superclass
   * @throws Exception if a problem occurs during the removal of the shape.
   */
  public void removeElement(DiagramElement de, boolean destroy, boolean getDataFromContext)
    throws Exception {
    // The superclass removal runs first. The page file is touched only when destroy is true.
    super.removeElement(de, destroy, getDataFromContext);

    if (destroy && de != null) {
      PageNode pageShape = (PageNode)de;
      Project project =
        pageShape.getDiagram().getApplicationContext().getProject();
      URL htmlRootDir =
        J2eeSettings.getInstance(project).getHtmlRootDirectory();
      String pagePath = pageShape.getPagePath();
      // The page file is resolved against the HTML root using the node's page path.
      URL pageURL = URLFactory.newURL(htmlRootDir, pagePath);
      Node pageNode = NodeFactory.find(pageURL);
      
      if (pageNode != null) {
        URL nodeURL = pageNode.getURL();
        if (URLFileSystem.exists(nodeURL)) {
          try {
            // Order matters: observers are told of the close, then the node is closed, purged from
            // history, deleted, removed from the project and finally uncached. This way no cached
            // node remains for the deleted URL.
            pageNode.notifyObservers(pageNode, new UpdateMessage(UpdateMessage.OBJECT_CLOSED,
                                                                 null));
            pageNode.close();
            FileOpenHistory.getInstance().removeHistory(pageNode);
            URLFileSystem.delete(nodeURL);
            project.remove(pageNode, true);
            NodeFactory.uncache(nodeURL);
          } catch (IOException e) {
            // Not much to do here.
          }
        }
      }
    }
  }

  private boolean previouslyPasted(String path, PageFlowDiagram diagram) {
    if (diagram.getShape(path).size() > 0)
      return true;

    Map pasteMap = diagram.getPastedComponentMap();

    return pasteMap.values().contains(path);
  }
  
  /**
   * Always builds a fresh model component with no name.
   */
  public DiagramNode createNode(DiagramElementContainer dec) throws Exception {
    return createNode(null, false, dec);
  }  
  
  public DiagramNode createNode(Frame modalContext, boolean auto,
                                DiagramElementContainer dec) throws Exception {
    // modalContext and auto are ignored.
    return createNode(dec, false, null, null);
  }
  
  /**
   * Creation method given a container.
   *
   * @param dec diagram container
   * @param automate not used
   * @param component existing model component, or null to create a new one
   * @param name page name to set as the component id, or null
   * @throws Exception if a problem occurs during the creation of the shape.
   */
  public DiagramNode createNode(DiagramElementContainer dec, 
                                      boolean automate,
                                      ModelComponent component,
                                      String name) throws Exception
  {
    PageFlowDiagram diagram = (PageFlowDiagram)dec.getDiagram();
    ModelComponent modelComponent = component;
    String pageName = name;
    Model model = diagram.getModel();

    // A new component is added to the model here. A component that is passed in is not added
    // again.
    if (modelComponent == null) {
      modelComponent = newModelComponent();
      model.addComponent(modelComponent);
    }

    // A given name replaces the component id. The element reference is built from the resulting
    // id.
    if(pageName != null) {
      modelComponent.setId(pageName);
    }

    ElementReference elemRef = 
      ElementReference.createElementReference(modelComponent.getId(), getType());

    DiagramNode returnShape = createShape(elemRef);

    // The null check lets subclasses whose createShape returns null pass through.
    if (returnShape != null) {
      ((PageNode)returnShape).setModelComponent(modelComponent);
    }

    return returnShape;
  }

  /**
   * Creates the model component backing a new page node.
   */
  protected ModelComponent newModelComponent() {
    // Subclasses override this to back the node with a different component.
    return new StrutsPage();
  }

  public Redactor getRedactor(DiagramView view, String type, String redactorProp) {
    // type and redactorProp are ignored, so every page node is edited with a PageRedactor.
    return new PageRedactor(view.getDoc().getApplicationContext(), view);
  }
  
  protected DiagramNode createShape(ElementReference elemRef) {
    return new PageNode(elemRef);
  }
}
