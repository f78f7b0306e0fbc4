package oracle.adfdt.controller.diagram.model;

/**
 * A node of the page-flow model (action, page, ...). One vertex may be the start of the flow.
 */
public interface Vertex
  extends IModelComponent
{
  Boolean getStart();

  void setStart(Boolean start);
}
