package oracle.adfdt.controller.struts.diagram.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import oracle.adfdt.controller.PageFlowConstants;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.diagram.registry.RPageFlowShape;
import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.struts.StrutsArb;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.model.IStrutsPage;
import oracle.adfdt.controller.struts.diagram.model.StrutsModel;
import oracle.adfdt.controller.struts.diagram.model.StrutsPageTransition;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageLink;
import oracle.bm.commonIde.explorer.ExplorerDiagramElement;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.registry.RBaseEdge;
import oracle.bm.diagrammer.registry.RegisteredContainer;
import oracle.bm.diagrammer.registry.RegisteredEdge;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.ide.Ide;
import oracle.ide.model.Node;

/**
 * RStrutsPageLink defines behavior for the Struts page-to-page link shape.
 */
public class RStrutsPageLink extends RBaseEdge implements RPageFlowShape, RegisteredContainer {
  /**
   * Matched as a prefix of the upper-cased destination path, so "/WEB-INF", "/web-inf" and any
   * other casing of it are all rejected.
   */
  private static final String WEB_INF = "/WEB-INF";

  // --------------------------------------------------------
  // Constructors
  // --------------------------------------------------------
  public RStrutsPageLink() {
    // Registers StrutsPageLink as the diagram shape class this registry entry creates.
    super(StrutsPageLink.class);
  }

  // --------------------------------------------------------
  // Element descriptor information.
  // --------------------------------------------------------

  /**
   * Return the id for the shape.
   * @return String The id for the shape
   */
  public String getType() {
    // This id is used to look up the presentation name and to type the element reference built in
    // createEdge.
    return "StrutsPageLink";
  }

  /**
   * Return the presentation name of the shape
   * @return String The presentation name of the shape
   */
  public String getPresentationName() {
    return StrutsDiagramUtils.getPresentationName(getType());
  }

  /**
   * Create the element as an explorer element.
   * @param name The shape description.
   * @param eltRef A unique element reference.
   * @param vis A boolean flag indicating whether or not the shape is visible.
   * @return ExplorerDiagramElement A new explorer element.
   */
  public ExplorerDiagramElement createExplorerElement(String name,
                                                      ElementReference eltRef,
                                                      boolean vis) {
    return super.createExplorerElement(constructSPName(name),
                                       eltRef,
                                       vis);
  }

  /**
   * The unbaked link id must yield at least two parts. The explorer label joins the first two with
   * " - ", so a link id splitting into "a" and "b" reads "a - b".
   */
  private String constructSPName(String name) {
    String[] components = StrutsDiagramUtils.unbakeLinkId(name);

    return components[0] + " - " + components[1];
  }

  /**
   * Fetch the icon used to represent the shape.
   * @param iconSize The shape size
   * @return Icon The presentation icon
   */
  protected Icon fetchPresentationIcon(int iconSize) {
    // The path is absolute, so it resolves from the root of PageFlowConstants' class loader.
    // iconSize is not used, so every size gets the same image.
    URL icon = PageFlowConstants.class.getResource(getSPImageLocation());

    return new ImageIcon(icon);
  }

  /**
   * Get the location of the shape image.
   * @return String The shape image
   */
  protected String getSPImageLocation() {
    return "/oracle/adfdt/controller/diagram/images/dashed-arrow.gif";
  }

  // --------------------------------------------------------
  // Diagram element behavior.
  // --------------------------------------------------------

  /**
   * True if the endpoint is a source that can accept the shape.
   * @param source The EdgeTargetElement allowed to be the source.
   * @return boolean True if the endpoint is a source that can accept the shape;
   *           otherwise, false
   */
  public boolean isValidSource(EdgeTargetElement source) {
    // Only page flow nodes carry a model component to check. The instanceof test also rejects
    // null.
    if ((source == null) ||
        !(source instanceof BasePageFlowNode)) 
      return false;

    // Only a Page may be the source. A Page whose component is not an IStrutsPage is accepted, and
    // one that is a tiles definition is refused.
    ModelComponent mc = ((BasePageFlowNode)source).getModelComponent();

    // only pages that are not tiles definitions may be the source
    return source instanceof Page ? (!(mc instanceof IStrutsPage) ||
                                     !((IStrutsPage) mc).isTilesDefinition ()):
                                    false;
  }

