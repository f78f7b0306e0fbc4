/*
 * Builds a diagram over a small Struts web project and checks page links both ways. Synchronizing
 * reads links out of JSP and HTML pages into StrutsPageLink edges, and drawing an edge writes a
 * link into its source page. Dropping a page adds a page shape or, in page-forward mode, a
 * forwarding action. The rule test works on ViewManager directly, listing, retargeting and adding
 * links. Pages are saved through their nodes before being read back.
 */
package oracle.adfdt.controller.struts.view;

import java.io.File;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.model.XmlEditDiagramTest;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageLink;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: page links read from pages, drawn into pages, and pages dropped on the diagram. */
public class PageLinksTest
{
  /**
   * Declares only the html and logic prefixes; the drawn-link test expects a bean taglib to be
   * added to a.jsp.
   */
  static final String TAGLIBS = "<%@ taglib uri=\"http://struts.apache.org/tags-html\" prefix=\"html\"%>\n" +
    "<%@ taglib uri=\"http://struts.apache.org/tags-logic\" prefix=\"logic\"%>\n";
  /**
   * Five actions: /login forwards to both pages, and the message-resources parameter
   * view.ApplicationResources places link texts in src/view/ApplicationResources.properties.
   */
  static final String ACTIONS = "<action-mappings><action path=\"/login\" type=\"x.A\">" +
    "<forward name=\"ok\" path=\"/a.jsp\"/><forward name=\"h\" path=\"/b.html\"/></action>" +
    "<action path=\"/list\" type=\"x.B\"/><action path=\"/x\" type=\"x.C\"/>" +
    "<action path=\"/home\" type=\"x.C\"/><action path=\"/new\" type=\"x.C\"/></action-mappings>" +
    "<message-resources parameter=\"view.ApplicationResources\"/>";

  static StrutsEditor open(File folder) throws Exception
  {
    // a.jsp reaches /login by a form, /list by html:link and /home by logic:forward, and reaches
    // /x only through the included inc.jsp. b.html uses relative ".do" links.
    StartFixture.write(folder, "public_html/a.jsp", TAGLIBS + "<html><body>\n" +
      "<html:form action=\"/login\">x</html:form>\n<html:link page=\"/list.do\">L</html:link>\n" +
      "<logic:forward name=\"home\"/>\n<jsp:include page=\"inc.jsp\"/>\n</body></html>\n");
    StartFixture.write(folder, "public_html/inc.jsp", "<a href=\"/x.do\">x</a>\n");
    StartFixture.write(folder, "public_html/b.html",
      "<html><body><a href=\"list.do\">l</a><form action=\"login.do\"></form></body></html>\n");
    return XmlEditDiagramTest.open(folder, ACTIONS);
  }

  /** "source->destination" of each page link, with "(hidden)" for one not shown. */
  static Set<String> links(StrutsDiagram diagram)
  {
    Set<String> result = new TreeSet<String>();
    Iterator it = diagram.getContents().shapes(StrutsPageLink.class);
    while (it.hasNext())
    {
      StrutsPageLink l = (StrutsPageLink)it.next();
      // A TreeSet sorts the strings, so the comparison ignores the order in which the diagram
      // keeps its edges.
      result.add(((DiagramShape)l.getSrcNode()).getName() + "->" + ((DiagramShape)l.getDstNode()).getName() +
                 (l.isVisible() ? "" : "(hidden)"));
    }
    return result;
  }

  static EdgeTargetElement shape(StrutsDiagram diagram, String name)
  {
    // createEdge takes edge targets, here the first element of the named shape.
    return (EdgeTargetElement)diagram.getShape(name).getElement(0);
  }

  static String saved(File folder, String path) throws Exception
  {
    StartFixture.node(folder, path).save();
    return StartFixture.read(new File(folder, path));
  }

  @Test
  public void synchronizeReadsThePagesLinks() throws Exception
  {
    File folder = StartFixture.newFolder("sync");
    StrutsEditor editor = open(folder);
    StrutsDiagram diagram = (StrutsDiagram)editor.getDiagram();
    Context context = new Context(Ide.getActiveProject(), editor.getSourceNode());
    assertTrue(StrutsModelAddin.getMenuActions().ACT_SYNCH_ALLPAGES.performAction(context));
    // The link that comes through the include is present but hidden until the show-included action
    // runs.
    assertEquals(new TreeSet<String>(java.util.Arrays.asList("/a.jsp->/login", "/a.jsp->/list",
      "/a.jsp->/home", "/a.jsp->/x(hidden)", "/b.html->/list", "/b.html->/login")), links(diagram));

    StrutsModelAddin.getMenuActions().ACT_SHOW_INCLUDED.performAction(context);
    assertTrue(links(diagram).contains("/a.jsp->/x"));
  }

