/*
 * Opens a struts-config.xml as a page-flow diagram, performs diagram gestures on it, then saves
 * with a host command and checks the written XML and the set of shapes. open fills the shared
 * fields that every other helper reads, so each test calls it first; PageFlowOpenTest supplies the
 * project, config node, editor and shape listing. Gestures the host runs on the event thread, such
 * as menu actions, property changes and paste, go through onEventThread. The diagram's create,
 * connect and remove calls are made directly. Each call of saved writes the model as it is at that
 * moment.
 */
package oracle.adfdt.controller.struts.diagram;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.util.BaseShapeSet;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Project;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 11: gestures on the open diagram go through diagram/registry into struts-config.xml. */
public class DiagramEditTest
{
  /**
   * Shared state written by open and read by the helpers below; none of them works before open has
   * run.
   */
  private File mFolder;
  private Project mProject;
  private StrutsConfigNode mConfig;
  private StrutsEditor mEditor;
  private StrutsDiagram mDiagram;

  private void open(String mappings) throws Exception
  {
    mFolder = StartFixture.newFolder("edit");
    mProject = PageFlowOpenTest.project(mFolder, "", mappings);
    mConfig = PageFlowOpenTest.config(mFolder);
    mEditor = PageFlowOpenTest.open(mProject, mConfig);
    // The editor's diagram is cast to StrutsDiagram for the Struts-specific calls the tests make.
    mDiagram = (StrutsDiagram)mEditor.getDiagram();
  }

  /** Saves the config with the host's save command and reads the file. */
  private String saved() throws Exception
  {
    // Runs the host command found under id 11 with the project and config as its context, then
    // reads the result back from disk.
    IdeAction.find(11).performAction(new Context(mProject, mConfig));
    return StartFixture.read(new File(mFolder, "public_html/WEB-INF/struts-config.xml"));
  }

  private DiagramNode shape(String name)
  {
    // Takes the first element of the shape set found by name, where the name is a path such as /a.
    return (DiagramNode)mDiagram.getShape(name).getElement(0);
  }

  private DiagramEdge connect(DiagramNode source, DiagramNode destination) throws Exception
  {
    // Every connection made here is a StrutsForward edge; null comes back when the source cannot
    // hold a forward, as the page-forward check shows.
    return mDiagram.createEdge("StrutsForward", (EdgeTargetElement)source, (EdgeTargetElement)destination);
  }

  /** A host command or property change, run on the event thread; what it queued runs too. */
  private static void onEventThread(Runnable gesture) throws Exception
  {
    SwingUtilities.invokeAndWait(gesture);
    // This second empty task lets work the gesture queued while it ran finish before the test goes
    // on.
    SwingUtilities.invokeAndWait(() -> { });
  }

  private void setStart(DiagramNode node) throws Exception
  {
    // The menu action works on the diagram's selection, so the node is selected first.
    mDiagram.setSelectedElement(node);
    onEventThread(() -> StrutsModelAddin.getMenuActions().ACT_SET_AS_DEFAULT
      .performAction(new Context(mProject, mConfig)));
  }

