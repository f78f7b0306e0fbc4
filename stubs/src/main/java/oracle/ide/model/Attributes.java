// Stand-in for the IDE host: a set of ElementAttributes bit flags.
package oracle.ide.model;

/**
 * Holds flags as bits of one int; isSet answers true only when every flag given is set.
 */
public class Attributes
{
  private int _bits;

  public Attributes()
  {
  }

  public Attributes(int bits)
  {
    _bits = bits;
  }

  public boolean isSet(int flags)
  {
    return (_bits & flags) == flags;
  }

  public void set(int flags)
  {
    _bits |= flags;
  }

  public void unset(int flags)
  {
    _bits &= ~flags;
  }

  public void clear()
  {
    _bits = 0;
  }

  public Attributes duplicate()
  {
    return new Attributes(_bits);
  }

  public boolean equals(Object o)
  {
    return o instanceof Attributes && ((Attributes)o)._bits == _bits;
  }

  public int hashCode()
  {
    return _bits;
  }
}
