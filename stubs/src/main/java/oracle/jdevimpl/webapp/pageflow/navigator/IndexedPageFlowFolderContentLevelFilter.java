// Stand-in for the IDE host: the navigator's page-flow folder; asks the project index for page-flow files and makes their elements.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.index.Index;
import oracle.ide.index.IndexManager;
import oracle.ide.index.QueryCriteria;
import oracle.ide.model.Project;

public abstract class IndexedPageFlowFolderContentLevelFilter
{
  private final PageFlowElementFactory _factory;

  protected IndexedPageFlowFolderContentLevelFilter(PageFlowElementFactory factory)
  {
    _factory = factory;
  }

  public abstract boolean hasPageFlowElements(Project project);

  /** The index query that finds the project's page-flow files. */
  public abstract QueryCriteria createQueryCriteria();

  /**
   * One element per file the index query finds (none when the project has no page-flow elements
   * or the query fails).
   */
  public List<PageFlowElement> getPageFlowElements(Project project)
  {
    List<PageFlowElement> elements = new ArrayList<PageFlowElement>();
    if (!hasPageFlowElements(project))
    {
      return elements;
    }
    Index index = IndexManager.getIndexManager().getIndex(project);
    try
    {
      index.lock();
      try
      {
        for (URL url : index.blockingQuery(createQueryCriteria()))
        {
          PageFlowElement element = _factory.createPageFlowElement(project, url);
          if (element != null)
          {
            elements.add(element);
          }
        }
      }
      finally
      {
        index.unlock();
      }
    }
    catch (Exception e)
    {
      // a failed query gives no elements
    }
    finally
    {
      index.release();
    }
    return elements;
  }
}
