// Stand-in for the IDE host: the registry record of one shape type (name, icon, menu, edit and remove rules).
package oracle.bm.diagrammer.registry;

import java.awt.Frame;

import javax.swing.Icon;

import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.ide.controller.ContextMenu;

public abstract class RBaseShape
{
  /**
   * @param shapeClass the class of the shapes this record stands for
   */
  protected RBaseShape(Class shapeClass)
  {
    mShapeClass = shapeClass;
  }

  public Class getShapeClass()
  {
    return mShapeClass;
  }

  /**
   * The type string this record is registered under and element references carry.
   */
  public abstract String getType();

  public String getPresentationName()
  {
    return getType();
  }

  /**
   * The palette icon, fetched on first use.
   */
  public Icon getPresentationIcon(int iconSize)
  {
    if (mIcon == null)
    {
      mIcon = fetchPresentationIcon(iconSize);
    }
    return mIcon;
  }

  protected Icon fetchPresentationIcon(int iconSize)
  {
    return null;
  }

  /**
   * Adds the record's items to the context menu of the element; none by default.
   */
  public void addPopupItems(DiagramElement element, ContextMenu contextMenu, PopupMenu popup)
    throws Exception
  {
  }

  public boolean isEditable(DiagramElement element)
  {
    return false;
  }

  public boolean isDuplicatable()
  {
    return false;
  }

  public boolean isRemovableFromContext(ShapeSet selection, DiagramElement element, boolean remove)
  {
    return true;
  }

  /**
   * A cut removes the element from its context without deleting it.
   */
  public boolean isCutableFromContext(ShapeSet selection, DiagramElement element)
  {
    return isRemovableFromContext(selection, element, false);
  }

  public Redactor getRedactor(DiagramView view, String type, String property)
  {
    return null;
  }

  public void editContents(Frame modalContext, DiagramElement element) throws Exception
  {
  }

  /**
   * Takes the element off its diagram; with removeTotal the diagram then deletes its model
   * element (Diagram.deleteModelElement).
   * @param removeTotal whether the model element goes as well
   * @param removeInternal whether confirmations are suppressed
   */
  public void removeElement(DiagramElement element, boolean removeTotal, boolean removeInternal)
    throws Exception
  {
    Diagram diagram = element.getDiagram();
    if (diagram != null && element instanceof DiagramShape)
    {
      diagram.removeShape((DiagramShape)element);
      if (removeTotal)
      {
        diagram.deleteModelElement((DiagramShape)element);
      }
    }
  }

  private final Class mShapeClass;
  private Icon mIcon;
}
