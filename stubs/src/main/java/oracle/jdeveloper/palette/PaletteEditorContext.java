// Stand-in for the IDE host: lets the user pick a web page of the project (a Swing file chooser at the HTML root).
package oracle.jdeveloper.palette;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFileChooser;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

public class PaletteEditorContext
{
  /** @return the chosen page, or null when the user cancels */
  public URL showWebDocumentDialog(Context context)
  {
    JFileChooser chooser = new JFileChooser(URLFileSystem.toFile(htmlRoot(context)));
    if (chooser.showOpenDialog(Ide.getMainWindow()) != JFileChooser.APPROVE_OPTION)
    {
      return null;
    }
    try
    {
      return chooser.getSelectedFile().toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  /**
   * The URL relative to the HTML root, such as "pages/a.jsp"; the whole URL when it is not under
   * the root.
   */
  public String getRelativeString(Context context, URL url)
  {
    String root = htmlRoot(context).toString();
    String s = url.toString();
    return s.startsWith(root) ? s.substring(root.length()) : s;
  }

  private static URL htmlRoot(Context context)
  {
    return J2eeSettings.getInstance(context.getProject()).getHtmlRootDirectory();
  }
}
