// Stand-in for the IDE host: a string-keyed property map that diagrams and shapes store their data in.
package oracle.bm.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of named values, in insertion order.
 */
public class InfoMap extends LinkedHashMap<String, Object>
{
  public InfoMap()
  {
  }

  public InfoMap(Map<String, Object> values)
  {
    super(values);
  }

  public void setProperty(String key, Object value)
  {
    put(key, value);
  }

  public Object getProperty(String key)
  {
    return get(key);
  }
}
