// Stand-in for the IDE host: a web project's settings: its HTML root folder and context root.
package oracle.jdeveloper.model;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
 * Kept as a setting of the project. The HTML root defaults to the folder public_html beside the
 * project file, the context root to the project file's name without its extension.
 */
public class J2eeSettings
{
  /** The key of the project's web content set. */
  public static final String WEB_CONTENT_SET_KEY = "oracle.jdeveloper.model.J2eeSettings.webContentSet";

  private final Project _project;
  private URL _htmlRoot;
  private String _contextRoot;

  private J2eeSettings(Project project)
  {
    _project = project;
  }

  public static J2eeSettings getInstance(Project project)
  {
    J2eeSettings settings = (J2eeSettings) project.getSetting(J2eeSettings.class);
    if (settings == null)
    {
      settings = new J2eeSettings(project);
      project.setSetting(J2eeSettings.class, settings);
    }
    return settings;
  }

  /** The HTML root folder, as a URL ending with "/". */
  public URL getHtmlRootDirectory()
  {
    if (_htmlRoot == null)
    {
      File dir = new File(_project.getBaseDirectory(), "public_html");
      try
      {
        String url = dir.getAbsoluteFile().toURI().toString();
        _htmlRoot = new URL(url.endsWith("/") ? url : url + "/");
      }
      catch (MalformedURLException e)
      {
        throw new IllegalStateException(e);
      }
    }
    return _htmlRoot;
  }

  public void setHtmlRootDirectory(URL htmlRoot)
  {
    _htmlRoot = htmlRoot;
  }

  public String getJ2eeWebContextRoot()
  {
    if (_contextRoot == null)
    {
      String name = URLFileSystem.toFile(_project.getURL()).getName();
      int dot = name.lastIndexOf('.');
      _contextRoot = dot > 0 ? name.substring(0, dot) : name;
    }
    return _contextRoot;
  }

  public void setJ2eeWebContextRoot(String contextRoot)
  {
    _contextRoot = contextRoot;
  }
}
