// Stand-in for the IDE host: told when its technology is added to a project.
package oracle.jdeveloper.model;

import oracle.ide.model.Project;

public interface TechnologyListener
{
  void technologyAdded(Project project, String technologyKey);
}
