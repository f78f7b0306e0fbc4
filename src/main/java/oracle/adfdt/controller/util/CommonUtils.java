package oracle.adfdt.controller.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.ui.DialogArb;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TextNode;
import oracle.ide.net.NameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdeveloper.xml.j2ee.war.WelcomeFileList;

/**
 * Helpers shared by the page flow controllers: paths and page names, the project's web.xml,
 * editors, pages and Java sources. The Struts utilities (struts.util.Utils) extend it.
 */
public class CommonUtils
{
  /**
   * Page type for invokePageWizard: an HTML page is offered first.
   */
  public static final int PAGE_TYPE_HTML = 0;

  /**
   * Page type for invokePageWizard: a JSP page is offered first.
   */
  public static final int PAGE_TYPE_JSP = 1;

  protected CommonUtils()
  {
  }

  /**
   * @return true when the string holds something other than white space.
   */
  public static boolean isDefined(String value)
  {
    return (value != null) && (value.trim().length() > 0);
  }

  /**
   * Splits a path at its query string or anchor. "/a.jsp?x=1" gives {"/a.jsp", "?x=1"}, and a
   * path with neither gives {path, null}.
   * @return a two-entry array: the path, then the query (with its '?' or '#') or null
   */
  public static String[] getPathComponents(String path)
  {
    if (path == null)
    {
      return new String[] { null, null };
    }
    int cut = -1;
    for (int i = 0; i < path.length(); i++)
    {
      char c = path.charAt(i);
      if ((c == '?') || (c == '#'))
      {
        cut = i;
        break;
      }
    }
    if (cut < 0)
    {
      return new String[] { path, null };
    }
    return new String[] { path.substring(0, cut), path.substring(cut) };
  }

  /**
   * Gives the path of a URL relative to a base directory, starting with "/": base
   * "file:/w/public_html/" and "file:/w/public_html/WEB-INF/a.xml" give "/WEB-INF/a.xml".
   * @return the relative URI, or null when the URL does not lie under the base
   */
  public static String extractRelativeUri(URL base, URL url)
  {
    if ((base == null) || (url == null) ||
        !String.valueOf(base.getProtocol()).equals(url.getProtocol()))
    {
      return null;
    }
    String basePath = base.getPath();
    String path = url.getPath();
    if (!basePath.endsWith("/"))
    {
      basePath = basePath + "/";
    }
    if ((path + "/").equals(basePath))
    {
      return "/";
    }
    if (!path.startsWith(basePath))
    {
      return null;
    }
    return "/" + path.substring(basePath.length());
  }

  /**
   * @return the project's web.xml node, or null when the project has none
   */
  public static WebAppNode getWebAppNode(Project project)
  {
    if (project == null)
    {
      return null;
    }
    return WebAppNode.findInElement(project);
  }

  /**
   * @return the web-app of the project's web.xml, or null when there is none
   */
  public static WebApp getWebApp(Project project)
  {
    return getWebApp(getWebAppNode(project));
  }

  /**
   * @return the web-app read from the node, or null when the node is null or cannot be read
   */
  public static WebApp getWebApp(WebAppNode node)
  {
    if (node == null)
    {
      return null;
    }
    try
    {
      return node.getWebApp();
    }
    catch (IOException ex)
    {
      return null;
    }
  }

  /**
   * Puts a page first in the web application's welcome files, creating the list when there is
   * none. A leading "/" is dropped, since welcome files are relative to the context root.
   * @param node the project's web.xml node
   * @param path the page path, such as "/index.jsp"
   * @param commit true to write web.xml at once
   */
  public static void setWelcomeFile(WebAppNode node, String path, boolean commit)
  {
    WebApp webApp = getWebApp(node);
    if ((webApp == null) || !isDefined(path))
    {
      return;
    }
    String file = path.trim();
    if (file.startsWith("/"))
    {
      file = file.substring(1);
    }
    WelcomeFileList welcomeFileList = webApp.getWelcomeFileList();
    if (welcomeFileList == null)
    {
      welcomeFileList = webApp.createWelcomeFileList();
    }
    List files = welcomeFileList.getWelcomeFiles();
    files.remove(file);
    files.add(0, file);
    if (commit)
    {
      try
      {
        node.commit();
      }
      catch (Exception ex)
      {
        showException(ex);
      }
    }
  }

  /**
   * Makes the URL the project's run target, the file run when the project is run.
   */
  public static void setRunnableTarget(Project project, URL url)
  {
    if ((project != null) && (url != null))
    {
      RunConfiguration.getInstance(project).setTargetURL(url);
    }
  }

  /**
   * Makes the node's file the project's run target.
   */
  public static void setRunnableTarget(Project project, Node node)
  {
    if (node != null)
    {
      setRunnableTarget(project, node.getURL());
    }
  }

