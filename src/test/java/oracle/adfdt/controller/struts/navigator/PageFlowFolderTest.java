/*
 * Checks that a project's Struts config files are found from the config init-params of the action
 * servlet in web.xml, and that the navigator's page-flow folder shows one element per file found.
 * The first project names a default and an admin config, with decoy XML files beside them. The
 * second project names none. The filter's yes/no answer, the Utils lookup and the folder content
 * are all checked against the same expected list, so all three must agree.
 */
package oracle.adfdt.controller.struts.navigator;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.model.ContentLevel;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 16: the navigator's page-flow folder lists the project's struts-config files. */
public class PageFlowFolderTest
{
  @Test
  public void folderListsOneElementPerConfig() throws Exception
  {
    File folder = StartFixture.newFolder("pageflow");
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", "<web-app><servlet><servlet-name>action</servlet-name>" +
      "<init-param><param-name>config</param-name><param-value>/WEB-INF/struts-config.xml</param-value></init-param>" +
      "<init-param><param-name>config/admin</param-name>" +
      "<param-value>/WEB-INF/admin/struts-config.xml</param-value></init-param></servlet></web-app>\n");
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(""));
    StartFixture.write(folder, "public_html/WEB-INF/admin/struts-config.xml", StartFixture.strutsConfig(""));
    // Neither of these files is named in web.xml, so they must not appear: being XML under WEB-INF
    // or in the project is not enough.
    StartFixture.write(folder, "public_html/WEB-INF/tiles-defs.xml", "<tiles-definitions/>\n");
    StartFixture.write(folder, "other.xml", "<struts/>\n");
    Project project = StartFixture.open(folder);

    // Listed admin first because sorted() orders by URL text, and ".../WEB-INF/admin/..." sorts
    // before ".../WEB-INF/struts-config.xml" ('a' before 's').
    List<URL> expected = new ArrayList<URL>();
    expected.add(URLFactory.newFileURL(new File(folder, "public_html/WEB-INF/admin/struts-config.xml")));
    expected.add(URLFactory.newFileURL(new File(folder, "public_html/WEB-INF/struts-config.xml")));
    assertTrue(StrutsConfigPageFlowFolderContentLevelFilter.getInstance().hasPageFlowElements(project));
    assertEquals(expected, sorted(Utils.findStrutsConfigURLs(project)));
    List<URL> shown = new ArrayList<URL>();
    for (PageFlowElement element : ContentLevel.getPageFlowFolderContent(project))
    {
      shown.add(element.getURL());
    }
    assertEquals(expected, sorted(shown));

    // A web.xml with no servlet declares no config, so the filter answers false despite other.xml,
    // and the folder content is an empty list rather than null.
    File none = StartFixture.newFolder("pageflownone");
    StartFixture.write(none, "public_html/WEB-INF/web.xml", "<web-app/>\n");
    StartFixture.write(none, "other.xml", "<struts/>\n");
    Project empty = StartFixture.open(none);
    assertFalse(StrutsConfigPageFlowFolderContentLevelFilter.getInstance().hasPageFlowElements(empty));
    assertTrue(ContentLevel.getPageFlowFolderContent(empty).isEmpty());
  }

  /**
   * Works on a copy, so the caller's list is not reordered. Ordering by URL text makes the
   * comparisons independent of the order in which each lookup returns files.
   */
  private static List<URL> sorted(List<URL> urls)
  {
    List<URL> list = new ArrayList<URL>(urls);
    list.sort((a, b) -> a.toString().compareTo(b.toString()));
    return list;
  }
}
