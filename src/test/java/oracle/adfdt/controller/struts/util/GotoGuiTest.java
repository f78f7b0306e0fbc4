package oracle.adfdt.controller.struts.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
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

    pressLater(null);
    Utils.gotoCode(new Context(project, node), action(project, node, "/login"));
    node.save();
    String source = StartFixture.read(new File(folder, "src/" + pkg + "/LoginAction.java"));
    assertTrue(source, source.startsWith("package " + pkg + ";"));
    assertTrue(source, source.contains("public class LoginAction extends Action"));
    assertTrue(source, source.contains("@param mapping The ActionMapping used to select this instance."));
    assertTrue(source, source.contains("public ActionForward execute(ActionMapping mapping, ActionForm form, " +
      "HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException"));
    assertTrue(StartFixture.read(new File(folder, CONFIG)).contains(
      "<action path=\"/login\" type=\"" + pkg + ".LoginAction\"/>"));
    assertTrue(JProjectLibraries.getInstance(project).getLibraries().containsAll(
      java.util.Arrays.asList("Struts Runtime", "Servlet Runtime")));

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

    pressLater(dialog -> ((JTextComponent)find(dialog, "className")).setText("LoginForm"));
    Utils.gotoBean(new Context(project, node), action(project, node, "/login"));
    node.save();
    String source = StartFixture.read(new File(folder, "src/" + pkg + "/LoginForm.java"));
    assertTrue(source, source.contains("public class LoginForm extends ActionForm"));
    assertTrue(source, source.contains("public void reset(ActionMapping mapping, HttpServletRequest request)"));
    assertTrue(source, source.contains("public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)"));
    String config = StartFixture.read(new File(folder, CONFIG));
    assertTrue(config, config.contains("<action name=\"loginForm\" path=\"/login\"/>"));
    assertTrue(config, config.contains("<form-bean name=\"loginForm\" type=\"" + pkg + ".LoginForm\"/>"));
  }

  @Test
  public void createPageWritesThePageAndTheForward() throws Exception
  {
    File folder = StartFixture.newFolder("gotopage");
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig("<action-mappings>" +
      "<action path=\"/welcome\" forward=\"unknown\"/></action-mappings>"));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, CONFIG);
    Action welcome = action(project, node, "/welcome");

    pressLater(null);
    assertEquals("/welcome.jsp", Utils.gotoPage(new Context(project, node), node, welcome));
    File page = new File(folder, "public_html/welcome.jsp");
    assertTrue(StartFixture.read(page).contains("<title>welcome.jsp</title>"));
    assertTrue(project.containsChild(StartFixture.node(folder, "public_html/welcome.jsp")));
    assertEquals("/welcome.jsp", welcome.getForward());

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

  /** Waits for the next modal dialog, lets the step fill it, then presses its OK button. */
  static void pressLater(final Consumer<Container> step)
  {
    Thread t = new Thread(() -> {
      for (int i = 0; i < 200; i++)
      {
        try
        {
          Thread.sleep(50);
        }
        catch (InterruptedException e)
        {
          return;
        }
        for (Window w : Window.getWindows())
        {
          final Component ok = (w instanceof JDialog && w.isShowing()) ? find((Container)w, "OK") : null;
          if (ok != null)
          {
            // Lets the dialog handle its own "shown" event first: an option pane resets its value then.
            try
            {
              Thread.sleep(300);
            }
            catch (InterruptedException e)
            {
              return;
            }
            SwingUtilities.invokeLater(() -> {
              if (step != null)
              {
                step.accept((Container)w);
              }
              ((AbstractButton)ok).doClick();
            });
            return;
          }
        }
      }
    });
    t.setDaemon(true);
    t.start();
  }

  /** The component of the given name, or the button of the given text, inside the container. */
  static Component find(Container c, String name)
  {
    for (Component child : c.getComponents())
    {
      if (name.equals(child.getName()) ||
          (child instanceof AbstractButton && name.equals(((AbstractButton)child).getText())))
      {
        return child;
      }
      Component found = (child instanceof Container) ? find((Container)child, name) : null;
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }
}
