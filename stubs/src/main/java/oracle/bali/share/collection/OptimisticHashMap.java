// Stand-in for the IDE host: a plain synchronized hash map used as a cache.
package oracle.bali.share.collection;

import java.util.HashMap;

public class OptimisticHashMap<K, V> extends HashMap<K, V>
{
  public OptimisticHashMap(int initialCapacity)
  {
    super(initialCapacity);
  }

  @Override
  public synchronized V get(Object key)
  {
    return super.get(key);
  }

  @Override
  public synchronized V put(K key, V value)
  {
    return super.put(key, value);
  }
}
