// Stand-in for the IDE host: a project's default package and the packages used lately.
package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
 * Kept as a setting of the project. The default package is the project file's name, lower case,
 * without its extension and without characters a package name cannot hold.
 */
public class JavaProject
{
  private final String _defaultPackage;
  private final List<String> _recentPackages = new ArrayList<String>();

  private JavaProject(Project project)
  {
    String name = URLFileSystem.toFile(project.getURL()).getName();
    int dot = name.lastIndexOf('.');
    if (dot > 0)
    {
      name = name.substring(0, dot);
    }
    name = name.toLowerCase().replaceAll("[^a-z0-9_]", "");
    if (name.isEmpty() || !Character.isJavaIdentifierStart(name.charAt(0)))
    {
      name = "p" + name;
    }
    _defaultPackage = name;
    _recentPackages.add(name);
  }

  public static JavaProject getInstance(Project project)
  {
    JavaProject javaProject = (JavaProject) project.getSetting(JavaProject.class);
    if (javaProject == null)
    {
      javaProject = new JavaProject(project);
      project.setSetting(JavaProject.class, javaProject);
    }
    return javaProject;
  }

  public String getDefaultPackage()
  {
    return _defaultPackage;
  }

  /** The packages used lately, the latest first. */
  public List<String> getRecentPackages()
  {
    return new ArrayList<String>(_recentPackages);
  }

  public void addRecentPackage(String name)
  {
    _recentPackages.remove(name);
    _recentPackages.add(0, name);
  }
}
