// Stand-in for the IDE host: the data a dialog's pages share, over a Namespace.
package oracle.ide.panels;

import oracle.ide.util.Namespace;

public class TraversableContext
{
  private final Namespace _data;

  public TraversableContext(Namespace data)
  {
    _data = data;
  }

  /** The value stored under the key, or null. */
  public Object find(String key)
  {
    return _data.get(key);
  }

  /** Stores the value under the key, replacing the one there. */
  public void findAndReplace(String key, Object value)
  {
    _data.put(key, value);
  }
}
