// Stand-in for the IDE host: the metadata providers registered by id, and the base provider.
package oracle.bali.xml.metadata;

import java.util.HashMap;
import java.util.Map;

public final class MetadataRegistry
{
  private MetadataRegistry()
  {
  }

  public static MetadataRegistry getInstance()
  {
    return _INSTANCE;
  }

  public MetadataProvider getBaseMetadataProvider()
  {
    return _base;
  }

  public synchronized void registerMetadataProvider(String id, MetadataProvider provider)
  {
    _providers.put(id, provider);
  }

  /**
   * The provider registered under the id, or null.
   */
  public synchronized MetadataProvider getMetadataProvider(String id)
  {
    return _providers.get(id);
  }

  private static final MetadataRegistry _INSTANCE = new MetadataRegistry();

  private final MetadataProvider _base = new MetadataProvider();
  private final Map<String, MetadataProvider> _providers = new HashMap<>();
}
