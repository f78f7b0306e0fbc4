/*
 * Exercises the run targets a Struts config node offers and what choosing a starting path changes.
 * Each action mapping becomes one browseable path, derived from its action path and, when web.xml
 * exists, the *.do servlet mapping; an action in a module config also gets the module prefix. The
 * right-click menu on a config node is built as the host would build it, and its Run item carries
 * a document narrowed to the selected action. select() puts one action into both the XML model's
 * selection and the IDE context; the menu and FakeDocument read that selection.
 */
package oracle.adfdt.controller.struts.navigator;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.gui.jdev.explorer.XmlExplorer;
import oracle.bali.xml.gui.jdev.selection.XmlSelectionElement;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.runner.BrowseablePaths;
import oracle.jdeveloper.runner.RunConfiguration;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 15: run targets of a config, its context menu and the starting path. */
public class RunTargetsTest
{
  /**
   * Used both to write the config and to locate its node, so the two always refer to the same
   * file.
   */
  private static final String CONFIG = "public_html/WEB-INF/struts-config.xml";
  /**
   * Each action covers one case: plain /login, /main flagged as the unknown action, and /logout.do
   * already carrying the suffix, so no second ".do" is added.
   */
  private static final String ACTIONS = "<action-mappings><action path=\"/login\"/>" +
    "<action path=\"/main\" unknown=\"true\"/><action path=\"/logout.do\"/></action-mappings>";

  /**
   * web.xml maps the action servlet to *.do with the default config. params is spliced into the
   * servlet element after that init-param, so callers can declare module configs such as
   * config/admin.
   */
  static String webXml(String params)
  {
    return "<?xml version=\"1.0\"?>\n<web-app><servlet><servlet-name>action</servlet-name>" +
      "<servlet-class>org.apache.struts.action.ActionServlet</servlet-class><init-param>" +
      "<param-name>config</param-name><param-value>/WEB-INF/struts-config.xml</param-value></init-param>" +
      params + "</servlet><servlet-mapping><servlet-name>action</servlet-name><url-pattern>*.do</url-pattern>" +
      "</servlet-mapping></web-app>\n";
  }

