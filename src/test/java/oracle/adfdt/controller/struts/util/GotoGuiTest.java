/*
 * Drives the go-to-code, go-to-form-bean and go-to-page helpers of Utils against a project on
 * disk, dismissing each modal dialog they show through the fixture's presser. Each helper either
 * creates what the action lacks and records it in the struts-config, or opens what the action
 * already points at. The tests see an opened file as the current editor's node. Each read of the
 * config file follows node.save() on its node.
 */
package oracle.adfdt.controller.struts.util;

import java.io.File;

import javax.swing.text.JTextComponent;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.ide.Context;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JProjectLibraries;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 14: go to code, form bean and page of an action, through the dialogs the host shows. */
public class GotoGuiTest
{
  private static final String CONFIG = "public_html/WEB-INF/struts-config.xml";

  @Test
  public void gotoCodeWritesTheActionClassOrOpensItsSource() throws Exception
  {
    File folder = StartFixture.newFolder("gotocode");
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig("<action-mappings><action path=\"/login\"/>" +
      "<action path=\"/edit\" type=\"a.Edit\"/></action-mappings>"));
    StartFixture.write(folder, "src/a/Edit.java", "package a;\npublic class Edit {}\n");
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, CONFIG);
    String pkg = folder.getName();

    // The presser is armed before the call because the builder dialog is modal, so gotoCode does
    // not return until it is closed. With null no field is changed, and the names
    // BuilderNamingTest expects are accepted.
    StartFixture.pressLater(null);
    Utils.gotoCode(new Context(project, node), action(project, node, "/login"));
    node.save();
    String source = StartFixture.read(new File(folder, "src/" + pkg + "/LoginAction.java"));
    assertTrue(source, source.startsWith("package " + pkg + ";"));
    assertTrue(source, source.contains("public class LoginAction extends Action"));
    assertTrue(source, source.contains("@param mapping The ActionMapping used to select this instance."));
    assertTrue(source, source.contains("public ActionForward execute(ActionMapping mapping, ActionForm form, " +
      "HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException"));
    // The action's type is set to the generated class. The attribute order in the expected text
    // matters, since contains compares exact characters.
    assertTrue(StartFixture.read(new File(folder, CONFIG)).contains(
      "<action path=\"/login\" type=\"" + pkg + ".LoginAction\"/>"));
    // Generating the action class also adds the Struts and Servlet runtime libraries to the
    // project.
    assertTrue(JProjectLibraries.getInstance(project).getLibraries().containsAll(
      java.util.Arrays.asList("Struts Runtime", "Servlet Runtime")));

    // /edit already has a type whose source exists, so its file is opened. Both sides are compared
    // as URI paths so they share one form.
    Utils.gotoCode(new Context(project, node), action(project, node, "/edit"));
    assertEquals(new File(folder, "src/a/Edit.java").toURI().getPath(), currentEditorNode().getURL().getPath());
  }

  @Test
  public void gotoBeanWritesTheFormClassAndItsFormBean() throws Exception
  {
    File folder = StartFixture.newFolder("gotobean");
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig("<action-mappings><action path=\"/login\"/>" +
      "</action-mappings>"));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, CONFIG);
    String pkg = folder.getName();

    // The lambda edits the dialog before it is accepted, typing the form class name into the
    // component named className.
    StartFixture.pressLater(dialog -> ((JTextComponent)StartFixture.find(dialog, "className")).setText("LoginForm"));
    Utils.gotoBean(new Context(project, node), action(project, node, "/login"));
    node.save();
    String source = StartFixture.read(new File(folder, "src/" + pkg + "/LoginForm.java"));
    assertTrue(source, source.contains("public class LoginForm extends ActionForm"));
    assertTrue(source, source.contains("public void reset(ActionMapping mapping, HttpServletRequest request)"));
    assertTrue(source, source.contains("public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)"));
    String config = StartFixture.read(new File(folder, CONFIG));
    // The form bean name is the class name with a lower-case first letter, LoginForm giving
    // loginForm, and the action refers to it through its name attribute.
    assertTrue(config, config.contains("<action name=\"loginForm\" path=\"/login\"/>"));
    assertTrue(config, config.contains("<form-bean name=\"loginForm\" type=\"" + pkg + ".LoginForm\"/>"));
  }

  @Test
  public void createPageWritesThePageAndTheForward() throws Exception
  {
    File folder = StartFixture.newFolder("gotopage");
    // The forward "unknown" names no existing page, so gotoPage makes one from the action path,
    // /welcome giving /welcome.jsp.
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig("<action-mappings>" +
      "<action path=\"/welcome\" forward=\"unknown\"/></action-mappings>"));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, CONFIG);
    Action welcome = action(project, node, "/welcome");

    StartFixture.pressLater(null);
    assertEquals("/welcome.jsp", Utils.gotoPage(new Context(project, node), node, welcome));
    File page = new File(folder, "public_html/welcome.jsp");
    assertTrue(StartFixture.read(page).contains("<title>welcome.jsp</title>"));
    assertTrue(project.containsChild(StartFixture.node(folder, "public_html/welcome.jsp")));
    // The forward is checked on the model object, with no save needed.
    assertEquals("/welcome.jsp", welcome.getForward());

    // The forward now names an existing page, so a second call returns the same path and opens
    // that page.
    assertEquals("/welcome.jsp", Utils.gotoPage(new Context(project, node), node, welcome));
    assertEquals(page.toURI().getPath(), currentEditorNode().getURL().getPath());
  }

  private static Action action(Project project, StrutsConfigNode node, String path)
  {
    return node.getStrutsConfig(project).findActionMappings().findAction(path);
  }

  private static Node currentEditorNode()
  {
    return EditorManager.getEditorManager().getCurrentEditor().getContext().getNode();
  }
}
