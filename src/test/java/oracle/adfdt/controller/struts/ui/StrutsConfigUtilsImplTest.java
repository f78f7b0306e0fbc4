/*
 * Asks StrutsConfigUtilsImpl about a project with a web.xml and a struts-config, and about one
 * with neither. Action paths come back with ".do" in config order, and one action's forward names
 * come back in config order. An unknown action gives null, and the plain project gives false and
 * an empty list.
 */
package oracle.adfdt.controller.struts.ui;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.prop.PropertyInspectorTest;
import oracle.ide.Context;
import oracle.ide.model.Project;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 19: the helper API other tools ask about a project's Struts configuration. */
public class StrutsConfigUtilsImplTest
{
  @Test
  public void actionPathsForwardNamesAndStrutsProject() throws Exception
  {
    File folder = StartFixture.newFolder("utils");
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", PropertyInspectorTest.WEB_XML);
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(
      "<action-mappings><action path=\"/login\" type=\"T\"><forward name=\"ok\" path=\"/x.jsp\"/>" +
      "<forward name=\"no\" path=\"/y.jsp\"/></action><action path=\"/b\" forward=\"/b.jsp\"/></action-mappings>"));
    Project project = StartFixture.open(folder);
    StrutsConfigUtilsImpl utils = new StrutsConfigUtilsImpl();
    // The context has a null node, so the paths are found from the project alone. "/b", which has
    // a forward instead of a type, is listed too.
    assertEquals(Arrays.asList("/login.do", "/b.do"), utils.getActionPaths(new Context(project, null)));
    assertEquals(Arrays.asList("ok", "no"), utils.getForwardNames(project, "/login"));
    assertNull(utils.getForwardNames(project, "/none"));
    assertTrue(utils.isStrutsProject(project));

    File plain = StartFixture.newFolder("plain");
    StartFixture.write(plain, "public_html/index.html", "<html/>");
    Project plainProject = StartFixture.open(plain);
    assertFalse(utils.isStrutsProject(plainProject));
    // Collections.EMPTY_LIST equals any empty list, so this checks emptiness, not a particular
    // instance.
    assertEquals(Collections.EMPTY_LIST, utils.getActionPaths(new Context(plainProject, null)));
  }
}
