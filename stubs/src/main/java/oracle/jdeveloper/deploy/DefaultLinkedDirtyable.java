// Stand-in for the IDE host: a bean with a dirty flag that also marks the bean it is embedded in.
package oracle.jdeveloper.deploy;

/**
 * Dirty flag of a descriptor bean. Embedded beans (linked through linkEmbeddedDirtyables) mark
 * their container dirty too. Beans order by their text (toString), so lists of them can be sorted.
 */
public abstract class DefaultLinkedDirtyable implements Comparable<Object>
{
  private boolean _dirty;
  private DefaultLinkedDirtyable _container;

  public boolean isDirty()
  {
    return _dirty;
  }

  public void markDirty(boolean dirty)
  {
    _dirty = dirty;
    if (dirty && _container != null)
    {
      _container.markDirty(true);
    }
  }

  protected void linkEmbeddedDirtyables(DefaultLinkedDirtyable[] embedded)
  {
    if (embedded != null)
    {
      for (DefaultLinkedDirtyable d : embedded)
      {
        if (d != null)
        {
          d._container = this;
        }
      }
    }
  }

  protected void unlinkEmbeddedDirtyables(DefaultLinkedDirtyable[] embedded)
  {
    if (embedded != null)
    {
      for (DefaultLinkedDirtyable d : embedded)
      {
        if (d != null && d._container == this)
        {
          d._container = null;
        }
      }
    }
  }

  public int compareTo(Object other)
  {
    return String.valueOf(this).compareTo(String.valueOf(other));
  }
}
