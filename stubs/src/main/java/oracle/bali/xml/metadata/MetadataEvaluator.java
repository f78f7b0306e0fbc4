// Stand-in for the IDE host: answers metadata questions from a provider.
package oracle.bali.xml.metadata;

public class MetadataEvaluator
{
  public MetadataEvaluator(MetadataProvider provider)
  {
    _provider = provider;
  }

  public MetadataProvider getMetadataProvider()
  {
    return _provider;
  }

  private final MetadataProvider _provider;
}
