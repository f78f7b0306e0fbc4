// Stand-in for the IDE host: the start; loads the add-ins and opens a web project folder.
package oracle.ide;

import java.io.File;
import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

/**
 * Plays the host's part at start-up: creates and initializes the add-ins named in the extension
 * manifest, then opens a folder as the active project and each of its XML and diagram files.
 */
public final class IdeMain
{
  /** The add-ins of this extension, in the manifest's order. */
  public static final String[] ADDINS = {
    "oracle.adfdt.controller.struts.addin.StrutsAddin",
    "oracle.adfdt.controller.struts.tiles.addin.TilesAddin",
    "oracle.adfdt.controller.struts.diagram.StrutsModelAddin" };

  private static boolean sStarted;

  private IdeMain()
  {
  }

  /** Loads the add-ins once. */
  public static synchronized void startAddins() throws ReflectiveOperationException
  {
    if (!sStarted)
    {
      if (Ide.getProductHomeDirectory() == null)
      {
        System.setProperty("ide.product.home", new File("target/ide/product").getAbsolutePath());
      }
      for (String addin : ADDINS)
      {
        AddinManager.getAddinManager().loadAddin(addin);
      }
      sStarted = true;
    }
  }

  /**
   * Opens the folder as the active project (its project file is &lt;folder&gt;/&lt;name&gt;.jpr)
   * with each XML and .oxd_struts file below it as a child node.
   */
  public static Project openProject(File folder) throws Exception
  {
    URL url = URLFactory.newFileURL(new File(folder, folder.getName() + ".jpr").getAbsoluteFile());
    Project project = (Project) NodeFactory.findOrCreate(Project.class, url);
    Ide.setActiveProject(project);
    addFiles(project, folder);
    return project;
  }

  private static void addFiles(Project project, File dir) throws Exception
  {
    File[] files = dir.listFiles();
    if (files == null)
    {
      return;
    }
    java.util.Arrays.sort(files);
    for (File file : files)
    {
      String name = file.getName();
      if (file.isDirectory())
      {
        addFiles(project, file);
      }
      else if (name.endsWith(".xml") || name.endsWith(".oxd_struts") || name.endsWith(".jsp")
               || name.endsWith(".jspx") || name.endsWith(".html") || name.endsWith(".htm"))
      {
        Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(file.getAbsoluteFile()));
        project.add(node, false);
      }
    }
  }

  /** Starts the add-ins, opens the folder given and prints the node class of each file. */
  public static void main(String[] args) throws Exception
  {
    if (args.length != 1)
    {
      System.err.println("usage: IdeMain PROJECT_FOLDER");
      System.exit(2);
    }
    startAddins();
    Project project = openProject(new File(args[0]));
    for (oracle.ide.model.Element child : project.getChildren())
    {
      Node node = (Node) child;
      System.out.println(node.getClass().getName() + "  " + node.getURL().getPath());
    }
  }
}
