// Stand-in for the IDE host: tells a diagram view which shape changed and how (action code).
package oracle.bm.diagrammer.event;

import oracle.bm.diagrammer.shape.DiagramShape;

public class ShapeChangeEvent
{
  public ShapeChangeEvent(DiagramShape shape, int action)
  {
    mShape = shape;
    mAction = action;
  }

  public DiagramShape getShape()
  {
    return mShape;
  }

  public int getAction()
  {
    return mAction;
  }

  private final DiagramShape mShape;
  private final int mAction;
}
