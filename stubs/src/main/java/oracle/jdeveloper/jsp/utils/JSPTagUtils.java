// Stand-in for the IDE host: the tag libraries the host knows (the Struts 1.2 ones) and those a project uses.
package oracle.jdeveloper.jsp.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;

/**
 * The project's tag libraries are kept as a setting of the project.
 */
public class JSPTagUtils
{
  private static final List<JspLibrary> LIBRARIES = Arrays.asList(
    new JspLibrary("Struts Bean", "1.2", "http://struts.apache.org/tags-bean", "bean"),
    new JspLibrary("Struts HTML", "1.2", "http://struts.apache.org/tags-html", "html"),
    new JspLibrary("Struts Logic", "1.2", "http://struts.apache.org/tags-logic", "logic"),
    new JspLibrary("Struts Nested", "1.2", "http://struts.apache.org/tags-nested", "nested"),
    new JspLibrary("Struts Tiles", "1.2", "http://struts.apache.org/tags-tiles", "tiles"));

  /** The known library of the name, or null. */
  public static JspLibrary getJspLibrary(String name)
  {
    for (JspLibrary l : LIBRARIES)
    {
      if (l.getName().equals(name))
      {
        return l;
      }
    }
    return null;
  }

  /** The known library of the name and version, or null. */
  public static JspLibrary getJspLibrary(String name, String version)
  {
    JspLibrary l = getJspLibrary(name);
    return l != null && l.getVersion().equals(version) ? l : null;
  }

  /** The library of the taglib URI, the project's own first, or null. */
  public static JspLibrary getJspLibraryByURI(String uri, Project project)
  {
    for (JspLibrary l : getTagLibraries(project))
    {
      if (l.getURI().equals(uri))
      {
        return l;
      }
    }
    for (JspLibrary l : LIBRARIES)
    {
      if (l.getURI().equals(uri))
      {
        return l;
      }
    }
    return null;
  }

  /** Adds the library to the project's tag libraries, unless it has it. */
  public static void updateProjectWithTagLibrary(JspLibrary library, Project project)
  {
    List<JspLibrary> libraries = projectLibraries(project);
    if (!libraries.contains(library))
    {
      libraries.add(library);
    }
  }

  /** The project's tag libraries. */
  public static List<JspLibrary> getTagLibraries(Project project)
  {
    return new ArrayList<JspLibrary>(projectLibraries(project));
  }

  @SuppressWarnings("unchecked")
  private static List<JspLibrary> projectLibraries(Project project)
  {
    List<JspLibrary> libraries = (List<JspLibrary>) project.getSetting(JSPTagUtils.class);
    if (libraries == null)
    {
      libraries = new ArrayList<JspLibrary>();
      project.setSetting(JSPTagUtils.class, libraries);
    }
    return libraries;
  }
}
