/*
 * Exercises the typed struts-config model that a StrutsConfigNode builds over its XML. It covers
 * reading attributes and nested elements, editing through add, clone and remove calls that each
 * commit an XML model transaction, and saving. Files are written into fresh project folders, and
 * saved output is re-read from a copy in another folder so the checks see the file rather than the
 * in-memory model. Module tests give web.xml a config init-param listing files; lookups then span
 * all listed files while each edit lands in the file holding the element. Lookups of absent items
 * return null, and removals of them return false.
 */
package oracle.adfdt.controller.struts.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 2 and 3: a struts-config read and edited through StrutsConfigNode and the typed model. */
public class StrutsConfigModelTest
{
  private static final String CONFIG = "public_html/WEB-INF/struts-config.xml";

  /**
   * Covers each top-level section plus nesting within nesting, such as a set-property inside an
   * action's forward, and three actions that use type, forward and include respectively.
   */
  private static final String FULL =
    "<data-sources><data-source key=\"db\" type=\"org.x.Ds\"><set-property property=\"url\" value=\"jdbc:x\"/>" +
    "</data-source></data-sources>\n" +
    "<form-beans><form-bean name=\"loginForm\" type=\"app.LoginForm\"/>" +
    "<form-bean name=\"dyna\" type=\"org.apache.struts.action.DynaActionForm\" dynamic=\"true\">" +
    "<form-property name=\"user\" type=\"java.lang.String\" initial=\"guest\"/></form-bean></form-beans>\n" +
    "<global-exceptions><exception key=\"err.io\" type=\"java.io.IOException\" path=\"/err.jsp\"/></global-exceptions>\n" +
    "<global-forwards><forward name=\"home\" path=\"/home.jsp\" redirect=\"true\"/></global-forwards>\n" +
    "<action-mappings>" +
    "<action path=\"/login\" type=\"app.LoginAction\" name=\"loginForm\" validate=\"false\" parameter=\"m\">" +
    "<exception key=\"err.x\" type=\"app.XEx\"/>" +
    "<forward name=\"ok\" path=\"/ok.jsp\"><set-property property=\"deep\" value=\"1\"/></forward></action>" +
    "<action path=\"/fwd\" forward=\"/a.jsp\" unknown=\"true\"/>" +
    "<action path=\"/inc\" include=\"/b.jsp\"/></action-mappings>\n" +
    "<controller processorClass=\"app.Proc\" nocache=\"true\"/>\n" +
    "<message-resources parameter=\"app.Res\"/><message-resources parameter=\"app.Other\" key=\"o\" null=\"false\"/>\n" +
    "<plug-in className=\"app.Plug\"><set-property property=\"p\" value=\"v\"/></plug-in>";

  @Test
  public void readsAConfigThroughTheNode() throws Exception
  {
    File folder = StartFixture.newFolder("read");
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig(FULL));
    Project project = StartFixture.open(folder);
    StrutsConfig config = ((StrutsConfigNode)StartFixture.node(folder, CONFIG)).getStrutsConfig(project);

