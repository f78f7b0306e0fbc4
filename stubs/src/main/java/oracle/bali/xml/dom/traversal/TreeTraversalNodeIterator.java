// Stand-in for the IDE host: a DOM NodeIterator walking a TreeTraversal in document order.
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

public class TreeTraversalNodeIterator implements NodeIterator
{
  public TreeTraversalNodeIterator(TreeTraversal traversal, Node root)
  {
    _traversal = traversal;
    _root = root;
    _reference = root;
  }

  public Node getRoot()
  {
    return _root;
  }

  public int getWhatToShow()
  {
    if (_traversal instanceof NodeFilterTreeTraversal)
      return ((NodeFilterTreeTraversal)_traversal).getWhatToShow();
    return NodeFilter.SHOW_ALL;
  }

  public NodeFilter getFilter()
  {
    if (_traversal instanceof NodeFilterTreeTraversal)
      return ((NodeFilterTreeTraversal)_traversal).getFilter();
    return null;
  }

  public boolean getExpandEntityReferences()
  {
    return false;
  }

  /**
   * The next shown node in document order below the root, or null at the end.
   */
  public Node nextNode()
  {
    Node n = _before ? _reference : following(_reference);
    for (; n != null; n = following(n))
    {
      if (_traversal.acceptNode(n) == NodeFilter.FILTER_ACCEPT)
      {
        _reference = n;
        _before = false;
        return n;
      }
    }
    return null;
  }

  /**
   * The shown node before the iterator's place, or null at the start.
   */
  public Node previousNode()
  {
    Node n = _before ? preceding(_reference) : _reference;
    for (; n != null; n = preceding(n))
    {
      if (_traversal.acceptNode(n) == NodeFilter.FILTER_ACCEPT)
      {
        _reference = n;
        _before = true;
        return n;
      }
    }
    return null;
  }

  public void detach()
  {
  }

  private Node following(Node n)
  {
    if (n == null)
      return null;
    Node child = _traversal.getFirstChild(n);
    if (child != null)
      return child;
    while (n != null && n != _root)
    {
      Node next = _traversal.getNextSibling(n);
      if (next != null)
        return next;
      n = _traversal.getParentNode(n);
    }
    return null;
  }

  private Node preceding(Node n)
  {
    if (n == _root)
      return null;
    Node parent = _traversal.getParentNode(n);
    Node prev = null;
    for (Node c = _traversal.getFirstChild(parent); c != null && c != n;
         c = _traversal.getNextSibling(c))
      prev = c;
    if (prev == null)
      return parent;
    // the last descendant of the previous sibling
    Node last = prev;
    for (Node c = _traversal.getFirstChild(last); c != null; c = _traversal.getFirstChild(last))
    {
      last = c;
      for (Node s = _traversal.getNextSibling(last); s != null; s = _traversal.getNextSibling(last))
        last = s;
    }
    return last;
  }

  private final TreeTraversal _traversal;
  private final Node _root;
  // the iterator sits just before or just after the reference node
  private Node _reference;
  private boolean _before = true;
}
