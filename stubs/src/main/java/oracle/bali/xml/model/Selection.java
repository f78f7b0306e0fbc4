// Stand-in for the IDE host: the nodes selected in an XmlModel.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class Selection
{
  Selection(XmlModel model)
  {
    _model = model;
  }

  public Node getFirstSelectedNode()
  {
    return _nodes.isEmpty() ? null : _nodes.get(0);
  }

  /**
   * Selects just the node.
   */
  public void set(Node node)
  {
    _nodes.clear();
    if (node != null)
      _nodes.add(node);
    _model.selectionChanged();
  }

  public void clear()
  {
    _nodes.clear();
    _model.selectionChanged();
  }

  private final XmlModel _model;
  private final List<Node> _nodes = new ArrayList<>();
}