    // Actions come back in file order, so index 1 is /fwd and index 2 is /inc.
    List actions = config.findActionMappings().findActions();
    assertEquals(3, actions.size());
    Action login = config.findActionMappings().findAction("/login");
    assertEquals("app.LoginAction", login.getType());
    assertEquals("loginForm", login.getName());
    assertEquals("m", login.getParameter());
    // /login sets validate="false" and no unknown, while /fwd sets unknown and no validate, so
    // together they show validate defaults to true and unknown to false.
    assertFalse(login.isValidate());
    assertFalse(login.isUnknown());
    assertEquals("/ok.jsp", login.findForward("ok").getPath());
    assertEquals("app.XEx", login.findException("err.x").getType());
    Action fwd = (Action)actions.get(1);
    assertEquals("/a.jsp", fwd.getForward());
    assertTrue(fwd.isUnknown());
    assertTrue(fwd.isValidate());
    assertEquals("/b.jsp", ((Action)actions.get(2)).getInclude());
    assertTrue(config.findGlobalForwards().findForward("home").isRedirect());
    assertEquals("/err.jsp", config.findGlobalExceptions().findException("err.io").getPath());
    FormBeans beans = config.findFormBeans();
    assertEquals(2, beans.findFormBeans().size());
    assertEquals("app.LoginForm", beans.findFormBean("loginForm").getType());
    assertEquals("guest", beans.findFormBean("dyna").findFormProperty("user").getInitial());
    assertEquals(2, config.findMessageResources().size());
    assertEquals("o", config.findMessageResources("app.Other").getKey());
    PlugIn plugIn = (PlugIn)config.findPlugIns().get(0);
    assertEquals("app.Plug", plugIn.getClassName());
    assertEquals("v", plugIn.findSetProperty("p").getValue());
    DataSource ds = (DataSource)config.findDataSources().findDataSources().get(0);
    assertEquals("db", ds.getKey());
    assertEquals("app.Proc", config.findController().getProcessorClass());
    assertTrue(config.findController().isNocache());
  }

  @Test
  public void editsAConfigAndSavesIt() throws Exception
  {
    File folder = StartFixture.newFolder("edit");
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig(FULL));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, CONFIG);
    StrutsConfig config = node.getStrutsConfig(project);
    XmlModel model = config.getXmlModel();
    List<String> edits = new ArrayList<String>();
    // Records the transaction description each time the model reports a change, so the count below
    // is the number of committed edits.
    model.addModelListener(e -> edits.add(model.getTransactionDescription()));

    ActionMappings mappings = config.getActionMappings();
    Action added = mappings.addAction("/new");
    added.setType("app.NewAction");
    added.addForward("done", "/done.jsp");
    // Copies /login, with its type and forward, under the new path /login2.
    mappings.cloneAndAddAction(mappings.findAction("/login"), "/login2");
    assertTrue(mappings.removeAction("/inc"));
    assertFalse(mappings.removeAction("/none"));
    config.getGlobalForwards().addForward("g", "/g.jsp");
    FormBean bean = config.getFormBeans().addFormBean("newForm", "app.NewForm");
    bean.addFormProperty("age").setType("java.lang.Integer");
    assertTrue(config.getFormBeans().removeFormBean("loginForm"));
    PlugIn plugIn = config.addPlugIn("app.Other");
    plugIn.addSetProperty("k", "v2");
    assertTrue(((PlugIn)config.findPlugIns().get(0)).removeSetProperty("p"));
    assertFalse(plugIn.removeSetProperty("none"));
    config.addMessageResources("app.New");
    assertTrue(config.removeMessageResources("app.Res"));
    assertNull(mappings.findAction("/inc"));
    // one committed transaction per change (the detached clone records none); none left open
    assertEquals(15, edits.size());
    assertFalse(model.isInTransaction());
    node.save();
    // new elements take their place in the DTD's order
    StartFixture.validate(new File(folder, CONFIG));

    // The copy goes into a new folder so the reread model is built from the saved text, not from
    // the model edited above.
    File copy = StartFixture.newFolder("reread");
    StartFixture.write(copy, CONFIG, StartFixture.read(new File(folder, CONFIG)));
    assertTrue(StartFixture.read(new File(copy, CONFIG)).contains("<!DOCTYPE struts-config"));
    StrutsConfig reread = ((StrutsConfigNode)StartFixture.node(copy, CONFIG)).getStrutsConfig(StartFixture.open(copy));
    ActionMappings m = reread.findActionMappings();
    // Three actions, minus /inc, plus /new and /login2, leaves four.
    assertEquals(4, m.findActions().size());
    assertEquals("app.NewAction", m.findAction("/new").getType());
    assertEquals("/done.jsp", m.findAction("/new").findForward("done").getPath());
    assertEquals("app.LoginAction", m.findAction("/login2").getType());
    assertEquals("/ok.jsp", m.findAction("/login2").findForward("ok").getPath());
    assertEquals("/g.jsp", reread.findGlobalForwards().findForward("g").getPath());
    assertNull(reread.findFormBeans().findFormBean("loginForm"));
    assertEquals("java.lang.Integer",
      reread.findFormBeans().findFormBean("newForm").findFormProperty("age").getType());
    // The original plug-in stays first with its p property removed, and app.Other follows second.
    assertEquals(2, reread.findPlugIns().size());
    assertNull(((PlugIn)reread.findPlugIns().get(0)).findSetProperty("p"));
    assertEquals("v2", ((PlugIn)reread.findPlugIns().get(1)).findSetProperty("k").getValue());
    assertNull(reread.findMessageResources("app.Res"));
    assertNotNull(reread.findMessageResources("app.New"));
  }

  private static String webXml(String configs)
  {
    return "<?xml version=\"1.0\"?>\n<web-app><servlet><servlet-name>action</servlet-name>" +
      "<servlet-class>org.apache.struts.action.ActionServlet</servlet-class><init-param>" +
      "<param-name>config</param-name><param-value>" + configs + "</param-value></init-param>" +
      "</servlet></web-app>\n";
  }

  @Test
  public void aModuleOfTwoFilesReadsAndEditsAsOne() throws Exception
  {
    File folder = StartFixture.newFolder("module");
    // Both files are listed, comma-separated with a space, as one module.
    StartFixture.write(folder, "public_html/WEB-INF/web.xml",
      webXml("/WEB-INF/struts-config.xml, /WEB-INF/extra.xml"));
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig(
      "<form-beans><form-bean name=\"a\" type=\"app.A\"/></form-beans>" +
      "<action-mappings><action path=\"/one\" type=\"app.One\"/></action-mappings>" +
      "<message-resources parameter=\"app.Res\"/>"));
    StartFixture.write(folder, "public_html/WEB-INF/extra.xml", StartFixture.strutsConfig(
      "<form-beans><form-bean name=\"b\" type=\"app.B\"/></form-beans>" +
      "<action-mappings><action path=\"/two\" type=\"app.Two\"/><action path=\"/one\" type=\"app.Over\"/>" +
      "</action-mappings><plug-in className=\"app.P\"/>"));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, CONFIG);
    StrutsConfig config = node.getStrutsConfig(project);

    ActionMappings mappings = config.findActionMappings();
    // Three actions: /one from each file and /two; findAction("/one") yields the one from
    // extra.xml, the later file.
    assertEquals(3, mappings.findActions().size());
    assertEquals("app.Over", mappings.findAction("/one").getType());
    assertEquals("app.B", config.findFormBeans().findFormBean("b").getType());
    assertEquals(2, config.findFormBeans().findFormBeans().size());
    // Message resources come only from the first file and the plug-in only from the second, one
    // each.
    assertEquals(1, config.findMessageResources().size());
    assertEquals(1, config.findPlugIns().size());
    // findStrutsConfig also sees the module's whole content, including /two from the second file.
    assertNotNull(node.findStrutsConfig(project).findActionMappings().findAction("/two"));

    // edits reach the file that holds the element; new elements go to the first file
    assertTrue(mappings.removeAction("/two"));
    assertFalse(mappings.removeAction("/none"));
    assertTrue(config.getFormBeans().removeFormBean("b"));
    mappings.addAction("/three");
    StrutsConfigNode extra = (StrutsConfigNode)StartFixture.node(folder, "public_html/WEB-INF/extra.xml");
    // Each file's model is checked separately; neither may be left inside a transaction by the
    // edits spread across them.
    assertFalse(extra.getStrutsConfig().getXmlModel().isInTransaction());
    assertFalse(node.getStrutsConfig().getXmlModel().isInTransaction());
    // Both nodes are saved, since the edits touched both files.
    node.save();
    extra.save();
    String first = StartFixture.read(new File(folder, CONFIG));
    String second = StartFixture.read(new File(folder, "public_html/WEB-INF/extra.xml"));
    assertTrue(first.contains("/three"));
    assertFalse(second.contains("/two") || second.contains("name=\"b\""));
    // The overriding /one in extra.xml survives the removal of /two next to it.
    assertTrue(second.contains("app.Over"));
  }

  @Test
  public void aConfigWhoseModuleListsNoConfigNodeReadsItself() throws Exception
  {
    File folder = StartFixture.newFolder("nonode");
    // The only file listed is a tiles file, so the module names no struts-config node; both
    // lookups must still read this node's own file.
    StartFixture.write(folder, "public_html/WEB-INF/web.xml", webXml("/WEB-INF/tiles-defs.xml"));
    StartFixture.write(folder, "public_html/WEB-INF/tiles-defs.xml",
      "<?xml version=\"1.0\"?>\n<tiles-definitions/>\n");
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig(
      "<action-mappings><action path=\"/one\" type=\"app.One\"/></action-mappings>"));
    Project project = StartFixture.open(folder);
    StrutsConfigNode node = (StrutsConfigNode)StartFixture.node(folder, CONFIG);

    assertEquals("app.One", node.getStrutsConfig(project).findActionMappings().findAction("/one").getType());
    assertEquals("app.One", node.findStrutsConfig(project).findActionMappings().findAction("/one").getType());
  }

  @Test
  public void lookupsAndRemovalsStayWithTheElementsOwnChildren() throws Exception
  {
    File folder = StartFixture.newFolder("rules");
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig(FULL));
    Project project = StartFixture.open(folder);
    StrutsConfig config = ((StrutsConfigNode)StartFixture.node(folder, CONFIG)).getStrutsConfig(project);
    Action login = config.findActionMappings().findAction("/login");

    // "deep" is a set-property of the action's forward, not of the action
    assertNull(login.findSetProperty("deep"));
    assertFalse(login.removeSetProperty("deep"));
    // The action's own forward is not a global forward, so the global list refuses to remove it.
    assertFalse(config.findGlobalForwards().removeForward(login.findForward("ok")));
    // None of the refused removals may leave a transaction open.
    assertFalse(login.getXmlModel().isInTransaction());
    assertEquals("1", login.findForward("ok").findSetProperty("deep").getValue());
    assertFalse(login.removeForward("none"));
    assertFalse(login.removeException("none"));
    assertFalse(config.findFormBeans().removeFormBean("none"));
    assertFalse(config.removeMessageResources("none"));
    // A null plug-in is refused with false rather than an exception.
    assertFalse(config.removePlugIn(null));
    assertNull(config.findMessageResources("none"));
  }

  @Test
  public void booleansReadTheirStrutsDefaults() throws Exception
  {
    File folder = StartFixture.newFolder("bools");
    StartFixture.write(folder, CONFIG, StartFixture.strutsConfig(FULL));
    Project project = StartFixture.open(folder);
    StrutsConfig config = ((StrutsConfigNode)StartFixture.node(folder, CONFIG)).getStrutsConfig(project);

    // Absent booleans take defaults: dynamic false, message-resources null true, redirect and
    // contextRelative false, controller locale true, inputForward false; explicit attributes
    // override them, as for dyna and app.Other.
    assertFalse(config.findFormBeans().findFormBean("loginForm").isDynamic());
    assertTrue(config.findFormBeans().findFormBean("dyna").isDynamic());
    assertTrue(config.findMessageResources("app.Res").isNull());
    assertFalse(config.findMessageResources("app.Other").isNull());
    Forward ok = config.findActionMappings().findAction("/login").findForward("ok");
    assertFalse(ok.isRedirect());
    assertFalse(ok.isContextRelative());
    assertTrue(config.findController().isLocale());
    assertFalse(config.findController().isInputForward());
    Action inc = config.findActionMappings().findAction("/inc");
    // setValidate takes a Boolean; passing null returns isValidate to its default of true.
    inc.setValidate(Boolean.FALSE);
    assertFalse(inc.isValidate());
    inc.setValidate(null);
    assertTrue(inc.isValidate());
    // unknown can be set on an action that had no such attribute.
    inc.setUnknown(Boolean.TRUE);
    assertTrue(inc.isUnknown());
  }
}
