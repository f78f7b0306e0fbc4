// Stand-in for the IDE host: the deployment profiles of a project (none unless added).
package oracle.jdeveloper.deploy.dt;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;

/**
 * Kept as a setting of the project.
 */
public class DeploymentProfiles
{
  private final List<Profile> _profiles = new ArrayList<Profile>();

  public static DeploymentProfiles getInstance(Project project)
  {
    DeploymentProfiles profiles = (DeploymentProfiles) project.getSetting(DeploymentProfiles.class);
    if (profiles == null)
    {
      profiles = new DeploymentProfiles();
      project.setSetting(DeploymentProfiles.class, profiles);
    }
    return profiles;
  }

  public void addProfile(Profile profile)
  {
    _profiles.add(profile);
  }

  public Profile[] getProfiles()
  {
    return _profiles.toArray(new Profile[_profiles.size()]);
  }
}
