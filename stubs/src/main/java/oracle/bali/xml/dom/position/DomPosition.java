// Stand-in for the IDE host: a place in a DOM tree, inside (as last child of) or before a node.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public class DomPosition
{
  DomPosition(Node target, boolean inside)
  {
    _target = target;
    _inside = inside;
  }

  /**
   * The node the position is given relative to.
   */
  public Node getTargetNode()
  {
    return _target;
  }

  /**
   * The node that holds the position: the target when inside it, else the target's parent.
   */
  public Node getContainerNode()
  {
    return _inside ? _target : _target.getParentNode();
  }

  public boolean isInside()
  {
    return _inside;
  }

  /**
   * The child before which a node goes at this position, or null for the end of the container.
   */
  public Node getNextSibling()
  {
    return _inside ? null : _target;
  }

  private final Node _target;
  private final boolean _inside;
}
