// Stand-in for the IDE host: the table of registered diagram types.
package oracle.bm.diagrammer.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bm.diagrammer.resolve.BaseModelBridge;

public final class DiagramRoot
{
  private DiagramRoot()
  {
  }

  public static synchronized void registerDiagram(RegisteredDiagram diagram)
  {
    sDiagrams.put(diagram.getDiagramType(), diagram);
  }

  /**
   * @return the diagram type registered under the name, or null
   */
  public static synchronized RegisteredDiagram getRegisteredDiagram(String diagramType)
  {
    return sDiagrams.get(diagramType);
  }

  /**
   * The model bridges of all registered diagram types, in registration order.
   */
  public static synchronized List<BaseModelBridge> getModelBridges()
  {
    List<BaseModelBridge> bridges = new ArrayList<BaseModelBridge>();
    for (RegisteredDiagram diagram : sDiagrams.values())
    {
      if (diagram.getDiagramComponent() != null)
      {
        bridges.addAll(diagram.getDiagramComponent().getModelBridges());
      }
    }
    return bridges;
  }

  private static final Map<String, RegisteredDiagram> sDiagrams =
    new LinkedHashMap<String, RegisteredDiagram>();
}
