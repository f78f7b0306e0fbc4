// Stand-in for the IDE host: the name of the file a builder makes.
package oracle.jdeveloper.builder;

public class SourceModel
{
  private String _fileName;

  public String getFileName()
  {
    return _fileName;
  }

  public void setFileName(String fileName)
  {
    _fileName = fileName;
  }

  /** Makes the default file name from the base name. */
  public void generateDefaultFileName(String baseName)
  {
    setFileName(baseName);
  }
}
