// Stand-in for the IDE host: a project's technology scope, kept among the project's settings; new keys are told to the technology listeners.
package oracle.ide.model;

import oracle.jdeveloper.model.JProjectTechnologyNotifier;

public class TechnologyScopeConfiguration
{
  private final TechnologyScope _scope = new TechnologyScope();
  private final Project _project;

  private TechnologyScopeConfiguration(Project project)
  {
    _project = project;
  }

  /** The project's configuration, made on first use. */
  public static synchronized TechnologyScopeConfiguration getInstance(Project project)
  {
    TechnologyScopeConfiguration config =
      (TechnologyScopeConfiguration)project.getSetting(TechnologyScopeConfiguration.class);
    if (config == null)
    {
      config = new TechnologyScopeConfiguration(project);
      project.setSetting(TechnologyScopeConfiguration.class, config);
    }
    return config;
  }

  public TechnologyScope getTechnologyScope()
  {
    return _scope;
  }

  /**
   * Adds the technology keys to the scope, telling the technology listeners of each key that is
   * new; true when the scope changed.
   */
  public boolean updateTechnologyScope(String[] keys)
  {
    boolean changed = false;
    for (String key : keys)
    {
      if (_scope.add(new String[] { key }))
      {
        changed = true;
        JProjectTechnologyNotifier.fireTechnologyAdded(_project, key);
      }
    }
    return changed;
  }
}
