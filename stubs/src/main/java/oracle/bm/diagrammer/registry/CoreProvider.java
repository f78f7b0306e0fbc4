// Stand-in for the IDE host: keeps each diagram type's IDE-wide settings map (the core) in memory.
package oracle.bm.diagrammer.registry;

import java.util.HashMap;
import java.util.Map;

import oracle.bm.data.InfoMap;

public class CoreProvider
{
  /**
   * A copy of the saved settings of the diagram type; changes to it last only once saveCore
   * stores them.
   */
  public synchronized InfoMap getDefaultCore(RegisteredDiagram diagram)
  {
    InfoMap core = mCores.get(diagram.getDiagramType());
    return core != null ? new InfoMap(core) : new InfoMap();
  }

  public synchronized void saveCore(RegisteredDiagram diagram, InfoMap core)
  {
    mCores.put(diagram.getDiagramType(), new InfoMap(core));
  }

  private final Map<String, InfoMap> mCores = new HashMap<String, InfoMap>();
}
