package oracle.adfdt.controller.util;

import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;

/**
 * Attached to the NodeFactory for the Project class, it attaches a project observer to every
 * project the factory makes, so one observer serves all projects.
 */
public class NodeFactoryObserver implements Observer
{
  public NodeFactoryObserver(ProjectObserver projectObserver)
  {
    _projectObserver = projectObserver;
  }

  /**
   * The NodeFactory tells of each new node; a new project gets the project observer.
   */
  public void update(Object observed, UpdateMessage change)
  {
    if (observed instanceof Project)
    {
      ((Project)observed).attach(_projectObserver);
    }
  }

  private final ProjectObserver _projectObserver;
}
