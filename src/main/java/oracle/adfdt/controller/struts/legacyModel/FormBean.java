/*
 * Models one form bean: a name, a type, a class name, a dynamic flag held as a string, an id, and
 * child arrays of SetProperty and FormProperty. Scalar setters compare with ModelUtil.areDifferent
 * and call markDirty(true) only on a change. Array setters compare with Arrays.equals and swap
 * through their Impl methods, which unlink the old array and link the new one. copyToImpl, shared
 * by copyTo and the copy constructor, fills a target without marking it dirty.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class FormBean extends BaseModel
{

  public FormBean()
  {
  }


  public FormBean(FormBean obj)
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }

  /**
   * The argument order is type, then name. The fields are set directly, so the new object is not
   * marked dirty.
   */
  public FormBean(String type, String name)
  {
    _beanName = name;
    _type = type;
  }


  public /*virtual*/ Object copyTo(Object obj)
  {
    // A non-null obj must be a FormBean, or the cast throws.
    FormBean target = (obj != null) ? (FormBean) obj : new FormBean();

    copyToImpl(target);
    return target;
  }
  
  public /*override*/
  String toString() {
    // A null name, or one of only blanks such as "  " that trims to length zero, yields the
    // placeholder text.
    if(getBeanName()==null || getBeanName().trim().length()==0)
      return "invalid form bean";
    return getBeanName();
  }

  public String getId()
  {
    return _id;
  }

  public void setId(String id)
  {
    if (ModelUtil.areDifferent(_id, id))
    {
      _id = id;
      markDirty(true);
    }
  }

  public String getBeanName()
  {
    return _beanName;
  }

  public void setBeanName(String name)
  {
    if (ModelUtil.areDifferent(_beanName, name))
    {
      _beanName = name;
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

  public String getDynamic()
  {
    return _dynamic;
  }

  public void setDynamic(String dynamic)
  {
    if (ModelUtil.areDifferent(_dynamic, dynamic))
    {
      _dynamic = dynamic;
      markDirty(true);
    }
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

  public FormProperty[] getFormProperties()
  {
    return _formProperties;
  }

  public void setFormProperties(FormProperty[] properties)
  {
    if (!Arrays.equals(_formProperties, properties))
    {
      setFormPropertiesImpl(properties);
      markDirty(true);
    }
  }

  /**
   * Attributes go through newAttr and child elements through newElem. The second argument matches
   * the accessor names, such as "BeanName" for getBeanName and setBeanName.
   */
  public static PropertyInfo[] getPropertyInfos()
  {
    PropertyInfoFactory pif = new PropertyInfoFactory(FormBean.class);
    return new PropertyInfo[] 
    {
      pif.newAttr("name", "BeanName"),
      pif.newAttr("type", "Type"),
      pif.newAttr("className", "ClassName"),
      pif.newAttr("dynamic", "Dynamic"),
      pif.newElem("set-property", "Properties"),
      pif.newElem("form-property", "FormProperties"),
      pif.newAttr("id", "Id")
    }; 
  } 
  
  
   /**
    * Appends at the end. Two entries become a length-three array with the new entry at index 2,
    * and null becomes length one. Since the length or nullness always differs, setProperties
    * always marks the object dirty.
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

  /**
   * The id is left out of the comparison. obj is cast without a check and must be a FormBean.
   */
  protected final /*override*/ boolean equalsImpl(BaseModel obj)
  {
    return ModelUtil.areEqual(_beanName, ((FormBean) obj)._beanName) &&
      ModelUtil.areEqual(_type, ((FormBean) obj)._type) &&
      ModelUtil.areEqual(_className, ((FormBean) obj)._className) &&
      ModelUtil.areEqual(_dynamic, ((FormBean) obj)._dynamic) &&
      Arrays.equals(_properties, ((FormBean) obj)._properties) &&
      Arrays.equals(_formProperties, ((FormBean) obj)._formProperties);
  }

  /**
   * Scalars, the id included, are copied as references, and both arrays are deep-copied
   * independently.
   */
  protected final void copyToImpl(FormBean target)
  {
    target._beanName = _beanName;
    target._type = _type;
    target._className = _className;
    target._dynamic = _dynamic;
    target._id = _id;

    if (_properties != null)
    {
      final int n = _properties.length;
      SetProperty[] tempCopy = new SetProperty[n];

      // The direction has no effect, since each slot is copied on its own and null slots stay
      // null.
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

    // Form properties are copied the same way, independently of the set properties, so a null in
    // one array does not affect the other.
    if (_formProperties != null)
    {
      final int n = _formProperties.length;
      FormProperty[] tempCopy = new FormProperty[n];

      for (int i = n - 1; i >= 0; i--)
      {
        FormProperty orig = _formProperties[i];
        tempCopy[i] = (orig != null) ? (FormProperty) orig.copyTo(null) : null;
      }
      target.setFormPropertiesImpl(tempCopy);
    }
    else
    {
      target.setFormPropertiesImpl(null);
    }
  }


  private void setPropertiesImpl(SetProperty[] p)
  {
    unlinkEmbeddedDirtyables(_properties);
    _properties = p;
    linkEmbeddedDirtyables(_properties);
  }

  /**
   * This uses the same unlink-then-link order as setPropertiesImpl, for the form property array.
   */
  private void setFormPropertiesImpl(FormProperty[] p)
  {
    unlinkEmbeddedDirtyables(_formProperties);
    _formProperties = p;
    linkEmbeddedDirtyables(_formProperties);
  }

  private String _id;
  private String _beanName;
  private String _type;
  private String _className;
  private String _dynamic;
  private SetProperty[] _properties;
  private FormProperty[] _formProperties;

}
