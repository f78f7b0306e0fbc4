// Stand-in for the IDE host: a TreeTraversal that shows only the node types and nodes a filter lets through.
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

public class NodeFilterTreeTraversal implements TreeTraversal
{
  /**
   * @param whatToShow NodeFilter.SHOW_* flags
   */
  public NodeFilterTreeTraversal(TreeTraversal base, int whatToShow, NodeFilter filter)
  {
    _base = base;
    _whatToShow = whatToShow;
    _filter = filter;
  }

  public Node getFirstChild(Node node)
  {
    return _base.getFirstChild(node);
  }

  public Node getNextSibling(Node node)
  {
    return _base.getNextSibling(node);
  }

  public Node getParentNode(Node node)
  {
    return _base.getParentNode(node);
  }

  public short acceptNode(Node node)
  {
    short baseAnswer = _base.acceptNode(node);
    if (baseAnswer != NodeFilter.FILTER_ACCEPT)
      return baseAnswer;
    // SHOW_* flags are 1 << (nodeType - 1)
    if ((_whatToShow & (1 << (node.getNodeType() - 1))) == 0)
      return NodeFilter.FILTER_SKIP;
    return _filter != null ? _filter.acceptNode(node) : NodeFilter.FILTER_ACCEPT;
  }

  int getWhatToShow()
  {
    return _whatToShow;
  }

  NodeFilter getFilter()
  {
    return _filter;
  }

  private final TreeTraversal _base;
  private final int _whatToShow;
  private final NodeFilter _filter;
}
