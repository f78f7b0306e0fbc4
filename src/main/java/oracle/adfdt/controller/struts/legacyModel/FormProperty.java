/*
 * Describes one property of a form bean: a name, a type, an initial value, a class name, a size
 * and nested SetProperty entries. Setters use ModelUtil.areDifferent or Arrays.equals and call
 * markDirty(true) only on a change. getPropertyInfos maps each field to an XML attribute or to the
 * set-property element. copyTo and the copy constructor share copyToImpl, which deep-copies the
 * nested array and then the scalars.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class FormProperty extends BaseModel
{

  public FormProperty()
  {
  }


  public FormProperty(FormProperty obj)
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }
  /**
   * Type comes first, then name. The fields are set directly, without marking the object dirty.
   */
  public FormProperty(String type, String propertyName)
  {
    _propertyName = propertyName;
    _type = type;
  }
  public /*virtual*/
  Object copyTo(Object obj)
  {
    // A non-null obj must be a FormProperty, or the cast throws.
    FormProperty target = (obj != null) ? (FormProperty) obj :
      new FormProperty();

    copyToImpl(target);
    return target;
  }


  public SetProperty[] getProperties()
  {
    return _properties;
  }

  public void setProperties(SetProperty[] properties)
  {
    if (!Arrays.equals(_properties, properties))
    {
      setPropertiesImpl(properties);
      markDirty(true);
    }
  }

  /**
   * One entry becomes a length-two array with the new entry at index 1, and null becomes length
   * one. The length always changes, so the object is always marked dirty.
   */
  public void addProperties(SetProperty newSetProperty) {
    SetProperty[] curSetPropertys = getProperties();
    int numSetPropertys = (curSetPropertys != null) ? curSetPropertys.length : 0;
    SetProperty newSetPropertys[] = new SetProperty[numSetPropertys + 1];
    // copy the old
    if (curSetPropertys != null){
      System.arraycopy(curSetPropertys, 0, newSetPropertys, 0, numSetPropertys);
    }
    // place the new
    newSetPropertys[numSetPropertys] = newSetProperty;
    setProperties(newSetPropertys);
  } // addProperties()


  public String getSize()
  {
    return _size;
  }

  public void setSize(String size)
  {
    if (ModelUtil.areDifferent(_size, size))
    {
      _size = size;
      markDirty(true);
    }
  }

  public String getPropertyName()
  {
    return _propertyName;
  }

  public void setPropertyName(String name)
  {
    if (ModelUtil.areDifferent(_propertyName, name))
    {
      _propertyName = name;
      markDirty(true);
    }
  }

  public String getType()
  {
    return _type;
  }

  public void setType(String type)
  {
    if (ModelUtil.areDifferent(_type, type))
    {
      _type = type;
      markDirty(true);
    }
  }

  public String getInitial()
  {
    return _initial;
  }

  public void setInitial(String initial)
  {
    if (ModelUtil.areDifferent(_initial, initial))
    {
      _initial = initial;
      markDirty(true);
    }
  }

  public String getClassName()
  {
    return _className;
  }

  public void setClassName(String className)
  {
    if (ModelUtil.areDifferent(_className, className))
    {
      _className = className;
      markDirty(true);
    }
  }

  
 /**
  * Returns the property name as it is, so an unnamed property yields null.
  */
 public /*override*/ String toString() {
    return getPropertyName();
  }
  public static PropertyInfo[] getPropertyInfos()
  {
    PropertyInfoFactory pif = new PropertyInfoFactory(FormProperty.class);
    return new PropertyInfo[]  
    {
      pif.newAttr("className", "ClassName"),
      pif.newAttr("name", "PropertyName"),
      pif.newAttr("type", "Type"),
      pif.newAttr("initial", "Initial"),
      pif.newAttr("size", "Size"),
      pif.newElem("set-property", "Properties")
    };  
  } 

  /**
   * Each non-null child is copied with copyTo(null), and null slots stay null.
   */
  protected final void copyToImpl(FormProperty target)
  {
    if (_properties != null)
    {
      final int n = _properties.length;
      SetProperty[] tempCopy = new SetProperty[n];

      for (int i = n - 1; i >= 0; i--)
      {
        SetProperty orig = _properties[i];
        tempCopy[i] = (orig != null) ? (SetProperty) orig.copyTo(null) : null;
      }
      target.setPropertiesImpl(tempCopy);
    }
    else
    {
      target.setPropertiesImpl(null);
    }
    // The scalars are copied by reference after the array.
    target._propertyName = _propertyName;
    target._type = _type;
    target._initial = _initial;
    target._className = _className;
    target._size = _size;
  }

  /**
   * Size takes no part in the comparison, though it is copied. obj must be a FormProperty.
   */
  protected final /*override*/ boolean equalsImpl(BaseModel obj)
  {
    return ModelUtil.areEqual(_propertyName, ((FormProperty) obj)._propertyName) &&
      ModelUtil.areEqual(_type, ((FormProperty) obj)._type) &&
      ModelUtil.areEqual(_className, ((FormProperty) obj)._className) &&
      ModelUtil.areEqual(_initial, ((FormProperty) obj)._initial) &&
       Arrays.equals(_properties, ((FormProperty) obj)._properties);
  }

  /**
   * The old array is unlinked before the field is replaced and the new one linked after.
   */
  private void setPropertiesImpl(SetProperty[] p)
  {
    unlinkEmbeddedDirtyables(_properties);
    _properties = p;
    linkEmbeddedDirtyables(_properties);
  }

  private String _propertyName;
  private String _type;
  private String _initial;
  private String _className;
  private String _size;
  private SetProperty[] _properties;

}
