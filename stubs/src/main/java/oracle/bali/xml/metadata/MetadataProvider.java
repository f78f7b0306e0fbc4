// Stand-in for the IDE host: a source of metadata about XML elements and attributes; the base one knows nothing.
package oracle.bali.xml.metadata;

public class MetadataProvider
{
  public MetadataProvider()
  {
  }
}
