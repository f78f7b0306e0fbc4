package oracle.adfdt.controller.diagram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.model.ModelComponentEvent;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.registry.RBaseNode;
import oracle.bm.diagrammer.registry.RBaseShape;
import oracle.bm.diagrammer.registry.RegisteredEdge;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.ide.util.Assert;

/**
 * A diagram over a page-flow Model. It is told of each change of the model and hands the ones
 * that concern components kept in the source file (representedInSourceNode) to its subclass:
 * added and removed components, a new start node and a renamed destination. It keeps the
 * state of adding and pasting shapes, and knows its start node.
 */
public abstract class PageFlowDiagram
  extends Diagram
{
  public PageFlowDiagram(AppContext theApp, String type, String filename)
  {
    super(theApp, type, filename);
  }

  // ---------------------------------------------------------------- model

  public Model getModel()
  {
    return mModel;
  }

  /**
   * Shows the model; the diagram is told of its changes from now on.
   */
  public void setModel(Model model)
  {
    if (mModel != null)
    {
      mModel.removeDiagram(this);
    }
    mModel = model;
    if (model != null)
    {
      model.addDiagram(this);
    }
  }

  /**
   * Called by the model on each change. Changes of components kept in the source file go to the
   * handle methods; a change of a vertex's id also updates the edges that end at its shapes.
   */
  public void modelChanged(ModelComponentEvent event)
  {
    ModelComponent comp = event.getModelComponent();
    if (comp == null)
    {
      return;
    }
    markModelNodeDirty();
    try
    {
      switch (event.getType())
      {
        case ModelComponentEvent.ADDED:
          if (representedInSourceNode(comp))
          {
            handleComponentAddededInternal(event);
          }
          break;
        case ModelComponentEvent.REMOVED:
          if (representedInSourceNode(comp))
          {
            handleComponentRemovedInternal(event);
          }
          break;
        default:
          String property = event.getPropertyName();
          if ("start".equals(property))
          {
            List shapes = getShapes(comp);
            for (int i = 0; i < shapes.size(); i++)
            {
              if (shapes.get(i) instanceof BasePageFlowNode)
              {
                ((BasePageFlowNode)shapes.get(i)).updateNodeLabel();
              }
            }
            if (Boolean.TRUE.equals(event.getNewValue()) && representedInSourceNode(comp))
            {
              handleStartChanged(event);
            }
          }
          else if ("id".equals(property) && comp instanceof Vertex)
          {
            List shapes = getShapes(comp);
            for (int i = 0; i < shapes.size(); i++)
            {
              if (shapes.get(i) instanceof EdgeTargetElement)
              {
                EdgeTargetElement dest = (EdgeTargetElement)shapes.get(i);
                handleDestinationChanged(dest, dest.getDstEdges());
              }
            }
          }
      }
    }
    catch (Exception e)
    {
      Assert.printStackTrace(e);
    }
  }

  /**
   * Adds the shapes for a component added to the model.
   */
  protected abstract void handleComponentAddededInternal(ModelComponentEvent anEvent)
    throws Exception;

  /**
   * Removes the shapes of a component removed from the model.
   */
  protected abstract void handleComponentRemovedInternal(ModelComponentEvent anEvent)
    throws Exception;

  /**
   * Called when a component became the start of the flow.
   */
  protected abstract void handleStartChanged(ModelComponentEvent anEvent);

  /**
   * Called when the element shown by a destination shape got a new id.
   *
   * @param destination the shape
   * @param destEdges the edges that end at it
   */
  protected abstract void handleDestinationChanged(EdgeTargetElement destination,
                                                   DiagramEdge[] destEdges);

  /**
   * @return whether the component is kept in the source file the diagram shows
   */
  protected abstract boolean representedInSourceNode(ModelComponent mc);

  /**
   * A shape deleted together with its element takes its component out of the model (and so its
   * element out of the file).
   */
  public void deleteModelElement(DiagramShape shape)
    throws Exception
  {
    if (shape instanceof ModelComponentClient && mModel != null)
    {
      ModelComponent comp = ((ModelComponentClient)shape).getModelComponent();
      if (comp != null)
      {
        mModel.removeComponent(comp);
      }
    }
  }

  /**
   * Brings the shapes in line with the model.
   */
  public void refreshDiagram()
  {
    try
    {
      refreshDiagramInternal();
    }
    catch (Exception e)
    {
      Assert.printStackTrace(e);
    }
    redraw();
  }

  protected abstract void refreshDiagramInternal()
    throws Exception;

  // ---------------------------------------------------------------- start node

  /**
   * @return the first node whose start flag is set, or null
   */
  public BasePageFlowNode getStartNode()
  {
    Iterator iter = getContents().shapes(BasePageFlowNode.class);
    while (iter.hasNext())
    {
      BasePageFlowNode node = (BasePageFlowNode)iter.next();
      if (Boolean.TRUE.equals(node.getStart()))
      {
        return node;
      }
    }
    return null;
  }

  /**
   * Makes the node the start of the flow.
   */
  public abstract void setStartNode(BasePageFlowNode startNode);

  /**
   * Clears the start flag of every node but the given one.
   */
  protected void clearStartProperties(BasePageFlowNode startNode)
  {
    Iterator iter = getContents().shapes(BasePageFlowNode.class);
    while (iter.hasNext())
    {
      BasePageFlowNode node = (BasePageFlowNode)iter.next();
      if (node != startNode && Boolean.TRUE.equals(node.getStart()))
      {
        node.setStart(null);
      }
    }
  }

  // ---------------------------------------------------------------- adding

  /**
   * While adding, the model's added components are not turned into shapes again.
   */
  public void beginAdd()
  {
    mAdding = true;
  }

  public void endAdd()
  {
    mAdding = false;
  }

  public boolean isAdding()
  {
    return mAdding;
  }

  // ---------------------------------------------------------------- copy and paste

  /**
   * Keeps the model components of the shapes to paste later, and the ends of the edges.
   */
  public void clipShapes(ShapeSet shapes)
  {
    mClippedComponents.clear();
    mCopiedEdgeTargets.clear();
    Iterator iter = shapes.shapes(ModelComponentClient.class);
    while (iter.hasNext())
    {
      DiagramShape shape = (DiagramShape)iter.next();
      ModelComponent comp = ((ModelComponentClient)shape).getModelComponent();
      ElementReference ref = shape.getPrimaryElement();
      if (comp == null || ref == null)
      {
        continue;
      }
      mClippedComponents.put(ref, comp);
      if (shape instanceof DiagramEdge)
      {
        DiagramEdge edge = (DiagramEdge)shape;
        EdgeTargetElement src = edge.getSrcNode();
        EdgeTargetElement dst = edge.getDstNode();
        mCopiedEdgeTargets.put(ref, new ElementReference[]
          { src != null ? src.getPrimaryElement() : null,
            dst != null ? dst.getPrimaryElement() : null });
      }
    }
  }

  /**
   * Pastes the clipped shapes: the nodes first, then the edges between the pasted nodes; each
   * registered type makes its shape from the clipped component.
   *
   * @return the shapes added
   */
  public List pasteShapes()
  {
    List pasted = new ArrayList();
    mPastedComponentMap.clear();
    mPasting = true;
    try
    {
      Iterator refs = new ArrayList(mClippedComponents.keySet()).iterator();
      while (refs.hasNext())
      {
        ElementReference ref = (ElementReference)refs.next();
        RBaseShape rShape = getRegisteredShape(ref.getType());
        if (rShape instanceof RBaseNode && !mCopiedEdgeTargets.containsKey(ref))
        {
          try
          {
            addPasted(((RBaseNode)rShape).createNode(ref, this), pasted);
          }
          catch (Exception e)
          {
            Assert.printStackTrace(e);
          }
        }
      }
      refs = new ArrayList(mCopiedEdgeTargets.keySet()).iterator();
      while (refs.hasNext())
      {
        ElementReference ref = (ElementReference)refs.next();
        RBaseShape rShape = getRegisteredShape(ref.getType());
        if (rShape instanceof RegisteredEdge)
        {
          RegisteredEdge.EdgeContext context = new RegisteredEdge.EdgeContext(null, this, null, null);
          try
          {
            addPasted(((RegisteredEdge)rShape).createEdge(ref, context), pasted);
          }
          catch (Exception e)
          {
            Assert.printStackTrace(e);
          }
        }
      }
    }
    finally
    {
      mPasting = false;
    }
    return pasted;
  }

  private void addPasted(DiagramShape shape, List pasted)
  {
    if (shape == null)
    {
      return;
    }
    try
    {
      if (!(shape instanceof DiagramEdge))
      {
        float[] offsets = getNewShapeOffset();
        shape.adjustOffset(offsets[0], offsets[1]);
      }
      addShape(shape, true);
      pasted.add(shape);
    }
    catch (Exception e)
    {
      Assert.printStackTrace(e);
    }
  }

  public boolean isPasting()
  {
    return mPasting;
  }

  /**
   * @return the clipped model components by the element reference of their shape
   */
  public Map getClippedComponents()
  {
    return mClippedComponents;
  }

  /**
   * During a paste: the new shape by the clipped reference, and the name or path by the shape.
   */
  public Map getPastedComponentMap()
  {
    return mPastedComponentMap;
  }

  /**
   * @return the references of the source and destination of a clipped edge, or null
   */
  public ElementReference[] getCopiedEdgeTargets(ElementReference edgeRef)
  {
    return (ElementReference[])mCopiedEdgeTargets.get(edgeRef);
  }

  // ---------------------------------------------------------------- shapes

  /**
   * A shape also matches the label of its model component.
   */
  protected boolean shapeMatchesLabel(DiagramShape shp, String name)
  {
    if (super.shapeMatchesLabel(shp, name))
    {
      return true;
    }
    if (name != null && shp instanceof ModelComponentClient)
    {
      ModelComponent comp = ((ModelComponentClient)shp).getModelComponent();
      return comp != null && name.equals(comp.getLabel());
    }
    return false;
  }

  /**
   * @return the shapes on the diagram that show the component
   */
  private List getShapes(ModelComponent comp)
  {
    List shapes = new ArrayList();
    Iterator iter = getContents().shapes(ModelComponentClient.class);
    while (iter.hasNext())
    {
      DiagramElement shape = (DiagramElement)iter.next();
      if (((ModelComponentClient)shape).getModelComponent() == comp)
      {
        shapes.add(shape);
      }
    }
    return shapes;
  }

  /**
   * @return whether page links included by a page are shown
   */
  public boolean showIncluded()
  {
    return mShowIncluded;
  }

  public void setShowIncluded(boolean showIncluded)
  {
    mShowIncluded = showIncluded;
  }

  /**
   * Shows or hides the included page links as showIncluded says; subclasses know them.
   */
  public void updateEdgeVisibility()
  {
  }

  /**
   * Reads the links of every page on the diagram again.
   */
  public void synchAllPages()
  {
    Iterator iter = getContents().shapes(Page.class);
    while (iter.hasNext())
    {
      ((Page)iter.next()).synchPage();
    }
  }

  // ---------------------------------------------------------------- life cycle

  /**
   * @return whether the diagram has been loaded and brought in line with its model
   */
  public boolean isCreated()
  {
    return mCreated;
  }

  public void setCreated(boolean created)
  {
    mCreated = created;
  }

  public void addPageFlowDiagramListener(PageFlowDiagramListener listener)
  {
    if (!mListeners.contains(listener))
    {
      mListeners.add(listener);
    }
  }

  public void removePageFlowDiagramListener(PageFlowDiagramListener listener)
  {
    mListeners.remove(listener);
  }

  /**
   * Tells the listeners that the diagram has been loaded.
   */
  public void fireDiagramLoaded()
  {
    List listeners = new ArrayList(mListeners);
    for (int i = 0; i < listeners.size(); i++)
    {
      ((PageFlowDiagramListener)listeners.get(i)).diagramLoaded(this);
    }
  }

  /**
   * Tells the listeners and the model that the diagram closes; the model's changes are no longer
   * shown.
   */
  public void fireDiagramClosing()
  {
    List listeners = new ArrayList(mListeners);
    for (int i = 0; i < listeners.size(); i++)
    {
      ((PageFlowDiagramListener)listeners.get(i)).diagramClosing(this);
    }
    if (mModel != null)
    {
      try
      {
        mModel.getModelImpl().diagramClosing(this);
      }
      catch (Exception e)
      {
        Assert.printStackTrace(e);
      }
      setModel(null);
    }
    setCreated(false);
  }

  public void storeDiagrammerPreferences(InfoMap theMap)
  {
    super.storeDiagrammerPreferences(theMap);
    theMap.put("showIncluded", Boolean.valueOf(mShowIncluded));
  }

  public void restoreDiagrammerPreferences(InfoMap theMap)
  {
    super.restoreDiagrammerPreferences(theMap);
    Object show = theMap.get("showIncluded");
    if (show != null)
    {
      mShowIncluded = Boolean.valueOf(show.toString()).booleanValue();
    }
  }

  /**
   * A change of the model is a change of the diagram file.
   */
  private void markModelNodeDirty()
  {
    AppContext app = getApplicationContext();
    if (app instanceof PageFlowEditor && ((PageFlowEditor)app).getModelNode() != null)
    {
      ((PageFlowEditor)app).getModelNode().markDirty(true);
    }
  }

  private Model mModel;
  private boolean mAdding;
  private boolean mPasting;
  private boolean mCreated;
  private boolean mShowIncluded;
  private final Map mClippedComponents = new LinkedHashMap();
  private final Map mCopiedEdgeTargets = new LinkedHashMap();
  private final Map mPastedComponentMap = new HashMap();
  private final List mListeners = new ArrayList();
}
