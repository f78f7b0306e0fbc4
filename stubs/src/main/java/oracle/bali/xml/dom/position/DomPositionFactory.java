// Stand-in for the IDE host: makes DomPositions inside or before a node.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public final class DomPositionFactory
{
  private DomPositionFactory()
  {
  }

  /**
   * The position after the last child of the node.
   */
  public static DomPosition inside(Node node)
  {
    return new DomPosition(node, true);
  }

  /**
   * The position just before the node, in its parent.
   */
  public static DomPosition before(Node node)
  {
    return new DomPosition(node, false);
  }
}
