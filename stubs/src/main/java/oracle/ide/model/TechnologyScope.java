// Stand-in for the IDE host: the set of technology keys (like "Struts", "JSP") a project uses.
package oracle.ide.model;

import java.util.LinkedHashSet;
import java.util.Set;

public class TechnologyScope
{
  private final Set<String> _keys = new LinkedHashSet<String>();

  public String[] getTechnologyKeys()
  {
    return _keys.toArray(new String[0]);
  }

  /** Adds the keys; true when one was new. */
  public boolean add(String[] keys)
  {
    boolean changed = false;
    for (String key : keys)
    {
      changed |= _keys.add(key);
    }
    return changed;
  }
}
