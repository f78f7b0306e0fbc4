package oracle.adfdt.controller.struts.addin;

import java.net.URL;

import oracle.adfdt.controller.struts.StrutsProjectConfigurer;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.TechnologyListener;

/**
 * Registered for the "Struts" technology: when a project gets that technology, it configures the
 * project for Struts through StrutsProjectConfigurer (action servlet and mapping in web.xml,
 * libraries, a configuration file, the diagram file, message resources). The New Struts
 * configuration wizard unregisters it while it does that work itself.
 */
public final class StrutsTechnologyListener implements TechnologyListener
{
  public static StrutsTechnologyListener getInstance()
  {
    return sInstance;
  }

  private StrutsTechnologyListener()
  {
  }

  /**
   * A project whose web.xml already names its Struts configurations is left as it is. Otherwise a
   * configuration file already in the project under the HTML root is used; without one the default
   * /WEB-INF/struts-config.xml is created.
   */
  public void technologyAdded(Project project, String technologyKey)
  {
    if ((project == null) || Utils.isStrutsProject(project))
    {
      return;
    }
    URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    StrutsConfigNode config = null;
    for (URL url : Utils.findStrutsConfigURLs(project))
    {
      if (URLFileSystem.isBaseURLFor(htmlRoot, url))
      {
        config = Utils.getStrutsConfigNode(project, url);
        break;
      }
    }
    if (config != null)
    {
      StrutsProjectConfigurer.configureStrutsProject(project, config, false);
    }
    else
    {
      StrutsProjectConfigurer.configureStrutsProject(project, false);
    }
  }

  private static final StrutsTechnologyListener sInstance = new StrutsTechnologyListener();
}
