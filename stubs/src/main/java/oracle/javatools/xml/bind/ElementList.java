// Stand-in for the IDE host: a live list over the child elements of one name of a DOM element.
package oracle.javatools.xml.bind;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Each entry is made from one child element (by wrap). Removing an entry removes its element;
 * adding one creates an element (by create) and inserts it before the entry at that index, or
 * after the last one.
 */
public class ElementList<E> extends AbstractList<E>
{
  private final Element _parent;
  private final String _name;
  private final Function<Element, E> _wrap;
  private final Function<E, Element> _create;

  /**
   * @param parent the element whose children are listed
   * @param name the local name of the listed children
   * @param wrap makes an entry from a child element
   * @param create makes a new child element (not yet inserted) for an added entry, or null when
   *   entries cannot be added
   */
  public ElementList(Element parent, String name, Function<Element, E> wrap,
    Function<E, Element> create)
  {
    _parent = parent;
    _name = name;
    _wrap = wrap;
    _create = create;
  }

  /** The child elements of the given local name, in document order. */
  public static List<Element> childElements(Element parent, String name)
  {
    List<Element> list = new ArrayList<Element>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(localName(n)))
      {
        list.add((Element) n);
      }
    }
    return list;
  }

  private static String localName(Node n)
  {
    return n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
  }

  public E get(int index)
  {
    return _wrap.apply(childElements(_parent, _name).get(index));
  }

  public int size()
  {
    return childElements(_parent, _name).size();
  }

  public E remove(int index)
  {
    Element child = childElements(_parent, _name).get(index);
    E entry = _wrap.apply(child);
    _parent.removeChild(child);
    return entry;
  }

  public void add(int index, E entry)
  {
    if (_create == null)
    {
      throw new UnsupportedOperationException();
    }
    List<Element> children = childElements(_parent, _name);
    Element element = _create.apply(entry);
    if (index < children.size())
    {
      _parent.insertBefore(element, children.get(index));
    }
    else if (!children.isEmpty())
    {
      _parent.insertBefore(element, children.get(children.size() - 1).getNextSibling());
    }
    else
    {
      _parent.appendChild(element);
    }
  }
}
