package oracle.adfdt.controller.struts.model.impl;

import java.lang.reflect.Constructor;
import java.util.AbstractList;
import java.util.ArrayList;

import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A list implementation based on the children of an Element. When building
 * the List, this implementation looks for a constructor with the following
 * signature:
 * <p/>
 * <pre>
 *    PackageNameImpl(XmlModel xmlModel, Element packageNode)
 * </pre>
 * <p/>
 * The name  "PackageNameImpl" is the class name passed into the ListOfNodes
 * constructor.
 */
public class ListOfNodes extends AbstractList {
  private XmlModel _xmlModel;
  private Node     _parent;
  private String   _childName;
  private Class<?>    _childClass;
  /**
   * This stays null until first use. initialize fills it once and never rebuilds it, so DOM
   * changes made by other code after that are not reflected.
   */
  private ArrayList _nodes;

  /**
   * Builds an Empty list. The values on the list will be of type ChildClass.
   *
   * @param parent     Let's add children to this node
   * @param childName  Let's only add if the elements have this name
   * @param childClass We want to create an element of this type
   */
  public ListOfNodes(XmlModel xmlModel, Node parent, String childName,
                     Class<?> childClass)
  {
    // Nothing is read from the DOM here; children are collected on first use.
    _xmlModel = xmlModel;
    _parent = parent;
    _childName = childName;
    _childClass = childClass;
  }


  /**
   * @see List#add
   */
  @Override
  public void add(int index, Object element) {
    initialize();

    // An index equal to size is allowed and appends, as List.add(int, Object) permits.
    if (index >= 0 && index <= _nodes.size()) {

      if (element == null)
        throw new IllegalArgumentException("cannot add null element");

      if (!_childClass.isAssignableFrom(element.getClass()))
        throw new IllegalArgumentException("cannot add "+
            element.getClass()+" " +
            "to the " +
            _childClass+
            " list");

      Element node = ( (BaseElement) element).getElement();

      Node oldNode = null;
      // When index equals size, oldNode stays null, and DOM insertBefore with a null reference
      // node appends at the end.
      if (index < _nodes.size())
        oldNode = ( (BaseElement) get(index)).getElement();

      try {
        // The DOM change runs inside a model transaction, which is rolled back on any exception.
        _xmlModel.startTransaction("adding node");
        _parent.insertBefore(node, oldNode);
        _xmlModel.commitTransaction();
      }
      catch (Exception ex) {
        _xmlModel.rollbackTransaction();
        throw new IllegalStateException(ex);
      }

      _nodes.add(index, element);
    }
    else
      throw new IndexOutOfBoundsException();
  }


  /**
   * @see List#remove
   */
  @Override
  public Object remove(int index) {
    initialize();

    if (index >= 0 && index < _nodes.size()) {
      // The cached wrapper is taken out after the DOM change; it is also the value returned.
      BaseElement element = (BaseElement) _nodes.get(index);

      try {
        _xmlModel.startTransaction("removing node");
        _parent.removeChild(element.getElement());
        _xmlModel.commitTransaction();
      }
      catch (Exception ex) {
        _xmlModel.rollbackTransaction();
        throw new IllegalStateException(ex);
      }

      _nodes.remove(index);
      return element;
    }

    throw new IndexOutOfBoundsException();
  }

  /**
   * @see List#get
   */
  @Override
  public Object get(int index) {
    initialize();

    if (index >= 0 && index < _nodes.size())
      return _nodes.get(index);

    throw new IndexOutOfBoundsException();
  }

  /**
   * @see List#set
   */
  @Override
  public Object set(int index, Object element) {
    initialize();

    if (index >= 0 && index < _nodes.size()) {

      if (element == null)
        throw new IllegalArgumentException("cannot add null element");

      if (!_childClass.isAssignableFrom(element.getClass()))
        throw new IllegalArgumentException("cannot add "+element.getClass()+
            " " +
            "to the " +
            _childClass+
            " list");

      BaseElement old = (BaseElement) get(index);

      try {
        _xmlModel.startTransaction("replacing node");
        // DOM replaceChild takes the new node first and the node being replaced second.
        _parent.replaceChild( ( (BaseElement) element).getElement(),
            old.getElement());
        _xmlModel.commitTransaction();
      }
      catch (Exception ex) {
        _xmlModel.rollbackTransaction();
        throw new IllegalStateException(ex);
      }

      // Returns the previous wrapper, as List.set requires.
      return _nodes.set(index, element);
    }

    throw new IndexOutOfBoundsException();
  }

  /**
   * @see List#size
   */
  @Override
  public int size() {
    initialize();

    try {
      // The size is read under the model's read lock, which the finally block always releases.
      _xmlModel.acquireReadLock();
      return _nodes.size();
    }
    finally {
      _xmlModel.releaseReadLock();
    }
  }

  //---------------------------------------------------------------------------
  // Private methods
  //---------------------------------------------------------------------------
  private void initialize() {
    // Runs at most once per list instance.
    if (_nodes != null)
      return;

    _nodes = new ArrayList();

    try {
      // _nodes is already assigned, so a null child list leaves an empty list while the finally
      // block still releases the lock.
      _xmlModel.acquireReadLock();

      NodeList nl = _parent.getChildNodes();
      if (nl == null)
        return;

      Constructor constructor = null;

      try {
        Class[] types = new Class[]{XmlModel.class, Element.class};
        // getConstructor finds only public constructors, so the child class's (XmlModel, Element)
        // constructor must be public.
        constructor = _childClass.getConstructor(types);
      }
      catch (Exception ex) {
      }

      int size = nl.getLength();
      for (int i = 0; i < size; i++) {
        Node node = nl.item(i);

        // Only element children with exactly the requested tag name are wrapped, in document
        // order. Text, comments and other tags are skipped.
        if (node != null && node.getNodeType() == Node.ELEMENT_NODE &&
            node.getNodeName().equals(_childName)) {
          Object[] args = new Object[]{_xmlModel, (Element) node};

          try {
            Object element = constructor.newInstance(args);
            _nodes.add(element);
          }
          catch (Exception ex) {
          }
        }
      }
    }
    finally {
      _xmlModel.releaseReadLock();
    }
  }
}
