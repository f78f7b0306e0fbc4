/*
 * Tests the struts-config editor's non-visual parts. These are the check that refuses a broken
 * file before any dialog, the node's descriptor that reads the whole file into model objects and
 * writes it back, and the panels that edit values held in a Namespace. Panels are driven directly
 * through onEntry and onExit with a TraversableContext over that Namespace; putData fills it from
 * a model and getData copies it back. Written files are compared by parsing both sides without the
 * DTD and dropping whitespace-only text, so only structure counts.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.StringReader;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.legacyModel.Action;
import oracle.adfdt.controller.struts.legacyModel.ActionMappings;
import oracle.adfdt.controller.struts.legacyModel.Controller;
import oracle.adfdt.controller.struts.legacyModel.DataSource;
import oracle.adfdt.controller.struts.legacyModel.FormBean;
import oracle.adfdt.controller.struts.legacyModel.Forward;
import oracle.adfdt.controller.struts.legacyModel.GlobalException;
import oracle.adfdt.controller.struts.legacyModel.SetProperty;
import oracle.adfdt.controller.struts.legacyModel.StrutsConfigModel;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 6 without a display: the syntax check before the dialog, the marshalling, the panels' rules. */
public class StrutsConfigEditorTest
{
  /**
   * Uses many attributes and nested children, including a dynamic form bean with a form-property,
   * two message-resources and an action with its own set-property, exception and two forwards, so
   * a lossy read or write shows up in the round trip.
   */
  private static final String FULL =
    "<data-sources><data-source key=\"db\" type=\"x.Pool\"><set-property property=\"url\" value=\"jdbc:x\"/>" +
    "</data-source></data-sources>" +
    "<form-beans type=\"app.Config\"><form-bean name=\"f\" type=\"app.F\" dynamic=\"true\">" +
    "<set-property property=\"p\" value=\"v\"/><form-property name=\"age\" type=\"int\" initial=\"3\"/></form-bean></form-beans>" +
    "<global-exceptions><exception type=\"app.E\" key=\"k\" handler=\"app.H\" scope=\"request\"/></global-exceptions>" +
    "<global-forwards><forward name=\"home\" path=\"/home.jsp\" redirect=\"true\" contextRelative=\"true\"/></global-forwards>" +
    "<action-mappings><action path=\"/a\" forward=\"/a.jsp\" roles=\"r\" unknown=\"true\">" +
    "<set-property property=\"x\" value=\"y\"/><exception type=\"app.E2\" key=\"k2\"/>" +
    "<forward name=\"next\" path=\"/next.jsp\"/><forward name=\"back\" path=\"/back.jsp\"/></action></action-mappings>" +
    "<controller nocache=\"true\" locale=\"false\" maxFileSize=\"2M\" inputForward=\"true\"/>" +
    "<message-resources parameter=\"app.A\" key=\"a\" null=\"false\"/>" +
    "<message-resources parameter=\"app.B\" className=\"app.MRC\" factory=\"app.MRF\"/>" +
    "<plug-in className=\"app.P\"><set-property property=\"s\" value=\"t\"/></plug-in>";

  @Test
  public void syntaxErrorShowsTheMessageAndNoEditor() throws Exception
  {
    // not well-formed
    refused("<action-mappings>\n<action path=\"/a\" forward=\"/a.jsp\">\n</action-mappings>", "Line 6");
    // well-formed, but a form-bean the DTD does not allow
    refused("<form-beans>\n<form-bean name=\"x\"/>\n</form-beans>", "\"type\" is required");
  }

  /** The dialog on a config with the body does not open; its message names the fault. */
  private static void refused(String body, String fault) throws Exception
  {
    File folder = StartFixture.newFolder("broken");
    File file = StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(body));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml");
    String before = StartFixture.read(file);

