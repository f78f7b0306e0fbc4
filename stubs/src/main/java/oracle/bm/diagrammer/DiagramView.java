// Stand-in for the IDE host: a view over a diagram (no rendering); told of shape changes.
package oracle.bm.diagrammer;

import oracle.bm.diagrammer.event.ShapeChangeEvent;

public class DiagramView
{
  public DiagramView(Diagram doc)
  {
    mDoc = doc;
  }

  public Diagram getDoc()
  {
    return mDoc;
  }

  /**
   * Called when a shape is added to the diagram.
   * @return true when the view accepted the change
   */
  public boolean shapeAdded(ShapeChangeEvent evt)
  {
    return evt.getShape() != null;
  }

  private final Diagram mDoc;
}
