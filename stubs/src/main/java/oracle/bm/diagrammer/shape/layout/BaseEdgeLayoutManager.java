// Stand-in for the IDE host: lays out an edge's label sub-shapes (recorded only, no rendering).
package oracle.bm.diagrammer.shape.layout;

import oracle.bm.diagrammer.shape.DiagramEdge;

public class BaseEdgeLayoutManager
{
  public BaseEdgeLayoutManager(DiagramEdge edge)
  {
    mEdge = edge;
  }

  public DiagramEdge getEdge()
  {
    return mEdge;
  }

  private final DiagramEdge mEdge;
}
