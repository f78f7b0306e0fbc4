// Stand-in for the IDE host: names an element or attribute kind by namespace and local name.
package oracle.bali.xml.metadata;

import java.util.Objects;

public class XmlKey
{
  /**
   * @param parent the key of the owning element for an attribute key, else null
   */
  public XmlKey(String targetNamespace, String localName, XmlKey parent)
  {
    _namespace = (targetNamespace == null || targetNamespace.isEmpty()) ? null : targetNamespace;
    _localName = localName;
    _parent = parent;
  }

  public String getTargetNamespace()
  {
    return _namespace;
  }

  public String getLocalName()
  {
    return _localName;
  }

  public XmlKey getParentKey()
  {
    return _parent;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof XmlKey))
      return false;
    XmlKey k = (XmlKey)o;
    return Objects.equals(_namespace, k._namespace) && Objects.equals(_localName, k._localName)
           && Objects.equals(_parent, k._parent);
  }

  public int hashCode()
  {
    return Objects.hash(_namespace, _localName, _parent);
  }

  public String toString()
  {
    String s = (_namespace == null ? "" : "{" + _namespace + "}") + _localName;
    return _parent == null ? s : _parent + "@" + s;
  }

  private final String _namespace;
  private final String _localName;
  private final XmlKey _parent;
}
