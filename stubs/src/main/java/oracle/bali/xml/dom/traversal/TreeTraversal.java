// Stand-in for the IDE host: the way a tree of DOM nodes is walked, and which nodes are shown.
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

public interface TreeTraversal
{
  public Node getFirstChild(Node node);

  public Node getNextSibling(Node node);

  public Node getParentNode(Node node);

  /**
   * A NodeFilter answer: FILTER_ACCEPT for a node the walk shows, FILTER_SKIP or FILTER_REJECT
   * for one it passes over.
   */
  public short acceptNode(Node node);
}
