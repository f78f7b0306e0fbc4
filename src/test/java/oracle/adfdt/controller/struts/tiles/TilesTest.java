/*
 * Checks the new Tiles file wizard and the definition lookups of TilesUtils against generated web
 * projects. project() writes web.xml, optionally with a Struts action servlet and default config,
 * plus any extra servlets; defs() and plugIn() build a definitions file and a TilesPlugin element.
 * runWizard() drives the wizard's model and panel as the gallery does, then drains the Swing event
 * queue so work queued by the commit finishes before files or the config are read. Wizard tests
 * cover file naming, the DOCTYPE, the plug-in's definitions-config list and the project library.
 * Lookup tests cover definitions spread over several listed files, a TilesServlet set-up, missing
 * files and no set-up at all.
 */
package oracle.adfdt.controller.struts.tiles;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.model.PlugIn;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.tiles.addin.TilesFileModel;
import oracle.adfdt.controller.struts.tiles.addin.TilesFilePanel;
import oracle.adfdt.controller.struts.tiles.navigator.TilesDefinitionsNode;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JProjectLibraries;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 17: the new Tiles file wizard and the definition lookups of TilesUtils. */
public class TilesTest
{
  /**
   * %s is filled through String.format with the definitions-config value, a comma-separated list
   * of context paths.
   */
  private static final String TILES_SERVLET =
    "<servlet><servlet-name>tiles</servlet-name><servlet-class>org.apache.struts.tiles.TilesServlet</servlet-class>" +
    "<init-param><param-name>definitions-config</param-name><param-value>%s</param-value></init-param></servlet>";

