// Stand-in for the IDE host: records the filters that add elements to navigator folders and asks them for a project's page-flow folder.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.pageflow.navigator.IndexedPageFlowFolderContentLevelFilter;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElement;

public final class ContentLevel
{
  private static final List<Object> FILTERS = new ArrayList<Object>();

  private ContentLevel()
  {
  }

  public static synchronized void addAsynchronousContentLevelFilter(Object filter)
  {
    FILTERS.add(filter);
  }

  /**
   * The navigator opening a project's page-flow folder: the elements of every registered page-flow
   * filter, in the order the filters were added.
   */
  public static List<PageFlowElement> getPageFlowFolderContent(Project project)
  {
    List<Object> filters;
    synchronized (ContentLevel.class)
    {
      filters = new ArrayList<Object>(FILTERS);
    }
    List<PageFlowElement> elements = new ArrayList<PageFlowElement>();
    for (Object filter : filters)
    {
      if (filter instanceof IndexedPageFlowFolderContentLevelFilter)
      {
        elements.addAll(((IndexedPageFlowFolderContentLevelFilter)filter).getPageFlowElements(project));
      }
    }
    return elements;
  }
}
