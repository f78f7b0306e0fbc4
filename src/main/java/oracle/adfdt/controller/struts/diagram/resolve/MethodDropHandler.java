/*
 * Declines every drop: interested answers false for any source, and processObjects returns a new,
 * empty list because processList adds nothing to it.
 */
package oracle.adfdt.controller.struts.diagram.resolve;

import java.util.ArrayList;
import java.util.List;

import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.dropHandler.BaseDropHandler;

/**
 * Drop handler that is not interested in any dropped object.
 */

public class MethodDropHandler extends BaseDropHandler
{
  public MethodDropHandler()
  {
  }

  public boolean requiresSameProject()
  {
    return false;
  }

  public boolean interested(DiagramView view, Object source)
  {
    return false;
  }

  public List processObjects(DiagramView view, Object[] sources) throws Exception
  {
    // A new list is made on each call, so callers get an empty list and never null.
    List types = new ArrayList();
    processList(types, sources, view);
    return types;
  }

  private void processList(List types, Object[] sources, DiagramView view)
  {
  }
}
