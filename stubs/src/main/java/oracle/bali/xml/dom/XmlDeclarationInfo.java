// Stand-in for the IDE host: the version, encoding and standalone values of an XML declaration.
package oracle.bali.xml.dom;

public class XmlDeclarationInfo
{
  public static final String VERSION_1_0 = "1.0";

  /**
   * @param standalone "yes", "no" or null when the declaration leaves it out
   */
  public XmlDeclarationInfo(String version, String encoding, String standalone)
  {
    _version = version;
    _encoding = encoding;
    _standalone = standalone;
  }

  public String getVersion()
  {
    return _version;
  }

  public String getEncoding()
  {
    return _encoding;
  }

  public String getStandalone()
  {
    return _standalone;
  }

  /**
   * The declaration as written at the top of the file.
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder("<?xml version=\"");
    sb.append(_version != null ? _version : VERSION_1_0).append('"');
    if (_encoding != null)
      sb.append(" encoding=\"").append(_encoding).append('"');
    if (_standalone != null)
      sb.append(" standalone=\"").append(_standalone).append('"');
    return sb.append("?>").toString();
  }

  private final String _version;
  private final String _encoding;
  private final String _standalone;
}
