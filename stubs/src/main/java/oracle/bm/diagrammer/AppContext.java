// Stand-in for the IDE host: the application context a diagram lives in (its editor), giving project, IDE context and current diagram.
package oracle.bm.diagrammer;

import oracle.ide.Context;
import oracle.ide.model.Project;

public interface AppContext
{
  Project getProject();

  Context getContext();

  Diagram getCurrentDiagram();
}
