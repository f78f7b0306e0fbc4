// Stand-in for the IDE host: names the migrator of project files.
package oracle.ide.model;

public final class ProjectMigrator
{
  /** The name the project migrator is registered under with NodeMigrator. */
  public static final String MIGRATOR_NAME = "oracle.ide.model.ProjectMigrator";

  private ProjectMigrator()
  {
  }
}