  /**
   * True if the connection is a source/destination pair that can accept the shape.
   * @param source The EdgeTargetElement is the source of the transition.
   * @param destination The EdgeTargetElement allowed to be the destination.
   * @return boolean True if the connection is a source/destination pair that can accept the shape;
   *           otherwise, false
   */
  public boolean isValidConnection(EdgeTargetElement source, EdgeTargetElement destination) {
    // An action destination is accepted whatever its tiles state once the path and duplicate
    // checks pass.
    boolean isDstAction = destination instanceof StrutsActionNode;

    // only allowed from a page to a Struts node
    if (source instanceof Page && destination instanceof BaseStrutsNode) {
      // path must start with '/' and must not be under WEB-INF
      String path = ((BaseStrutsNode)destination).getPath();

      // A path with no leading '/' or under WEB-INF is refused before the existing edges are
      // examined.
      if (path.startsWith("/") && !path.toUpperCase().startsWith(WEB_INF)) {
        DiagramEdge[] sourceEdges = source.getSrcEdges();

        DiagramEdge currEdge = null;
        EdgeTargetElement currDest = null;

        // reject a second page link to the same destination
        for (int i = 0; i < sourceEdges.length; i++) {
          currEdge = sourceEdges[i];
          currDest = currEdge.getDstNode();

          if ((destination == currDest) && (currEdge instanceof StrutsPageLink))
            return false;
        }
        
        // Past the checks above, only a PageNode that is a tiles definition is still refused.
        return isDstAction ? true:
               isDstAction || !(destination instanceof PageNode) ||
               !((PageNode)destination).isTilesDefinition();
      }
    }

    return false;
  }

  /**
   * The prompt argument is ignored and true is passed on. Frame, parent, source and destination
   * all come from edgeContext.
   */
  public DiagramEdge createEdge(boolean prompt,
                                RegisteredEdge.EdgeContext edgeContext) throws Exception {
    return createEdge(edgeContext.getModalContext(),
                      true,
                      edgeContext.getParentContext(),
                      edgeContext.getSourceElement(),
                      edgeContext.getDestinationElement());
  }

  /**
   * Method to create (rather than "find") the edge between source and destination element.
   * @param modalContext Modal frame context.
   * @param prompt Prompt user for name.
   * @param parentContext Diagram container context.
   * @param srcShape Source edge element to attach the edge.
   * @param dstShape Destination edge element to attach the edge.
   * @throws Exception The call raises an exception if an error occurs.
   * @return DiagramEdge The newly created DiagramEdge.
   */
  public DiagramEdge createEdge(java.awt.Frame modalContext, 
                                boolean prompt,
                                DiagramElementContainer parentContext,
                                EdgeTargetElement srcShape,
                                EdgeTargetElement dstShape) throws Exception {
    // modalContext and prompt are not used, and no dialog is shown for a name.
    DiagramEdge edge = createEdge(parentContext, srcShape, dstShape);

    return edge;
  }

  /**
   * Create the page link edge in the model.
   * @param parentContext The Diagram element context.
   * @param srcShape The source edge target element.
   * @param dstShape The destination edge target element.
   * @return DiagramEdge The newly created DiagramEdge.
   */
  public DiagramEdge createEdge(DiagramElementContainer parentContext,
                                EdgeTargetElement srcShape,
                                EdgeTargetElement dstShape) {
    // A null existing component makes the full overload build a new StrutsPageTransition.
    return createEdge(parentContext, srcShape, dstShape, null, null);
  }

