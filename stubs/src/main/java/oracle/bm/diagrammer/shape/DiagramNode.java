// Stand-in for the IDE host: a node shape that keeps the lists of edges starting and ending at it.
package oracle.bm.diagrammer.shape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;

public class DiagramNode extends DiagramShape implements EdgeTargetElement
{
  public DiagramNode(ElementReference elemRef)
  {
    super(elemRef);
  }

  public DiagramNode(InfoMap rootNode)
  {
    super(rootNode);
  }

  public DiagramEdge[] getSrcEdges()
  {
    return mSrcEdges.toArray(new DiagramEdge[0]);
  }

  public DiagramEdge[] getDstEdges()
  {
    return mDstEdges.toArray(new DiagramEdge[0]);
  }

  public void addEdge(DiagramEdge edge, boolean asSource)
  {
    List<DiagramEdge> edges = asSource ? mSrcEdges : mDstEdges;
    if (!edges.contains(edge))
    {
      edges.add(edge);
    }
  }

  public void removeEdge(String drUID, boolean fromSource)
  {
    Iterator<DiagramEdge> it = (fromSource ? mSrcEdges : mDstEdges).iterator();
    while (it.hasNext())
    {
      if (it.next().getDrUID().equals(drUID))
      {
        it.remove();
      }
    }
  }

  /**
   * Reconnects the edges still attached to this node.
   * @return true
   */
  public boolean connect()
  {
    for (DiagramEdge edge : getSrcEdges())
    {
      edge.connect();
    }
    for (DiagramEdge edge : getDstEdges())
    {
      edge.connect();
    }
    return true;
  }

  private final List<DiagramEdge> mSrcEdges = new ArrayList<DiagramEdge>();
  private final List<DiagramEdge> mDstEdges = new ArrayList<DiagramEdge>();
}
