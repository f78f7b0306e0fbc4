/*
 * Accepts the sources that StrutsDiagramUtils.canBeDroppedOnDiagram approves and wraps each
 * dropped DeployableTextNode in an ElementReference of type "nodeBogusER". processObjects creates
 * a new list and passes it to processList, which fills it in source order. If any source fails the
 * cast or the reference creation, the whole list is emptied, so a mixed drop yields nothing.
 */
package oracle.adfdt.controller.struts.diagram.resolve;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.dropHandler.BaseDropHandler;
import oracle.ide.model.DeployableTextNode;

/**
 * Drop handler that turns DeployableTextNode instances dropped onto a
 * diagram into "nodeBogusER" element references.
 */

public class NodeDropHandler extends BaseDropHandler
{
  public NodeDropHandler()
  {
  }

  public boolean requiresSameProject()
  {
    return false;
  }

  public boolean interested(DiagramView view, Object source)
  {
    if (StrutsDiagramUtils.canBeDroppedOnDiagram(source))
      return true;

    return false;
  }

  public List processObjects(DiagramView view, Object[] sources) throws Exception
  {
    List types = new ArrayList();
    processList(types, sources, view);
    return types;
  }

  private void processList(List types, Object[] sources, DiagramView view)
  {
    try
    {
      // Example: three nodes give three references in the same order. If the second source is not
      // a DeployableTextNode, the ClassCastException clears the reference already added and the
      // result is empty.
      for (int i = 0; i < sources.length; i++)
      {
          DeployableTextNode node = (DeployableTextNode)sources[i];
          ElementReference lerr = ElementReference.createElementReference(node, "nodeBogusER");
          types.add(lerr);
      }

    } catch(Exception e)
    {
        
        // if someone dropped anything other than what we expect, just go away.
        types.clear();
    }
  }
}
