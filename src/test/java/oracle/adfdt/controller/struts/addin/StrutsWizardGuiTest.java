/*
 * Drives the new Struts configuration wizard as the host shows it, then checks the files and
 * project settings it leaves behind. StartFixture.pressLater is called before each wizard run so
 * the dialog gets its OK, optionally after a callback has inspected it. The wizard finishes its
 * project setup on the event thread, so each run is followed by flushEvents before anything is
 * read. Repeated runs on one project add numbered peer configs, while newModule builds the
 * wizard's page directly to make module configs without showing the wizard. collect and count are
 * small helpers for walking Swing trees and counting text.
 */
package oracle.adfdt.controller.struts.addin;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.StrutsProjectConfigurer;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.model.JProjectLibraries;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 7 and 8 through the new Struts configuration wizard as the host shows it: each test presses
 * the wizard's OK button (and the OK of a message the page shows); a dialog left open fails the test.
 */
public class StrutsWizardGuiTest
{
  private static final String WEB_XML = "public_html/WEB-INF/web.xml";
  /**
   * Prefix for files inside WEB-INF, joined with a file name where a test handles several configs.
   */
  private static final String WEB_INF = "public_html/WEB-INF/";

  /**
   * The sixty-second limit ends the test instead of blocking the run if a dialog is never
   * answered.
   */
  @Test(timeout = 60000)
  public void wizardCreatesConfigAndSetsUpProject() throws Exception
  {
    File folder = StartFixture.newFolder("wizard");
    // Only the web root exists, with no web.xml or config yet, so the wizard has to create both.
    new File(folder, "public_html").mkdirs();
    Project project = StartFixture.open(folder);

    // the wizard's header shows its description beside an image
    final List<Icon> headerIcons = new ArrayList<Icon>();
    // The callback gets the dialog before OK is pressed and records the icon of each label whose
    // text is the header description; exactly one such label is expected.
    StartFixture.pressLater(dialog ->
    {
      List<Component> parts = new ArrayList<Component>();
      collect(dialog, parts);
      for (Component c : parts)
        if (c instanceof JLabel && AddinArb.getString(10).equals(((JLabel) c).getText()))
          headerIcons.add(((JLabel) c).getIcon());
    });
    // invoke is expected to return true for a run that completed.
    assertTrue(new StrutsWizard().invoke(new Context(project, null)));
    // Lets the project setup queued on the event thread finish before any file is read.
    flushEvents();
    assertEquals(1, headerIcons.size());
    assertTrue(headerIcons.get(0) != null);

    String config = StartFixture.read(new File(folder, "public_html/WEB-INF/struts-config.xml"));
    assertTrue(config, config.startsWith("<?xml version=\"1.0\""));
    assertTrue(config, config.contains("DTD Struts Configuration 1.2//EN"));
    // The message-resources parameter is the folder's name plus .ApplicationResources, which
    // matches the properties file read at the end under src/<folder name>/.
    assertTrue(config, config.contains("<message-resources parameter=\"" + folder.getName() + ".ApplicationResources\""));
    String web = StartFixture.read(new File(folder, WEB_XML));
    assertTrue(web, web.contains("<servlet-class>org.apache.struts.action.ActionServlet</servlet-class>"));
    // The param-value must follow its param-name after a newline and six spaces, so this also
    // checks the layout written to web.xml.
    assertTrue(web, web.contains("<param-name>config</param-name>\n      <param-value>/WEB-INF/struts-config.xml<"));
    assertTrue(web, web.contains("<url-pattern>*.do</url-pattern>"));
    // Exact list and order: the JSP runtime comes before the Struts runtime, and nothing else is
    // added.
    assertEquals(Arrays.asList("JSP Runtime", "Struts Runtime"), JProjectLibraries.getInstance(project).getLibraries());
    // The first tag library registered for the project must be Struts HTML.
    assertEquals("Struts HTML", JSPTagUtils.getTagLibraries(project).get(0).getName());
    assertTrue(new File(folder, "StrutsPageFlow.oxd_struts").exists());
    String props = StartFixture.read(new File(folder, "src/" + folder.getName() + "/ApplicationResources.properties"));
    assertTrue(props, props.contains("errors.header="));
  }

