// Stand-in for the IDE host: a namespace and local name pair, equal by value.
package oracle.bali.xml.grammar;

import java.util.Objects;

public final class QualifiedName
{
  private QualifiedName(String namespace, String name)
  {
    _namespace = (namespace == null || namespace.isEmpty()) ? null : namespace;
    _name = name;
  }

  public static QualifiedName getQualifiedName(String namespace, String name)
  {
    return new QualifiedName(namespace, name);
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getName()
  {
    return _name;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof QualifiedName))
      return false;
    QualifiedName q = (QualifiedName)o;
    return Objects.equals(_namespace, q._namespace) && Objects.equals(_name, q._name);
  }

  public int hashCode()
  {
    return Objects.hash(_namespace, _name);
  }

  public String toString()
  {
    return _namespace == null ? _name : "{" + _namespace + "}" + _name;
  }

  private final String _namespace;
  private final String _name;
}
