// Stand-in for the IDE host: adds and removes a project's libraries by name.
package oracle.jdeveloper.model;

import oracle.ide.model.Project;

public class JProjectUtil
{
  public static void addLibraries(Project project, String[] names)
  {
    for (String name : names)
    {
      JProjectLibraries.getInstance(project).addLibrary(name);
    }
  }

  public static void removeLibraries(Project project, String[] names)
  {
    for (String name : names)
    {
      JProjectLibraries.getInstance(project).removeLibrary(name);
    }
  }
}
