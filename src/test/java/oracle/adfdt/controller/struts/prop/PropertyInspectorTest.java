/*
 * Drives XmlPropertyInspector over a generated struts-config to check its validation rules and
 * path editors. open() writes a web project with a default and an admin module config, a JSP and a
 * Tiles definitions file, then binds the inspector to the default config's XML context; each test
 * calls it first because it sets the fields. A rejected edit surfaces as a PropertyVetoException
 * from setAttribute, or as an exception from createElement, and its message is compared with the
 * text ValidationArb gives for that rule. Accepted edits change the DOM, and saving the node
 * writes them to disk.
 */
package oracle.adfdt.controller.struts.prop;

import java.beans.PropertyVetoException;
import java.io.File;
import java.net.URL;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.gui.jdev.inspector.XmlPropertyInspector;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.junit.Test;
import org.w3c.dom.Element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Job 5: the property inspector and new-element wizard use the rules StrutsMetadata.xml names. */
public class PropertyInspectorTest
{
  /**
   * Maps the action servlet to *.do and declares module "admin" with config struts-admin.xml; the
   * path-editor test depends on this for admin/adm.do.
   */
  public static final String WEB_XML = "<?xml version=\"1.0\"?>\n<web-app>\n<servlet><servlet-name>action</servlet-name>" +
    "<servlet-class>org.apache.struts.action.ActionServlet</servlet-class>\n" +
    "<init-param><param-name>config</param-name><param-value>/WEB-INF/struts-config.xml</param-value></init-param>\n" +
    "<init-param><param-name>config/admin</param-name><param-value>/WEB-INF/struts-admin.xml</param-value></init-param></servlet>\n" +
    "<servlet-mapping><servlet-name>action</servlet-name><url-pattern>*.do</url-pattern></servlet-mapping>\n</web-app>\n";

  /**
   * These three fields stay null until open() runs.
   */
  private File _folder;
  private StrutsConfigNode _node;
  private XmlPropertyInspector _inspector;

