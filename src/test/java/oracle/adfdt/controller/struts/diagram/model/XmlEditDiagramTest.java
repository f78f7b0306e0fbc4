/*
 * Checks that changes to struts-config.xml made through its XML model, including undo and redo,
 * are followed by the open page-flow diagram. open writes a web.xml and a config, opens the
 * project and then opens the config in the Struts editor. Each edit runs as a single transaction
 * on the event thread, followed by a flush of the event queue, so the diagram has caught up before
 * its shapes are compared. The comparison uses sorted sets of strings made by shapes and set.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.io.File;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.SwingUtilities;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.DOMElementHolder;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.bali.xml.model.XmlModel;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;

import org.junit.Test;
import org.w3c.dom.Element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 12: edits of struts-config.xml reach the open page-flow diagram. */
public class XmlEditDiagramTest
{
  /**
   * A descriptor that maps *.do to the ActionServlet, with struts-config.xml as its only config.
   */
  public static final String WEB_XML = "<?xml version=\"1.0\"?>\n<web-app><servlet>" +
    "<servlet-name>action</servlet-name><servlet-class>org.apache.struts.action.ActionServlet</servlet-class>" +
    "<init-param><param-name>config</param-name><param-value>/WEB-INF/struts-config.xml</param-value>" +
    "</init-param></servlet><servlet-mapping><servlet-name>action</servlet-name>" +
    "<url-pattern>*.do</url-pattern></servlet-mapping></web-app>\n";

