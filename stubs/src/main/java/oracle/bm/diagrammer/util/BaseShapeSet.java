// Stand-in for the IDE host: a list-backed shape set.
package oracle.bm.diagrammer.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.DiagramShape;

public class BaseShapeSet implements ShapeSet
{
  public BaseShapeSet()
  {
  }

  public Iterator<DiagramElement> shapes()
  {
    return new ArrayList<DiagramElement>(mElements).iterator();
  }

  public Iterator<DiagramElement> shapes(Class<?> type)
  {
    List<DiagramElement> matches = new ArrayList<DiagramElement>();
    for (DiagramElement element : mElements)
    {
      if (type.isInstance(element))
      {
        matches.add(element);
      }
    }
    return matches.iterator();
  }

  public int size()
  {
    return mElements.size();
  }

  public boolean isEmpty()
  {
    return mElements.isEmpty();
  }

  public DiagramElement getElement(int index)
  {
    return index >= 0 && index < mElements.size() ? mElements.get(index) : null;
  }

  public boolean contains(Object element)
  {
    return mElements.contains(element);
  }

  /**
   * Adds the shape unless it is already in the set.
   */
  public void addShape(DiagramShape shape)
  {
    if (!mElements.contains(shape))
    {
      mElements.add(shape);
    }
  }

  /**
   * The stand-in has no set listeners, so this removes just as removeShapeNoNotify does.
   */
  public void removeShape(DiagramElement element)
  {
    mElements.remove(element);
  }

  public void removeShapeNoNotify(DiagramElement element)
  {
    mElements.remove(element);
  }

  public ShapeSet copy()
  {
    BaseShapeSet copy = new BaseShapeSet();
    copy.mElements.addAll(mElements);
    return copy;
  }

  private final List<DiagramElement> mElements = new ArrayList<DiagramElement>();
}
