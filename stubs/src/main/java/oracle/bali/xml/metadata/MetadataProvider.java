// Stand-in for the IDE host: a source of metadata about XML elements and attributes; the base one knows nothing.
package oracle.bali.xml.metadata;

import org.w3c.dom.Node;

public class MetadataProvider
{
  public MetadataProvider()
  {
  }

  /**
   * The named metadata value (validator, property, editor, description...) of the element or
   * attribute kind, for the given node of it (may be null); none here.
   */
  public String getValue(XmlKey key, String name, Node node)
  {
    return null;
  }
}