  /**
   * body goes into the default config. The admin config always holds the single action /adm, and
   * tiles-defs.xml defines main.layout, which a path editor can then write.
   */
  private void open(String body) throws Exception
  {
    _folder = StartFixture.newFolder("inspector");
    StartFixture.write(_folder, "public_html/WEB-INF/web.xml", WEB_XML);
    StartFixture.write(_folder, "public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(body));
    StartFixture.write(_folder, "public_html/page.jsp", "<html/>");
    StartFixture.write(_folder, "public_html/WEB-INF/struts-admin.xml", StartFixture.strutsConfig(
      "<action-mappings><action path=\"/adm\" forward=\"/x.jsp\"/></action-mappings>"));
    StartFixture.write(_folder, "public_html/WEB-INF/tiles-defs.xml",
      "<?xml version=\"1.0\"?>\n<tiles-definitions><definition name=\"main.layout\" path=\"/l.jsp\"/></tiles-definitions>\n");
    Project project = StartFixture.open(_folder);
    _node = (StrutsConfigNode)StartFixture.node(_folder, "public_html/WEB-INF/struts-config.xml");
    _inspector = new XmlPropertyInspector(_node.getXmlContext(project));
  }

  /**
   * Returns the index-th element with this tag, in document order, from the default config's
   * model.
   */
  private Element element(String tag, int index)
  {
    return (Element)_node.getXmlContext(null).getModel().getDocument().getElementsByTagName(tag).item(index);
  }

  /**
   * Passes only if setAttribute throws a PropertyVetoException with exactly this message. If the
   * value is accepted, fail() reports which value got through; its AssertionError is not a
   * PropertyVetoException, so the catch does not swallow it.
   */
  private static void assertVeto(String message, Element e, String attr, String value, XmlPropertyInspector insp)
  {
    try
    {
      insp.setAttribute(e, attr, value);
      fail(attr + "=" + value + " taken");
    }
    catch (PropertyVetoException pve)
    {
      assertEquals(message, pve.getMessage());
    }
  }

  /**
   * attrs alternates names and values, e.g. "name", "", "path", "/n.jsp". The catch takes
   * Exception, and fail() throws an Error, so a wizard that wrongly creates the element still
   * fails the test.
   */
  private void assertWizardVeto(String message, Element parent, String tag, String... attrs)
  {
    try
    {
      _inspector.createElement(DomPositionFactory.inside(parent), tag, attrs);
      fail(tag + " created");
    }
    catch (Exception e)
    {
      assertEquals(message, e.getMessage());
    }
  }

  @Test
  public void inspectorVetoesBadActionPathsAndWritesAGoodOne() throws Exception
  {
    open("<action-mappings>\n<action path=\"/a\" type=\"T\"/>\n<action path=\"/b\" forward=\"/b.jsp\"/>\n</action-mappings>");
    Element a = element("action", 0);
    // /b is already used by the other action; "/a//b" and a bare "/" break the slash rules; "" is
    // empty. Once those are rejected, "/c" is accepted and reaches the file after save.
    assertVeto(ValidationArb.getString(ValidationArb.UNIQUE_PATH), a, "path", "/b", _inspector);
    assertVeto(ValidationArb.getString(ValidationArb.EMPTY_PATH), a, "path", "", _inspector);
    assertVeto(ValidationArb.getString(ValidationArb.DOUBLE_SLASH), a, "path", "/a//b", _inspector);
    assertVeto(ValidationArb.getString(ValidationArb.SINGLE_SLASH), a, "path", "/", _inspector);
    _inspector.setAttribute(a, "path", "/c");
    _node.save();
    assertTrue(StartFixture.read(new File(_folder, "public_html/WEB-INF/struts-config.xml")).contains("\"/c\""));
  }

  @Test
  public void uniqueNameRulesAndWizards() throws Exception
  {
    open("<action-mappings><action path=\"/a\" type=\"T\"><forward name=\"ok\" path=\"/x.jsp\"/>" +
      "<forward name=\"no\" path=\"/y.jsp\"/></action></action-mappings>" +
      "<plug-in className=\"P\"><set-property property=\"p\" value=\"1\"/><set-property property=\"q\" value=\"1\"/></plug-in>");
    String uniqueProperty = ValidationArb.getString(ValidationArb.UNIQUE_PROPERTY);
    String uniqueForward = ValidationArb.getString(ValidationArb.UNIQUE_FORWARD_NAME);
    // Uniqueness is checked among siblings: the second set-property ("q") cannot take "p" from the
    // first in the same plug-in, and forward "no" cannot become "ok". A fresh name such as "no2"
    // passes.
    assertVeto(uniqueProperty, element("set-property", 1), "property", "p", _inspector);
    assertVeto(uniqueForward, element("forward", 1), "name", "ok", _inspector);
    _inspector.setAttribute(element("forward", 1), "name", "no2");

    Element action = element("action", 0);
    assertWizardVeto(ValidationArb.getString(ValidationArb.EMPTY_FORWARD_NAME), action, "forward", "name", "", "path", "/n.jsp");
    assertWizardVeto(uniqueForward, action, "forward", "name", "ok", "path", "/n.jsp");
    // createElement returns the new element, and its parent is the element it was created inside.
    assertEquals(action, _inspector.createElement(DomPositionFactory.inside(action), "forward", "name", "new").getParentNode());
    Element plugIn = element("plug-in", 0);
    assertWizardVeto(ValidationArb.getString(ValidationArb.EMPTY_PROPERTY), plugIn, "set-property", "property", "");
    assertWizardVeto(uniqueProperty, plugIn, "set-property", "property", "q");
    _inspector.createElement(DomPositionFactory.inside(plugIn), "set-property", "property", "r");
    // The new set-property is third in document order, after p and q.
    assertEquals("r", element("set-property", 2).getAttribute("property"));
  }

  @Test
  public void pathEditorsWriteTheChosenPageOrAction() throws Exception
  {
    open("<action-mappings><action path=\"/a\" type=\"T\"><forward name=\"ok\" path=\"/x.jsp\"/>" +
      "<forward name=\"no\" path=\"/y.jsp\" contextRelative=\"true\"/></action><action path=\"/b\" forward=\"/b.jsp\"/></action-mappings>" +
      "<plug-in className=\"org.apache.struts.tiles.TilesPlugin\"><set-property property=\"definitions-config\" value=\"/WEB-INF/tiles-defs.xml\"/></plug-in>");
    URL root = URLFactory.newFileURL(new File(_folder, "public_html"));
    // This forward is not context-relative. A page URL under public_html is written as
    // "/page.jsp", an action URL as "/b.do", and a Tiles definition as its bare name with no
    // slash. An action of the admin module is refused, so chooseURL returns false.
    Element forward = element("forward", 0);
    assertTrue(_inspector.chooseURL(forward, "path", URLFactory.newURL(root, "page.jsp")));
    assertEquals("/page.jsp", forward.getAttribute("path"));
    assertTrue(_inspector.chooseURL(forward, "path", URLFactory.newURL(root, "b.do")));
    assertEquals("/b.do", forward.getAttribute("path"));
    assertTrue(_inspector.chooseURL(forward, "path", URLFactory.newURL(root, "main.layout")));
    assertEquals("main.layout", forward.getAttribute("path"));
    assertFalse(_inspector.chooseURL(forward, "path", URLFactory.newURL(root, "admin/adm.do")));

    // a context-relative forward gets the module-aware editor: actions of every module
    Element contextRelative = element("forward", 1);
    // contextRelative="true" selects a different editor class, and that editor accepts
    // admin/adm.do, writing it with a leading slash.
    assertEquals(ContextRelativeForwardPathEditor.class, _inspector.getEditor(contextRelative, "path").getClass());
    assertTrue(_inspector.chooseURL(contextRelative, "path", URLFactory.newURL(root, "admin/adm.do")));
    assertEquals("/admin/adm.do", contextRelative.getAttribute("path"));
  }
}
