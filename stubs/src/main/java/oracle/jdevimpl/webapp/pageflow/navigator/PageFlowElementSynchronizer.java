// Stand-in for the IDE host: a node listener that keeps page-flow elements in step with opened nodes; it records the nodes.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;

/**
 * Records the page-flow element made for each node it is told about.
 */
public class PageFlowElementSynchronizer extends NodeListener
{
  private final PageFlowElementFactory _factory;
  private final List<PageFlowElement> _elements = new ArrayList<PageFlowElement>();

  public PageFlowElementSynchronizer(PageFlowElementFactory factory)
  {
    _factory = factory;
  }

  public void nodeOpened(NodeEvent event)
  {
    PageFlowElement element = _factory.createPageFlowElement(null, event.getNode().getURL());
    if (element != null)
    {
      _elements.add(element);
    }
  }
}
