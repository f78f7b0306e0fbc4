/*
 * Drives the struts-config editing dialog on a live display. Each test writes a config and a
 * web.xml into a new project folder, asks the config node to show the dialog from the event
 * thread, then finds and works its Swing components by type, name or label. One test edits three
 * sections, presses OK and compares the saved file with an expected DOM built by hand. The other
 * presses Cancel, checks the file is unchanged byte for byte, and reopens the dialog. Component
 * access goes through onEdt, and the dialog's boolean result is read from the FutureTask that show
 * returns once the dialog has closed.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.panels.MDDPanel;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 6 under a display: the host's edit command on a struts-config node opens the 8-section
 * dialog; OK writes the edits into the file, Cancel leaves it.
 */
public class StrutsConfigEditorGuiTest
{
  /**
   * Puts one item into each of the eight sections; these are the values the row loop below expects
   * first in each section's list, and the forward inside the login action gives the initial
   * selection.
   */
  private static final String BODY =
    "<data-sources><data-source key=\"db\" type=\"x.Pool\"/></data-sources>\n" +
    "<form-beans><form-bean name=\"loginForm\" type=\"app.LoginForm\"/></form-beans>\n" +
    "<global-exceptions><exception type=\"app.Oops\" key=\"err\" path=\"/err.jsp\"/></global-exceptions>\n" +
    "<global-forwards><forward name=\"home\" path=\"/home.jsp\"/></global-forwards>\n" +
    "<action-mappings type=\"app.Mapping\">\n" +
    "<action path=\"/login\" type=\"app.LoginAction\" name=\"loginForm\" roles=\"user\"><forward name=\"ok\" path=\"/ok.jsp\"/></action>\n" +
    "</action-mappings>\n" +
    "<controller processorClass=\"app.Processor\" forwardPattern=\"$M$P\"/>\n" +
    "<message-resources parameter=\"app.Resources\"/>\n" +
    "<plug-in className=\"app.First\"/>";

  private static final String WEB_XML = "<?xml version=\"1.0\"?>\n<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\" " +
    "version=\"2.4\"><servlet><servlet-name>action</servlet-name>" +
    "<servlet-class>org.apache.struts.action.ActionServlet</servlet-class></servlet></web-app>\n";

  @Test
  public void okWritesTheEditsIntoTheFile() throws Exception
  {
    File folder = StartFixture.newFolder("dialog");
    File file = StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(BODY));
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", WEB_XML);
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml");
    XmlModel model = JDevXmlContext.getXmlContext(node, project).getModel();
    // The action holds no whitespace, so its first child is the forward element; selecting it must
    // still open the dialog on the action-mappings section with /login chosen.
    model.getSelection().set(model.getDocument().getElementsByTagName("action").item(0).getFirstChild());
    // The dialog is started before waiting for it, since its result only becomes available through
    // this task after it closes.
    FutureTask<Boolean> shown = show(node, project);
    JDialog dialog = waitForDialog(Struts.getString(Struts.STRUTS_CONFIGURATION_EDITOR));
    MDDPanel mdd = find(dialog, MDDPanel.class, c -> true);
    // The element selected in the XML editor picks the section and the item.
    assertEquals("/login", onEdt(() -> find(page(mdd), JList.class, c -> true).getSelectedValue().toString()));
    // As opened, the tree shows every section's label whole, and the page shows whole.
    onEdt(() ->
    {
      JTree tree = find(mdd, JTree.class, c -> true);
      // Eight rows, one per section; each row's bounds must fall inside the visible rectangle, so
      // no label is clipped or scrolled away.
      assertEquals(8, tree.getRowCount());
      for (int row = 0; row < 8; row++)
        assertTrue(tree.getVisibleRect().contains(tree.getRowBounds(row)));
      Dimension preferred = ((Component)page(mdd)).getPreferredSize();
      Dimension size = ((Component)page(mdd)).getSize();
      assertTrue(size + " " + preferred, size.width >= preferred.width && size.height >= preferred.height);
    });

    // Row order follows BODY: data sources, action mappings, form beans, global forwards, global
    // exceptions, controller, message resources, plug-ins. The controller row (index 5) has no
    // list, so it is checked through a text field holding app.Processor instead.
    String[] items = { "db", "/login", "loginForm", "home", "app.Oops", null, "app.Resources", "app.First" };
    for (int row = 0; row < items.length; row++)
    {
      // Copied to a final local because the lambda cannot capture the changing loop variable.
      final int r = row;
      onEdt(() -> mdd.setTree1SelectionRow(r));
      if (items[row] != null)
        assertEquals(items[row], onEdt(() -> find(page(mdd), JList.class, c -> true).getModel().getElementAt(0).toString()));
      else
        assertEquals("app.Processor", onEdt(() -> field(page(mdd), Struts.getString(28)).getText()));
    }

