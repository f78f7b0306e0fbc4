// Stand-in for the IDE host: the property editor for a URI under the project's HTML root; a chosen URL is written as a path relative to that root.
package oracle.bali.xml.gui.jdev.inspector.editors;

import java.beans.PropertyEditorSupport;
import java.net.URL;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.net.URLChooser;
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
