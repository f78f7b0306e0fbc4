package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

/**
 * Bean for one plug-in element. Setters mark the model dirty only when the value actually changes.
 * The list name is kept outside the copy, equality and XML mapping.
 */
public final class PlugIn extends BaseModel 
{
  public PlugIn() 
  {
  }

  /**
   * A null source leaves every field unset.
   */
  public PlugIn(PlugIn source) 
  {
    if (source != null) 
    {
      source.copyToImpl(this);
    }
  }

  public Object copyTo(Object target) 
  {
    // A non-null target must be a PlugIn, or the cast throws.
    PlugIn copy = ((target != null) ? ((PlugIn)target) : new PlugIn());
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

  public String getClassName() 
  {
    return _className;
  }

  public void setClassName(String name) 
  {
    if (ModelUtil.areDifferent(_className, name)) 
    {
      _className = name;
      markDirty(true);
    }
  }

  public String toString() 
  { 
    return getClassName();
  }
  
    /**
     * Appends through setProperties, so the new entry gets linked and the model is marked dirty.
     * For example, two existing entries become a three-slot array with the new entry at index 2. A
     * null current array yields a one-element array.
     */
    public void addProperties(SetProperty newSetProperty) 
    {
        SetProperty[] curSetPropertys = getProperties();

        int numSetPropertys = 0;

        if (curSetPropertys != null) 
        {
            numSetPropertys = curSetPropertys.length;
        }
        
        SetProperty[] newSetPropertys = new SetProperty[numSetPropertys + 1];

        if (curSetPropertys != null) 
        {
            // Keep the existing entries in front of the new one
            System.arraycopy(curSetPropertys, 0, newSetPropertys, 0, numSetPropertys);
        }

        newSetPropertys[numSetPropertys] = newSetProperty;
        setProperties(newSetPropertys);
    }
    
    /**
     * No dirty mark here, unlike the other setters.
     */
    public void setListName(String name) 
    {
        _listName = name;
    }

    public String getListName() 
    {
        return _listName;
    }

    /**
     * Maps XML attribute and element names to bean property names. The list name has no mapping,
     * so it is never read or written.
     */
    public static PropertyInfo[] getPropertyInfos() 
    {
        PropertyInfoFactory pif = new PropertyInfoFactory(PlugIn.class);


        return new PropertyInfo[] 
        {
            pif.newAttr("className",  "ClassName"), 
            pif.newElem("set-property",     "Properties"), 
            pif.newAttr("id",  "Id")
        };

    }

  /**
   * Copies the class name and id and deep-copies each SetProperty; null slots stay null. The list
   * name on the target is left as it was. Going through setPropertiesImpl unlinks the target's
   * old entries and links the new ones, without marking the target dirty.
   */
  protected final void copyToImpl(PlugIn copy) 
  {
    // Copy the String Value
    copy._className = _className;
    copy._id = _id;
    {
      // Copy the array
      if (_properties != null) 
      {
        // Non-null array

        int n = _properties.length;

        SetProperty[] tempCopy = new SetProperty[n];

        for (int i = n - 1; i >= 0; i--) 
        {
          // For each entry in the array, copy the modelized Element
          SetProperty orig = _properties[i];

          // Copy the modelized Element or null
          tempCopy[i] = ((orig != null) ? ((SetProperty)orig.copyTo(null)) : null);
        }

        copy.setPropertiesImpl(tempCopy);
      } 
      else 
      {
        // Null array
        copy.setPropertiesImpl(null);
      }
    }
  }

    /**
     * The argument must be a PlugIn, or the cast throws. The id and list name take no part in
     * equality.
     */
    protected boolean equalsImpl(BaseModel plugin) 
    {
        {
            if (!(ModelUtil.areEqual(_className, ((PlugIn)plugin)._className))) 
            {
                return false;
            }
        }

        {
            if (!(Arrays.equals(_properties, ((PlugIn)plugin)._properties)))
       {
          return false;
       }
        }

        return true;
    }

  /**
   * Unlink before replacing, or the old entries would stay linked to this model. Callers decide
   * whether to mark the model dirty.
   */
  private void setPropertiesImpl(SetProperty[] properties) 
  {
    // Unlink the current items before setting the new ones
    unlinkEmbeddedDirtyables(_properties);

    // Set the new field value
    _properties = properties;

    // Link the new items after setting the new ones
    linkEmbeddedDirtyables(_properties);
  }

  //----- FIELDS -----

  private String _className;
  private SetProperty[] _properties;
  private String _listName;
  private String _id;

}
