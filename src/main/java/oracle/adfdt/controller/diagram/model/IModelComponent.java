package oracle.adfdt.controller.diagram.model;

/**
 * What a page-flow model component and its implementation object have in common: an id, a
 * label, a tool tip and a ready state.
 */
public interface IModelComponent
{
  String getId();

  void setId(String id);

  String getLabel();

  void setLabel(String label);

  String getToolTip();

  /**
   * @return true when the element behind the component exists (class, page, ...)
   */
  boolean isReady();
}
