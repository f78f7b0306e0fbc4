// Stand-in for the IDE host: an add-in's extra migration step, run by the node migrator it was added to.
package oracle.ide.migration;

import oracle.ide.panels.TraversableContext;

public abstract class NodeMigratorHelper
{
  /** Migrates what this helper knows of the given nodes; context holds the wizard's data. */
  public abstract void migrate(MigrationInfo[] migInfo, TraversableContext context);
}