  @Test(timeout = 60000)
  public void removedAndRenamedConfigs() throws Exception
  {
    File folder = StartFixture.newFolder("events");
    new File(folder, "public_html").mkdirs();
    Project project = StartFixture.open(folder);
    Context context = new Context(project, null);
    // The first run makes struts-config.xml and the second makes struts-config1.xml; both URIs end
    // up in one comma-separated config value.
    StartFixture.pressLater(null);
    assertTrue(new StrutsWizard().invoke(context));
    flushEvents();
    StartFixture.pressLater(null);
    assertTrue(new StrutsWizard().invoke(context));
    flushEvents();
    File web = new File(folder, WEB_INF + "web.xml");
    assertTrue(StartFixture.read(web).contains("/WEB-INF/struts-config.xml, /WEB-INF/struts-config1.xml<"));
    // The second config's diagram lives under a WEB-INF folder directly in the project folder, not
    // under public_html.
    File diagram1 = new File(folder, "WEB-INF/struts-config1.oxd_struts");
    assertTrue(diagram1.exists());

    // removing a config deleted from disk drops its URI and its diagram
    Node second = StartFixture.node(folder, WEB_INF + "struts-config1.xml");
    // The node was fetched before the file is deleted, so the removal below is of a config already
    // gone from disk.
    new File(folder, WEB_INF + "struts-config1.xml").delete();
    // Removing the node from the project is what rewrites web.xml and deletes the diagram checked
    // next.
    project.remove(second, true);
    assertTrue(StartFixture.read(web), StartFixture.read(web).contains("<param-value>/WEB-INF/struts-config.xml<"));
    assertFalse(diagram1.exists());

    // renaming rewrites the URI and moves the diagram
    Node first = StartFixture.node(folder, WEB_INF + "struts-config.xml");
    // Renaming struts-config.xml to main.xml moves the default diagram StrutsPageFlow.oxd_struts
    // to WEB-INF/main.oxd_struts, named after the new file.
    project.renameChild(first, URLFactory.newFileURL(new File(folder, WEB_INF + "main.xml")));
    assertTrue(StartFixture.read(web), StartFixture.read(web).contains("<param-value>/WEB-INF/main.xml<"));
    assertFalse(new File(folder, "StrutsPageFlow.oxd_struts").exists());
    assertTrue(new File(folder, "WEB-INF/main.oxd_struts").exists());

    // removing the last one drops the param and the runtime library
    new File(folder, WEB_INF + "main.xml").delete();
    project.remove(first, true);
    // With no config left, the whole config init-param is gone rather than left empty.
    assertFalse(StartFixture.read(web), StartFixture.read(web).contains("<param-name>config</param-name>"));
    assertFalse(JProjectLibraries.getInstance(project).getLibraries().contains("Struts Runtime"));
    assertFalse(new File(folder, "WEB-INF/main.oxd_struts").exists());
  }

