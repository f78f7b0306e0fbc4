/*
 * Runs the host's check-syntax command over struts-config and tiles files in fresh projects and
 * compares the resulting log. Errors come from the XML parser and its DTD check, and warnings from
 * the add-in's validators. Each message prints as "line:column: text", and the helpers strip that
 * position when only the texts matter.
 */
package oracle.adfdt.controller.struts.validator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.prop.ValidationArb;
import oracle.bali.xml.addin.CheckSyntaxController;
import oracle.bali.xml.addin.CheckSyntaxLog;
import oracle.bali.xml.addin.CheckSyntaxMessage;
import oracle.ide.Context;
import oracle.ide.model.Project;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: the host's check syntax runs the validators StrutsMetadata.xml names. */
public class CheckSyntaxTest
{
  /**
   * Expected texts are taken from ValidationArb by id rather than written out, so the tests follow
   * the bundle's wording.
   */
  private static String msg(int id)
  {
    return ValidationArb.getString(id);
  }

  /** Runs the host's check-syntax command on a file of a new project. */
  private static CheckSyntaxLog check(String path, String text) throws Exception
  {
    // Each call writes its one file into a new folder opened as its own project.
    File folder = StartFixture.newFolder("check");
    StartFixture.write(folder, path, text);
    Project project = StartFixture.open(folder);
    return new CheckSyntaxController().checkXmlSyntax(
      new Context(project, StartFixture.node(folder, path)), true);
  }

  private static CheckSyntaxLog checkConfig(String body) throws Exception
  {
    return check("public_html/WEB-INF/struts-config.xml", StartFixture.strutsConfig(body));
  }

  private static List<String> warnings(CheckSyntaxLog log)
  {
    List<String> list = new ArrayList<>();
    for (CheckSyntaxMessage m : log.getWarnings())
      list.add(m.toString());
    return list;
  }

  @Test
  public void checkSyntaxListsEachWarningAtItsLineAndColumn() throws Exception
  {
    CheckSyntaxLog log = checkConfig(
      "  <form-beans>\n    <form-bean name=\"f\" type=\"A\"/>\n    <form-bean name=\"f\" type=\"B\"/>\n  </form-beans>\n" +
      "  <action-mappings>\n" +
      "    <action path=\"/a\"/>\n" +
      "    <action path=\"/b\" type=\"T\">\n" +
      "      <set-property property=\"p\" value=\"1\"/><set-property property=\"p\" value=\"2\"/>\n" +
      "      <forward name=\"x\" path=\"/x.jsp\"/>\n      <forward name=\"x\" path=\"/y.jsp\"/>\n    </action>\n" +
      "    <action path=\"/b\" forward=\"/z.jsp\"/>\n" +
      "  </action-mappings>\n" +
      "  <controller maxFileSize=\"12Q\" memFileSize=\"2K\"/>\n" +
      "  <message-resources parameter=\"a\" key=\"k\"/>\n  <message-resources parameter=\"b\" key=\"k\"/>");
    assertEquals(0, log.getErrors().size());
    // Both members of each duplicate pair are reported. The second set-property is at column 45
    // because the first, with six leading spaces, takes 44 characters. The controller warning is
    // at column 15, where maxFileSize starts, and memFileSize gets none.
    assertEquals(Arrays.asList(
      "5:5: " + msg(8), "6:5: " + msg(8),
      "9:5: " + msg(0),
      "10:5: " + msg(4),
      "11:7: " + msg(12), "11:45: " + msg(12),
      "12:7: " + msg(10), "13:7: " + msg(10),
      "15:5: " + msg(4),
      "17:15: " + msg(13),
      "18:3: " + msg(1), "19:3: " + msg(1)), warnings(log));
  }

  @Test
  public void validatorRules() throws Exception
  {
    // a correct config gives an empty log
    assertTrue(!checkConfig("<action-mappings><action path=\"/a\" type=\"T\"><forward name=\"x\" path=\"/x.jsp\"/>" +
      "</action></action-mappings><controller maxFileSize=\"10M\"/><message-resources parameter=\"a\"/>" +
      "<message-resources parameter=\"b\" key=\"k\"/>").hasMessages());

    // more than one of type, forward, include; two message-resources without key
    assertEquals(Arrays.asList(msg(0), msg(2), msg(2)), texts(warnings(checkConfig(
      "<action-mappings><action path=\"/a\" type=\"T\" include=\"/i.jsp\"/></action-mappings>" +
      "<message-resources parameter=\"a\"/><message-resources parameter=\"b\"/>"))));

    // set-properties are compared with those of their own parent only, forwards' and
    // exceptions' included
    assertEquals(Arrays.asList(msg(12), msg(12)), texts(warnings(checkConfig(
      "<action-mappings><action path=\"/a\" type=\"T\"><set-property property=\"p\" value=\"1\"/>" +
      "<exception key=\"e\" type=\"E\"><set-property property=\"q\" value=\"1\"/><set-property property=\"q\" value=\"2\"/></exception>" +
      "<forward name=\"x\" path=\"/x.jsp\"><set-property property=\"p\" value=\"1\"/></forward>" +
      "</action></action-mappings>"))));

    // a file that is not well-formed gives the parser's error with its line, and nothing else
    CheckSyntaxLog broken = checkConfig("<action-mappings>\n<action path=\"/a\">\n</action-mappings>");
    assertEquals(1, broken.getErrors().size());
    assertEquals(6, broken.getErrors().get(0).getLineNumber());
    assertTrue(broken.getWarnings().isEmpty());

    // a config is checked against the DTD its DOCTYPE names: the parser's errors with their
    // lines, beside the add-in's warnings
    CheckSyntaxLog invalid = checkConfig("<form-beans>\n<form-bean name=\"x\"/>\n</form-beans>\n" +
      "<action-mappings>\n<action path=\"/a\"><bogus/></action>\n</action-mappings>");
    List<String> errors = new ArrayList<>();
    // The greedy regex keeps only the last quoted type, bogus or action in a description, so the
    // check does not depend on the parser's wording; descriptions without one stay whole.
    for (CheckSyntaxMessage m : invalid.getErrors())
      errors.add(m.getLineNumber() + ":" + m.getShortDescription().replaceAll(".*\"(type|bogus|action)\".*", "$1"));
    assertEquals(Arrays.asList("5:type", "8:bogus", "8:action"), errors);
    assertEquals(Arrays.asList("8:1: " + msg(0)), warnings(invalid));

    // a tiles file is checked against its DTD
    String tiles = "<?xml version=\"1.0\"?>\n<!DOCTYPE tiles-definitions PUBLIC \"-//Apache Software Foundation//DTD Tiles Configuration 1.1//EN\" " +
      "\"http://jakarta.apache.org/struts/dtds/tiles-config_1_1.dtd\">\n<tiles-definitions>\n<definition name=\"a\" path=\"/a.jsp\">%s</definition>\n</tiles-definitions>\n";
    assertTrue(!check("public_html/WEB-INF/tiles-defs.xml", String.format(tiles, "<put name=\"t\" value=\"x\"/>")).hasMessages());
    CheckSyntaxLog badTiles = check("public_html/WEB-INF/tiles-defs.xml", String.format(tiles, "<bogus/>"));
    assertEquals(4, badTiles.getErrors().get(0).getLineNumber());
  }

  private static List<String> texts(List<String> warnings)
  {
    List<String> list = new ArrayList<>();
    // For "5:5: text" the first ": " is at index 3, so the text starts at index 5. A "line:column"
    // prefix holds no space, so the match is always the separator.
    for (String w : warnings)
      list.add(w.substring(w.indexOf(": ") + 2));
    return list;
  }
}
