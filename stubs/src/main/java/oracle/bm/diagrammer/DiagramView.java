// Stand-in for the IDE host: a view over a diagram (no rendering); told of shape changes; the in-place edit, drop and context-menu gestures.
package oracle.bm.diagrammer;

import javax.swing.JPopupMenu;

import oracle.bm.diagrammer.event.ShapeChangeEvent;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.registry.DiagramRoot;
import oracle.bm.diagrammer.registry.RBaseShape;
import oracle.bm.diagrammer.registry.RegisteredDiagram;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.controller.ContextMenu;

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
  public boolean editText(final DiagramShape shape, final String text) throws Exception
  {
    RBaseShape record = shape.getRegisteredShape();
    final Redactor redactor =
      record == null ? null : record.getRedactor(this, record.getType(), "name");
    if (redactor == null)
    {
      return false;
    }
    Diagram.runGesture(() ->
    {
      redactor.setObject(null, shape.getPrimaryElement());
      return redactor.createComponent(null);
    });
    // The field is filled by then (a redactor may fill it later on the event thread).
    return Diagram.runGesture(() ->
    {
      redactor.getTextComponent().setText(text);
      return Boolean.valueOf(redactor.endRedact());
    }).booleanValue();
  }

  /**
   * The drop gesture (objects dragged from the navigator): the first drop handler of the diagram
   * type interested in them turns them into element references, and the diagram type makes a
   * shape for each.
   * @return the shapes made
   */
  public java.util.List<DiagramShape> drop(final Object[] sources) throws Exception
  {
    final oracle.bm.diagrammer.registry.RegisteredDiagram rd =
      oracle.bm.diagrammer.registry.DiagramRoot.getRegisteredDiagram(mDoc.getType());
    final java.util.List<DiagramShape> shapes = new java.util.ArrayList<DiagramShape>();
    for (final oracle.bm.diagrammer.dropHandler.BaseDropHandler handler :
         rd.getDiagramComponent().getDropHandlers().values())
    {
      java.util.List<Object> wanted = new java.util.ArrayList<Object>();
      for (Object source : sources)
      {
        if (handler.interested(this, source))
        {
          wanted.add(source);
        }
      }
      if (!wanted.isEmpty())
      {
        final Object[] objects = wanted.toArray();
        Diagram.runGesture(() ->
        {
          for (Object ref : handler.processObjects(this, objects))
          {
            DiagramShape shape = rd.createDroppedShape(mDoc, (oracle.bm.data.ElementReference)ref);
            if (shape != null)
            {
              shapes.add(shape);
            }
          }
          return null;
        });
        break;
      }
    }
    return shapes;
  }

  /**
   * The right-click gesture on a shape: the menu is prepared for the diagram's context, then the
   * shape's registry record and the diagram type's component add their items.
   * @return the filled popup menu
   */
  public JPopupMenu showContextMenu(DiagramShape shape, ContextMenu menu) throws Exception
  {
    menu.prepare(mDoc.getApplicationContext().getContext());
    PopupMenu popup = new PopupMenu();
    RBaseShape record = shape.getRegisteredShape();
    if (record != null)
    {
      record.addPopupItems(shape, menu, popup);
    }
    RegisteredDiagram rd = DiagramRoot.getRegisteredDiagram(mDoc.getType());
    if (rd != null && rd.getDiagramComponent() != null)
    {
      rd.getDiagramComponent().addPopupItems(shape, menu, popup);
    }
    return menu.getGUI(true);
  }

  private final Diagram mDoc;
}