  /** A web project: web.xml naming /WEB-INF/struts-config.xml (with the given body) when body is not null. */
  private static File project(String configBody, String moreServlets) throws Exception
  {
    File folder = StartFixture.newFolder("tiles");
    // A null configBody writes neither the action servlet nor struts-config.xml, so the project is
    // not a Struts project. An empty string gives a config with an empty body.
    String action = configBody == null ? "" :
      "<servlet><servlet-name>action</servlet-name><servlet-class>org.apache.struts.action.ActionServlet</servlet-class>" +
      "<init-param><param-name>config</param-name><param-value>/WEB-INF/struts-config.xml</param-value></init-param></servlet>";
    StartFixture.write(folder, "public_html/WEB-INF/web.xml",
      "<?xml version=\"1.0\"?>\n<web-app>" + action + moreServlets + "</web-app>\n");
    if (configBody != null)
    {
      StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(configBody));
    }
    return folder;
  }

  /**
   * For example, defs("second,main") gives "second" at /second.jsp followed by "main" at
   * /main.jsp.
   */
  private static String defs(String names)
  {
    StringBuilder sb = new StringBuilder("<tiles-definitions>");
    for (String name : names.split(","))
    {
      // An empty entry produces a definition with no name attribute.
      sb.append(name.length() == 0 ? "<definition path=\"/n.jsp\"/>" : "<definition name=\"" + name + "\" path=\"/" + name + ".jsp\"/>");
    }
    return sb.append("</tiles-definitions>\n").toString();
  }

  private static String plugIn(String defsConfig)
  {
    // null writes a plug-in with no set-property at all; "" writes the property with an empty
    // value. wizardRules uses both.
    return "<plug-in className=\"org.apache.struts.tiles.TilesPlugin\">" + (defsConfig == null ? "" :
      "<set-property property=\"definitions-config\" value=\"" + defsConfig + "\"/>") + "</plug-in>";
  }

  /** Runs the new-file wizard as the gallery does; returns the file name it proposed. */
  private static String runWizard(Project project) throws Exception
  {
    // The context has no node, so the wizard works from the project alone.
    TilesFileModel model = new TilesFileModel(new Context(project, null));
    TilesFilePanel panel = new TilesFilePanel();
    panel.initializeFromState(model);
    // The panel must accept its default state. The proposed name is read after validation and
    // before commit.
    assertTrue(panel.validateAndWriteToState(model));
    String name = model.getFileName();
    model.commitWizardState();
    // invokeAndWait returns only after the events already queued on the event thread have run, so
    // the empty Runnable waits out anything the commit posted there.
    SwingUtilities.invokeAndWait(new Runnable()
      {
        public void run()
        {
        }
      });
    return name;
  }

  private static StrutsConfig config(Project project)
  {
    // Finds the project's struts config node through Utils and reads its model through the JDev
    // XML context.
    StrutsConfigNode node = Utils.getStrutsConfigNode(project);
    return Utils.getStrutsConfig(JDevXmlContext.getXmlContext(node, project));
  }

  private static String definitionsConfig(Project project)
  {
    PlugIn plugIn = TilesUtils.findTilesPlugIn(config(project));
    // Returns null when there is no Tiles plug-in; otherwise the raw definitions-config value as
    // stored, spaces included.
    return plugIn == null ? null : plugIn.findSetProperty("definitions-config").getValue();
  }

  /**
   * Keeps the text after the last '/' of each URL's string form; the elements are cast to URL one
   * by one.
   */
  private static List<String> names(List urls)
  {
    List<String> names = new ArrayList<String>();
    for (Object url : urls)
    {
      String s = ((URL)url).toString();
      names.add(s.substring(s.lastIndexOf('/') + 1));
    }
    return names;
  }

  @Test
  public void wizardWritesDefinitionsFileAndTilesPlugIn() throws Exception
  {
    File folder = project("", "");
    Project project = StartFixture.open(folder);

    // The first run proposes tiles-defs.xml. The file gets the Tiles DOCTYPE and one definition
    // named after the file stem. The plug-in gets three properties, and the project records the
    // Struts Runtime library.
    assertEquals("tiles-defs.xml", runWizard(project));
    String text = StartFixture.read(new File(folder, "public_html/WEB-INF/tiles-defs.xml"));
    assertTrue(text, text.startsWith("<?xml version=\"1.0\""));
    assertTrue(text, text.contains("<!DOCTYPE tiles-definitions PUBLIC \"" + TilesUtils.PUBLIC_ID + "\" \"" +
      TilesUtils.SYSTEM_ID + "\">"));
    assertTrue(text, text.replaceAll("\\s", "").contains("<tiles-definitions><definitionname=\"tiles-defs\"/></tiles-definitions>"));
    PlugIn plugIn = TilesUtils.findTilesPlugIn(config(project));
    assertEquals("/WEB-INF/tiles-defs.xml", plugIn.findSetProperty("definitions-config").getValue());
    assertEquals("true", plugIn.findSetProperty("module-aware").getValue());
    assertEquals("true", plugIn.findSetProperty("definitions-parser-validate").getValue());
    assertTrue(JProjectLibraries.getInstance(project).getLibraries().contains("Struts Runtime"));

    // A second run picks tiles-defs1.xml, avoiding the existing file. Its path is appended to
    // definitions-config after a comma, with no space.
    assertEquals("tiles-defs1.xml", runWizard(project));
    assertEquals("/WEB-INF/tiles-defs.xml,/WEB-INF/tiles-defs1.xml", definitionsConfig(project));
  }

  @Test
  public void wizardRules() throws Exception
  {
    // not a Struts project: the file is written, no plug-in, the library still recorded
    File folder = project(null, "");
    Project project = StartFixture.open(folder);
    // The return value is ignored here: the file is written even though the project has no Struts
    // config to receive a plug-in.
    runWizard(project);
    assertTrue(new File(folder, "public_html/WEB-INF/tiles-defs.xml").exists());
    assertTrue(JProjectLibraries.getInstance(project).getLibraries().contains("Struts Runtime"));

    // an existing plug-in: appended to its list, or given the property it lacks
    project = StartFixture.open(project(plugIn(" /WEB-INF/a.xml , /WEB-INF/tiles-defs.xml"), ""));
    // The value is unchanged after the first run, so an entry already listed (here padded with
    // spaces) is not added again. The second run appends tiles-defs1.xml after the existing text,
    // whose spacing is kept.
    runWizard(project);
    assertEquals(" /WEB-INF/a.xml , /WEB-INF/tiles-defs.xml", definitionsConfig(project));
    runWizard(project);
    assertEquals(" /WEB-INF/a.xml , /WEB-INF/tiles-defs.xml,/WEB-INF/tiles-defs1.xml", definitionsConfig(project));
    // A plug-in that lacks the definitions-config property gets one holding the new file's path.
    project = StartFixture.open(project(plugIn(null), ""));
    runWizard(project);
    assertEquals("/WEB-INF/tiles-defs.xml", definitionsConfig(project));
    // an empty property is filled in, not joined by a second one
    project = StartFixture.open(project(plugIn(""), ""));
    runWizard(project);
    assertEquals("/WEB-INF/tiles-defs.xml", definitionsConfig(project));
  }

  @Test
  public void lookupsFindDefinitionsOfEveryListedFile() throws Exception
  {
    // a.xml defines main; b.xml defines second and main, so main appears in two files.
    File folder = project(plugIn("/WEB-INF/a.xml, /WEB-INF/b.xml"), "");
    StartFixture.write(folder, "public_html/WEB-INF/a.xml", defs("main,"));
    StartFixture.write(folder, "public_html/WEB-INF/b.xml", defs("second,main"));
    Project project = StartFixture.open(folder);
    StrutsConfig config = config(project);

    // Results follow the order of the listed files, and duplicates are kept.
    assertEquals("[main, second, main]", names(TilesUtils.findTilesDefinitionUrls(project, config)).toString());
    // The name "main" resolves to a definition whose path is /main.jsp.
    assertEquals("/main.jsp", TilesUtils.findTilesDefinition(project, config, "main").getPath());
    // Returns the node of the file that holds the definition; its short label is the file name.
    assertEquals("b.xml", TilesUtils.findTilesDefinitionNode(project, config, "second").getShortLabel());
    assertNull(TilesUtils.findTilesDefinition(project, config, "none"));

    // A definition added through b.xml's model and saved is found by the next lookup without
    // reopening the project.
    TilesDefinitionsNode b = (TilesDefinitionsNode)StartFixture.node(folder, "public_html/WEB-INF/b.xml");
    b.findTilesDefinitions(JDevXmlContext.getXmlContext(b, project)).addDefinition("third");
    b.save();
    assertTrue(StartFixture.read(new File(folder, "public_html/WEB-INF/b.xml")).contains("<definition name=\"third\"/>"));
    assertEquals("b.xml", TilesUtils.findTilesDefinitionNode(project, config, "third").getShortLabel());
  }

  @Test
  public void lookupRules() throws Exception
  {
    // Tiles set up only through the TilesServlet of web.xml; a listed file that is missing is skipped
    File folder = project("", String.format(TILES_SERVLET, "/WEB-INF/a.xml, /WEB-INF/missing.xml"));
    // missing.xml is listed but never written, so only a.xml's definition is found.
    StartFixture.write(folder, "public_html/WEB-INF/a.xml", defs("main"));
    Project project = StartFixture.open(folder);
    StrutsConfig config = config(project);
    assertEquals("[main]", names(TilesUtils.findTilesDefinitionUrls(project, config)).toString());
    assertEquals("main", TilesUtils.findTilesDefinition(project, config, "main").getName());

    // no Tiles set-up at all
    project = StartFixture.open(project("", ""));
    // With neither a plug-in nor a TilesServlet, both lookups return null rather than an empty
    // result.
    assertNull(TilesUtils.findTilesDefinitionUrls(project, config(project)));
    assertNull(TilesUtils.findTilesDefinition(project, config(project), "main"));
  }
}