  @Test
  public void drawnLinksAreWrittenAndDroppedPagesShown() throws Exception
  {
    File folder = StartFixture.newFolder("draw");
    StrutsDiagram diagram = (StrutsDiagram)open(folder).getDiagram();

    diagram.createEdge("StrutsPageLink", shape(diagram, "/b.html"), shape(diagram, "/x"));
    // The link written into b.html is relative, like that page's own links.
    assertTrue(saved(folder, "public_html/b.html").contains("<a href=\"x.do\">"));
    diagram.createEdge("StrutsPageLink", shape(diagram, "/a.jsp"), shape(diagram, "/new"));
    String jsp = saved(folder, "public_html/a.jsp");
    // In a JSP the new link is an html:link whose text is a bean:message key made from the action
    // path, /new giving link.new. That key is also added to the resources file.
    assertTrue(jsp, jsp.contains("<html:link page=\"/new.do\"><bean:message key=\"link.new\"/></html:link>"));
    assertTrue(jsp, jsp.contains("uri=\"http://struts.apache.org/tags-bean\" prefix=\"bean\""));
    TextNode resources = (TextNode)NodeFactory.find(URLFactory.newFileURL(
      new File(folder, "src/view/ApplicationResources.properties")));
    assertTrue(resources.acquireTextBuffer().getString(0, resources.acquireTextBuffer().getLength())
      .contains("link.new="));

    // Dropped from the navigator: a page, then with dropPageForward a page forward.
    StartFixture.write(folder, "public_html/pages/c.jsp", "<html><body></body></html>");
    StartFixture.write(folder, "public_html/pages/d.jsp", "<html><body></body></html>");
    StrutsEditor editor = (StrutsEditor)diagram.getApplicationContext();
    editor.getView().drop(new Object[] { StartFixture.node(folder, "public_html/pages/c.jsp") });
    diagram.setDropPageForward(true);
    editor.getView().drop(new Object[] { StartFixture.node(folder, "public_html/pages/d.jsp") });
    // Without page-forward mode the dropped page keeps its full path. With it, the page becomes an
    // action named after the file, d.jsp giving /d, that forwards to /pages/d.jsp.
    assertTrue(XmlEditDiagramTest.shapes(diagram).contains("PageNode:/pages/c.jsp"));
    assertTrue(XmlEditDiagramTest.shapes(diagram).contains("StrutsPageNode:/d"));
    // The config file is read only after the IDE action found under id 11 runs on the diagram's
    // source node.
    IdeAction.find(11).performAction(new Context(Ide.getActiveProject(), editor.getSourceNode()));
    assertTrue(StartFixture.read(new File(folder, "public_html/WEB-INF/struts-config.xml"))
      .contains("<action forward=\"/pages/d.jsp\" path=\"/d\"/>"));
  }

  @Test
  public void linkRules() throws Exception
  {
    // No web.xml: links are read and written with the ".do" default.
    File folder = StartFixture.newFolder("rules");
    StartFixture.write(folder, "public_html/b.html", "<html><body><A href=\"list.do\">l</A></body></html>\n");
    Project project = StartFixture.open(folder);
    ViewManager html = ViewManager.createViewManager(project, StartFixture.node(folder, "public_html/b.html").getURL());
    assertEquals("[{, list, 102, 200}]", list(html));
    html.addAction("/x.do");
    // The second addAction finds the link the first one wrote, so only one anchor is added. Its
    // text is ViewArb string 0 formatted with the target.
    html.addAction("/x.do");
    assertEquals("<html><body><A href=\"list.do\">l</A><a href=\"x.do\">" + ViewArb.format(0, "x.do") +
      "</a></body></html>\n", saved(folder, "public_html/b.html"));

    // Retargeting: an html:link keeps its page attribute, plain and leading "/"; an included
    // link is written into the included page.
    folder = StartFixture.newFolder("rules2");
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", XmlEditDiagramTest.WEB_XML);
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(ACTIONS));
    StartFixture.write(folder, "public_html/t.jsp",
      "<%@ taglib uri=\"/WEB-INF/struts-html.tld\" prefix=\"html\"%>\n<html:link page=\"/list.do\">L</html:link>\n" +
      "<jsp:include page=\"inc.jsp\"/>\n<html><body></body></html>\n");
    StartFixture.write(folder, "public_html/inc.jsp", "<a href=\"x.do\">x</a>\n");
    project = StartFixture.open(folder);
    Node t = StartFixture.node(folder, "public_html/t.jsp");
    ViewManager jsp = ViewManager.createViewManager(project, t.getURL());
    assertEquals("[{, list, 100, 200}, {, x, 102, 200}]", list(jsp));
    LinkIterator it = jsp.getLinks();
    // The html:link keeps its page attribute and leading slash, becoming /logout.do. The included
    // link is rewritten in inc.jsp in its own relative form, y.do.
    it.next().setServletPath("logout");
    Link included = it.next();
    assertTrue(included.isIncluded());
    included.setServletPath("y");
    assertTrue(saved(folder, "public_html/t.jsp").contains("<html:link page=\"/logout.do\">L</html:link>"));
    assertEquals("<a href=\"y.do\">x</a>\n", saved(folder, "public_html/inc.jsp"));

    // An html:link written by the diagram is found again, so it is written once.
    jsp.addAction("/z.do");
    jsp.addAction("/z.do");
    // Retargeted links are listed under their new paths, and the twice-added /z appears once.
    assertEquals("[{, logout, 100, 200}, {, y, 102, 200}, {, z, 100, 200}]", list(jsp));
  }

  static String list(ViewManager vm)
  {
    StringBuilder sb = new StringBuilder("[");
    for (LinkIterator it = vm.getLinks(); it.hasNext(); )
    {
      // A length above one means an entry already follows the opening bracket, so a separator is
      // needed.
      sb.append(sb.length() > 1 ? ", " : "").append(it.next());
    }
    return sb.append("]").toString();
  }
}
