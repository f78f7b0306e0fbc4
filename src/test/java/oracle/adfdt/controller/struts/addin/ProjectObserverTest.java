/*
 * Adds, removes and renames Struts config files in opened projects and checks how the add-in
 * reacts. A config outside the HTML root must bring up a warning. A config inside WEB-INF must
 * turn on the Struts technology and be written into web.xml. Renames must keep web.xml's config
 * list and the matching diagram file in step.
 */
package oracle.adfdt.controller.struts.addin;

import java.io.File;
import java.util.Arrays;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8: config files added to and renamed in a project (removed: StrutsWizardGuiTest). */
public class ProjectObserverTest
{
  /**
   * A prefix relative to the project folder; web.xml refers to the same files as /WEB-INF/....
   */
  private static final String WEB_INF = "public_html/WEB-INF/";

  @Test
  public void addedConfigTurnsOnStruts() throws Exception
  {
    File folder = StartFixture.newFolder("added");
    // Only the web root exists at first and no web.xml is written, so the web.xml read below can
    // only come from adding a.xml.
    new File(folder, "public_html").mkdirs();
    Project project = StartFixture.open(folder);
    StartFixture.write(folder, "other/outside.xml", StartFixture.strutsConfig(""));
    StartFixture.write(folder, WEB_INF + "a.xml", StartFixture.strutsConfig(""));

    // A config outside public_html brings up a message whose text ends with the HTML root, and the
    // project's technology scope stays empty.
    project.add(StartFixture.node(folder, "other/outside.xml"), true);
    assertEquals(AddinArb.getString(AddinArb.NOT_IN_HTML_DIR_TITLE), MessageDialog.getLastTitle());
    assertTrue(MessageDialog.getLastMessage(),
      MessageDialog.getLastMessage().endsWith(" to " + J2eeSettings.getInstance(project).getHtmlRootDirectory()));
    assertEquals(0, TechnologyScopeConfiguration.getInstance(project).getTechnologyScope().getTechnologyKeys().length);

    // A config inside WEB-INF turns on exactly one technology key, Struts, and web.xml receives
    // its path relative to the web root, /WEB-INF/a.xml, as a param-value.
    project.add(StartFixture.node(folder, WEB_INF + "a.xml"), true);
    assertEquals(Arrays.asList("Struts"),
      Arrays.asList(TechnologyScopeConfiguration.getInstance(project).getTechnologyScope().getTechnologyKeys()));
    File web = new File(folder, WEB_INF + "web.xml");
    assertTrue(StartFixture.read(web).contains("<param-value>/WEB-INF/a.xml<"));

    // Removing the outside config again leaves web.xml as it is.
    String before = StartFixture.read(web);
    // The comparison is made against the copy of web.xml read just before the removal.
    project.remove(StartFixture.node(folder, "other/outside.xml"), true);
    assertEquals(before, StartFixture.read(web));
  }

  @Test
  public void renamedConfigOfOpenedProject() throws Exception
  {
    File folder = StartFixture.newFolder("renamed");
    // The config param lists two files separated by a comma and a space, and the check after the
    // rename expects that separator to be kept.
    StartFixture.write(folder, WEB_INF + "web.xml", "<?xml version=\"1.0\"?>\n<web-app><servlet><servlet-name>action</servlet-name>"
      + "<servlet-class>org.apache.struts.action.ActionServlet</servlet-class><init-param><param-name>config</param-name>"
      + "<param-value>/WEB-INF/a.xml, /WEB-INF/b.xml</param-value></init-param></servlet></web-app>\n");
    StartFixture.write(folder, WEB_INF + "a.xml", StartFixture.strutsConfig(""));
    StartFixture.write(folder, WEB_INF + "b.xml", StartFixture.strutsConfig(""));
    // This diagram file sits in a WEB-INF folder at the project root, not under public_html;
    // renaming b.xml must rename it to c.oxd_struts.
    StartFixture.write(folder, "WEB-INF/b.oxd_struts", "");
    Project project = StartFixture.open(folder);
    project.renameChild(StartFixture.node(folder, WEB_INF + "b.xml"), URLFactory.newFileURL(new File(folder, WEB_INF + "c.xml")));
    File web = new File(folder, WEB_INF + "web.xml");
    // The web.xml text serves as the failure message, so a mismatch shows the whole file.
    assertTrue(StartFixture.read(web), StartFixture.read(web).contains("<param-value>/WEB-INF/a.xml, /WEB-INF/c.xml<"));
    assertTrue(new File(folder, "WEB-INF/c.oxd_struts").exists());

    // Names are matched as they are, brackets included.
    project.renameChild(StartFixture.node(folder, WEB_INF + "c.xml"), URLFactory.newFileURL(new File(folder, WEB_INF + "c(1).xml")));
    // The chain c.xml to c(1).xml to d.xml ends with /WEB-INF/d.xml in the list only if the
    // bracketed name was found in web.xml as written.
    project.renameChild(StartFixture.node(folder, WEB_INF + "c(1).xml"), URLFactory.newFileURL(new File(folder, WEB_INF + "d.xml")));
    assertTrue(StartFixture.read(web), StartFixture.read(web).contains("<param-value>/WEB-INF/a.xml, /WEB-INF/d.xml<"));
  }
}
