// Stand-in for the IDE host: a Swing page asking for a new file's name and directory; gives the file's URL.
package oracle.ide.component;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversalException;

/**
 * The file's URL is the directory field's folder plus the name field, with the file extension
 * added when the name lacks it; the validator, when set, checks it.
 */
public class NewFilePanel extends JPanel
{
  private final JTextField _fileName = new JTextField(30);
  private final JTextField _directory = new JTextField(30);
  private String _fileExtension = "";
  private String _fileType;
  private boolean _supportsAutoFill = true;
  private boolean _canOverwriteOpenNodes;
  private NewFileURLValidator _validator;

  public NewFilePanel()
  {
    super(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(2, 2, 2, 2);
    c.anchor = GridBagConstraints.WEST;
    c.gridy = 0;
    add(new JLabel("File Name:"), c);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1;
    add(_fileName, c);
    c.gridy = 1;
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0;
    add(new JLabel("Directory:"), c);
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1;
    add(_directory, c);
  }

  public void setSupportsAutoFill(boolean supportsAutoFill)
  {
    _supportsAutoFill = supportsAutoFill;
  }

  public void setFileExtension(String fileExtension)
  {
    _fileExtension = fileExtension == null ? "" : fileExtension;
  }

  public void setFileType(String fileType)
  {
    _fileType = fileType;
  }

  public void setDirectoryURL(URL directory)
  {
    _directory.setText(directory == null ? "" : new File(directory.getPath()).getPath());
  }

  public void setFileName(String fileName)
  {
    _fileName.setText(fileName);
  }

  public void setCanOverwriteOpenNodes(boolean canOverwrite)
  {
    _canOverwriteOpenNodes = canOverwrite;
  }

  public void setNewFileURLValidator(NewFileURLValidator validator)
  {
    _validator = validator;
  }

  /**
   * The URL of the new file, or null when the directory field is empty. An empty name, or one the
   * validator refuses, throws.
   */
  public URL getFileURL() throws TraversalException
  {
    String name = _fileName.getText().trim();
    if (name.length() == 0)
    {
      throw new TraversalException("Enter a file name.", _fileType, null);
    }
    String dir = _directory.getText().trim();
    if (dir.length() == 0)
    {
      return null;
    }
    if (!name.endsWith(_fileExtension))
    {
      name += _fileExtension;
    }
    URL url = URLFactory.newFileURL(new File(dir, name));
    if (_validator != null)
    {
      _validator.validateNewFileURL(url);
    }
    return url;
  }
}
