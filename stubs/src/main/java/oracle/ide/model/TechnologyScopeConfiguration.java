// Stand-in for the IDE host: a project's technology scope, kept among the project's settings.
package oracle.ide.model;

public class TechnologyScopeConfiguration
{
  private final TechnologyScope _scope = new TechnologyScope();

  /** The project's configuration, made on first use. */
  public static synchronized TechnologyScopeConfiguration getInstance(Project project)
  {
    TechnologyScopeConfiguration config =
      (TechnologyScopeConfiguration)project.getSetting(TechnologyScopeConfiguration.class);
    if (config == null)
    {
      config = new TechnologyScopeConfiguration();
      project.setSetting(TechnologyScopeConfiguration.class, config);
    }
    return config;
  }

  public TechnologyScope getTechnologyScope()
  {
    return _scope;
  }

  /** Adds the technology keys to the scope; true when the scope changed. */
  public boolean updateTechnologyScope(String[] keys)
  {
    return _scope.add(keys);
  }
}
