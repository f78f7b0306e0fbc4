// Stand-in for the IDE host: one node to migrate, the version it was saved with, and its migration status.
package oracle.ide.migration;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;

public class MigrationInfo
{
  public static final int MIGRATION_PENDING = 0;
  public static final int MIGRATION_COMPLETE = 1;

  /** 10.1.3 as version components. */
  private static final int[] VERSION_1013 = { 10, 1, 3 };

  private final Node _node;
  private final String _version;
  private int _status = MIGRATION_PENDING;

  /**
   * @param version the release the node was saved with, as digits without dots: "905" is 9.0.5,
   * "1013" is 10.1.3, "10120" is 10.1.2.0.
   */
  public MigrationInfo(Node node, String version)
  {
    _node = node;
    _version = version;
  }

  public Node getNode()
  {
    return _node;
  }

  public String getVersion()
  {
    return _version;
  }

  public int getMigrationStatus()
  {
    return _status;
  }

  public void setMigrationStatus(int status)
  {
    _status = status;
  }

  /** True when the node's version is 10.1.3 or later. */
  public boolean isVersionPost1013()
  {
    // A leading "1" starts a two-digit major version (10, 11, ...); every other digit is one
    // component.
    String digits = _version;
    int start = digits.startsWith("1") && digits.length() > 1 ? 2 : 1;
    List<Integer> parts = new ArrayList<Integer>();
    parts.add(Integer.valueOf(digits.substring(0, start)));
    for (int i = start; i < digits.length(); i++)
    {
      parts.add(Integer.valueOf(Character.digit(digits.charAt(i), 10)));
    }
    for (int i = 0; i < VERSION_1013.length; i++)
    {
      int part = i < parts.size() ? parts.get(i).intValue() : 0;
      if (part != VERSION_1013[i])
      {
        return part > VERSION_1013[i];
      }
    }
    return true;
  }
}
