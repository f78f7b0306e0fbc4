/*
 * Checks that turning on the Struts technology scope sets a project up end to end, and that
 * configuring a project keeps a config file already on disk. Each test makes a folder through
 * StartFixture, writes any starting files and opens it as a project. It then triggers the setup
 * and reads the files back from disk, also checking the project's libraries.
 */
package oracle.adfdt.controller.struts.addin;

import java.io.File;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.StrutsProjectConfigurer;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.jdeveloper.model.JProjectLibraries;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 7: the Struts technology added (the wizard itself: StrutsWizardGuiTest). */
public class StrutsProjectSetupTest
{
  /**
   * Path of the deployment descriptor relative to the project folder, used both to seed the file
   * and to read it back.
   */
  private static final String WEB_XML = "public_html/WEB-INF/web.xml";

  @Test
  public void addingStrutsTechnologySetsUpProject() throws Exception
  {
    File folder = StartFixture.newFolder("tech");
    // The seeded web.xml already has an unrelated servlet, so the test can check that setup adds
    // the Struts pieces without dropping it.
    StartFixture.write(folder, WEB_XML, "<?xml version=\"1.0\"?>\n<web-app><servlet><servlet-name>x</servlet-name>"
      + "<servlet-class>X</servlet-class></servlet></web-app>\n");
    Project project = StartFixture.open(folder);

    // Adding Struts to the technology scope is what starts the project setup checked below.
    TechnologyScopeConfiguration.getInstance(project).updateTechnologyScope(new String[] { "Struts" });

    String config = StartFixture.read(new File(folder, "public_html/WEB-INF/struts-config.xml"));
    assertTrue(config, config.contains("DTD Struts Configuration 1.2//EN"));
    String web = StartFixture.read(new File(folder, WEB_XML));
    // The seeded servlet named x must survive the rewrite of web.xml.
    assertTrue(web, web.contains("<servlet-name>x</servlet-name>"));
    assertTrue(web, web.contains("<param-value>/WEB-INF/struts-config.xml</param-value>"));
    assertTrue(web, web.contains("<url-pattern>*.do</url-pattern>"));
    // The page-flow diagram file lands in the project folder itself, not under public_html.
    assertTrue(new File(folder, "StrutsPageFlow.oxd_struts").exists());
    assertTrue(JProjectLibraries.getInstance(project).getLibraries().contains("Struts Runtime"));
  }

  /** Set up as when the index finds no config: a file already at the default place is kept. */
  @Test
  public void configuringKeepsAConfigOnDisk() throws Exception
  {
    File folder = StartFixture.newFolder("keep");
    new File(folder, "public_html").mkdirs();
    Project project = StartFixture.open(folder);
    // The config is written after the project is opened, so it exists on disk but was not there
    // when the project was opened.
    File file = StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml",
      StartFixture.strutsConfig("<action-mappings><action path=\"/keep\" type=\"x.K\"/></action-mappings>"));

    // Called with false; the assertion below shows the action already in the file survives, so no
    // template is written over it.
    StrutsProjectConfigurer.configureStrutsProject(project, false);

    assertTrue(StartFixture.read(file), StartFixture.read(file).contains("<action path=\"/keep\" type=\"x.K\"/>"));
  }
}
