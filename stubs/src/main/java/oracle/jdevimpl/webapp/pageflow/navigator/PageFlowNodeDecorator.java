// Stand-in for the IDE host: a page-flow element over a node.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;

import oracle.ide.model.Node;

public class PageFlowNodeDecorator implements PageFlowElement
{
  private final Node _node;

  public PageFlowNodeDecorator(Node node)
  {
    _node = node;
  }

  public Node getNode()
  {
    return _node;
  }

  public URL getURL()
  {
    return _node.getURL();
  }

  public String toString()
  {
    return _node.getShortLabel();
  }
}
