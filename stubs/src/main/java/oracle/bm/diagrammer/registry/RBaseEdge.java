// Stand-in for the IDE host: the registry record of an edge type.
package oracle.bm.diagrammer.registry;

import oracle.bm.commonIde.explorer.ExplorerDiagramElement;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

public abstract class RBaseEdge extends RBaseShape implements RegisteredEdge
{
  protected RBaseEdge(Class shapeClass)
  {
    super(shapeClass);
  }

  public boolean isValidSource(EdgeTargetElement source)
  {
    return source != null;
  }

  public boolean isValidConnection(EdgeTargetElement source, EdgeTargetElement destination)
  {
    return isValidSource(source) && destination != null;
  }

  /**
   * Edges keep their ends by default.
   */
  public void reparentEdge(DiagramEdge edge, boolean reparent, EdgeContext edgeContext)
    throws Exception
  {
  }

  /**
   * The entry that shows an edge of this type in the explorer.
   */
  public ExplorerDiagramElement createExplorerElement(String name, ElementReference eltRef,
                                                      boolean visible)
  {
    return new ExplorerDiagramElement(name, eltRef, visible);
  }
}