  /** Peer and module configurations in web.xml, and the resources file kept. */
  @Test(timeout = 60000)
  public void webXmlAndModuleRules() throws Exception
  {
    File folder = StartFixture.newFolder("rules");
    // A resources file is already present and holds a non-ASCII character; after the wizard it
    // must still be there, escaped, beside the template's keys.
    StartFixture.write(folder, "src/" + folder.getName() + "/ApplicationResources.properties", "title=Caf\u00e9\n");
    // The existing ActionServlet has a configFactory param but no config param, so the wizard must
    // add the config param to this servlet.
    StartFixture.write(folder, WEB_XML, "<?xml version=\"1.0\"?>\n<web-app><servlet><servlet-name>action</servlet-name>"
      + "<servlet-class>org.apache.struts.action.ActionServlet</servlet-class><init-param>"
      + "<param-name>configFactory</param-name><param-value>F</param-value></init-param></servlet></web-app>\n");
    Project project = StartFixture.open(folder);
    Context context = new Context(project, null);
    StrutsWizard wizard = new StrutsWizard();
    StartFixture.pressLater(null);
    assertTrue(wizard.invoke(context));
    flushEvents();
    // the resources file keeps its text and gets the template's keys
    String props = StartFixture.read(new File(folder, "src/" + folder.getName() + "/ApplicationResources.properties"));
    assertTrue(props, props.contains("title=Caf\\u00E9") && props.contains("errors.footer="));
    // a peer configuration joins the default module's list, once
    StartFixture.pressLater(null);
    assertTrue(wizard.invoke(context));
    flushEvents();
    // Expected value of the default module's config param after two wizard runs.
    String peers = "/WEB-INF/struts-config.xml, /WEB-INF/struts-config1.xml";
    assertEquals(peers, Utils.getActionServletInitParamValue(Utils.getActionServlet(Utils.getWebApp(project)), "config"));
    // Adding a URI already in the list must neither add a second config param nor repeat the URI,
    // so the count stays at one.
    StrutsProjectConfigurer.addStrutsToDescriptor(project, "config", "/WEB-INF/struts-config1.xml");
    assertEquals(1, count(StartFixture.read(new File(folder, WEB_XML)), "<param-name>config</param-name>"));
    assertTrue(StartFixture.read(new File(folder, WEB_XML)).contains(peers + "<"));

    // module configurations: an empty name is refused, others get config/<name>
    assertEquals(Arrays.asList(), Utils.getModuleNames(project));
    // The first newModule call shows a message about the blank name; this pressLater answers it.
    StartFixture.pressLater(null);
    // A name made only of spaces is refused, and the page's message dialog carries the title
    // checked next.
    assertFalse(newModule(context, "  "));
    assertEquals("Module Name Invalid", MessageDialog.getLastTitle());
    assertTrue(newModule(context, "admin"));
    // A second module name gets the next numbered config file.
    assertTrue(newModule(context, "configs"));
    String web = StartFixture.read(new File(folder, WEB_XML));
    // Numbering continues after the peers: struts-config2.xml for admin and struts-config3.xml for
    // configs.
    assertTrue(web, web.contains("<param-name>config/admin</param-name>\n      <param-value>/WEB-INF/struts-config2.xml<"));
    assertTrue(web, web.contains("<param-name>config/configs</param-name>\n      <param-value>/WEB-INF/struts-config3.xml<"));
    assertEquals(Arrays.asList("admin", "configs"), Utils.getModuleNames(project));
    // Four configs in all: the default, its peer and the two modules.
    assertEquals(4, Utils.getAllStrutsConfigNodes(project).size());
  }

  /** Runs the wizard's page with the module option and the name; false when the page refuses it. */
  private static boolean newModule(Context context, String name) throws Exception
  {
    // A fresh wizard on each call; its model and panel are built directly, so no wizard dialog is
    // shown.
    StrutsWizard wizard = new StrutsWizard();
    StrutsConfigFileModel model = (StrutsConfigFileModel) wizard._buildModel(context);
    StrutsConfigFilePanel panel = (StrutsConfigFilePanel) wizard.buildPanel(context, model);
    // Loads the model's state into the panel before the controls are changed, so the settings made
    // below are what gets validated.
    panel.initializeFromState(model);
    List<Component> parts = new ArrayList<Component>();
    collect(panel, parts);
    for (Component c : parts)
    {
      // Selects each radio button whose label contains Module.
      if (c instanceof JRadioButton && ((JRadioButton) c).getText().contains("Module"))
      {
        ((JRadioButton) c).setSelected(true);
      }
      // Only a text field directly inside the panel's second child gets the name; other text
      // fields keep their text.
      if (c instanceof JTextField && c.getParent() == panel.getComponent(1))
      {
        ((JTextField) c).setText(name);
      }
      // Each combo box is set to the name as well.
      if (c instanceof JComboBox)
      {
        ((JComboBox) c).setSelectedItem(name);
      }
    }
    // Validation reads the controls and writes them to the model; false means the page refused the
    // name.
    if (!panel.validateAndWriteToState(model))
    {
      return false;
    }
    // Committing the model does the file work, and flushEvents waits for what it queued on the
    // event thread.
    model.commitWizardState();
    flushEvents();
    return true;
  }

  /**
   * Depth-first walk that adds every descendant of the container, each one before its own
   * children; the container itself is not added.
   */
  private static void collect(Container container, List<Component> parts)
  {
    for (Component c : container.getComponents())
    {
      parts.add(c);
      if (c instanceof Container)
      {
        collect((Container) c, parts);
      }
    }
  }

  private static int count(String text, String part)
  {
    // Splits on the part as literal text, and the limit -1 keeps trailing empty pieces: for text
    // "aXbX" and part "X" the pieces are a, b and an empty one, so the result is 2.
    return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
  }

  /** The wizard configures the project on the event thread once it has finished. */
  private static void flushEvents() throws Exception
  {
    // An empty task that is queued and waited for, so every task queued on the event thread before
    // it has run when this returns.
    SwingUtilities.invokeAndWait(new Runnable()
    {
      public void run()
      {
      }
    });
  }
}
