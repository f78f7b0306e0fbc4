/*
 * Migrates projects saved by older releases through the host's project migrator and checks both
 * the results and the messages logged. Each case writes a web.xml with an action servlet and a
 * TilesServlet, opens the project and runs migrate with an older version string. It then reads the
 * Tiles plug-in's definitions-config, web.xml and the diagram files. The cases are a full
 * migration from 905, a 1013 project whose diagram stays untouched, a malformed diagram, and a
 * backup that cannot be written.
 */
package oracle.adfdt.controller.struts.addin;

import java.io.File;
import java.util.List;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.model.PlugIn;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.log.LogManager;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 9: the host migrates an older project through the migrator StrutsAddin registered. */
public class StrutsProjectMigratorTest
{
  /**
   * A minimal diagram: after migration the new file must still hold <shape/> and carry
   * version="10120".
   */
  private static final String OLD_DIAGRAM = "<?xml version=\"1.0\"?>\n<diagram type=\"struts\"><shape/></diagram>\n";

  /** An old project: web.xml with the action servlet and a TilesServlet listing defs. */
  private static File oldProject(String configBody, String defs) throws Exception
  {
    File folder = StartFixture.newFolder("migrate");
    // The defs string becomes the TilesServlet's definitions-config exactly as given, so the
    // spacing and order each case chooses reach the migrator unchanged.
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", "<?xml version=\"1.0\"?>\n<web-app>" +
      "<servlet><servlet-name>action</servlet-name><servlet-class>org.apache.struts.action.ActionServlet</servlet-class>" +
      "<init-param><param-name>config</param-name><param-value>/WEB-INF/struts-config.xml</param-value></init-param></servlet>" +
      "<servlet><servlet-name>tiles</servlet-name><servlet-class>org.apache.struts.tiles.TilesServlet</servlet-class>" +
      "<init-param><param-name>definitions-config</param-name><param-value>" + defs + "</param-value></init-param>" +
      "</servlet></web-app>\n");
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(configBody));
    return folder;
  }

  /** Migrates the project as the host does; returns the messages logged by it. */
  private static List<String> migrate(Project project, String version)
  {
    // The log size is taken before migrating and only the tail after it is returned, so entries
    // logged by earlier cases in the same JVM are left out.
    int logged = LogManager.getLogManager().getMsgPage().getMessages().size();
    // One MigrationInfo pairs the project with the version it was saved in, and the migrator
    // registered under ProjectMigrator.MIGRATOR_NAME does the work.
    NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME).migrate(
      new MigrationInfo[] { new MigrationInfo(project, version) }, null);
    List<String> log = LogManager.getLogManager().getMsgPage().getMessages();
    return log.subList(logged, log.size());
  }

  private static String definitionsConfig(Project project)
  {
    // Expects the project's Struts config to hold a Tiles plug-in with a definitions-config
    // set-property.
    PlugIn plugIn = TilesUtils.findTilesPlugIn(
      Utils.getStrutsConfig(JDevXmlContext.getXmlContext(Utils.getStrutsConfigNode(project), project)));
    return plugIn.findSetProperty("definitions-config").getValue();
  }

  @Test
  public void migratesTilesAndDiagramOfAnOldProject() throws Exception
  {
    File folder = oldProject("", "/WEB-INF/a.xml,/WEB-INF/b.xml");
    StartFixture.write(folder, "StrutsPageFlow.sfm", OLD_DIAGRAM);
    Project project = StartFixture.open(folder);

    // From 905, the Tiles servlet's list moves into a plug-in and the .sfm diagram is converted.
    List<String> log = migrate(project, "905");

    // The list is carried over as written: comma-separated with no spaces.
    assertEquals("/WEB-INF/a.xml,/WEB-INF/b.xml", definitionsConfig(project));
    String web = StartFixture.read(new File(folder, "public_html/WEB-INF/web.xml"));
    assertFalse(web, web.contains("TilesServlet"));
    assertTrue(web, web.contains("ActionServlet"));
    // The .sfm file is gone; its exact old text is kept as StrutsPageFlow.oxd_struts_905, and the
    // new StrutsPageFlow.oxd_struts carries version 10120.
    assertFalse(new File(folder, "StrutsPageFlow.sfm").exists());
    assertEquals(OLD_DIAGRAM, StartFixture.read(new File(folder, "StrutsPageFlow.oxd_struts_905")));
    String diagram = StartFixture.read(new File(folder, "StrutsPageFlow.oxd_struts"));
    assertTrue(diagram, diagram.contains("version=\"10120\""));
    assertTrue(diagram, diagram.contains("<shape/>"));
    String path = new File(folder, "StrutsPageFlow.oxd_struts").getAbsolutePath();
    // Three messages in this order: migrating, backing up from the new path to that path plus
    // _905, and success; all of them name the .oxd_struts path even though the source file was
    // .sfm.
    assertEquals(3, log.size());
    assertEquals(AddinArb.format(AddinArb.MIGRATE_MESSAGE, path), log.get(0));
    assertEquals(AddinArb.format(AddinArb.BACKINGUP_MESSAGE, path, path + "_905"), log.get(1));
    assertEquals(AddinArb.format(AddinArb.SUCCESS_MESSAGE, path), log.get(2));
  }

  @Test
  public void migrationRules() throws Exception
  {
    // an existing plug-in gets each definitions file it lacks; a 10.1.3 project's diagram is left alone
    File folder = oldProject("<plug-in className=\"org.apache.struts.tiles.TilesPlugin\">" +
      "<set-property property=\"definitions-config\" value=\"/WEB-INF/tiles/b.xml\"/></plug-in>",
      "/WEB-INF/a.xml, /b.xml, /WEB-INF/tiles/b.xml, /WEB-INF/c.xml");
    StartFixture.write(folder, "StrutsPageFlow.oxd_struts", OLD_DIAGRAM);
    Project project = StartFixture.open(folder);
    // A 1013 project logs nothing during migration.
    assertTrue(migrate(project, "1013").isEmpty());
    // Worked merge: the plug-in's /WEB-INF/tiles/b.xml stays first. From the servlet list, trimmed
    // of spaces, /WEB-INF/a.xml, /b.xml and /WEB-INF/c.xml are appended in order, while
    // /WEB-INF/tiles/b.xml is skipped as already present. /b.xml is kept because whole paths are
    // compared, not file names.
    assertEquals("/WEB-INF/tiles/b.xml,/WEB-INF/a.xml,/b.xml,/WEB-INF/c.xml", definitionsConfig(project));
    // The 1013 project's diagram keeps its text exactly.
    assertEquals(OLD_DIAGRAM, StartFixture.read(new File(folder, "StrutsPageFlow.oxd_struts")));

    // a diagram that is not well-formed is logged as failed and left as it was
    folder = oldProject("", "/WEB-INF/a.xml");
    // The unclosed root element keeps the diagram from parsing.
    StartFixture.write(folder, "StrutsPageFlow.oxd_struts", "<diagram>");
    List<String> log = migrate(StartFixture.open(folder), "10120");
    String path = new File(folder, "StrutsPageFlow.oxd_struts").getAbsolutePath();
    // The error is the last message logged and names the diagram path, and the file keeps its
    // broken text.
    assertEquals(AddinArb.format(AddinArb.MIGRATION_ERRORMESSAGE, path), log.get(log.size() - 1));
    assertEquals("<diagram>", StartFixture.read(new File(folder, "StrutsPageFlow.oxd_struts")));

    // a backup that cannot be written stops the migration before the diagram is changed
    folder = oldProject("", "/WEB-INF/a.xml");
    StartFixture.write(folder, "StrutsPageFlow.oxd_struts", OLD_DIAGRAM);
    // Writing a file inside StrutsPageFlow.oxd_struts_10120 turns that name into a directory, so
    // no backup file can be created under it.
    StartFixture.write(folder, "StrutsPageFlow.oxd_struts_10120/keep", "");
    log = migrate(StartFixture.open(folder), "10120");
    String backup = new File(folder, "StrutsPageFlow.oxd_struts_10120").getAbsolutePath();
    // The error names the backup path, and the diagram keeping its old text shows that the backup
    // step comes before any change to it.
    assertEquals(AddinArb.format(AddinArb.BACKUP_ERROR, backup), log.get(log.size() - 1));
    assertEquals(OLD_DIAGRAM, StartFixture.read(new File(folder, "StrutsPageFlow.oxd_struts")));
  }
}
