package oracle.adfdt.controller.struts.addin;

import java.io.File;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JProjectLibraries;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 8: config files added to, removed from and renamed in a project. */
public class ProjectObserverTest
{
  private static final String WEB_INF = "public_html/WEB-INF/";

  @Test
  public void addedConfigTurnsOnStruts() throws Exception
  {
    File folder = StartFixture.newFolder("added");
    new File(folder, "public_html").mkdirs();
    Project project = StartFixture.open(folder);
    StartFixture.write(folder, "other/outside.xml", StartFixture.strutsConfig(""));
    StartFixture.write(folder, WEB_INF + "a.xml", StartFixture.strutsConfig(""));

    project.add(StartFixture.node(folder, "other/outside.xml"), true);
    assertEquals(AddinArb.getString(AddinArb.NOT_IN_HTML_DIR_TITLE), MessageDialog.getLastTitle());
    assertEquals(0, TechnologyScopeConfiguration.getInstance(project).getTechnologyScope().getTechnologyKeys().length);

    project.add(StartFixture.node(folder, WEB_INF + "a.xml"), true);
    assertEquals(Arrays.asList("Struts"),
      Arrays.asList(TechnologyScopeConfiguration.getInstance(project).getTechnologyScope().getTechnologyKeys()));
    assertTrue(StartFixture.read(new File(folder, WEB_INF + "web.xml")).contains("<param-value>/WEB-INF/a.xml<"));
  }

  @Test
  public void removedAndRenamedConfigs() throws Exception
  {
    File folder = StartFixture.newFolder("events");
    new File(folder, "public_html").mkdirs();
    Project project = StartFixture.open(folder);
    Context context = new Context(project, null);
    assertTrue(new StrutsWizard().invoke(context));
    flushEvents();
    assertTrue(new StrutsWizard().invoke(context));
    flushEvents();
    File web = new File(folder, WEB_INF + "web.xml");
    assertTrue(StartFixture.read(web).contains("/WEB-INF/struts-config.xml, /WEB-INF/struts-config1.xml<"));
    File diagram1 = new File(folder, "WEB-INF/struts-config1.oxd_struts");
    assertTrue(diagram1.exists());

    // removing a config deleted from disk drops its URI and its diagram
    Node second = StartFixture.node(folder, WEB_INF + "struts-config1.xml");
    new File(folder, WEB_INF + "struts-config1.xml").delete();
    project.remove(second, true);
    assertTrue(StartFixture.read(web), StartFixture.read(web).contains("<param-value>/WEB-INF/struts-config.xml<"));
    assertFalse(diagram1.exists());

    // renaming rewrites the URI and moves the diagram
    Node first = StartFixture.node(folder, WEB_INF + "struts-config.xml");
    project.renameChild(first, URLFactory.newFileURL(new File(folder, WEB_INF + "main.xml")));
    assertTrue(StartFixture.read(web), StartFixture.read(web).contains("<param-value>/WEB-INF/main.xml<"));
    assertFalse(new File(folder, "StrutsPageFlow.oxd_struts").exists());
    assertTrue(new File(folder, "WEB-INF/main.oxd_struts").exists());

    // removing the last one drops the param and the runtime library
    new File(folder, WEB_INF + "main.xml").delete();
    project.remove(first, true);
    assertFalse(StartFixture.read(web), StartFixture.read(web).contains("<param-name>config</param-name>"));
    assertFalse(JProjectLibraries.getInstance(project).getLibraries().contains("Struts Runtime"));
    assertFalse(new File(folder, "WEB-INF/main.oxd_struts").exists());
  }

  @Test
  public void renamedConfigOfOpenedProject() throws Exception
  {
    File folder = StartFixture.newFolder("renamed");
    StartFixture.write(folder, WEB_INF + "web.xml", "<?xml version=\"1.0\"?>\n<web-app><servlet><servlet-name>action</servlet-name>"
      + "<servlet-class>org.apache.struts.action.ActionServlet</servlet-class><init-param><param-name>config</param-name>"
      + "<param-value>/WEB-INF/a.xml, /WEB-INF/b.xml</param-value></init-param></servlet></web-app>\n");
    StartFixture.write(folder, WEB_INF + "a.xml", StartFixture.strutsConfig(""));
    StartFixture.write(folder, WEB_INF + "b.xml", StartFixture.strutsConfig(""));
    StartFixture.write(folder, "WEB-INF/b.oxd_struts", "");
    Project project = StartFixture.open(folder);
    project.renameChild(StartFixture.node(folder, WEB_INF + "b.xml"), URLFactory.newFileURL(new File(folder, WEB_INF + "c.xml")));
    File web = new File(folder, WEB_INF + "web.xml");
    assertTrue(StartFixture.read(web), StartFixture.read(web).contains("<param-value>/WEB-INF/a.xml, /WEB-INF/c.xml<"));
    assertTrue(new File(folder, "WEB-INF/c.oxd_struts").exists());
  }

  private static void flushEvents() throws Exception
  {
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
      }
    });
  }
}
