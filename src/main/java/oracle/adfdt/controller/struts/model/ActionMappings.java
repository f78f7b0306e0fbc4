package oracle.adfdt.controller.struts.model;

import java.util.List;

import oracle.adfdt.controller.struts.model.attr.IdAttribute;
import oracle.adfdt.controller.struts.model.attr.TypeAttribute;

/**
 * The &lt;action-mappings&gt; element, holding the actions, each identified by its path.
 */
public interface ActionMappings
  extends DOMElementHolder,
          IdAttribute,
          TypeAttribute
{
  /**
   * Creates an &lt;action&gt; element with the given path without adding it.
   * @return the new Action, or null if it could not be created
   */
  public Action createAction(String path);

  /**
   * Clones the given action, gives the clone the new path and adds it.
   * @return the added Action
   */
  public Action cloneAndAddAction(Action action, String path);

  /**
   * Adds an &lt;action&gt; with the given path; an existing one is not checked for.
   * @return the new Action, or null if it could not be added
   */
  public Action addAction(String path);

  /**
   * Finds the &lt;action&gt; with the given path.
   * @return the Action, or null if none matches
   */
  public Action findAction(String path);

  /**
   * Lists the actions.
   * @return a list of Action
   */
  public List findActions();

  /**
   * Removes the &lt;action&gt; with the given path.
   * @return true if it was found and removed
   */
  public boolean removeAction(String path);

  /**
   * Removes the given action.
   * @return true if it was found and removed
   */
  public boolean removeAction(Action action);
}