  /** Writes web.xml and the config with the body, starts, and opens the config as a diagram. */
  public static StrutsEditor open(File folder, String body) throws Exception
  {
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", WEB_XML);
    StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(body));
    StartFixture.open(folder);
    // The project is taken as the active one after StartFixture.open, not from that call's return
    // value.
    Context context = new Context(Ide.getActiveProject(), config(folder));
    return (StrutsEditor)EditorManager.getEditorManager()
      .openEditor(new OpenEditorOptions(context, StrutsEditor.class));
  }

  static StrutsConfigNode config(File folder) throws Exception
  {
    return (StrutsConfigNode)StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml");
  }

  /** "Class:name" per node, "name(source->destination)" per edge. */
  public static Set<String> shapes(StrutsDiagram diagram)
  {
    // A TreeSet keeps the result sorted, so it equals a set built by set(...) whatever order the
    // shapes come in.
    Set<String> result = new TreeSet<String>();
    Iterator it = diagram.getContents().shapes(DiagramShape.class);
    while (it.hasNext())
    {
      DiagramShape s = (DiagramShape)it.next();
      if (s instanceof DiagramEdge)
      {
        DiagramEdge e = (DiagramEdge)s;
        // An edge is keyed by its name and its end nodes' names, so forward s from /a to /b reads
        // s(/a->/b).
        result.add(s.getName() + "(" + ((DiagramShape)e.getSrcNode()).getName() + "->" +
                   ((DiagramShape)e.getDstNode()).getName() + ")");
      }
      else
      {
        result.add(s.getClass().getSimpleName() + ":" + s.getName());
      }
    }
    return result;
  }

  /**
   * An edit of the action mappings that may throw, so lambdas can call model methods with checked
   * exceptions.
   */
  interface Edit
  {
    void run(ActionMappings mappings) throws Exception;
  }

  /**
   * A step with no argument that may throw, for work such as undo run through onEventThread.
   */
  interface Step
  {
    void run() throws Exception;
  }

  /** One edit of the XML editor: one transaction on the event thread, then its queued work. */
  static void edit(final XmlModel model, final ActionMappings mappings, final Edit edit) throws Exception
  {
    onEventThread(() ->
    {
      // Start, edit and commit in one transaction, so the diagram sees the whole edit as one
      // change and one undo reverts it.
      model.startTransaction("edit");
      edit.run(mappings);
      model.commitTransaction();
    });
  }

  /** A step on the event thread (such as the editor's undo), then the work it queued. */
  static void onEventThread(final Step step) throws Exception
  {
    // Keeps an exception thrown on the event thread so it can be rethrown here as itself, not
    // wrapped by invokeAndWait.
    final Exception[] failure = new Exception[1];
    SwingUtilities.invokeAndWait(() ->
    {
      try
      {
        step.run();
      }
      catch (Exception e)
      {
        failure[0] = e;
      }
    });
    if (failure[0] != null)
    {
      throw failure[0];
    }
    // Runs after the step so the work it queued has finished as well.
    flush();
  }

  static void flush() throws Exception
  {
    // Two empty tasks: the first lets work queued by the step run, the second lets work that this
    // work queued run too.
    SwingUtilities.invokeAndWait(() -> { });
    SwingUtilities.invokeAndWait(() -> { });
  }

  static Element element(ActionMappings mappings, String path)
  {
    // Casts the action found by path to reach its DOM element, so a test can change attributes
    // directly, as the XML editor does.
    return ((DOMElementHolder)mappings.findAction(path)).getElement();
  }

  static Set<String> set(String... items)
  {
    return new TreeSet<String>(java.util.Arrays.asList(items));
  }

  @Test
  public void xmlEditsReachTheDiagram() throws Exception
  {
    File folder = StartFixture.newFolder("xmledit");
    StrutsEditor editor = open(folder, "<action-mappings><action path=\"/a\" type=\"x.A\">" +
      "<forward name=\"s\" path=\"/b.do\"/></action><action path=\"/b\" type=\"x.B\"/></action-mappings>");
    StrutsDiagram diagram = (StrutsDiagram)editor.getDiagram();
    XmlModel model = config(folder).getModel(Ide.getActiveProject());
    ActionMappings mappings = config(folder).getStrutsConfig(Ide.getActiveProject()).findActionMappings();

    edit(model, mappings, m ->
    {
      m.addAction("/x").setType("x.X");
      m.addAction("/pf").setForward("/p.jsp");
      m.addAction("/sw").setType("org.apache.struts.actions.SwitchAction");
    });
    // Setting the path attribute on the DOM element renames /x to /y in the diagram.
    edit(model, mappings, m -> element(m, "/x").setAttributeNS(null, "path", "/y"));
    edit(model, mappings, m -> m.findAction("/y").addForward("go", "/a.do"));
    assertEquals(set("StrutsActionNode:/a", "StrutsActionNode:/b", "StrutsActionNode:/y",
      "StrutsPageNode:/pf", "SwitchActionNode:/sw", "s(/a->/b)", "go(/y->/a)"), shapes(diagram));

    edit(model, mappings, m -> m.findAction("/y").removeForward("go"));
    edit(model, mappings, m -> m.findAction("/b").setUnknown(Boolean.TRUE));
    // unknown=true makes the action the diagram's start node.
    assertEquals("/b", diagram.getStartNode().getName());
    edit(model, mappings, m -> m.removeAction("/a"));
    assertEquals(set("StrutsActionNode:/b", "StrutsActionNode:/y", "StrutsPageNode:/pf",
      "SwitchActionNode:/sw"), shapes(diagram));
  }

  @Test
  public void listenerRules() throws Exception
  {
    File folder = StartFixture.newFolder("xmlrules");
    StrutsEditor editor = open(folder, "<action-mappings><action path=\"/a\" type=\"x.A\" unknown=\"true\">" +
      "<forward name=\"s\" path=\"/b.do\"/></action><action path=\"/b\" type=\"x.B\"/></action-mappings>");
    StrutsDiagram diagram = (StrutsDiagram)editor.getDiagram();
    XmlModel model = config(folder).getModel(Ide.getActiveProject());
    ActionMappings mappings = config(folder).getStrutsConfig(Ide.getActiveProject()).findActionMappings();

    // One change of several nodes: a new action changed first does not stop the later ones, so
    // the action made start is the only one.
    edit(model, mappings, m ->
    {
      m.addAction("/n").setType("x.N");
      m.findAction("/b").setUnknown(Boolean.TRUE);
    });
    // Making /b unknown cleared the flag on /a, which was the start before.
    assertFalse(mappings.findAction("/a").isUnknown());
    assertTrue(mappings.findAction("/b").isUnknown());

    // Undo and redo of a removal: the diagram reloads to match the file.
    edit(model, mappings, m -> m.removeAction("/a"));
    assertEquals(set("StrutsActionNode:/b", "StrutsActionNode:/n"), shapes(diagram));
    // undo runs on the event thread like the editor's own undo, and the following flush lets the
    // diagram reload.
    onEventThread(() -> assertTrue(model.undo()));
    assertEquals(set("StrutsActionNode:/a", "StrutsActionNode:/b", "StrutsActionNode:/n", "s(/a->/b)"),
      shapes(diagram));
    onEventThread(() -> assertTrue(model.redo()));
    assertEquals(set("StrutsActionNode:/b", "StrutsActionNode:/n"), shapes(diagram));
  }

  @Test
  public void removingAnActionLeavesForwardsToIt() throws Exception
  {
    String browse = "<action path=\"/browse\" type=\"x.B\"><forward name=\"item\" path=\"/view.do\"/></action>";
    String body = "<action-mappings>" + browse + "<action path=\"/view\" type=\"x.V\"/></action-mappings>";
    File folder = StartFixture.newFolder("xmlremove");
    StrutsDiagram diagram = (StrutsDiagram)open(folder, body).getDiagram();
    StrutsConfigNode node = config(folder);
    XmlModel model = node.getModel(Ide.getActiveProject());
    File file = new File(folder, "public_html/WEB-INF/struts-config.xml");

    // The diagram follows the removal alone: the forward to /view stays in the file.
    edit(model, node.getStrutsConfig(Ide.getActiveProject()).findActionMappings(), m -> m.removeAction("/view"));
    // Saving writes the model to disk so the whole file can be compared.
    node.save();
    assertEquals(StartFixture.strutsConfig("<action-mappings>" + browse + "</action-mappings>"), StartFixture.read(file));
    // Shapes after the removal, kept to compare with a diagram opened afresh at the end.
    Set<String> removed = shapes(diagram);

    // One undo brings the action back whole.
    onEventThread(() ->
    {
      // The second undo must fail, so the removal was one undoable step.
      assertTrue(model.undo());
      assertFalse(model.undo());
    });
    node.save();
    assertEquals(StartFixture.strutsConfig(body), StartFixture.read(file));
    assertEquals(set("StrutsActionNode:/browse", "StrutsActionNode:/view", "item(/browse->/view)"), shapes(diagram));

    // A diagram opened afresh on the edited file shows what the open one showed.
    assertEquals(shapes((StrutsDiagram)open(StartFixture.newFolder("xmlremovefresh"),
      "<action-mappings>" + browse + "</action-mappings>").getDiagram()), removed);
  }
}
