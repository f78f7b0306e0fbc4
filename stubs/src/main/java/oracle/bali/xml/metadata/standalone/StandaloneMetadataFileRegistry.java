// Stand-in for the IDE host: the standalone metadata files a provider reads.
package oracle.bali.xml.metadata.standalone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandaloneMetadataFileRegistry
{
  public StandaloneMetadataFileRegistry()
  {
  }

  public void addStandaloneMetadataFile(StandaloneMetadataFile file)
  {
    _files.add(file);
  }

  public List<StandaloneMetadataFile> getStandaloneMetadataFiles()
  {
    return Collections.unmodifiableList(_files);
  }

  private final List<StandaloneMetadataFile> _files = new ArrayList<>();
}