  /**
   * Finds the Java source of a class on the project's source path. An inner class name
   * ("a.Outer$Inner") finds the file of its outer class.
   * @return the source node, or null when no source path holds the file
   */
  public static Node getJavaSourceNode(Project project, String className)
  {
    if ((project == null) || !isDefined(className))
    {
      return null;
    }
    String name = className.trim();
    int dollar = name.indexOf('$');
    if (dollar >= 0)
    {
      name = name.substring(0, dollar);
    }
    String relative = name.replace('.', '/') + ".java";
    URLPath sourcePath = PathsConfiguration.getInstance(project).getSourcePath();
    if (sourcePath == null)
    {
      return null;
    }
    Iterator it = sourcePath.iterator();
    while (it.hasNext())
    {
      URL url = URLFactory.newURL((URL)it.next(), relative);
      if ((url != null) && URLFileSystem.exists(url))
      {
        try
        {
          return (Node)NodeFactory.findOrCreate(url);
        }
        catch (Exception ex)
        {
          return null;
        }
      }
    }
    return null;
  }

  /**
   * @return the class as the project's Java model sees it, or null when it is not found
   */
  public static JavaClass getJotClass(Project project, String className)
  {
    if ((project == null) || !isDefined(className))
    {
      return null;
    }
    return JavaManager.getJavaManager(project).getClass(className.trim());
  }

  /**
   * Opens the node in its default editor.
   */
  public static void showEditor(Project project, Node node)
  {
    if (node != null)
    {
      EditorUtil.openExplicitDefaultEditorInFrame(node);
    }
  }

  /**
   * @return the editor that has the focus, or null
   */
  public static Editor getCurrentEditor()
  {
    EditorManager manager = EditorManager.getEditorManager();
    return (manager != null) ? manager.getCurrentEditor() : null;
  }

  /**
   * Shows the exception to the user in the host's exception dialog.
   */
  public static void showException(Exception ex)
  {
    ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
  }

  /**
   * Opens the configuration editor on the context's Struts configuration: the context's node, or
   * the configuration behind a page flow diagram node.
   */
  public static void customize(Context context)
  {
    if (context == null)
    {
      return;
    }
    Node node = context.getNode();
    if (node instanceof StrutsModelNode)
    {
      node = ((StrutsModelNode)node).getStrutsConfigNode();
    }
    if (node instanceof StrutsConfigNode)
    {
      ((StrutsConfigNode)node).showStrutsConfigEditor(context);
    }
  }

  /**
   * Turns a page name into a page path: a name whose last segment has no extension gets the
   * default page extension of the technology scope (".jsp", else ".html", else ".uix"). "/login"
   * gives "/login.jsp" in a JSP project; a query string is kept.
   */
  public static String derivePagePath(TechnologyScope scope, String targetPath)
  {
    if (!isDefined(targetPath))
    {
      return targetPath;
    }
    String[] comps = getPathComponents(targetPath.trim());
    String path = comps[0];
    if (path.indexOf('.', path.lastIndexOf('/') + 1) < 0)
    {
      path = path + getDefaultPageExtension(scope);
    }
    return (comps[1] == null) ? path : path + comps[1];
  }

  /**
   * Makes a name generator for new pages: the page path from derivePagePath without its leading
   * "/", then the same with 1, 2, ... before the extension ("login.jsp", "login1.jsp", ...).
   */
  public static NameGenerator createNameGenerator(TechnologyScope scope, String pagePath)
  {
    String path = getPathComponents(derivePagePath(scope, pagePath))[0];
    if (!isDefined(path))
    {
      path = "untitled" + getDefaultPageExtension(scope);
    }
    path = path.trim();
    while (path.startsWith("/"))
    {
      path = path.substring(1);
    }
    int dot = path.lastIndexOf('.');
    final String stem = (dot > path.lastIndexOf('/')) ? path.substring(0, dot) : path;
    final String ext = (dot > path.lastIndexOf('/')) ? path.substring(dot) : "";
    return new NameGenerator()
    {
      private int _count = 0;

      public String nextName()
      {
        String name = (_count == 0) ? stem + ext : stem + _count + ext;
        _count++;
        return name;
      }
    };
  }

