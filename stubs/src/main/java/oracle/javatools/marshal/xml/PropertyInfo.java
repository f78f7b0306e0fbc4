// Stand-in for the IDE host: maps one XML attribute or child element to a bean property.
package oracle.javatools.marshal.xml;

/**
 * One mapping of a bean class: an XML name, the bean property (getX / setX) and whether it is an
 * attribute or a child element.
 */
public class PropertyInfo
{
  private final Class<?> _beanClass;
  private final String _xmlName;
  private final String _propertyName;
  private final boolean _attribute;

  public PropertyInfo(Class<?> beanClass, String xmlName, String propertyName, boolean attribute)
  {
    _beanClass = beanClass;
    _xmlName = xmlName;
    _propertyName = propertyName;
    _attribute = attribute;
  }

  public Class<?> getBeanClass()
  {
    return _beanClass;
  }

  public String getXmlName()
  {
    return _xmlName;
  }

  public String getPropertyName()
  {
    return _propertyName;
  }

  public boolean isAttribute()
  {
    return _attribute;
  }
}
