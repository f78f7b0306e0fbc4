/*
 * Registers the Struts action node with the diagrammer. It creates action shapes and their
 * StrutsAction model components, supplies the icon, default sizes, popup items and redactor, and
 * removes a node together with its forward and page-link edges. Every creation path ends in the
 * four-argument createNode; paste reaches it with a copied component. Morphing to a page reads the
 * action's attributes and incoming edges, removes the action, adds a page node and rebuilds those
 * incoming forwards to point at it. The static sAdding and sMorphing flags are shared by every
 * instance and turn away nested or overlapping creation and morphing.
 */
package oracle.adfdt.controller.struts.diagram.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adfdt.controller.PageFlowConstants;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.diagram.registry.RPageFlowShape;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsForwardTransition;
import oracle.adfdt.controller.struts.diagram.model.StrutsModel;
import oracle.adfdt.controller.struts.diagram.redact.StrutsActionRedactor;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsForward;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageLink;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.registry.RBaseNode;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.bm.render.geom.MRDimension;
import oracle.ide.controller.ContextMenu;

public class RStrutsActionNode
  extends RBaseNode
  implements RPageFlowShape
{
  //----------------------------------------------------------------
  //
  // Constructors
  //
  //----------------------------------------------------------------
  // constructor
  public RStrutsActionNode()
  {
    // Uses StrutsActionNode as the shape class and "StrutsAction" as the type; createNode tags
    // every new ElementReference with that type.
    this(StrutsActionNode.class, "StrutsAction");
  }

  // constructor
  public RStrutsActionNode(Class        shape,
                           String       type)
  {
    super(shape);
    // Stores the type that getType returns and that getPresentationName and createNode rely on.
    setType(type);
  }


  //----------------------------------------------------------------
  //
  // Member data Access
  //
  //----------------------------------------------------------------

  public void setType(String type)
  {
    mType = type;
  }

  public String getType()
  {
    return mType;
  }

  public String getPresentationName()
  {
    // The presentation name is looked up from the type string, so a registry built with another
    // type shows that type's name.
    return StrutsDiagramUtils.getPresentationName(getType());
  }

  /**
   * Loads the image from the classpath through PageFlowConstants's class, using the absolute path
   * from getSPImageLocation; a subclass can override that path to show another image.
   */
  protected Icon fetchPresentationIcon(int iconSize)
  {
    // There are no compiled icons available, so we need to
    // obtain the icons using raw resources (images).
    URL url =
      PageFlowConstants.class.getResource(getSPImageLocation());
    // construct a new Icon from the URL
    final Icon icon = new ImageIcon(url);
    return icon;
  }

  /**
   * The leading slash makes Class.getResource resolve from the classpath root rather than from
   * PageFlowConstants's package.
   */
  protected String getSPImageLocation()
  {
    return
    "/oracle/adfdt/controller/struts/addin/images/action.png";
  }

  public void addPopupItems(
    DiagramElement   element,
    ContextMenu      contextmenu,
    PopupMenu        popup
  ) throws Exception
  {
    super.addPopupItems(element, contextmenu, popup);

    // After the inherited items, Run and Debug entries are added using the IDE context of the
    // diagram's application.
    Utils.addRunAndDebugToContextMenu(contextmenu,
                                      element.getDiagram().getApplicationContext().getContext());

    // The element must be a StrutsActionNode whose model component is a StrutsAction; other
    // element types fail with ClassCastException.
    ModelComponent mc =
      ((StrutsActionNode)element).getModelComponent();
                                         
    // Whether the node has a view manager changes which actions StrutsAction reports as allowed,
    // and only those actions are added to the menu.
    boolean hasView =
      ((StrutsActionNode)element).getViewManager() != null;

    StrutsModelAddin.getMenuActions().
    addPopupItems(contextmenu, false, 
                  ((StrutsAction)mc).getAllowedActions(hasView)); 
    
  }


  /**
   * "iconic" gives 60 by 60, "symbolic" 185 by 60, and any other state falls to 150 by 150.
   */
  public MRDimension getDefaultSize(Object shapeState)
  {
    MRDimension dim = null;
    if (shapeState.equals("iconic"))
    {
      dim = new MRDimension(60.0F, 60.0F);
    }
    else if (shapeState.equals("symbolic"))
    {
      dim = new MRDimension(185.0F, 60.0F);
    }
    else
    {
      // Assume FLEX state.
      dim = new MRDimension(150.0F, 150.0F);
    }

    return dim;
  }

  // getShapeStates
  public Object[] getShapeStates(Object diagramShortCode)
  {
    // Only the symbolic state is offered, whatever the diagram short code, so getDefaultSize is
    // asked for 185 by 60 when this list is used.
    Object[] shapeStates = new Object[1];
    shapeStates[0] = "symbolic";

    return shapeStates;
  }

  public boolean isDuplicatable()
  {
    return true;
  }

  // isThisAValidContext
  public boolean isThisAValidContext(DiagramElementContainer context)
  {
    // Only a Diagram itself is accepted, so action nodes cannot be placed inside other element
    // containers.
    return (context instanceof Diagram);
  }

  public boolean isEditable(
  DiagramElement element)
  {
    return true;
  }


  public void removeElement(DiagramElement diagramElement,
                            boolean totally,
                            boolean addSnapshot) throws Exception
  {
    // Removal silently does nothing when the element, its diagram or the diagram's model is
    // missing.
    if ( diagramElement == null )
    {
      return;
    }

    StrutsDiagram diagram = (StrutsDiagram)diagramElement.getDiagram();

    if ( diagram == null )
    {
      return;
    }

    StrutsModel model = (StrutsModel)diagram.getModel();

    if ( model == null )
    {
      return;
    }

    ModelComponent mc =
      ((StrutsActionNode)diagramElement).getModelComponent();

    // With a model component and a diagram already in its removing state, removal is left to the
    // model; otherwise the shape and all its edges are taken down here.
    if (mc != null && diagram.isRemoving())
    {
      model.removeComponent(mc);
    }
    else
    {
      // Remove other model objects (connections)
      // Get the connections for the action
      diagram.getContents().removeShapeNoNotify(diagramElement);

      // While this instance is tearing down edges, a nested removeElement on it only drops the
      // shape and calls super, without walking edges again; finally clears the flag even if a
      // removal throws.
      if (mRemovingEdges == false)
      {
        mRemovingEdges = true;
        try
        {
          // Remove all these connections
          DiagramEdge[] connections = ((StrutsActionNode)diagramElement).getDstEdges();
          // Registries for the two edge kinds; each edge is passed to the matching one after it
          // has been removed from the model and detached from its far end.
          RStrutsForward rForward = (RStrutsForward)diagram.getRegisteredShape("StrutsForward");
          RStrutsPageLink rLink = (RStrutsPageLink)diagram.getRegisteredShape("StrutsPageLink");

          // Incoming edges: the far end is the source node, so the edge is detached from it with
          // true and that node reconnects. Any edge here that is not a StrutsForward is cast to
          // StrutsPageLink.
          for (int i = 0; i < connections.length; ++i)
          {
            if (connections[i] instanceof StrutsForward)
            {
              mc = ((StrutsForward)connections[i]).getModelComponent();
              // 1. remove the connection object from the model
              model.removeComponent(mc);
              // 2. remove the connection from the parent
              DiagramNode parent =
                (DiagramNode)connections[i].getSrcNode();
              ((EdgeTargetElement)parent).removeEdge(connections[i].getDrUID(),true);
              parent.connect();

              rForward.removeElement(connections[i], true, addSnapshot);
            }
            else
            {
              mc = ((StrutsPageLink)connections[i]).getModelComponent();
              // 1. remove the connection object from the model
              model.removeComponent(mc);
              // 2. remove the connection from the parent
              DiagramNode parent =
                (DiagramNode)connections[i].getSrcNode();
              ((EdgeTargetElement)parent).removeEdge(connections[i].getDrUID(),true);
              parent.connect();

              rLink.removeElement(connections[i], true, addSnapshot);
              // Page links are also removed from the diagram's shapes directly; forwards go only
              // through their registry.
              diagram.removeShape(connections[i]);
            }
          }

          // Remove all these connections (Source)
          connections = ((StrutsActionNode)diagramElement).getSrcEdges();

          // Outgoing edges mirror the loop above, with the destination node as the far end and
          // false passed to removeEdge; edges that are neither forwards nor page links are
          // skipped.
          for (int i = 0; i < connections.length; ++i)
          {
            if (connections[i] instanceof StrutsForward)
            {
              mc = ((StrutsForward)connections[i]).getModelComponent();
              // 1. remove the connection object from the model
              model.removeComponent(mc);
              // 2. remove the connection from the parent
              DiagramNode child =
                (DiagramNode)connections[i].getDstNode();
              ((EdgeTargetElement)child).removeEdge(connections[i].getDrUID(),false);
              child.connect();

              rForward.removeElement(connections[i], true, addSnapshot);
            }
            else if (connections[i] != null && connections[i] instanceof StrutsPageLink)
            {      
              mc = ((StrutsPageLink)connections[i]).getModelComponent();
              // 1. remove the connection object from the model
              model.removeComponent(mc);
              // 2. remove the connection from the parent
              DiagramNode child =
                (DiagramNode)connections[i].getDstNode();
              ((EdgeTargetElement)child).removeEdge(connections[i].getDrUID(),false);
              child.connect();

              rLink.removeElement(connections[i], true, addSnapshot);
              diagram.removeShape(connections[i]);
            }
          }
        }
        finally
        {
          mRemovingEdges = false;
        }
      }

      // Passes true for totally regardless of the argument received.
      super.removeElement(diagramElement, true, addSnapshot);
    }
  }


  /**
   * This allows <code>CutAction</code> to delete this diagram element.
   */
  public boolean isRemovableFromContext(ShapeSet list, DiagramElement element,
      boolean allLinks)
  {
    return !allLinks; // required to be true for cut to work, or false for delete
  }


  // canAcceptList - implementation of RShape
  public int canAcceptList(DiagramElementContainer context,
                           ElementReference[] movingList)
  {
    return 0;
  }


  // dropList - implementation of RShape
  public boolean dropList(Frame modalFrame,
                          DiagramElementContainer context,
                          DiagramElementContainer origContext,
                          ElementReference[] movingList,
                          Point2D.Float dstPoint,
                          boolean isCopiedonDiagram,
                          boolean isCreatedUncontained)
    throws Exception
  {
    // Drops are never handled here: every call returns false without touching the model or the
    // moving elements.
    return false;
  }



  // editContents
  public void editContents(Frame modalContext, DiagramElement create)
    throws Exception
  {
    // Editing is handed to the node's own invokeAction with the modal frame; other element types
    // are ignored.
    if (create != null && create instanceof BaseStrutsNode)
    {
      ((BaseStrutsNode)create).invokeAction(modalContext);
    }
  }



  //-----------------------------------------------------------------------------
  //
  // Functional methods
  //
  //-----------------------------------------------------------------------------

  // createNode
  public DiagramNode createNode(ElementReference ref, DiagramElementContainer context)
    throws Exception
  {
    StrutsDiagram diagram = (StrutsDiagram) context;
    ModelComponent currComponent = null;
    ModelComponent compToSend = null;
    String path = null;

    // Paste path: the clipped component stored under ref is copied so the pasted node gets its own
    // model object; a missing original or a copy that is not a StrutsAction ends the call with
    // null.
    if (diagram.isPasting())
    {
      currComponent = (ModelComponent) diagram.getClippedComponents().get(ref);

      if (currComponent == null)
      {
        return null;
      }

      compToSend = currComponent.copy();

      if (compToSend == null || !(compToSend instanceof StrutsAction))
      {
        return null;
      }

      StrutsAction action = (StrutsAction) compToSend;
      StrutsModel model = (StrutsModel) diagram.getModel();
      // reset paste persistent values.
      model.paste(action);
    }

    // Outside paste, compToSend stays null and the four-argument createNode builds a fresh
    // StrutsAction.
    DiagramNode node = createNode (context, false, compToSend, null);

    if (node == null)
    {
      return null;
    }

    path = ((StrutsActionNode) node).getPath();

    // The pasted-component map gets two entries, ref to the new node and the new node to its path;
    // nodes without a path are not recorded.
    if (diagram.isPasting() && path != null)
    {
      diagram.getPastedComponentMap().put(ref,node);
      diagram.getPastedComponentMap().put(node,path);
    }

    return node;
  }


  // createNode
  public DiagramNode createNode(DiagramElementContainer context)
    throws Exception
  {
    // The three-argument overload ignores the frame and dialog flag, so this always yields a
    // default action.
    return createNode(null, false, context);
  }

  // createNode
  public DiagramNode createNode(final Frame modalFrame,
                                final boolean showCreateDialog,
                                DiagramElementContainer context)
    throws Exception
  {
    // We will just add default component - action.
    return createNode(context, false, null, null);
  }

  // createNode
  public DiagramNode createNode(DiagramElementContainer context,
                                boolean addToView,
                                ModelComponent component,
                                Object metadata)
    throws Exception
  {
    // Only one creation may run at a time across all instances; a call made while sAdding is set
    // returns null without touching the model.
    if (isAdding() == false)
    {
      beginAdd();
      final StrutsDiagram diagram = (StrutsDiagram)context.getDiagram();
      ModelComponent mc = component;
      try
      {
        Model model = diagram.getModel();


        // Component choice: the given component, else metadata cast to ModelComponent, else a new
        // one from newModelComponent.
        if (mc == null)
        {

          if (metadata == null)
          {
            mc = newModelComponent();
          }
          else
          {
            // assume meta data is the model object.
            mc = (ModelComponent)metadata;
          }
        }

        // Add the component to the model unless it is already there.
        String id = mc.getId();
        // A component whose id the model already knows is not added a second time.
        if (id == null || model.getComponent(id) == null)
        {
          model.addComponent(mc);
        }

        // Create the shape object.
        //
        ElementReference ref = ElementReference.createElementReference(mc.getId(), getType());
        // The id is read again after addComponent, so any id set while adding is the one stored in
        // the reference.
        DiagramNode returnShape = createShape(ref);

        if (returnShape != null)
        {
          // need to set the model component
          ((BaseStrutsNode)returnShape).setModelComponent(mc);
        }

        // endAdd runs on both the success and failure paths, so the flag is cleared before the
        // node is returned or the exception rethrown.
        endAdd();
        return returnShape;

      }
      catch (java.lang.Exception ex)
      {
        endAdd();
        throw ex;
      }
    }
    return null;
  }

  protected ModelComponent newModelComponent()
  {
    // Override point for subclasses that back the node with another component type.
    return new StrutsAction();
  }


    public Redactor getRedactor( DiagramView view, String pathName, String key )
    {
        // A new redactor is built on every call from the view and its document's application
        // context.
        return new StrutsActionRedactor( view.getDoc().getApplicationContext(), view );
    }



  protected DiagramNode createShape(ElementReference ref)
  {
    // Override point for subclasses that register a different shape class.
    return new StrutsActionNode(ref);
  }



  /**
   * Morph the node.
   */
  public void morph(String targetType, BaseStrutsNode origNode) throws Exception
  {
    // A morph already in progress anywhere makes this call return at once.
    if (isMorphing())
    {
      return;
    }

    try
    {
      sMorphing = true;

      // Only "StrutsPage" is handled; any other target type changes nothing, though the finally
      // block still runs.
      if ("StrutsPage".equals(targetType))
      {
        StrutsActionNode strutsActionNode = (StrutsActionNode) origNode;
        StrutsDiagram diagram = (StrutsDiagram) strutsActionNode.getDiagram();
        String      path = strutsActionNode.getPath();
        String      type = strutsActionNode.getActionClass();
        String      beanName = strutsActionNode.getBeanName();
        String      forward = strutsActionNode.getForward();
        String      include = strutsActionNode.getInclude();


        // The extent is saved before removal so the page node can be placed at the action's old x
        // and y.
        Rectangle2D.Float rectExtentOrig = strutsActionNode.getExtent(new Rectangle2D.Float()); // Remember original extent
        RStrutsPageNode rPageNode      =
          (RStrutsPageNode)diagram.getRegisteredShape("StrutsPage");

        StrutsPageNode strutsPageNode  = (StrutsPageNode) rPageNode.createNode(diagram) ;
        if (strutsPageNode == null)
        {
          // A null page node stops the morph before the action is touched; the finally block still
          // clears both flags.
          return;
        }
        // Incoming edges are read before removeElement detaches them, so they can be rebuilt for
        // the page node.
        DiagramEdge[] dstEdges = strutsActionNode.getDstEdges();

        // Remove old node from view.
        removeElement(strutsActionNode, true, true);
        // Also dropped from the diagram's shape set without notification.
        diagram.getShapeSet().removeShapeNoNotify(strutsActionNode);

        strutsPageNode.adjustOffset(rectExtentOrig.x, rectExtentOrig.y); // Restore original extent
        // Turn it into a page node.
        diagram.addShape(strutsPageNode, true);

        // Transfer path to new node if defined.
        if (CommonUtils.isDefined(path))
        {
          // Each attribute is copied only when CommonUtils.isDefined accepts it; the rest keep the
          // page node's own values.
          strutsPageNode.setPath(path);
        }

        if (CommonUtils.isDefined(type))
        {
          strutsPageNode.setActionClass(type);
        }

        if (CommonUtils.isDefined(beanName))
        {
          strutsPageNode.setBeanName(beanName);
        }

        if (CommonUtils.isDefined(forward))
        {
          strutsPageNode.setForward(forward);
        }

        if (CommonUtils.isDefined(include))
        {
          strutsPageNode.setInclude(include);
        }

        Model model = diagram.getModel();
        ModelComponent newComponent = strutsPageNode.getModelComponent();

        // Rebuilds the action's former incoming edges so they target the page node's model
        // component.
        replaceDstEdgesOnMorph( dstEdges, model, (Vertex)newComponent );

         // Update and refresh diagram.
        diagram.refreshDiagram();
      }
      sMorphing = false;
    }
    finally
    {
      // Clearing the forward registry's add state here keeps it from staying set when a rebuild
      // throws midway.
      RStrutsForward.endAddEdge();
      sMorphing = false;
    }
  }


  /**
   * Recreates the incoming edges of a morphed node so that they
   * point to the given vertex.
   */
  protected void replaceDstEdgesOnMorph( DiagramEdge[] dstEdges,
                                         Model model,
                                         Vertex destVertex )
    throws Exception
  {
     DiagramEdge currEdge = null;

      // Edges of other kinds than forwards and page links are passed over.
      for(int i = 0; i < dstEdges.length; i++)
      {
        currEdge = dstEdges[i];

        if(currEdge instanceof StrutsForward)
        {
          // Brackets the new forward between beginAddEdge and endAddEdge so its addition to the
          // model is not synced as an edge add yet.
          RStrutsForward.beginAddEdge(); // don't sync with model yet.

          StrutsForward currForward = (StrutsForward)currEdge;

          String actionName = currForward.getAction();
          // The source action is found in the Struts model by the name the old forward records.
          StrutsAction srcAction =
                   ((StrutsModel)model).getStrutsAction(actionName);

          StrutsForwardTransition fwd = new StrutsForwardTransition();
          // The new transition runs from that source action to the morphed vertex.
          fwd.initTransition(srcAction, destVertex);

          model.addComponent(fwd);
          // The rebuilt forward keeps the old one's name.
          fwd.setName(currForward.getName());
          RStrutsForward.endAddEdge();
       }

       if(currEdge instanceof StrutsPageLink)
       {
         // For a page link, the source page is resynchronised instead of rebuilding the link.
         Page currPage  = (Page)currEdge.getSrcNode();
         currPage.synchPage();
       }

      }  // end iterate over edges

  }

  //-----------------------------------------------------------------------------
  //
  // Static methods
  //
  //-----------------------------------------------------------------------------

  public static void beginAdd()
  {
    // Static, so a creation running in one registry instance blocks createNode in every other.
    sAdding = true;
  }

  public static void endAdd()
  {
    sAdding = false;
  }

  public static boolean isAdding()
  {
    return sAdding;
  }


  /**
   * morph sets sMorphing directly; these helpers give subclasses the same switch.
   */
  protected static void beginMorph()
  {
    sMorphing = true;
  }

  protected static void endMorph()
  {
    sMorphing = false;
  }

  public static boolean isMorphing()
  {
    return sMorphing;
  }



  //-----------------------------------------------------------------------------
  //
  // Member data
  //
  //-----------------------------------------------------------------------------
  private String mType;

  /**
   * Creation guard shared by all instances; set and cleared around the four-argument createNode.
   */
  private static boolean sAdding = false;
  /**
   * Morph guard shared by all instances; cleared in morph's finally block.
   */
  private static boolean sMorphing = false;
  /**
   * Per-instance reentry guard for edge removal in removeElement.
   */
  private boolean mRemovingEdges = false;
}