  @Test
  public void createAndConnect() throws Exception
  {
    open("<action path=\"/a\" type=\"x.A\"/>");
    // Created nodes get generated names: action1, page1, switchAction1 and /untitled1.jsp here.
    DiagramNode action = mDiagram.createNode("StrutsAction");
    DiagramNode pageForward = mDiagram.createNode("StrutsPage");
    mDiagram.createNode("StrutsSwitchAction");
    DiagramNode page = mDiagram.createNode("Page");
    assertEquals("/untitled1.jsp", page.getName());

    // The first forward from a new action is named success and the next one forward1.
    assertEquals("success", connect(action, page).getName());
    assertEquals("forward1", connect(action, shape("/a")).getName());
    // A page forward is no forward's source.
    assertNull(connect(pageForward, shape("/a")));

    String xml = saved();
    // The new action is written without a type; the forward to the other action gets .do added to
    // /a, while the page keeps its own path.
    assertTrue(xml, xml.contains("<action path=\"/action1\"><forward name=\"success\" path=\"/untitled1.jsp\"/>" +
                                 "<forward name=\"forward1\" path=\"/a.do\"/></action>"));
    // The page forward is written as an action with the path /page1.
    assertTrue(xml, xml.contains("path=\"/page1\""));
    assertTrue(xml, xml.contains("<action path=\"/switchAction1\" type=\"org.apache.struts.actions.SwitchAction\"/>"));
    assertEquals(PageFlowOpenTest.set("StrutsActionNode:/a", "StrutsActionNode:/action1", "StrutsPageNode:/page1",
      "SwitchActionNode:/switchAction1", "PageNode:/untitled1.jsp", "success(/action1->/untitled1.jsp)",
      "forward1(/action1->/a)"), PageFlowOpenTest.shapes(mDiagram));

    // A component made with its own id keeps it when the model makes its impl.
    final StrutsAction made = new StrutsAction();
    // The id given here becomes the saved action's path, as the check below shows.
    made.setId("/made");
    onEventThread(() ->
    {
      try
      {
        // Exceptions are rethrown unchecked, so a failure inside the event-thread task fails the
        // test.
        mDiagram.getModel().addComponent(made);
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    });
    assertTrue(saved().contains("<action path=\"/made\"/>"));
  }

  @Test
  public void renameAndMorph() throws Exception
  {
    open("<action path=\"/a\" type=\"x.A\"/><action path=\"/b\" type=\"x.B\"><forward name=\"f\" path=\"/a.do\"/></action>");
    // The diagram is made visible and auto-prefix is switched on, which turns the typed login into
    // /login.
    mDiagram.setVisible(true);
    mDiagram.setActionAutoPrefix(true);
    final StrutsActionNode a = (StrutsActionNode)shape("/a");
    assertTrue(mEditor.getView().editText(a, "login"));
    assertEquals("/login", a.getName());
    // A path another action has is refused.
    mEditor.getView().editText(a, "/b");
    assertEquals("/login", a.getName());
    String xml = saved();
    assertTrue(xml, xml.contains("<action path=\"/login\" type=\"x.A\"/>"));
    // Renaming also rewrote the forward that pointed at the action, from /a.do to /login.do.
    assertTrue(xml, xml.contains("<forward name=\"f\" path=\"/login.do\"/>"));

    // A forward attribute (the property inspector) makes the action a page forward, and back.
    onEventThread(() -> a.setForward("/x.jsp"));
    // Setting forward replaces the shape with a page-forward node, so it is looked up again by
    // path instead of through a.
    assertEquals("StrutsPageNode", shape("/login").getClass().getSimpleName());
    assertTrue(saved().contains("<action forward=\"/x.jsp\" path=\"/login\" type=\"x.A\"/>"));
    // An empty forward turns it back into an action node.
    onEventThread(() -> ((StrutsActionNode)shape("/login")).setForward(""));
    assertEquals("StrutsActionNode", shape("/login").getClass().getSimpleName());
    assertEquals(PageFlowOpenTest.set("StrutsActionNode:/login", "StrutsActionNode:/b", "f(/b->/login)"),
      PageFlowOpenTest.shapes(mDiagram));
    xml = saved();
    assertTrue(xml, xml.contains("<action path=\"/login\" type=\"x.A\"/>"));
    // Exactly one action has the path /login, so switching the node back and forth left no
    // duplicate in the file.
    assertEquals(xml.indexOf("path=\"/login\""), xml.lastIndexOf("path=\"/login\""));
  }

  @Test
  public void deleteStartPasteAndMenu() throws Exception
  {
    open("<action path=\"/a\" type=\"x.A\"><forward name=\"f\" path=\"/b.do\"/></action>" +
         "<action path=\"/b\" type=\"x.B\"><forward name=\"g\" path=\"/p.jsp\"/><forward name=\"h\" path=\"/a.do\"/></action>" +
         "<action path=\"/c\" type=\"x.C\"/>");
    // Deleting an action takes its forwards (and those to it) along; a forward goes alone.
    mDiagram.removeElements(new DiagramElement[] { shape("/a") });
    DiagramEdge g = (DiagramEdge)mDiagram.getShape("g").getElement(0);
    mDiagram.removeElements(new DiagramElement[] { g });
    // Removing /a dropped f from it and h to it, while g went alone; /p.jsp stays although nothing
    // leads to it now.
    assertEquals(PageFlowOpenTest.set("StrutsActionNode:/b", "StrutsActionNode:/c", "PageNode:/p.jsp"),
      PageFlowOpenTest.shapes(mDiagram));
    String xml = saved();
    assertFalse(xml, xml.contains("\"/a\""));
    // No forward element of any kind is left.
    assertFalse(xml, xml.contains("forward"));

    setStart(shape("/b"));
    // After /b and then /c are made start, only /c carries unknown=true, which the single
    // occurrence below confirms.
    setStart(shape("/c"));
    assertEquals("/c", mDiagram.getStartNode().getName());
    xml = saved();
    assertTrue(xml, xml.contains("<action path=\"/c\" type=\"x.C\" unknown=\"true\"/>"));
    assertEquals(xml.indexOf("unknown"), xml.lastIndexOf("unknown"));
    // A page made start goes to web.xml as the welcome file, without its leading slash.
    setStart(shape("/p.jsp"));
    assertTrue(StartFixture.read(new File(mFolder, "public_html/WEB-INF/web.xml"))
      .contains("<welcome-file>p.jsp</welcome-file>"));

    ShapeSet selection = new BaseShapeSet();
    selection.addShape(shape("/b"));
    mDiagram.clipShapes(selection);
    final List pasted = new ArrayList();
    // Paste runs on the event thread and collects the new shapes; the copy's path is copy_of_ plus
    // the source's name, /copy_of_b here.
    onEventThread(() -> pasted.addAll(mDiagram.pasteShapes()));
    assertEquals("/copy_of_b", ((DiagramNode)pasted.get(0)).getName());
    assertTrue(saved().contains("<action path=\"/copy_of_b\" type=\"x.B\"/>"));

    // The diagram's part of the menu offers the model's allowed actions.
    List items = new ArrayList();
    // Builds the view's context menu for /c and keeps the text of each menu item, skipping any
    // other component.
    for (Component c : mEditor.getView().showContextMenu(shape("/c"), new ContextMenu()).getComponents())
    {
      if (c instanceof JMenuItem)
      {
        items.add(((JMenuItem)c).getText());
      }
    }
    MenuActions m = StrutsModelAddin.getMenuActions();
    assertTrue(items.toString(), items.containsAll(java.util.Arrays.asList(m.ACT_STRUTS_REFRESH_DIAGRAM.getName(),
      m.ACT_SYNCH_ALLPAGES.getName(), m.ACT_SHOW_INCLUDED.getName(), m.ACT_SET_AS_DEFAULT.getName())));
  }
}
