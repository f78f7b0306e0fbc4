// Stand-in for the IDE host: metadata from standalone files over a base provider; records both.
package oracle.bali.xml.metadata.standalone;

import oracle.bali.xml.metadata.MetadataProvider;

public class StandaloneMetadataProvider extends MetadataProvider
{
  public StandaloneMetadataProvider(MetadataProvider base, StandaloneMetadataFileRegistry registry)
  {
    _base = base;
    _registry = registry;
  }

  public MetadataProvider getBaseProvider()
  {
    return _base;
  }

  public StandaloneMetadataFileRegistry getRegistry()
  {
    return _registry;
  }

  private final MetadataProvider _base;
  private final StandaloneMetadataFileRegistry _registry;
}
