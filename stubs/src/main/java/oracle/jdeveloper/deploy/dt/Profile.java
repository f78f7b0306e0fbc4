// Stand-in for the IDE host: a deployment profile of a project.
package oracle.jdeveloper.deploy.dt;

public class Profile
{
}
