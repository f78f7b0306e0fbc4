// Stand-in for the IDE host: records the registered page-flow technologies.
package oracle.jdevimpl.webapp.pageflow.technology;

import java.util.LinkedHashMap;
import java.util.Map;

public class PageFlowTechnologyRegistry
{
  private static final PageFlowTechnologyRegistry INSTANCE = new PageFlowTechnologyRegistry();

  /** Per technology key: its name, description and icon. */
  private final Map<String, String[]> _technologies = new LinkedHashMap<String, String[]>();

  public static PageFlowTechnologyRegistry getInstance()
  {
    return INSTANCE;
  }

  public void registerPageFlowTechnology(String key, String name, String description, String icon)
  {
    _technologies.put(key, new String[] { name, description, icon });
  }
}
