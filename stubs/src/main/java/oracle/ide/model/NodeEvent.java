// Stand-in for the IDE host: the node a NodeListener is told about.
package oracle.ide.model;

public class NodeEvent
{
  private final Node _node;

  public NodeEvent(Node node)
  {
    _node = node;
  }

  public Node getNode()
  {
    return _node;
  }
}
