// Stand-in for the IDE host: the active project, the main window and the product folders.
package oracle.ide;

import java.awt.GraphicsEnvironment;
import java.io.File;

import oracle.ide.model.Project;

public final class Ide
{
  private static Project sActiveProject;
  private static IdeMainWindow sMainWindow;

  private Ide()
  {
  }

  public static Project getActiveProject()
  {
    return sActiveProject;
  }

  public static void setActiveProject(Project project)
  {
    sActiveProject = project;
  }

  /** The main frame, made on first use; null when running headless. */
  public static synchronized IdeMainWindow getMainWindow()
  {
    if (sMainWindow == null && !GraphicsEnvironment.isHeadless())
    {
      sMainWindow = new IdeMainWindow();
    }
    return sMainWindow;
  }

  /** The product home, from the system property "ide.product.home". */
  public static String getProductHomeDirectory()
  {
    return System.getProperty("ide.product.home");
  }

  /** The folder holding the product home (null when the property is not set). */
  public static String getOracleHomeDirectory()
  {
    String home = getProductHomeDirectory();
    return home == null ? null : new File(home).getAbsoluteFile().getParent();
  }
}
