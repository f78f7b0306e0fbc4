// Stand-in for the IDE host: metadata from standalone files over a base provider: a value comes from the first file that has it, else from the base.
package oracle.bali.xml.metadata.standalone;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;

public class StandaloneMetadataProvider extends MetadataProvider
{
  public StandaloneMetadataProvider(MetadataProvider base, StandaloneMetadataFileRegistry registry)
  {
    _base = base;
    _registry = registry;
  }

  public String getValue(XmlKey key, String name, Node node)
  {
    for (StandaloneMetadataFile file : _registry.getStandaloneMetadataFiles())
    {
      String value = file.getValue(key, name, node);
      if (value != null)
        return value;
    }
    return _base == null ? null : _base.getValue(key, name, node);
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
