// Stand-in for the IDE host: a view over a diagram (no rendering); told of shape changes.
package oracle.bm.diagrammer;

import javax.swing.SwingUtilities;

import oracle.bm.diagrammer.event.ShapeChangeEvent;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.registry.RBaseShape;
import oracle.bm.diagrammer.shape.DiagramShape;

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

  /**
   * The in-place edit gesture: the redactor of the shape's registry record edits the shape, the
   * text is typed into its field and the edit is ended (Enter).
   * @return whether the redactor took the text
   */
  public boolean editText(DiagramShape shape, String text) throws Exception
  {
    RBaseShape record = shape.getRegisteredShape();
    Redactor redactor = record == null ? null : record.getRedactor(this, record.getType(), "name");
    if (redactor == null)
    {
      return false;
    }
    redactor.setObject(null, shape.getPrimaryElement());
    redactor.createComponent(null);
    // A redactor may fill its field later on the event thread; that runs before the typing.
    if (!SwingUtilities.isEventDispatchThread())
    {
      SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
        }
      });
    }
    redactor.getTextComponent().setText(text);
    return redactor.endRedact();
  }

  private final Diagram mDoc;
}
