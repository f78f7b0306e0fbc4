package oracle.adfdt.controller.struts.diagram.model;

import java.util.List;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelImpl;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.ide.controller.IdeAction;

/**
 * Struts page-flow diagram model; components are looked up by their IDs.
 */
public class StrutsModel extends Model {
  /**
   * Creates a StrutsModel.
   *
   * @param impl the implementation model
   */
  public StrutsModel(ModelImpl impl) {
    super(impl);
  }

  /**
   * Returns the starting item for the application, i.e., the action
   * with the start attribute set to true
   *
   * @return the Struts action with the start attribute set to true
   */
  public StrutsAction getDefaultAction() {
    List actions = getModelComponents(StrutsAction.class);
    StrutsAction returnAction = null;
    if (actions == null) {
      return null;
    }
    StrutsAction currAction = null;
    Boolean start = null;
    // Returns the first action whose start is TRUE, in list order. A null start counts as false.
    // Returns null if no action qualifies.
    for (int i = 0; i < actions.size(); i++) {
      currAction = (StrutsAction)actions.get(i);
      start = currAction.getStart();
      if ((start != null) && start) {
        returnAction = currAction;
        break;
      }
    }
    return returnAction;
  }
  
  /**
   * Returns the Struts action associated with the given path.
   *
   * @param path the path associated with the Struts action to be returned
   *
   * @return the Struts action associated with the given path
   */
  public StrutsAction getStrutsAction(String path) {
    Vertex vertex = (Vertex)getComponent(path);
    // Returns null when the path maps to a component of another type.
    if ((vertex != null) && (vertex instanceof StrutsAction)) {
      return (StrutsAction)vertex;
    }
    return null;
  }

  public StrutsPage getPage(String path) {
    Vertex vertex = (Vertex)getComponent(path);
    if ((vertex != null) && (vertex instanceof StrutsPage)) {
      return (StrutsPage)vertex;
    }
    return null;
  }
  
  /**
   * Returns the allowed actions for the context menu.
   *
   * @param showIncluded whether included items are currently shown
   *
   * @return the allowed actions
   *
   * @see oracle.adfdt.controller.diagram.model.Model#getAllowedActions(boolean)
   */
  public IdeAction[] getAllowedActions(boolean showIncluded) {
    MenuActions m = StrutsModelAddin.getMenuActions();
    // The third entry toggles: hide when included items are shown, show otherwise.
    return new IdeAction[] { m.ACT_STRUTS_REFRESH_DIAGRAM, 
                             m.ACT_SYNCH_ALLPAGES,
                             showIncluded ? m.ACT_HIDE_INCLUDED 
                                          : m.ACT_SHOW_INCLUDED };
  }
}
