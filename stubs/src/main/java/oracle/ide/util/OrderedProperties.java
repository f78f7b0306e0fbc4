// Stand-in for the IDE host: Properties that list and store their keys in insertion order.
package oracle.ide.util;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class OrderedProperties extends Properties
{
  private final List<Object> _order = new ArrayList<Object>();

  public synchronized Object put(Object key, Object value)
  {
    if (!containsKey(key))
    {
      _order.add(key);
    }
    return super.put(key, value);
  }

  public synchronized Object remove(Object key)
  {
    _order.remove(key);
    return super.remove(key);
  }

  public synchronized Enumeration<Object> keys()
  {
    return Collections.enumeration(new ArrayList<Object>(_order));
  }

  public Enumeration<?> propertyNames()
  {
    return keys();
  }

  /** A copy of the entries in insertion order (store writes them in this order). */
  public synchronized Set<Map.Entry<Object, Object>> entrySet()
  {
    Set<Map.Entry<Object, Object>> entries = new LinkedHashSet<Map.Entry<Object, Object>>();
    for (Object key : _order)
    {
      entries.add(new AbstractMap.SimpleImmutableEntry<Object, Object>(key, get(key)));
    }
    return entries;
  }
}