    // New action /logout with a forward and the form bean loginForm.
    onEdt(() -> mdd.setTree1SelectionRow(1));
    Window add = pressNew(mdd, Struts.getString(53));
    onEdt(() ->
    {
      field(add, Struts.getString(4)).setText("/logout");
      // Picks the kind through the combo box whose second item is Forward; the text field then
      // found is the one visible inside a CardLayout parent, that is, the card this choice shows.
      find(add, JComboBox.class, c -> "Forward".equals(c.getItemAt(1))).setSelectedIndex(1);
      find(add, JTextField.class, c -> c.isVisible() && c.getParent().getLayout() instanceof java.awt.CardLayout)
        .setText("/bye.jsp");
      button(add, "OK").doClick();
    });
    onEdt(() ->
    {
      // The action page now shows /logout; its form-bean combo is told apart by holding exactly
      // two items, an empty first one for no bean and then loginForm.
      JComboBox beans = find(page(mdd), JComboBox.class, c -> c.getItemCount() == 2 && "".equals(c.getItemAt(0)));
      beans.setSelectedItem("loginForm");
    });

    // Global forward home now goes to /index.jsp.
    onEdt(() ->
    {
      mdd.setTree1SelectionRow(3);
      find(page(mdd), JList.class, c -> true).setSelectedIndex(0);
      field(page(mdd), Struts.getString(4)).setText("/index.jsp");
    });

    // New plug-in with one set-property.
    onEdt(() -> mdd.setTree1SelectionRow(7));
    Window plug = pressNew(mdd, Struts.getString(42));
    onEdt(() ->
    {
      field(plug, Struts.getString(41)).setText("app.Second");
      button(plug, Struts.getString(0)).doClick();
      JTable table = find(plug, JTable.class, c -> true);
      // Ends the cell edit left open by the add button before writing cells directly, so the
      // editor's own value cannot later replace them.
      table.getCellEditor().stopCellEditing();
      table.setValueAt("config", 0, 0);
      table.setValueAt("/WEB-INF/second.xml", 0, 1);
      button(plug, "OK").doClick();
    });

    // OK is pressed on the event thread; the dialog's result then comes back through shown, waited
    // on for at most 20 seconds.
    onEdt(() -> button(dialog, "OK").doClick());
    assertTrue(shown.get(20, TimeUnit.SECONDS));

