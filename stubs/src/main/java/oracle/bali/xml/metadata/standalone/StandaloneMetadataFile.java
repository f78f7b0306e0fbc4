// Stand-in for the IDE host: a standalone metadata file (StrutsMetadata.xml, TilesMetadata.xml); records its URL.
package oracle.bali.xml.metadata.standalone;

import java.net.URL;

public class StandaloneMetadataFile
{
  StandaloneMetadataFile(URL url)
  {
    _url = url;
  }

  public URL getURL()
  {
    return _url;
  }

  private final URL _url;
}
