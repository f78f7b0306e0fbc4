// Stand-in for the IDE host: makes the PropertyInfo mappings of one bean class.
package oracle.javatools.marshal.xml;

public class PropertyInfoFactory
{
  private final Class<?> _beanClass;

  public PropertyInfoFactory(Class<?> beanClass)
  {
    _beanClass = beanClass;
  }

  /** An XML attribute mapped to a String property. */
  public PropertyInfo newAttr(String xmlName, String propertyName)
  {
    return new PropertyInfo(_beanClass, xmlName, propertyName, true);
  }

  /** A child element (repeated when the property is an array) mapped to a property. */
  public PropertyInfo newElem(String xmlName, String propertyName)
  {
    return new PropertyInfo(_beanClass, xmlName, propertyName, false);
  }
}