  /**
   * Makes a Java class name out of any text: characters that cannot be in a Java identifier are
   * dropped and the letter after each one is upper-cased, so "my-page.flow" gives "myPageFlow". A
   * name that cannot start an identifier gets a leading "_".
   */
  public static String toJavaClassName(String name)
  {
    if (name == null)
    {
      return null;
    }
    StringBuilder buf = new StringBuilder();
    boolean upper = false;
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (Character.isJavaIdentifierPart(c))
      {
        buf.append(upper ? Character.toUpperCase(c) : c);
        upper = false;
      }
      else
      {
        upper = buf.length() > 0;
      }
    }
    if ((buf.length() == 0) || !Character.isJavaIdentifierStart(buf.charAt(0)))
    {
      buf.insert(0, '_');
    }
    return buf.toString();
  }

  /**
   * Fills an empty new page with a starting document: an HTML page for ".html" / ".htm", the same
   * with a page directive for ".jsp". Other files are left alone.
   */
  public static void initializeNode(TextNode node)
  {
    if ((node == null) || (node.getURL() == null) || !node.hasEmptyTextBuffer())
    {
      return;
    }
    String path = node.getURL().getPath();
    String lower = path.toLowerCase();
    String title = path.substring(path.lastIndexOf('/') + 1);
    String text;
    if (lower.endsWith(".jsp"))
    {
      text = "<%@ page contentType=\"text/html;charset=UTF-8\"%>\n" + htmlPage(title);
    }
    else if (lower.endsWith(".html") || lower.endsWith(".htm"))
    {
      text = htmlPage(title);
    }
    else
    {
      return;
    }
    TextBuffer buffer = node.acquireTextBuffer();
    try
    {
      buffer.append(text.toCharArray());
    }
    finally
    {
      node.releaseTextBuffer();
    }
  }

  /**
   * Asks the user for a page and creates it. The dialog offers the page of pageURL as a JSP and,
   * unless hideHtml, as an HTML page; the user may type another name, relative to pageURL's
   * folder. A new page gets a starting document, is saved, added to the project and opened.
   * @param parent the dialog's parent, or null for the main window
   * @param context the command's context
   * @param pageURL the suggested page
   * @param pageType PAGE_TYPE_JSP or PAGE_TYPE_HTML, the kind offered first
   * @param hideHtml true to offer no HTML page
   * @return the URL of the chosen page as a string, or null when cancelled
   */
  public static String invokePageWizard(Component parent, Context context, String pageURL,
                                        int pageType, boolean hideHtml)
  {
    URL url = URLFactory.newURL(pageURL);
    if (url == null)
    {
      return null;
    }
    String path = url.getPath();
    String name = path.substring(path.lastIndexOf('/') + 1);
    int dot = name.lastIndexOf('.');
    String stem = (dot > 0) ? name.substring(0, dot) : name;

    JComboBox choices = new JComboBox();
    choices.setEditable(true);
    List<String> names = (!hideHtml && (pageType == PAGE_TYPE_HTML)) ?
      Arrays.asList(stem + ".html", stem + ".jsp") :
      hideHtml ? Arrays.asList(stem + ".jsp") : Arrays.asList(stem + ".jsp", stem + ".html");
    if (!names.contains(name))
    {
      choices.addItem(name);
    }
    for (String choice : names)
    {
      choices.addItem(choice);
    }
    choices.setSelectedIndex(0);

    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, choices, DialogArb.getString(DialogArb.NEWPAGE_LABEL));
    JPanel panel = new JPanel(new BorderLayout(0, 5));
    panel.add(new JLabel(DialogArb.getString(DialogArb.PAGE_PANEL_TOP)), BorderLayout.NORTH);
    panel.add(label, BorderLayout.WEST);
    panel.add(choices, BorderLayout.CENTER);

    int ok = JOptionPane.showConfirmDialog((parent != null) ? parent : Ide.getMainWindow(),
                                           panel,
                                           DialogArb.getString(DialogArb.PAGE_PANEL_TITLE),
                                           JOptionPane.OK_CANCEL_OPTION,
                                           JOptionPane.PLAIN_MESSAGE);
    Object chosen = choices.getSelectedItem();
    if ((ok != JOptionPane.OK_OPTION) || (chosen == null) || !isDefined(chosen.toString()))
    {
      return null;
    }

    URL pageFile;
    try
    {
      pageFile = new URL(url, chosen.toString().trim());
    }
    catch (MalformedURLException ex)
    {
      return null;
    }

    Project project = (context != null) ? context.getProject() : null;
    try
    {
      TextNode node = (TextNode)NodeFactory.findOrCreate(pageFile);
      if (!URLFileSystem.exists(pageFile))
      {
        initializeNode(node);
        node.save();
      }
      if ((project != null) && project.canAdd(node))
      {
        project.add(node, true);
      }
      showEditor(project, node);
    }
    catch (Exception ex)
    {
      showException(ex);
      return null;
    }
    return pageFile.toString();
  }

  /**
   * @return the page extension that goes with the technology scope
   */
  private static String getDefaultPageExtension(TechnologyScope scope)
  {
    String[] keys = (scope != null) ? scope.getTechnologyKeys() : null;
    List<String> list = (keys != null) ? Arrays.asList(keys) : Arrays.<String>asList();
    if (list.contains("JSP"))
    {
      return ".jsp";
    }
    if (list.contains("HTML") || list.contains("HTM"))
    {
      return ".html";
    }
    if (list.contains("UIX"))
    {
      return ".uix";
    }
    return ".jsp";
  }

  private static String htmlPage(String title)
  {
    return "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n" +
      "<html>\n" +
      "  <head>\n" +
      "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n" +
      "    <title>" + title + "</title>\n" +
      "  </head>\n" +
      "  <body></body>\n" +
      "</html>\n";
  }
}
