// Stand-in for the IDE host: an edge shape between a source and a destination element.
package oracle.bm.diagrammer.shape;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.Diagram;

public abstract class DiagramEdge extends DiagramShape
{
  protected DiagramEdge(ElementReference elemRef, EdgeTargetElement src, EdgeTargetElement dst)
  {
    super(elemRef);
    mSrc = src;
    mDst = dst;
  }

  /**
   * Rebuilds a saved edge; its ends are found again by "srcDrUID" and "dstDrUID" when it
   * connects.
   */
  protected DiagramEdge(InfoMap rootNode)
  {
    super(rootNode);
    mSrcDrUID = (String)rootNode.get("srcDrUID");
    mDstDrUID = (String)rootNode.get("dstDrUID");
  }

  public EdgeTargetElement getSrcNode()
  {
    return mSrc;
  }

  public EdgeTargetElement getDstNode()
  {
    return mDst;
  }

  public String getSrcDrUID()
  {
    return mSrc != null ? mSrc.getDrUID() : mSrcDrUID;
  }

  public String getDstDrUID()
  {
    return mDst != null ? mDst.getDrUID() : mDstDrUID;
  }

  public ElementReference getSrcReference()
  {
    return mSrcReference;
  }

  public void setSrcReference(ElementReference ref)
  {
    mSrcReference = ref;
  }

  public ElementReference getDstReference()
  {
    return mDstReference;
  }

  public void setDstReference(ElementReference ref)
  {
    mDstReference = ref;
  }

  /**
   * Hook to restore the end references of a loaded edge.
   */
  protected void fetchReferencesFromMetaData()
  {
  }

  /**
   * Attaches this edge to its ends, finding ends known only by id on the diagram first.
   * @return true when the edge was not attached to both ends before
   */
  public boolean connect()
  {
    Diagram diagram = getDiagram();
    if (mSrc == null && diagram != null && mSrcDrUID != null)
    {
      mSrc = (EdgeTargetElement)diagram.getElementByDrUID(mSrcDrUID);
    }
    if (mDst == null && diagram != null && mDstDrUID != null)
    {
      mDst = (EdgeTargetElement)diagram.getElementByDrUID(mDstDrUID);
    }
    if (mSrc == null || mDst == null)
    {
      return false;
    }
    boolean attached = contains(mSrc.getSrcEdges()) && contains(mDst.getDstEdges());
    mSrc.addEdge(this, true);
    mDst.addEdge(this, false);
    return !attached;
  }

  private boolean contains(DiagramEdge[] edges)
  {
    for (int i = 0; i < edges.length; i++)
    {
      if (edges[i] == this)
      {
        return true;
      }
    }
    return false;
  }

  private EdgeTargetElement mSrc;
  private EdgeTargetElement mDst;
  private String mSrcDrUID;
  private String mDstDrUID;
  private ElementReference mSrcReference;
  private ElementReference mDstReference;
}