  /**
   * Create the page link edge in the model.
   * @param parentContext The Diagram element context.
   * @param srcShape The source edge target element.
   * @param dstShape The destination edge target element.
   * @param existingModelComponent An existing model component.
   * @param existingModelElement An existing model element.
   * @return DiagramEdge The newly created DiagramEdge.
   */
  public DiagramEdge createEdge(DiagramElementContainer parentContext,
                                EdgeTargetElement srcShape,
                                EdgeTargetElement dstShape,
                                ModelComponent existingModelComponent,
                                Object existingModelElement) {
    // warn and stop if the page of either end cannot be resolved
    boolean srcIsPage = srcShape instanceof Page;
    boolean dstIsPage = dstShape instanceof Page;
    
    if (srcIsPage || dstIsPage) {
      Node srcNode = null;
      Node dstNode = null;
      String dstPath = null;
      
      // If resolving either page throws, both nodes are cleared. dstPath keeps any value read
      // before the failure.
      try {
        if (srcIsPage)
          srcNode = ((Page)srcShape).getPageNode(false);

        if (dstIsPage) {
          dstPath = ((Page)dstShape).getPagePath();
          dstNode = ((Page)dstShape).getPageNode(false);
        }
      }
      catch (Exception e) {
        if (srcIsPage)
          srcNode = null;
        if (dstIsPage)
          dstNode = null;
      }

      // The warning is raised when a source Page has no node or a destination Page has no path. A
      // destination with a path but no node still goes ahead. The caller gets null, with the
      // message and title taken from StrutsArb.
      if ((srcIsPage && srcNode == null) ||
          (dstIsPage && dstPath == null)) {
        JOptionPane.showMessageDialog(Ide.getMainWindow(),
                                      StrutsArb.getString(6),
                                      StrutsArb.getString(5),
                                      JOptionPane.WARNING_MESSAGE);

        return null;
      }
    }

    // This cast sits outside the try, so a component of another type throws a ClassCastException
    // to the caller. A null component passes.
    StrutsPageTransition link = (StrutsPageTransition) existingModelComponent;

    StrutsDiagram diagram = (StrutsDiagram) parentContext.getDiagram();
    StrutsModel model = (StrutsModel) diagram.getModel();

    DiagramEdge edge = null;
    ElementReference elemRef = null;

    ModelComponent srcComponent = ((ModelComponentClient)srcShape).getModelComponent();
    ModelComponent dstComponent = ((ModelComponentClient)dstShape).getModelComponent();
    boolean added = false;

    try {
      // A new transition is built only for a Page source. Otherwise, with no component passed,
      // link stays null and the call ends in the catch with null.
      if (link == null && srcIsPage) {
        link = new StrutsPageTransition();
        
        link.initTransition((Vertex) srcComponent, (Vertex) dstComponent);
      }

      String id = link.getId();

      // The link is added only when it has no id or the model lacks that id, so passing an
      // existing component does not add it twice.
      if ((id == null) || (model.getComponent(id) == null)) {
        model.addComponent(link);
        added = true;
      }

      // The id is read again here instead of reusing id, which was read before addComponent.
      if (elemRef == null) {
        elemRef = ElementReference.createElementReference(link.getId(),
                                                          getType());
      }

      link.setVisible(true);

      edge = new StrutsPageLink(elemRef, srcShape, dstShape);

      return edge;
    }
    catch (Exception ex) {
      Logger.getLogger(RStrutsPageLink.class.getName()).log(Level.WARNING, ex.getMessage(), ex);
      if (added) {
        try {
          model.removeComponent(link);
        }
        catch (Exception rex) {
          Logger.getLogger(RStrutsPageLink.class.getName()).log(Level.WARNING, rex.getMessage(), rex);
        }
      }
    }

    // Any failure while building the link is logged, a transition added here is taken out of the
    // model again, and the caller gets null.
    return null;
  }

  /**
   * Creating an edge from an element reference is not supported.
   * @param linkElemRef The element reference for the link.
   * @param edgeContext The context to create the edge.
   * @return DiagramEdge Always null.
   * @throws Exception The call raises an exception if an error occurs.
   */
  public DiagramEdge createEdge(ElementReference linkElemRef,
                                RegisteredEdge.EdgeContext edgeContext) throws Exception {
    // Always null. Edges of this type are created only through the source and destination
    // overloads.
    return null;
  }

  /**
   * Reparenting is not supported; does nothing.
   * @param target The edge to change
   * @param isSrc True if the source end is reparented
   * @param edgeContext The context to reparent the edge.
   * @throws Exception The call raises an exception if an error occurs.
   */
  public void reparentEdge(DiagramEdge target,
                           boolean isSrc,
                           RegisteredEdge.EdgeContext edgeContext) throws Exception {}

  // --------------------------------------------------------
  // Diagram Element Event Handlers
  // --------------------------------------------------------

  /**
   * Reflects whether the user can double-click to edit the contents of the element.
   * @param elt The specific diagram element.
   * @return boolean True if the user is allowed edit capabilities; otherwise, false
   */
  public boolean isEditable(DiagramElement elt) {
    // Always editable. A double-click reaches editContents, which hands off to the link's own
    // action.
    return true; 
  }

  /**
   * Remove the element and its model component; errors are logged.
   * @param elt The specific diagram element.
   * @param removeTotal Ignored; the element is always removed totally.
   * @param removeInternal Passed on to the base implementation.
   * @throws Exception The call raises an exception if an error occurs.
   */
  public void removeElement(DiagramElement elt,
                            boolean removeTotal,
                            boolean removeInternal) throws Exception {
    // The diagram cast and getModel run outside the try, so their failures propagate.
    PageFlowDiagram diagram = (PageFlowDiagram) elt.getDiagram();
    Model model = diagram.getModel();

    try {
      // The model component is removed first. If that throws, the base removal and the removal
      // from the diagram contents are skipped, and the error is logged.
      ModelComponent mc = ((StrutsPageLink)elt).getModelComponent();

      model.removeComponent(mc);

      // removeTotal is forced to true whatever the caller passed.
      super.removeElement(elt, true, removeInternal);
      diagram.getContents().removeShape(elt);
    }
    catch (Exception e) {
      Logger.getLogger(RStrutsPageLink.class.getName()).log(Level.WARNING, e.getMessage(), e);
    }
  }

  /**
   * Reflects the ability to duplicate the element.
   * @return boolean True if the element can be duplicated; otherwise, false
   */
  public boolean isDuplicatable() {
    return false;
  }

