// Stand-in for the IDE host: the default edge shape, with a path whose last glyph (arrowhead) is recorded.
package oracle.bm.diagrammer.shape;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.shape.helper.ArrowHead;

public class BaseDiagramEdge extends DiagramEdge
{
  public BaseDiagramEdge(ElementReference elemRef, EdgeTargetElement src, EdgeTargetElement dst)
  {
    super(elemRef, src, dst);
  }

  public BaseDiagramEdge(InfoMap rootNode)
  {
    super(rootNode);
  }

  public PathRef getPathRef()
  {
    return mPathRef;
  }

  /**
   * Whether the edge's labels keep links to positions on its path.
   */
  public boolean hasLabelPositionLinks()
  {
    return true;
  }

  /**
   * The drawn path of an edge; only its end glyph is kept.
   */
  public static class PathRef
  {
    public ArrowHead getLastGlyph()
    {
      return mLastGlyph;
    }

    public void setLastGlyph(ArrowHead glyph)
    {
      mLastGlyph = glyph;
    }

    private ArrowHead mLastGlyph;
  }

  private final PathRef mPathRef = new PathRef();
}
