// Stand-in for the IDE host: records the names of the libraries a project uses.
package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;

/**
 * Kept as a setting of the project.
 */
public class JProjectLibraries
{
  private final List<String> _libraries = new ArrayList<String>();

  public static JProjectLibraries getInstance(Project project)
  {
    JProjectLibraries libraries = (JProjectLibraries) project.getSetting(JProjectLibraries.class);
    if (libraries == null)
    {
      libraries = new JProjectLibraries();
      project.setSetting(JProjectLibraries.class, libraries);
    }
    return libraries;
  }

  /** Adds the library unless the project has it already. */
  public void addLibrary(String name)
  {
    if (!_libraries.contains(name))
    {
      _libraries.add(name);
    }
  }

  public void removeLibrary(String name)
  {
    _libraries.remove(name);
  }

  /** The library names, in the order they were added. */
  public List<String> getLibraries()
  {
    return new ArrayList<String>(_libraries);
  }
}
