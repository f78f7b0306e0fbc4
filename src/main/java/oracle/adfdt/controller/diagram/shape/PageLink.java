package oracle.adfdt.controller.diagram.shape;

import java.awt.Frame;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowDiagramListener;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.shape.BaseDiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

/**
 * An edge for a link in a page to another page or action. It shows one model component, found
 * through its element reference.
 */
public class PageLink
  extends BaseDiagramEdge
  implements ModelComponentClient, PageFlowDiagramListener
{
  public PageLink(ElementReference elemRef, EdgeTargetElement src, EdgeTargetElement dst)
  {
    super(elemRef, src, dst);
  }

  // used during deserialization
  public PageLink(InfoMap rootNode)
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
      mModelComponent = BasePageFlowNode.resolveModelComponent(this);
    }
    return mModelComponent;
  }

  public void setModelComponent(ModelComponent modelComponent)
  {
    mModelComponent = modelComponent;
  }

  /**
   * Opens the page the link is written in.
   */
  public void invokeAction(Frame modalContext)
  {
    EdgeTargetElement src = getSrcNode();
    if (src instanceof BasePageFlowNode)
    {
      ((BasePageFlowNode)src).gotoPage(modalContext);
    }
  }

  public void diagramLoaded(PageFlowDiagram diagram)
  {
  }

  public void diagramClosing(PageFlowDiagram diagram)
  {
    mModelComponent = null;
  }

  private ModelComponent mModelComponent;
}
