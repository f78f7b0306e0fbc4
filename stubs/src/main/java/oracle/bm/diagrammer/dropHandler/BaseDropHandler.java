// Stand-in for the IDE host: turns objects dropped on a diagram view into element references.
package oracle.bm.diagrammer.dropHandler;

import java.util.List;

import oracle.bm.diagrammer.DiagramView;

public abstract class BaseDropHandler
{
  /**
   * Whether the dropped objects must come from the diagram's project.
   */
  public boolean requiresSameProject()
  {
    return true;
  }

  public abstract boolean interested(DiagramView view, Object source);

  /**
   * @return the element references made from the dropped objects
   */
  public abstract List processObjects(DiagramView view, Object[] sources) throws Exception;
}
