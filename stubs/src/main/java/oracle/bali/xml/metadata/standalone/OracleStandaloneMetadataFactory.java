// Stand-in for the IDE host: makes StandaloneMetadataFiles from their URLs.
package oracle.bali.xml.metadata.standalone;

import java.net.URL;

public final class OracleStandaloneMetadataFactory
{
  private OracleStandaloneMetadataFactory()
  {
  }

  public static StandaloneMetadataFile createStandaloneMetadataFile(URL url)
    throws StandaloneMetadataFileException
  {
    if (url == null)
      throw new StandaloneMetadataFileException("No metadata file URL given");
    return new StandaloneMetadataFile(url);
  }
}
