// Stand-in for the IDE host: records the filters that add elements to navigator folders.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

public final class ContentLevel
{
  private static final List<Object> FILTERS = new ArrayList<Object>();

  private ContentLevel()
  {
  }

  public static synchronized void addAsynchronousContentLevelFilter(Object filter)
  {
    FILTERS.add(filter);
  }
}
