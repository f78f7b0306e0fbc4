// Stand-in for the IDE host: hands out the index of a project.
package oracle.ide.index;

import oracle.ide.model.Project;

public class IndexManager
{
  private static final IndexManager sInstance = new IndexManager();

  public static IndexManager getIndexManager()
  {
    return sInstance;
  }

  public Index getIndex(Project project)
  {
    return new Index(project);
  }
}
