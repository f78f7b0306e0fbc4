package oracle.adfdt.controller.diagram;

import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramView;

/**
 * The view over a page-flow diagram.
 */
public class PageFlowDiagramView
  extends DiagramView
{
  public PageFlowDiagramView(Diagram doc)
  {
    super(doc);
  }
}
