// Stand-in for the IDE host: the state of a new-file builder: the folder and file name; makes the file's node in the project.
package oracle.jdeveloper.builder.file;

import java.io.File;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.component.NewFileURLValidator;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;

/**
 * build makes the folder, creates the node of the source model's node type at folder + file
 * name (NodeFactory) and adds it to the project; the subclass's postProcess writes its content.
 */
public abstract class FileBuilderModel extends AbstractBuilderModel
  implements NewFileURLValidator
{
  private final String _extension;
  private URL _directory;

  public FileBuilderModel(Context context, String extension)
  {
    super(context);
    _extension = extension;
  }

  public String getFileExtension()
  {
    return _extension;
  }

  /** The name of the file to make (the source model's). */
  public String getFileName()
  {
    return getSourceModel().getFileName();
  }

  /** Sets the folder and the name of the file to make. */
  public void setURL(URL url)
  {
    String s = url.toString();
    int slash = s.lastIndexOf('/');
    try
    {
      _directory = new URL(s.substring(0, slash + 1));
    }
    catch (java.net.MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
    getSourceModel().setFileName(s.substring(slash + 1));
  }

  /** Refuses a URL where a file exists already. */
  public void validateNewFileURL(URL url) throws TraversalException
  {
    if (URLFileSystem.exists(url))
    {
      throw new TraversalException("The file " + URLFileSystem.getFileName(url)
        + " already exists.", getFileType(), null);
    }
  }

  public URL getDirectory()
  {
    return _directory;
  }

  public void setDirectory(URL directory)
  {
    _directory = directory;
  }

  /** The kind of file, as shown to the user. */
  public abstract String getFileType();

  protected Node build() throws Exception
  {
    URLFileSystem.mkdirs(_directory);
    String dir = _directory.toString();
    URL url = new URL(new URL(dir.endsWith("/") ? dir : dir + "/"), getSourceModel().getFileName());
    FileSourceModel source = (FileSourceModel) getSourceModel();
    Node node = NodeFactory.findOrCreate(source.getNodeType(), url);
    getProject().add(node, true);
    return node;
  }

  /**
   * The source model of a new file. The default name is the base name (with a number from
   * getDefaultNameStartIndex, none for -1) and the extension, the first one not yet in the folder.
   */
  public static class FileSourceModel extends SourceModel
  {
    private final FileBuilderModel _model;
    private String _baseName;

    public FileSourceModel(FileBuilderModel model)
    {
      _model = model;
    }

    /** The node class of the new file. */
    public Class getNodeType()
    {
      return TextNode.class;
    }

    /** The key of the project content set the file belongs to, or null. */
    public String getContentSetKey()
    {
      return null;
    }

    /** The first number tried in default names; -1 tries the name without a number first. */
    public int getDefaultNameStartIndex()
    {
      return 1;
    }

    public void generateDefaultFileName(String baseName)
    {
      _baseName = baseName;
      setFileName(null);
    }

    public String getFileName()
    {
      String name = super.getFileName();
      if (name == null && _baseName != null)
      {
        String ext = _model.getFileExtension() == null ? "" : _model.getFileExtension();
        File dir = URLFileSystem.toFile(_model.getDirectory());
        int i = getDefaultNameStartIndex();
        name = _baseName + (i < 0 ? "" : String.valueOf(i)) + ext;
        while (dir != null && new File(dir, name).exists())
        {
          i = Math.max(i, 0) + 1;
          name = _baseName + i + ext;
        }
      }
      return name;
    }
  }
}
