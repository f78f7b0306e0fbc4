package oracle.adfdt.controller.diagram.model;

/**
 * Base of the impls behind vertex components.
 */
public abstract class VertexImplAdapter
  extends ModelComponentImpl
  implements Vertex
{
}
