// Stand-in for the IDE host: what other tools ask of the Struts add-in (action paths, forward names).
package oracle.jdeveloper.webapp.struts;

import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Project;

public interface StrutsConfigUtils
{
  /** The action paths of the context's project, each with the servlet extension. */
  List getActionPaths(Context context);

  /** The forward names of the action with the path. */
  List getForwardNames(Project project, String actionPath);

  boolean isStrutsProject(Project project);
}
