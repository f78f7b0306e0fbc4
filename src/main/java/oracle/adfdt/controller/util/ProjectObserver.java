package oracle.adfdt.controller.util;

import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;

/**
 * Observes projects and turns their update messages into calls: a child added, removed or
 * renamed, or the project opened. NodeFactoryObserver attaches one to every project.
 */
public abstract class ProjectObserver implements Observer
{
  protected ProjectObserver()
  {
  }

  /**
   * Hands a project's message to the matching handle method. Messages from anything other than a
   * project, and other kinds of message, are ignored.
   */
  public void update(Object observed, UpdateMessage change)
  {
    if (!(observed instanceof Project) || (change == null))
    {
      return;
    }
    int id = change.getMessageID();
    if (id == UpdateMessage.CHILD_ADDED)
    {
      handleChildAdded(observed, change);
    }
    else if (id == UpdateMessage.CHILD_REMOVED)
    {
      handleChildRemoved(observed, change);
    }
    else if (id == UpdateMessage.CHILD_RENAMED)
    {
      handleChildRenamed(observed, change);
    }
    else if (id == UpdateMessage.OBJECT_OPENED)
    {
      handleObjectOpened(observed, change);
    }
  }

  /**
   * Called when children are added to the project (update.getAddObjects()).
   */
  protected abstract void handleChildAdded(Object observed, UpdateMessage update);

  /**
   * Called when children are removed from the project (update.getRemoveObjects()).
   */
  protected abstract void handleChildRemoved(Object observed, UpdateMessage update);

  /**
   * Called before and after a child of the project is renamed (a RenameMessage, which tells
   * which).
   */
  protected abstract void handleChildRenamed(Object observed, UpdateMessage rename);

  /**
   * Called when the project is opened.
   */
  protected abstract void handleObjectOpened(Object observed, UpdateMessage update);
}
