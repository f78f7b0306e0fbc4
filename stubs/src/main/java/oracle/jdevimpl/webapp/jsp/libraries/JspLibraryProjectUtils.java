// Stand-in for the IDE host: finds a tag library available to a project by name and version.
package oracle.jdevimpl.webapp.jsp.libraries;

import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;

public class JspLibraryProjectUtils
{
  /** Every library the host knows is available to every project. */
  public static JspLibrary findLibrary(String name, String version, Project project)
  {
    return JSPTagUtils.getJspLibrary(name, version);
  }
}
