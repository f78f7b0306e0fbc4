package oracle.adfdt.controller.diagram.model;

/**
 * An edge of the page-flow model, from a source vertex to a destination vertex.
 */
public interface Transition
  extends IModelComponent
{
  Vertex getSourceNode();

  void setSourceNode(Vertex source);

  Vertex getDestNode();

  void setDestNode(Vertex dest);

  /**
   * Sets both ends at once.
   */
  void initTransition(Vertex source, Vertex dest);
}
