// Stand-in for the IDE host: the property editor for a URI under the project's HTML root; its browse button takes a URL the chooser offers and writes it as a path relative to that root.
package oracle.bali.xml.gui.jdev.inspector.editors;

import java.beans.PropertyEditorSupport;
import java.net.URL;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

public class JDevHtmlRootURIEditor extends PropertyEditorSupport
{
  public JDevHtmlRootURIEditor()
  {
  }

  public void setContext(JDevXmlContext context)
  {
    _context = context;
  }

  public JDevXmlContext getContext()
  {
    return _context;
  }

  /**
   * The chooser the editor shows to pick a URL.
   */
  protected URLChooser createURLChooser(URL url)
  {
    URLChooser chooser = new URLChooser();
    if (url != null)
      chooser.setSelectedURL(url);
    return chooser;
  }

  /**
   * The browse button: shows the chooser made for the current value, where the user picks the
   * URL (an existing file, or one of the chooser's extra URLs), and sets the editor from it.
   * @return false when the chooser does not offer the URL
   */
  public boolean chooseURL(URL picked)
  {
    URL current = null;
    Object value = getValue();
    if (_context != null && _context.getProject() != null && value != null
        && value.toString().length() > 0)
    {
      URL root = J2eeSettings.getInstance(_context.getProject()).getHtmlRootDirectory();
      current = root == null ? null : URLFactory.newURL(root, value.toString());
    }
    URLChooser chooser = createURLChooser(current);
    boolean offered = java.util.Arrays.asList(chooser.getExtraURLs()).contains(picked)
      || (URLFileSystem.toFile(picked) != null && URLFileSystem.toFile(picked).isFile());
    if (!offered)
      return false;
    setAsURL(picked);
    return true;
  }

  /**
   * Writes the URL as its path relative to the HTML root when it is under it, else as it is.
   */
  public void setAsURL(URL url)
  {
    if (_context != null && _context.getProject() != null && url != null)
    {
      URL root = J2eeSettings.getInstance(_context.getProject()).getHtmlRootDirectory();
      if (root != null && URLFileSystem.isBaseURLFor(root, url))
      {
        setAsText(URLFileSystem.toRelativeSpec(url, root));
        return;
      }
    }
    setAsText(url == null ? null : url.toString());
  }

  private JDevXmlContext _context;
}
