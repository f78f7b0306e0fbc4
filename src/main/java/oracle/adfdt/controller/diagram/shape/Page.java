package oracle.adfdt.controller.diagram.shape;

import oracle.ide.model.Node;

/**
 * A diagram node that stands for a web page; its links can be read from and written to the
 * page.
 */
public interface Page
{
  String getPagePath();

  void setPagePath(String pagePath);

  /**
   * @param create whether a missing page is created
   * @return the page's node, or null
   */
  Node getPageNode(boolean create)
    throws Exception;

  /**
   * Reads the page's links into the diagram.
   */
  void synchPage();
}
