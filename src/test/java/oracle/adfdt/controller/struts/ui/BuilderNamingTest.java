/*
 * Checks the class names the Action builder model proposes for each action of one struts-config.
 * For an action with no type, the name is built from its path and put in a package named after the
 * project folder. For an action with a type, the type's package and simple name are kept and the
 * superclass is the Struts Action.
 */
package oracle.adfdt.controller.struts.ui;

import java.io.File;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.ide.Context;
import oracle.ide.model.Project;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 14: the names the Action class builder proposes for an action. */
public class BuilderNamingTest
{
  @Test
  public void actionClassNamesComeFromThePathOrTheType() throws Exception
  {
    File folder = StartFixture.newFolder("naming");
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(
      "<action-mappings><action path=\"/login\"/><action path=\"/admin/list-users\"/>" +
      "<action path=\"/saveAction\"/><action path=\"\"/><action path=\"/x\" type=\"com.acme.MyAction\"/>" +
      "</action-mappings>"));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml");
    String pkg = folder.getName();

    assertEquals(pkg + ".LoginAction", model(project, node, "/login").getQualifiedClassName());
    // From the expectations, "/admin/list-users" loses its slashes and hyphen and capitalizes only
    // the first letter and the letter after the hyphen, giving AdminlistUsers before the suffix.
    assertEquals("AdminlistUsersAction", model(project, node, "/admin/list-users").getClassName());
    // A path already ending in "Action" does not get the suffix twice, so "/saveAction" gives
    // SaveAction.
    assertEquals("SaveAction", model(project, node, "/saveAction").getClassName());
    // An empty path leaves only the suffix.
    assertEquals("Action", model(project, node, "").getClassName());
    ActionBuilderModel typed = model(project, node, "/x");
    assertEquals("com.acme", typed.getPackage());
    assertEquals("MyAction", typed.getClassName());
    assertEquals("org.apache.struts.action.Action", typed.getSuperclass());
  }

  private static ActionBuilderModel model(Project project, StrutsConfigNode node, String path)
  {
    Action action = node.getStrutsConfig(project).findActionMappings().findAction(path);
    Context context = new Context(project, node);
    context.setProperty(ActionBuilder.ACTION_PROPERTY, action);
    return new ActionBuilderModel(context);
  }
}