    // The expected file is the original body with the three edits applied by hand: /logout
    // appended last in action-mappings, the home forward's path changed, and a second plug-in with
    // one set-property appended after app.First.
    Document expected = parse(StartFixture.strutsConfig(BODY));
    Element root = expected.getDocumentElement();
    Element action = (Element)root.getElementsByTagName("action-mappings").item(0)
      .appendChild(expected.createElement("action"));
    action.setAttribute("path", "/logout");
    action.setAttribute("forward", "/bye.jsp");
    action.setAttribute("name", "loginForm");
    ((Element)root.getElementsByTagName("global-forwards").item(0).getFirstChild()).setAttribute("path", "/index.jsp");
    Element plugIn = (Element)root.appendChild(expected.createElement("plug-in"));
    plugIn.setAttribute("className", "app.Second");
    Element property = (Element)plugIn.appendChild(expected.createElement("set-property"));
    property.setAttribute("property", "config");
    property.setAttribute("value", "/WEB-INF/second.xml");
    String text = StartFixture.read(file);
    // The saved file must keep the DOCTYPE, pass validation, and match the expected tree once
    // whitespace-only text is dropped on both sides.
    assertTrue(text, text.contains(StartFixture.STRUTS_DOCTYPE.trim()));
    StartFixture.validate(file);
    assertTrue(text, strip(expected).isEqualNode(strip(parse(text))));
  }

  @Test
  public void cancelLeavesTheFileAndTheNextDialog() throws Exception
  {
    File folder = StartFixture.newFolder("cancel");
    File file = StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(
      "<global-forwards><forward name=\"home\" path=\"/home.jsp\"/></global-forwards>\n" +
      "<action-mappings type=\"app.Mapping\"><action path=\"/a\" forward=\"/a.jsp\"/></action-mappings>"));
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", WEB_XML);
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml");
    String before = StartFixture.read(file);

    FutureTask<Boolean> shown = show(node, project);
    JDialog dialog = waitForDialog(Struts.getString(Struts.STRUTS_CONFIGURATION_EDITOR));
    MDDPanel mdd = find(dialog, MDDPanel.class, c -> true);
    onEdt(() ->
    {
      mdd.setTree1SelectionRow(3);
      find(page(mdd), JList.class, c -> true).setSelectedIndex(0);
      field(page(mdd), Struts.getString(4)).setText("/changed.jsp");
      // Leaves the edited page before Cancel, so the discarded value has already gone past the
      // page's own field.
      mdd.setTree1SelectionRow(0);
      button(dialog, "Cancel").doClick();
    });
    assertFalse(shown.get(20, TimeUnit.SECONDS));
    // Cancel must leave the file byte for byte as it was, not just structurally equal.
    assertEquals(before, StartFixture.read(file));

    // Reopened, the dialog shows the file again; OK without edits keeps its content.
    shown = show(node, project);
    JDialog again = waitForDialog(Struts.getString(Struts.STRUTS_CONFIGURATION_EDITOR));
    MDDPanel mdd2 = find(again, MDDPanel.class, c -> true);
    onEdt(() ->
    {
      mdd2.setTree1SelectionRow(3);
      find(page(mdd2), JList.class, c -> true).setSelectedIndex(0);
      assertEquals("/home.jsp", field(page(mdd2), Struts.getString(4)).getText());
      button(again, "OK").doClick();
    });
    assertTrue(shown.get(20, TimeUnit.SECONDS));
    // After OK without edits the check is structural, so whitespace between elements may change.
    assertTrue(strip(parse(before)).isEqualNode(strip(parse(StartFixture.read(file)))));
  }

  /**
   * Queues showStrutsConfigEditor on the event thread and returns at once; get() on the task
   * yields its boolean, which the tests expect to be true after OK and false after Cancel.
   */
  private static FutureTask<Boolean> show(StrutsConfigNode node, Project project)
  {
    FutureTask<Boolean> task = new FutureTask<Boolean>(() -> node.showStrutsConfigEditor(new Context(project, node)));
    SwingUtilities.invokeLater(task);
    return task;
  }

  private static Container page(MDDPanel mdd)
  {
    return (Container)mdd.getCurrentPage();
  }

  /** Presses the page's New button and returns the dialog it opens. */
  private static Window pressNew(MDDPanel mdd, String title) throws Exception
  {
    // The click is queued without waiting, so this thread can go on to poll for the dialog the
    // click opens even if doClick does not return until that dialog closes.
    SwingUtilities.invokeLater(() -> button(page(mdd), "New").doClick());
    return waitForDialog(title);
  }

  private static JDialog waitForDialog(String title) throws Exception
  {
    // Polls all windows up to 200 times at 50 ms intervals, about ten seconds, for a showing
    // JDialog whose title equals the given one exactly.
    for (int i = 0; i < 200; i++)
    {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog)w).getTitle()))
          return (JDialog)w;
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog " + title);
  }

  private static AbstractButton button(Container root, String name)
  {
    // Matches either the component name or the text with & mnemonic markers removed, so a label
    // string such as "&OK" still finds a button reading OK.
    return find(root, AbstractButton.class, b -> name.equals(b.getName()) || name.replace("&", "").equals(b.getText()));
  }

  /** The text field a label names (its text without the mnemonic marker). */
  private static JTextField field(Container root, String label)
  {
    String text = label.replace("&", "");
    // The JLabel must point at a JTextField through labelFor; a label with that text pointing at
    // anything else is passed over.
    return (JTextField)find(root, JLabel.class, l -> text.equals(l.getText()) && l.getLabelFor() instanceof JTextField)
      .getLabelFor();
  }

  /**
   * Searches all descendants in depth-first pre-order and returns the first one of the type that
   * passes the test, failing with the type's simple name if none does.
   */
  private static <T> T find(Container root, Class<T> type, Predicate<T> test)
  {
    List<Component> all = new ArrayList<Component>();
    collect(root, all);
    for (Component c : all)
      if (type.isInstance(c) && test.test(type.cast(c)))
        return type.cast(c);
    throw new AssertionError("no " + type.getSimpleName());
  }

  private static void collect(Container root, List<Component> all)
  {
    for (Component c : root.getComponents())
    {
      all.add(c);
      if (c instanceof Container)
        collect((Container)c, all);
    }
  }

  /**
   * A step that returns a value and may throw, so onEdt can run checked code on the event thread.
   */
  private interface Step<T>
  {
    T run() throws Exception;
  }

  /**
   * Runs the step on the event thread and waits up to 20 seconds; an exception or failed assertion
   * inside the step reaches the caller wrapped in an ExecutionException, and a timeout raises
   * TimeoutException.
   */
  private static <T> T onEdt(Step<T> step) throws Exception
  {
    FutureTask<T> task = new FutureTask<T>(step::run);
    SwingUtilities.invokeLater(task);
    return task.get(20, TimeUnit.SECONDS);
  }

  /**
   * Adapts a void step by returning null, so it shares the waiting and error handling above.
   */
  private static void onEdt(Runnable step) throws Exception
  {
    onEdt(() ->
    {
      step.run();
      return null;
    });
  }

  private static Document parse(String text) throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Non-validating, with external DTD loading switched off, so the DOCTYPE is not fetched while
    // parsing.
    f.setValidating(false);
    f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    return f.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
  }

  /** The root element without whitespace-only text. */
  private static Node strip(Document document)
  {
    // Strips blanks in place, so the document passed in is itself changed.
    Element root = document.getDocumentElement();
    StrutsConfigEditorTest.removeBlanks(root);
    return root;
  }

}
