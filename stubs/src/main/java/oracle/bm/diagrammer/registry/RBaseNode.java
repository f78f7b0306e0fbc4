// Stand-in for the IDE host: the registry record of a node type; creates nodes on a diagram.
package oracle.bm.diagrammer.registry;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.shape.DiagramNode;

public abstract class RBaseNode extends RBaseShape
{
  protected RBaseNode(Class shapeClass)
  {
    super(shapeClass);
  }

  /**
   * Creates a new node of this type for the container (the palette gesture).
   */
  public abstract DiagramNode createNode(DiagramElementContainer context) throws Exception;

  /**
   * Creates the node for an existing element, such as a pasted one.
   */
  public abstract DiagramNode createNode(ElementReference ref, DiagramElementContainer context)
    throws Exception;
}
