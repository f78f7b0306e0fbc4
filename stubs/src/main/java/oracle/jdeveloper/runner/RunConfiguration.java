// Stand-in for the IDE host: a project's run settings; records the target run when the project is run.
package oracle.jdeveloper.runner;

import java.net.URL;

import oracle.ide.model.Project;

/**
 * Kept as a setting of the project.
 */
public class RunConfiguration
{
  private URL _targetURL;

  public static RunConfiguration getInstance(Project project)
  {
    RunConfiguration config = (RunConfiguration) project.getSetting(RunConfiguration.class);
    if (config == null)
    {
      config = new RunConfiguration();
      project.setSetting(RunConfiguration.class, config);
    }
    return config;
  }

  public URL getTargetURL()
  {
    return _targetURL;
  }

  public void setTargetURL(URL targetURL)
  {
    _targetURL = targetURL;
  }
}
