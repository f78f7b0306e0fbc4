package oracle.adfdt.controller.struts.diagram.model;

/**
 * An action that forwards (forward attribute) to a page or to another action.
 */
public interface IStrutsPageForward
{
  /**
   * @return whether the forward attribute names an action
   */
  boolean forwardsToAction();
}
