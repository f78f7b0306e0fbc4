// Stand-in for the IDE host: a web archive deployment profile, with its context root.
package oracle.jdeveloper.deploy.war;

import oracle.jdeveloper.deploy.dt.Profile;

public class WarProfile extends Profile
{
  private final String _contextRoot;

  public WarProfile(String contextRoot)
  {
    _contextRoot = contextRoot;
  }

  public String getContextRoot()
  {
    return _contextRoot;
  }
}
