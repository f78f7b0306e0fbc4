package oracle.adfdt.controller.struts.addin;

import java.util.List;

import oracle.ide.model.Project;

/**
 * Maintains a parent project and a list of nodes if any
 * underneath it.
 */
class ProjectAndNodes
{
  /**
   * Both values are stored as given. Nothing is checked or copied, so getNodes returns the
   * caller's own list.
   */
  public ProjectAndNodes(Project project, List nodes)
  {
    mProject = project;
    mNodes = nodes;
  }
  
  public Project getProject()
  {
    return mProject;
  }
  
  public List getNodes()
  {
    return mNodes;
  }
  
  private Project mProject;
  private List mNodes;
}