  @Test
  public void configOffersOneRunTargetPerAction() throws Exception
  {
    File folder = StartFixture.newFolder("run");
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", webXml(""));
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig(ACTIONS));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, CONFIG);

    // The unknown action is listed first, labelled with "* ", then the others in document order.
    // The leading slash is dropped from each path, and /logout.do keeps its single suffix.
    assertEquals("[* /main=main.do, /login=login.do, /logout.do=logout.do]", targets(node));

    // The host's right-click on the config node, with the listener the add-in registered at start-up.
    ContextMenu menu = new XmlExplorer().getContextMenu();
    // Index 0 selects /login, so the Run item's document targets that action only.
    menu.prepare(select(project, node, 0));
    List<String> items = new ArrayList<String>();
    for (Component c : menu.getGUI(false).getComponents())
    {
      items.add(((JMenuItem)c).getText());
    }
    assertEquals("[Edit, Open Struts Config Files, Run, Debug]", items.toString());
    // Index 2 is the Run item in the list just asserted; its "context" client property holds the
    // context whose node serves the run paths.
    Context run = (Context)((JMenuItem)menu.getGUI(false).getComponent(2)).getClientProperty("context");
    BrowseablePaths document = (BrowseablePaths)run.getNode();
    assertEquals(1, document.getBrowseablePathCount());
    assertEquals("login.do", document.getBrowseablePath(0));
    assertEquals("/login", document.getDisplayable(0).getShortLabel());
  }

  @Test
  public void startingPathMovesUnknownOrSetsTheWelcomeFile() throws Exception
  {
    File folder = StartFixture.newFolder("start");
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", webXml(""));
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig(ACTIONS));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, CONFIG);
    Context context = new Context(project, node);

    // Choosing an action moves unknown="true" from /main to /login, so one action carries the flag
    // at a time. The project's run target becomes the config node's URL.
    Utils.setStartingPath(context, node, "/login");
    node.save();
    String config = StartFixture.read(new File(folder, CONFIG));
    assertTrue(config, config.contains("<action path=\"/login\" unknown=\"true\"/><action path=\"/main\"/>"));
    assertEquals(node.getURL(), RunConfiguration.getInstance(project).getTargetURL());

    // /index.jsp is not an action, so it is written into web.xml as the first welcome file, and
    // the target becomes that JSP's file URL under public_html. web.xml is read straight from disk
    // with no save call.
    Utils.setStartingPath(context, node, "/index.jsp");
    String webXml = StartFixture.read(new File(folder, "public_html/WEB-INF/web.xml"));
    // Whitespace is stripped so the check does not depend on how the writer indents.
    assertTrue(webXml, webXml.replaceAll("\\s", "").contains("<welcome-file-list><welcome-file>index.jsp</welcome-file>"));
    assertEquals(URLFactory.newFileURL(new File(folder, "public_html/index.jsp").getAbsoluteFile()),
      RunConfiguration.getInstance(project).getTargetURL());
  }

  @Test
  public void runPathsWithoutWebXmlAndInAModule() throws Exception
  {
    File folder = StartFixture.newFolder("runnoweb");
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig(ACTIONS));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, CONFIG);
    // Without web.xml there is no *.do mapping, so paths get no suffix: /login gives login, while
    // /logout.do keeps its own.
    assertEquals("[* /main=main, /login=login, /logout.do=logout.do]", targets(node));
    assertEquals("/login", Utils.deriveActionPath(project, "/login"));
    Utils.setStartingPath(new Context(project, node), node, "/index.jsp");
    // With no web.xml to take a welcome file, a non-action starting path leaves the run target
    // unset.
    assertNull(RunConfiguration.getInstance(project).getTargetURL());

    File modular = StartFixture.newFolder("runmodule");
    String admin = "public_html/WEB-INF/admin/struts-config.xml";
    // The config/admin init-param declares module "admin" with its own config file.
    StartFixture.write(modular, "public_html/WEB-INF/web.xml", webXml("<init-param><param-name>config/admin" +
      "</param-name><param-value>/WEB-INF/admin/struts-config.xml</param-value></init-param>"));
    StartFixture.write(modular, CONFIG, StartFixture.strutsConfig(""));
    StartFixture.write(modular, admin, StartFixture.strutsConfig(ACTIONS));
    Project project2 = StartFixture.open(modular);
    StrutsConfigNode adminNode = (StrutsConfigNode)StartFixture.node(modular, admin);
    // Index 2 selects /logout.do in the admin config; its path gains the module prefix "admin/"
    // and keeps its existing suffix.
    BrowseablePaths document = new oracle.adfdt.controller.struts.util.FakeDocument(select(project2, adminNode, 2));
    assertEquals("admin/logout.do", document.getBrowseablePath(0));
  }

  /** The context of the config with its index-th action selected in the structure explorer. */
  private static Context select(Project project, StrutsConfigNode node, int index)
  {
    // The index counts <action> elements in document order across the whole config. The same DOM
    // node is selected in the model and wrapped for the context, so both views of the selection
    // agree.
    XmlModel model = node.getXmlContext(project).getModel();
    org.w3c.dom.Node action = model.getDocument().getElementsByTagName("action").item(index);
    model.getSelection().set(action);
    Context context = new Context(project, node);
    context.setSelection(new Element[] { new XmlSelectionElement(model, action) });
    return context;
  }

  /**
   * Renders every browseable path as "label=path" in index order, so the whole target list
   * compares as one string.
   */
  private static String targets(StrutsConfigNode node)
  {
    List<String> list = new ArrayList<String>();
    for (int i = 0; i < node.getBrowseablePathCount(); i++)
    {
      list.add(node.getDisplayable(i).getShortLabel() + "=" + node.getBrowseablePath(i));
    }
    return list.toString();
  }
}
