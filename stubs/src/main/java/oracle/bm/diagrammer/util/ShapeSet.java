// Stand-in for the IDE host: an ordered set of diagram elements.
package oracle.bm.diagrammer.util;

import java.util.Iterator;

import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.DiagramShape;

public interface ShapeSet
{
  /**
   * Iterates over a snapshot, so the set may change during the iteration.
   */
  Iterator<DiagramElement> shapes();

  /**
   * Iterates over a snapshot of the elements that are instances of the given class or interface.
   */
  Iterator<DiagramElement> shapes(Class<?> type);

  int size();

  boolean isEmpty();

  /**
   * @return the element at the index, or null when the index is out of range
   */
  DiagramElement getElement(int index);

  boolean contains(Object element);

  void addShape(DiagramShape shape);

  void removeShape(DiagramElement element);

  void removeShapeNoNotify(DiagramElement element);

  ShapeSet copy();
}
