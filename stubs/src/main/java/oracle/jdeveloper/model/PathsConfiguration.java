// Stand-in for the IDE host: a project's class, source and doc paths.
package oracle.jdeveloper.model;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;

/**
 * Kept as a setting of the project. The source path defaults to the folder src beside the project
 * file, the class path to the folder classes; the doc path is empty.
 */
public class PathsConfiguration
{
  private final URLPath _sourcePath;
  private final URLPath _classPath;
  private final URLPath _docPath = new URLPath();

  private PathsConfiguration(Project project)
  {
    _sourcePath = pathOf(project, "src");
    _classPath = pathOf(project, "classes");
  }

  public static PathsConfiguration getInstance(Project project)
  {
    PathsConfiguration paths = (PathsConfiguration) project.getSetting(PathsConfiguration.class);
    if (paths == null)
    {
      paths = new PathsConfiguration(project);
      project.setSetting(PathsConfiguration.class, paths);
    }
    return paths;
  }

  private static URLPath pathOf(Project project, String folder)
  {
    URLPath path = new URLPath();
    try
    {
      String url = new File(project.getBaseDirectory(), folder).getAbsoluteFile().toURI().toString();
      path.add(new URL(url.endsWith("/") ? url : url + "/"));
    }
    catch (MalformedURLException e)
    {
      throw new IllegalStateException(e);
    }
    return path;
  }

  public URLPath getSourcePath()
  {
    return _sourcePath;
  }

  /** The project's own source folders (here the same as the source path). */
  public URLPath getProjectSourcePath()
  {
    return _sourcePath;
  }

  public URLPath getClassPath()
  {
    return _classPath;
  }

  public URLPath getDocPath()
  {
    return _docPath;
  }
}
