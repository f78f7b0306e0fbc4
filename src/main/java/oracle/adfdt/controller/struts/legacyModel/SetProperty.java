/*
 * A model element for one set-property entry. It holds four strings (property, value, id and
 * pcdata), and each setter marks the object dirty only when the new value differs from the old
 * one. getPropertyInfos maps the property, value and id XML attributes to bean properties, but
 * pcdata is not mapped there, so it is set only through the one-argument constructor or setPcdata.
 * copyTo and the copy constructor both go through copyToImpl, and equalsImpl compares property,
 * value and pcdata but not id.
 */
package oracle.adfdt.controller.struts.legacyModel;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.StringConversion;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class SetProperty extends BaseModel implements StringConversion 
{
  public SetProperty() 
  {
    super();
  }

  public SetProperty(SetProperty source) 
  {
    if (source != null) 
    {
      source.copyToImpl(this);
    }
  }

  /**
   * The first argument becomes the value and the second the property. Both fields are assigned
   * directly, so no setter runs and markDirty is not called.
   */
  public SetProperty(String value, String property) 
  {
    super();
    _property = property;
    _value = value;
  }


  /**
   * The string is stored only as pcdata; property and value stay null.
   */
  public SetProperty(String value) 
  {
    this();
    _pcdata = value;
  }

  public Object copyTo(Object target) 
  {
    // A null target yields a fresh instance. A non-null target must be a SetProperty, or the cast
    // throws ClassCastException.
    SetProperty copy = ((target != null) ? ((SetProperty)target) : new SetProperty());
    copyToImpl(copy);
    return copy;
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

  public String getProperty() 
  {
    return _property;
  }

  public void setProperty(String property) 
  {
    if (ModelUtil.areDifferent(_property, property)) 
    {
      _property = property;
      markDirty(true);
    }
  }

  public String getValue() 
  {
    return _value;
  }

  public void setValue(String value) 
  {
    if (ModelUtil.areDifferent(_value, value)) 
    {
      _value = value;
      markDirty(true);
    }
  }

  public String getPcdata() 
  {
    return _pcdata;
  }

  public void setPcdata(String pcdata) 
  {
    if (ModelUtil.areDifferent(_pcdata, pcdata)) 
    {
      _pcdata = pcdata;
      markDirty(true);
    }
  }

  /**
   * Returns pcdata, so it is null for an entry built with the two-argument constructor unless
   * setPcdata was called later.
   */
  public String toString() 
  {
      return _pcdata;
  }


  public static PropertyInfo[] getPropertyInfos() 
  {
    PropertyInfoFactory pif = new PropertyInfoFactory(SetProperty.class);

    // Create/return the PropertyInfo array
    return new PropertyInfo[] { 
      pif.newAttr("property", "Property"), 
      pif.newAttr("value", "Value") ,
      pif.newAttr("id",  "Id") 
    };
  }

  /**
   * All strings, the id included, are shared by reference.
   */
  protected final void copyToImpl(SetProperty copy) 
  {
    // Direct reference copy for 'pcdata' String
    copy._pcdata = _pcdata;
    copy._id = _id;
    {
      // Copy the String Value
      copy._property = _property;
    }
    {
      // Copy the String Value
      copy._value = _value;
    }
  }

  protected final boolean equalsImpl(BaseModel sp) 
  {
    // Id is not compared, so two entries that differ only in id are equal. Passing any other
    // BaseModel type makes the cast throw ClassCastException.
    return (ModelUtil.areEqual(_property, ((SetProperty)sp)._property) && ModelUtil.areEqual(_value, ((SetProperty)sp)._value) && ModelUtil.areEqual(_pcdata, ((SetProperty)sp)._pcdata));
  }


  //----- FIELDS -----

  private String _pcdata;
  private String _property;
  private String _value;
  private String _id;

}