  /**
   * Reflects the ability to delete the element from the context where it
   *   currently appears.
   * @param shapes The shape set of elements selected by user for delete.
   * @param elt The specific element to delete in this context.
   * @param bLogicalDelete True, the delete is going to remove the element
   *   from diagram; otherwise, false.
   * @return boolean True if the element can be deleted; otherwise, false
   */
  public boolean isRemovableFromContext(ShapeSet shapes,
                                        DiagramElement elt,
                                        boolean bLogicalDelete) {
    // Deletable only when the delete is not logical.
    return !bLogicalDelete;
  }
  
  /**
   * Reflects the ability to copy the element; the same as the ability to cut it.
   * @param shapes The shape set of elements selected by user for copy.
   * @param elt The specific element to copy in this context.
   * @return boolean True if the element can be copied; otherwise, false
   */
  public boolean isCopyableFromContext(ShapeSet shapes,
                                       DiagramElement elt) {
    // Copy follows the inherited cut rule, so a link is copyable exactly when it is cutable.
    return isCutableFromContext(shapes, elt);
  }

  /**
   * Reflects the ability to paste the contents of the clipboard into the element.
   * @param elt The specific diagram element.
   * @return boolean True if this element can be pasted; otherwise, false
   */
  public boolean isPasteable(DiagramElement elt) {
    return false;
  }

  /**
   * Returns the redactor for the element.
   * @param view The view.
   * @param type The type.
   * @param property The property.
   * @return Redactor Always null; the element has no redactor.
   */
  public Redactor getRedactor(DiagramView view,
                              String type,
                              String property) {
    return null;
  }

  /**
   * Determines whether it is allowed to drop a list of elements into the element.
   * @param containerContext Diagram element container.
   * @param list List of element reference for elements to be inserted.
   * @param isCopyGesture Indicates if the drop is a copy request 
   *   versus a move request.
   * @return 0; drops are not accepted
   */
  public int canAcceptList(DiagramElementContainer containerContext,
                           ElementReference[] list,
                           boolean isCopyGesture) {
    return 0;
  }
  
  /**
   * Drops are not handled.
   * @param modalContext Modal frame context.
   * @param containerContext A Diagram element container.
   * @param source The source element container.
   * @param list The list of element reference for elements to be inserted.
   * @param p The location point of the drop.
   * @param isCopyGesture A boolean value indicating if the drop is a copy
   *   request versa a move request.
   * @param isShortcutGesture A boolean value indicating if the drop is a
   *   shortcut request.
   * @param isReparentingGesture The reparenting flag.
   * @throws Exception The call raises an exception if an error occurs.
   * @return boolean Always false
   */
  public boolean dropList(java.awt.Frame modalContext,
                          DiagramElementContainer containerContext,
                          DiagramElementContainer source,
                          ElementReference[] list,
                          Point2D.Float p,
                          boolean isCopyGesture,
                          boolean isShortcutGesture,
                          boolean isReparentingGesture) throws Exception {
    return false;
  }

  /**
   * Determines whether to allow the drop for non-elementReferenced objects.
   * @param containerContext Diagram element container.
   * @param list List of InfoMap for objects to be inserted.
   * @param isCopyGesture Indicates if the drop is a copy request vs. a move request.
   * @return 0; drops are not accepted
   */
  public int canAcceptList(DiagramElementContainer containerContext,
                           InfoMap[] list,
                           boolean isCopyGesture) {
    return 0;
  }

  /**
   * Drops of non-elementReferenced objects are not handled.
   * @param modalContext Frame for modal references.
   * @param containerContext Diagram element container.
   * @param source The source container of the drop.
   * @param list List of InfoMap for objects to be inserted.
   * @param p The location point of the drop.
   * @param isCopyGesture True for a copy; false for a move.
   * @param isShortcutGesture True for a shortcut attempt.
   * @param isReparentingGesture The reparenting flag.
   * @throws Exception The call raises an exception if an error occurs.
   * @return boolean Always false
   */
  public boolean dropList(java.awt.Frame modalContext,
                          DiagramElementContainer containerContext,
                          DiagramElementContainer source,
                          InfoMap[] list,
                          Point2D.Float p,
                          boolean isCopyGesture,
                          boolean isShortcutGesture,
                          boolean isReparentingGesture) throws Exception {
    return false;
  }

  /**
   * Open the modal dialog to allow the user to edit information about the element.
   * @param modalContext Modal frame context.
   * @param elt The specific diagram element.
   * @throws Exception An exception is raised if an error occurs when
   *   editing the contents.
   */
  public void editContents(java.awt.Frame modalContext,
                           DiagramElement elt) throws Exception {
    // The instanceof test covers null as well. Other element types are ignored.
    if ((elt != null) && (elt instanceof StrutsPageLink))
      ((StrutsPageLink)elt).invokeAction(modalContext);
  }

  /**
   * @return boolean Always true.
   */
  public boolean isRegisteredContainer() {
    // Always true.
    return true;
  }
}
