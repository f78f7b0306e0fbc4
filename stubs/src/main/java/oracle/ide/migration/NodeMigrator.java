// Stand-in for the IDE host: migrators registered by name; migrating runs every helper added to one.
package oracle.ide.migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.model.ProjectMigrator;
import oracle.ide.panels.TraversableContext;

public class NodeMigrator
{
  private static final Map<String, NodeMigrator> sMigrators = new HashMap<String, NodeMigrator>();

  private final List<NodeMigratorHelper> _helpers = new ArrayList<NodeMigratorHelper>();

  static
  {
    // The host's own migrator of project files.
    registerNodeMigrator(ProjectMigrator.MIGRATOR_NAME, new NodeMigrator());
  }

  /** Registers a migrator under a name, replacing one registered before. */
  public static synchronized void registerNodeMigrator(String name, NodeMigrator migrator)
  {
    sMigrators.put(name, migrator);
  }

  /** The migrator registered under the name, or null. */
  public static synchronized NodeMigrator getNodeMigrator(String name)
  {
    return sMigrators.get(name);
  }

  public void addHelper(NodeMigratorHelper helper)
  {
    _helpers.add(helper);
  }

  /**
   * Runs each helper, in the order they were added, over the nodes; then marks the pending ones
   * complete.
   */
  public void migrate(MigrationInfo[] migInfo, TraversableContext context)
  {
    for (NodeMigratorHelper helper : new ArrayList<NodeMigratorHelper>(_helpers))
    {
      helper.migrate(migInfo, context);
    }
    for (MigrationInfo info : migInfo)
    {
      if (info.getMigrationStatus() == MigrationInfo.MIGRATION_PENDING)
      {
        info.setMigrationStatus(MigrationInfo.MIGRATION_COMPLETE);
      }
    }
  }
}
