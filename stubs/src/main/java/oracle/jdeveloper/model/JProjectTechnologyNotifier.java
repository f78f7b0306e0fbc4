// Stand-in for the IDE host: keeps the listeners told when a technology is added to a project.
package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.Project;

/**
 * Listeners are kept by technology key. Whoever adds a technology to a project (the technology
 * scope settings) calls fireTechnologyAdded.
 */
public class JProjectTechnologyNotifier
{
  private static final Map<String, List<TechnologyListener>> _listeners =
    new LinkedHashMap<String, List<TechnologyListener>>();

  public static synchronized void registerTechnologyListener(String technologyKey,
    TechnologyListener listener)
  {
    List<TechnologyListener> list = _listeners.get(technologyKey);
    if (list == null)
    {
      list = new ArrayList<TechnologyListener>();
      _listeners.put(technologyKey, list);
    }
    if (!list.contains(listener))
    {
      list.add(listener);
    }
  }

  public static synchronized void unregisterTechnologyListener(String technologyKey,
    TechnologyListener listener)
  {
    List<TechnologyListener> list = _listeners.get(technologyKey);
    if (list != null)
    {
      list.remove(listener);
    }
  }

  /** Tells the listeners of the technology that it was added to the project. */
  public static void fireTechnologyAdded(Project project, String technologyKey)
  {
    List<TechnologyListener> list;
    synchronized (JProjectTechnologyNotifier.class)
    {
      List<TechnologyListener> registered = _listeners.get(technologyKey);
      list = registered == null ? new ArrayList<TechnologyListener>()
        : new ArrayList<TechnologyListener>(registered);
    }
    for (TechnologyListener l : list)
    {
      l.technologyAdded(project, technologyKey);
    }
  }
}
