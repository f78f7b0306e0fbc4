/*
 * Extends the page-flow view's handling of added shapes. When a new forward shape is added, the
 * page node it starts from is asked to refresh, but only if that page already has outgoing edges.
 */
package oracle.adfdt.controller.struts.diagram;

import oracle.adfdt.controller.diagram.PageFlowDiagramView;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsForward;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.event.ShapeChangeEvent;
import oracle.bm.diagrammer.shape.DiagramShape;

public class StrutsDiagramView extends PageFlowDiagramView
{
  public StrutsDiagramView(Diagram doc)
  {
    super(doc);
  }

  public boolean shapeAdded(ShapeChangeEvent evt)
  {
    boolean returnValue = super.shapeAdded(evt);
    // Only events with action code 11 are examined; other events pass the superclass result
    // through unchanged.
    if (evt.getAction() == 11)
    {
      DiagramShape shape = evt.getShape();
      boolean isStrutsForward = shape instanceof StrutsForward;
      if (returnValue && isStrutsForward) // A new forward: refresh its source page if it has outgoing edges
      {
        try
        {
          if (isStrutsForward)
          {
            StrutsForward forward = (StrutsForward)shape;
            BaseStrutsNode source = (BaseStrutsNode)forward.getSrcNode();
            if (source instanceof StrutsPageNode)
            {
              int j = ((StrutsPageNode)source).getSrcEdges().length;
              if (j > 0)
                ((StrutsPageNode)source).notifyChange();
            }
          }

        }
        catch (Exception e)
        {
          // Any failure while refreshing the source page makes the method report false.
          returnValue = false;
        }
      }
    }
    return returnValue;
  }

}
