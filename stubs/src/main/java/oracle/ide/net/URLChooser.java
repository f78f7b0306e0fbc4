// Stand-in for the IDE host: a file chooser over file: URLs (Swing JFileChooser), with extra URLs.
package oracle.ide.net;

import java.awt.Component;
import java.io.File;
import java.net.URL;

import javax.swing.JFileChooser;

public class URLChooser
{
  private URL _selectedURL;
  private URL[] _selectedURLs = new URL[0];
  private URL[] _extraURLs = new URL[0];
  private int _selectionScope;

  public void setSelectedURL(URL url)
  {
    _selectedURL = url;
  }

  public URL getSelectedURL()
  {
    return _selectedURL;
  }

  public URL[] getSelectedURLs()
  {
    return _selectedURLs;
  }

  /** URLs offered besides the file system (such as action paths). */
  public void setExtraURLs(URL[] urls)
  {
    _extraURLs = urls == null ? new URL[0] : urls;
  }

  public URL[] getExtraURLs()
  {
    return _extraURLs;
  }

  public void setSelectionScope(int scope)
  {
    _selectionScope = scope;
  }

  /**
   * Shows the chooser, starting at the selected URL. Returns 0 when a file was chosen (the
   * selected URLs are then set), else 1.
   */
  public int showOpenDialog(Component parent)
  {
    JFileChooser chooser = new JFileChooser();
    File start = URLFileSystem.toFile(_selectedURL);
    if (start != null)
    {
      if (start.isDirectory())
      {
        chooser.setCurrentDirectory(start);
      }
      else
      {
        chooser.setSelectedFile(start);
      }
    }
    if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION
        || chooser.getSelectedFile() == null)
    {
      return 1;
    }
    _selectedURL = URLFactory.newFileURL(chooser.getSelectedFile());
    _selectedURLs = new URL[] { _selectedURL };
    return 0;
  }
}
