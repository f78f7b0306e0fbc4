package oracle.adfdt.controller.diagram.shape;

import java.awt.Frame;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowDiagramListener;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.diagram.redact.BaseRedactor;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.TextShape;

/**
 * Base of the page-flow diagram's nodes. A node shows one model component, found through its
 * element reference; its label goes into the "nameOfShape" text shape.
 */
public abstract class BasePageFlowNode
  extends DiagramNode
  implements ModelComponentClient, PageFlowDiagramListener
{
  public BasePageFlowNode(ElementReference elemRef)
  {
    super(elemRef);
  }

  // used during deserialization
  public BasePageFlowNode(InfoMap rootNode)
  {
    super(rootNode);
  }

  /**
   * The component is found once through the element reference and then kept.
   *
   * @return the component, or null when the reference cannot be resolved
   */
  public ModelComponent getModelComponent()
  {
    if (mModelComponent == null)
    {
      mModelComponent = resolveModelComponent(this);
    }
    return mModelComponent;
  }

  /**
   * The component a shape's element reference names.
   *
   * @return the component, or null when the reference cannot be resolved
   */
  static ModelComponent resolveModelComponent(DiagramShape shape)
  {
    try
    {
      Diagram diagram = shape.getDiagram();
      ElementReference ref = shape.getPrimaryElement();
      if (diagram != null && ref != null)
      {
        return (ModelComponent)ref.getElementReferenced(diagram.getApplicationContext());
      }
    }
    catch (Exception e)
    {
    }
    return null;
  }

  public void setModelComponent(ModelComponent modelComponent)
  {
    setCachedModelComponent(modelComponent);
  }

  protected ModelComponent getCachedModelComponent()
  {
    return mModelComponent;
  }

  protected void setCachedModelComponent(ModelComponent modelComponent)
  {
    mModelComponent = modelComponent;
  }

  /**
   * @return the start flag of the vertex shown, or null
   */
  public Boolean getStart()
  {
    ModelComponent mc = getModelComponent();
    return mc instanceof Vertex ? ((Vertex)mc).getStart() : null;
  }

  public void setStart(Boolean start)
  {
    ModelComponent mc = getModelComponent();
    if (mc instanceof Vertex)
    {
      ((Vertex)mc).setStart(start);
      updateNodeLabel();
    }
  }

  /**
   * Brings the node in line with its component: notifyChangeInternal first, then the element
   * reference follows a new id of the component and the label is shown again.
   */
  public void notifyChange()
    throws Exception
  {
    notifyChangeInternal();
    ModelComponent mc = getModelComponent();
    ElementReference ref = getPrimaryElement();
    if (mc != null && mc.getId() != null && ref != null &&
        !mc.getId().equals(String.valueOf(ref.getReferenceID())))
    {
      internalSetPrimaryElement(ElementReference.createElementReference(mc.getId(), ref.getType()));
    }
    updateNodeLabel();
    super.notifyChange();
  }

  /**
   * What a node does when its component changed; nothing by default.
   */
  protected void notifyChangeInternal()
    throws Exception
  {
  }

  /**
   * @return the text shown on the node; its name by default
   */
  protected String getNodeLabel()
  {
    return getName();
  }

  /**
   * Puts the node label into the "nameOfShape" text shape.
   */
  public void updateNodeLabel()
  {
    DiagramShape textShape = getShape("nameOfShape");
    if (textShape != null)
    {
      String label = getNodeLabel();
      textShape.setDisplayProperty("textShape",
                                   new InfoTuple(getPrimaryElement(), label != null ? label : ""));
    }
  }

  /**
   * Creates the "nameOfShape" text shape for the label.
   */
  protected void createInternalShapes(int mask, boolean onCreate)
  {
    createShapes(new String[] { "nameOfShape" }, new String[] { "TEXT" }, null);
    DiagramShape textShape = getShape("nameOfShape");
    if (textShape instanceof TextShape)
    {
      ((TextShape)textShape).setFontCentred(true);
    }
    updateNodeLabel();
  }

  /**
   * @return the redactor editing the node in place, or null
   */
  public BaseRedactor getActiveRedactor()
  {
    return mActiveRedactor;
  }

  public void setActiveRedactor(BaseRedactor redactor)
  {
    mActiveRedactor = redactor;
  }

  /**
   * Opens the code behind the node; nothing by default.
   */
  public void gotoCode()
  {
  }

  /**
   * Opens the form bean of the node; nothing by default.
   */
  public void gotoBean()
  {
  }

  /**
   * Opens (or creates) the page of the node; nothing by default.
   */
  public void gotoPage(Frame modalContext)
  {
  }

  public void diagramLoaded(PageFlowDiagram diagram)
  {
  }

  /**
   * The component belongs to the closing diagram's model, so it is not kept.
   */
  public void diagramClosing(PageFlowDiagram diagram)
  {
    mModelComponent = null;
  }

  private ModelComponent mModelComponent;
  private BaseRedactor mActiveRedactor;
}
