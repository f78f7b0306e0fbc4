package oracle.adfdt.controller.struts;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.IdeMain;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Test helper: runs the start (the host stand-in loading the add-ins) and opens a project folder
 * that a test writes, the way the start does.
 */
public final class StartFixture
{
  public static final String STRUTS_DOCTYPE =
    "<!DOCTYPE struts-config PUBLIC \"-//Apache Software Foundation//DTD Struts Configuration 1.2//EN\" " +
    "\"http://struts.apache.org/dtds/struts-config_1_2.dtd\">\n";

  private StartFixture()
  {
  }

  /** Loads the add-ins (once per test JVM). */
  public static void start() throws Exception
  {
    IdeMain.startAddins();
  }

  /** A new empty project folder. */
  public static File newFolder(String name) throws IOException
  {
    return Files.createTempDirectory(name).toFile();
  }

  /** Writes a file below the folder, creating its parents. */
  public static File write(File folder, String path, String text) throws IOException
  {
    File file = new File(folder, path);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return file;
  }

  /** A struts-config.xml text with the 1.2 DOCTYPE around the given body. */
  public static String strutsConfig(String body)
  {
    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + STRUTS_DOCTYPE + "<struts-config>\n" + body +
      "\n</struts-config>\n";
  }

  /** Starts the add-ins and opens the folder as the active project. */
  public static Project open(File folder) throws Exception
  {
    start();
    return IdeMain.openProject(folder);
  }

  /** The node the host opens for a file below the folder. */
  public static Node node(File folder, String path) throws Exception
  {
    return NodeFactory.findOrCreate(URLFactory.newFileURL(new File(folder, path).getAbsoluteFile()));
  }

  public static String read(File file) throws IOException
  {
    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
  }

  /** Parses the file against the local Struts 1.2 DTD; an invalid document fails. */
  public static void validate(File file) throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setValidating(true);
    DocumentBuilder builder = f.newDocumentBuilder();
    File dtd = new File(new File(System.getProperty("ide.product.home")).getParentFile(),
      "jakarta-struts/lib/struts-config_1_2.dtd");
    builder.setEntityResolver((publicId, systemId) -> new InputSource(dtd.toURI().toString()));
    builder.setErrorHandler(new DefaultHandler()
    {
      public void error(SAXParseException e) throws SAXParseException
      {
        throw e;
      }
    });
    builder.parse(file);
  }
}
