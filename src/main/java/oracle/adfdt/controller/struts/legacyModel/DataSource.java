/*
 * Holds one data source entry: an id, a key, a type, a class name, a list name and an array of
 * SetProperty children. getPropertyInfos maps all of these except the list name to XML. Every
 * setter except setListName compares the old and new value and calls markDirty(true) only when
 * they differ. The copy constructor and copyTo both go through copyToImpl, which fills the target
 * without marking it dirty.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class DataSource extends BaseModel
{

  public DataSource()
  {
  }

  /**
   * A null source leaves every field null. Otherwise the values come from obj through copyToImpl,
   * so the new object is not marked dirty.
   */
  public DataSource(DataSource obj)
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }

  public /*virtual*/
  Object copyTo(Object obj)
  {
    // A non-null obj must be a DataSource, or the cast throws ClassCastException. With null, a
    // fresh instance is filled and returned.
    DataSource target = (obj != null) ? (DataSource) obj : new DataSource();

    copyToImpl(target);
    return target;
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

  public String getKey()
  {
    return _key;
  }

  public void setKey(String key)
  {
    if (ModelUtil.areDifferent(_key, key))
    {
      _key = key;
      markDirty(true);
    }
  }

  public String getType()
  {
    return _type;
  }


  public String getClassName()
  {
    return _className;
  }

  public void setType(String type)
  {
    if (ModelUtil.areDifferent(_type, type))
    {
      _type = type;
      markDirty(true);
    }
  }

  public void setClassName(String className)
  {
    if (ModelUtil.areDifferent(_className, className))
    {
      _className = className;
      markDirty(true);
    }
  }

  public SetProperty[] getProperties()
  {
    return _properties;
  }

  public void setProperties(SetProperty[] properties)
  {
    // Arrays.equals compares element by element. Passing back the same array instance after
    // editing it compares equal, so nothing is stored or marked.
    if (!Arrays.equals(_properties, properties))
    {
      setPropertiesImpl(properties);
      markDirty(true);
    }
  }
 public /*override*/ String toString() {
    if(getKey()!=null)return getKey();
    return "DataSource";
  }

  /**
   * Grows the array by one. Two entries become a length-three array with the new entry at index 2,
   * and null becomes a length-one array. The length or nullness always changes, so setProperties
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
   * Unlike the other setters, this neither compares values nor calls markDirty.
   */
  public void setListName( String name )
  {
    _listName = name;
  }
  
  public String getListName()
  {
    return _listName;
  }
  
  public static PropertyInfo[] getPropertyInfos()
  {
    PropertyInfoFactory pif = new PropertyInfoFactory(DataSource.class);
    return new PropertyInfo[] 
    {
      pif.newAttr("key", "Key"), 
      pif.newAttr("type", "Type"),
      pif.newAttr("className", "ClassName"),
      pif.newElem("set-property", "Properties"),
      pif.newAttr("id", "Id")
    }; 
  } 

  /**
   * Copies key, type, class name, id and a deep copy of the properties. The target's list name
   * stays as it was.
   */
  protected final void copyToImpl(DataSource target)
  {
    target._key = _key;
    target._type = _type;
    target._className = _className;
    target._id = _id;

    if (_properties != null)
    {
      final int n = _properties.length;
      SetProperty[] tempCopy = new SetProperty[n];

      // Each slot is filled on its own, so running from the end gives the same result as running
      // forward. Null slots stay null.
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
  }

  /**
   * Id and list name play no part. obj is cast unchecked and must be a DataSource.
   */
  protected /*override*/ boolean equalsImpl(BaseModel obj)
  {
    return ModelUtil.areEqual(_key, ((DataSource) obj)._key) &&
      ModelUtil.areEqual(_type, ((DataSource) obj)._type) &&
      ModelUtil.areEqual(_className, ((DataSource) obj)._className) &&
       Arrays.equals(_properties, ((DataSource) obj)._properties);
  }

  private void setPropertiesImpl(SetProperty[] p)
  {
    // The old array is unlinked before the field changes and the new one linked after, so each
    // call gets the array it belongs to.
    unlinkEmbeddedDirtyables(_properties);
    _properties = p;
    linkEmbeddedDirtyables(_properties);
  }

  private String _id;
  private String _key;
  private String _type;
  private String _className;
  private String _listName;
  private SetProperty[] _properties;
}
