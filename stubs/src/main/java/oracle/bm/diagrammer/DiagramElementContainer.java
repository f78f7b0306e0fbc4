// Stand-in for the IDE host: a container that holds diagram elements in a shape set.
package oracle.bm.diagrammer;

import oracle.bm.diagrammer.util.BaseShapeSet;
import oracle.bm.diagrammer.util.ShapeSet;

public abstract class DiagramElementContainer
{
  /**
   * The live set of contained elements; removing from it removes from the container.
   */
  public ShapeSet getContents()
  {
    return mContents;
  }

  public abstract Diagram getDiagram();

  private final ShapeSet mContents = new BaseShapeSet();
}