    // The title of the last message dialog must name the file, and the file must keep its exact
    // text.
    assertFalse(node.showStrutsConfigEditor(new Context(project, node)));
    assertTrue(MessageDialog.getLastTitle(), MessageDialog.getLastTitle().contains("struts-config.xml"));
    assertTrue(MessageDialog.getLastMessage(), MessageDialog.getLastMessage().contains(fault));
    assertEquals(before, StartFixture.read(file));
  }

  /** The node's descriptor holds every attribute and child of the file, and writes them back. */
  @Test
  public void descriptorReadsAndWritesEveryPart() throws Exception
  {
    File folder = StartFixture.newFolder("marshal");
    File file = StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(FULL));
    StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml");

    StrutsConfigModel config = (StrutsConfigModel)node.getDescriptor();
    // The typed descriptor keeps an action's forward attribute apart from its nested forwards
    // (getForward versus getForwardArr), and returns the second message-resources' className
    // through getConfigClass.
    Action action = config.getActionMappings().getAction()[0];
    assertEquals("/a.jsp", action.getForward());
    assertEquals("back", action.getForwardArr()[1].getName());
    assertEquals("app.MRC", config.getMessageResources()[1].getConfigClass());
    assertEquals("t", config.getPlugIns()[0].getProperties()[0].getValue());
    // Reading alone must not mark the model dirty.
    assertFalse(config.isDirty());

    // Writes the unchanged model back; the file must then match the original structure, so every
    // part that was read is also written.
    node.writeToBuffer(config);
    assertTrue(StartFixture.read(file), root(StartFixture.strutsConfig(FULL)).isEqualNode(root(StartFixture.read(file))));
  }

  /**
   * The panels edit copies: the model changes only in getData, which keeps each section's own
   * attributes and adds no section the file lacks.
   */
  @Test
  public void panelsEditCopiesThatGetDataWritesBack() throws Exception
  {
    // The config holds only action mappings and a controller, each with an attribute that no edit
    // below touches (type, forwardPattern), so the test can check that getData keeps them.
    StrutsConfigModel config = new StrutsConfigModel();
    ActionMappings mappings = new ActionMappings(new Action[] { new Action("/a") });
    mappings.setType("app.Mapping");
    config.setActionMappings(mappings);
    Controller controller = new Controller();
    controller.setForwardPattern("$M$P");
    config.setController(controller);
    Namespace data = new Namespace();
    // The panel and the array edit below work only on what putData placed in data, not on config
    // itself.
    StrutsConfigEditor.putData(config, data);
    data.put("selectedPanel", Integer.valueOf(0));
    TraversableContext tc = new TraversableContext(data);

    ControllerPanel panel = new ControllerPanel();
    panel.onEntry(tc);
    field(panel, Struts.getString(29)).setText("text/html");
    panel.onExit(tc);
    ((Action[])data.get("strutsconfig-actionmappings"))[0].setPath("/b");
    // Before getData, neither the panel's content type nor the array edit has reached the model.
    assertNull(config.getController().getContentType());
    assertEquals("/a", config.getActionMappings().getAction()[0].getPath());

    // Copies data back into the model that putData read: edited values arrive, the untouched
    // controller and mappings attributes stay, and data sources and form beans stay null because
    // the config had none.
    StrutsConfigEditor.getData(data);
    assertEquals("text/html", config.getController().getContentType());
    assertEquals("$M$P", config.getController().getForwardPattern());
    assertEquals("/b", config.getActionMappings().getAction()[0].getPath());
    assertEquals("app.Mapping", config.getActionMappings().getType());
    assertNull(config.getDataSources());
    assertNull(config.getFormBeans());
  }

  /** Editing one item of each section keeps the ids of every item in the file. */
  @Test
  public void editsKeepEveryId() throws Exception
  {
    // Ids sit on the first item of each list, on the first action's nested forward and on the
    // controller. The edits go to each list's second, id-less item and to the controller itself,
    // and every id must still appear in the written file.
    File folder = StartFixture.newFolder("ids");
    File file = StartFixture.write(folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(
      "<data-sources><data-source id=\"d1\" key=\"a\" type=\"x.P\"/><data-source key=\"b\" type=\"x.P\"/></data-sources>" +
      "<form-beans><form-bean id=\"f1\" name=\"a\" type=\"x.F\"/><form-bean name=\"b\" type=\"x.F\"/></form-beans>" +
      "<global-exceptions><exception id=\"e1\" type=\"x.A\" key=\"a\"/><exception type=\"x.B\" key=\"b\"/></global-exceptions>" +
      "<global-forwards><forward id=\"g1\" name=\"a\" path=\"/a.jsp\"/><forward name=\"b\" path=\"/b.jsp\"/></global-forwards>" +
      "<action-mappings><action id=\"a1\" path=\"/a\"><forward id=\"n1\" name=\"n\" path=\"/n.jsp\"/></action>" +
      "<action path=\"/b\"/></action-mappings><controller id=\"c1\"/>"));
    StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, "public_html/WEB-INF/struts-config.xml");
    Namespace data = new Namespace();
    StrutsConfigEditor.putData((StrutsConfigModel)node.getDescriptor(), data);

    ((DataSource[])data.get(StrutsConfigEditor.DATASOURCE_KEY))[1].setKey("c");
    ((FormBean[])data.get(StrutsConfigEditor.FORM_BEANS_KEY))[1].setBeanName("c");
    ((GlobalException[])data.get(StrutsConfigEditor.GLOBAL_EXCEPTIONS_KEY))[1].setKey("c");
    ((Forward[])data.get(StrutsConfigEditor.GLOBAL_FORWARDS_KEY))[1].setPath("/c.jsp");
    ((Action[])data.get(StrutsConfigEditor.ACTION_MAPPINGS_KEY))[1].setPath("/c");
    ((Controller)data.get(StrutsConfigEditor.CONTROLLER_KEY)).setContentType("text/html");
    // getData's result is the updated model, which writeToBuffer then writes to the file.
    node.writeToBuffer(StrutsConfigEditor.getData(data));

    String xml = StartFixture.read(file);
    // Finding /c confirms that the second action's edit was written.
    assertTrue(xml, xml.contains("path=\"/c\""));
    for (String id : new String[] { "d1", "f1", "e1", "g1", "a1", "n1", "c1" })
      assertTrue(id + " in " + xml, xml.contains("id=\"" + id + "\""));
  }

  /** A set-property row without a value is dropped, leaving no empty slot behind. */
  @Test
  public void formBeanDropsIncompleteSetProperties() throws Exception
  {
    Namespace data = new Namespace();
    // The panel works on the bean array stored under form_beans, with selected naming the bean to
    // show.
    data.put("form_beans", new FormBean[] { new FormBean("app.F", "f") });
    data.put("selectedPanel", Integer.valueOf(2));
    data.put("selected", "f");
    TraversableContext tc = new TraversableContext(data);
    FormBeansPanel panel = new FormBeansPanel();
    panel.onEntry(tc);
    FormBeanTabPane tabs = find(panel, FormBeanTabPane.class);
    // The debug row has an empty value and must be dropped; only size with 5 remains.
    tabs.addParameter("debug", "");
    tabs.addParameter("size", "5");
    panel.onExit(tc);

    SetProperty[] properties = ((FormBean[])data.get("form_beans"))[0].getProperties();
    // SetProperty's constructor takes the value first and the property name second, so this is
    // property size with value 5; the array must also be exactly one long, with no null slot.
    assertArrayEquals(new SetProperty[] { new SetProperty("5", "size") }, properties);
    panel.onEntry(tc);
  }

  /** A new action's OK needs the path and the field of the chosen kind, not another kind's. */
  @Test
  public void newActionNeedsTheChosenKindsValue()
  {
    AddActionPanel panel = new AddActionPanel();
    panel.setPath("/a");
    // Index 2 selects the include kind and its field is filled; switching to index 1, the forward
    // kind, makes OK need the forward field even though include is still set.
    panel.getChoiceBox().setSelectedIndex(2);
    panel.getIncludeFld().setText("/a.jsp");
    assertTrue(panel.isOk());
    panel.getChoiceBox().setSelectedIndex(1);
    assertFalse(panel.isOk());
    panel.getForwardFld().setText("/b.jsp");
    assertTrue(panel.isOk());
    // A path of only a space counts as missing.
    panel.setPath(" ");
    assertFalse(panel.isOk());
  }

  /**
   * Parses without loading the external DTD (validation is off by default) and drops blank text,
   * so two files compare by structure alone.
   */
  private static Node root(String text) throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    Element root = f.newDocumentBuilder().parse(new InputSource(new StringReader(text))).getDocumentElement();
    removeBlanks(root);
    return root;
  }

  /** Drops whitespace-only text below the node. */
  static void removeBlanks(Node node)
  {
    // The next sibling is saved before removal, because a removed node no longer links to its old
    // neighbours and reading it afterwards would end the walk early.
    for (Node n = node.getFirstChild(); n != null; )
    {
      Node next = n.getNextSibling();
      // Non-blank nodes are recursed into, so blank text goes at every depth; text with any
      // visible character is kept whole.
      if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().isEmpty())
        node.removeChild(n);
      else
        removeBlanks(n);
      n = next;
    }
  }

  /**
   * Searches depth-first for a JLabel whose text equals the label without & markers and returns
   * its labelFor as a text field, or null when no such label exists.
   */
  private static JTextField field(Container root, String label)
  {
    String text = label.replace("&", "");
    for (Component c : root.getComponents())
    {
      if (c instanceof JLabel && text.equals(((JLabel)c).getText()))
        return (JTextField)((JLabel)c).getLabelFor();
      if (c instanceof Container)
      {
        JTextField f = field((Container)c, label);
        if (f != null)
          return f;
      }
    }
    return null;
  }

  /**
   * Returns the first component of the type in depth-first pre-order, looking inside a container
   * before its later siblings, or null if there is none.
   */
  private static <T> T find(Container root, Class<T> type)
  {
    for (Component c : root.getComponents())
    {
      if (type.isInstance(c))
        return type.cast(c);
      if (c instanceof Container)
      {
        T t = find((Container)c, type);
        if (t != null)
          return t;
      }
    }
    return null;
  }
}
