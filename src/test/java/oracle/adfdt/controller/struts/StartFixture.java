package oracle.adfdt.controller.struts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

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
 * that a test writes, the way the start does; under a display, presses a modal dialog's OK button.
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

  /** Waits for the next modal dialog, lets the step fill it, then presses its OK button. */
  public static void pressLater(final Consumer<Container> step)
  {
    Thread t = new Thread(() -> {
      for (int i = 0; i < 200; i++)
      {
        try
        {
          Thread.sleep(50);
        }
        catch (InterruptedException e)
        {
          return;
        }
        for (Window w : Window.getWindows())
        {
          final Component ok = (w instanceof JDialog && w.isShowing()) ? find((Container)w, "OK") : null;
          if (ok != null)
          {
            // Lets the dialog handle its own "shown" event first: an option pane resets its value then.
            try
            {
              Thread.sleep(300);
            }
            catch (InterruptedException e)
            {
              return;
            }
            SwingUtilities.invokeLater(() -> {
              if (step != null)
              {
                step.accept((Container)w);
              }
              ((AbstractButton)ok).doClick();
            });
            return;
          }
        }
      }
    });
    t.setDaemon(true);
    t.start();
  }

  /** The component of the given name, or the button of the given text, inside the container. */
  public static Component find(Container c, String name)
  {
    for (Component child : c.getComponents())
    {
      if (name.equals(child.getName()) ||
          (child instanceof AbstractButton && name.equals(((AbstractButton)child).getText())))
      {
        return child;
      }
      Component found = (child instanceof Container) ? find((Container)child, name) : null;
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }
}
