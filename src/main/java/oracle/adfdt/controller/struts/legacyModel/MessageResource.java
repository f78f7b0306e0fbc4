/*
 * Describes one message-resources entry: a config class, a parameter, a factory class, a message
 * key, a return-null value, an id and nested SetProperty children. Each scalar setter stores its
 * value unchanged, but only when ModelUtil.areDifferent reports a change, and then calls
 * markDirty(true). The children array is always swapped through setPropertiesImpl, which moves
 * embedded-dirtyable links from the old array to the new one. copyToImpl backs copyTo and the
 * clone constructor, and getPropertyInfos maps XML names onto the accessors.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class MessageResource extends BaseModel {
  private String         _configClass;
  /**
   * Backs the Parameter property; getParameter, setParameter and toString read or write this
   * field.
   */
  private String         _path;
  private String         _factoryClass;
  private String         _messageMessageKey;
  private String         _returnNull;
  private SetProperty[]  _properties;
  private String         _id;

  public MessageResource() {
  }
  
  // Clone constructor.
  public MessageResource( MessageResource obj) {
    if (obj != null) {
      // A null source leaves every field null; otherwise fields are copied directly, so no dirty
      // mark is raised.
      obj.copyToImpl(  this );
    }
  }
  
  // Constructor.
  public MessageResource( String path, String configClass ) {
    // Fields are assigned directly, without a dirty mark; the path argument becomes the parameter
    // value.
    _configClass = configClass;
    _path = path;
  }

  public Object copyTo( Object target ) {
    // A non-null target must be a MessageResource, or the cast throws; its fields are overwritten.
    MessageResource copy = target != null ? (MessageResource) target : new MessageResource();
    copyToImpl( copy );
    return copy;
  }

  public String getId() {
    return _id;
  }

  public void setId( String id ) {
    if (ModelUtil.areDifferent(  _id, id ))
    {
      _id = id;
      markDirty( true );
    }
  }

  public String getConfigClass() {
    return _configClass;
  }

  public void setConfigClass( String configClass )
  {
    if (ModelUtil.areDifferent(  _configClass, configClass ))
    {
      _configClass = configClass;
      markDirty( true );
    }
  }

  public String getParameter() {
    return _path;
  }

  /**
   * Stores the value as given, with no leading-slash or empty-string handling, writing to _path.
   */
  public void setParameter( String path ) {
    if (ModelUtil.areDifferent(  _path, path ))
    {
      _path = path;
      markDirty( true );
    }
  }

  public String getFactoryClass() {
    return _factoryClass;
  }

  public void setFactoryClass( String factoryClass ) {
    if (ModelUtil.areDifferent(  _factoryClass, factoryClass ))
    {
      _factoryClass = factoryClass;
      markDirty( true );
    }
  }

  public String getMessageKey() {
    return _messageMessageKey;
  }

  public void setMessageKey( String messageMessageKey ) {
    if (ModelUtil.areDifferent(  _messageMessageKey, messageMessageKey ))
    {
      _messageMessageKey = messageMessageKey;
      markDirty( true );
    }
  }

  public String getReturnNull() {
    return _returnNull;
  }

  public void setReturnNull( String returnNull ) {
    if (ModelUtil.areDifferent(  _returnNull, returnNull ))
    {
      _returnNull = returnNull;
      markDirty( true );
    }
  }

  public SetProperty[] getProperties() {
    return _properties;
  }

  public void setProperties( SetProperty[] properties ) {
    // Element-wise comparison: an equal array changes nothing and marks nothing dirty.
    if (!Arrays.equals(  _properties, properties ))
    {
      setPropertiesImpl(  properties );
      markDirty( true );
    }
  }
 
  @Override
  public String toString() {
    // Returns the parameter value, or null when none is set.
    return getParameter();
  }
  
  public static PropertyInfo[] getPropertyInfos() {
    PropertyInfoFactory pif = new PropertyInfoFactory( MessageResource.class );
    // XML names differ from property names here: "className" maps to ConfigClass, "factory" to
    // FactoryClass, "key" to MessageKey, "null" to ReturnNull and "parameter" to Parameter, while
    // set-property children map to Properties.
    return new PropertyInfo[]
      { pif.newAttr( "className", "ConfigClass" ),
        pif.newAttr( "parameter", "Parameter" ),
        pif.newAttr( "factory", "FactoryClass" ),
        pif.newAttr( "key", "MessageKey" ),
        pif.newAttr( "null", "ReturnNull" ),
        pif.newElem( "set-property", "Properties" ), pif.newAttr( "id", "Id" )
      };
  }

  // Private, protected methods

  protected final void copyToImpl( MessageResource copy ) {
    // The scalar fields, including the id, are copied by reference before the children are
    // deep-copied.
    copy._configClass = _configClass;
    copy._path = _path;
    copy._factoryClass = _factoryClass;
    copy._messageMessageKey = _messageMessageKey;
    copy._returnNull = _returnNull;
    copy._id = _id;
    
    // Each non-null SetProperty is cloned through copyTo(null) and nulls are kept;
    // setPropertiesImpl relinks the copy without a dirty mark.
    if (_properties != null) {
      int n = _properties.length;
      SetProperty[] tempCopy = new SetProperty[n];
      for (int i = n-1; i >=0; --i) {
        SetProperty orig = _properties[i];
        tempCopy[i] = orig != null ? (SetProperty) orig.copyTo(null) : null;
      }
      copy.setPropertiesImpl(  tempCopy );
    } else {
      copy.setPropertiesImpl(  null );
    }
  }


  @Override
  protected final boolean equalsImpl( BaseModel obj ) {
    // Compares every scalar except _id, then the properties array element by element.
    return (ModelUtil.areEqual( _configClass, ((MessageResource) obj)._configClass ) && 
            ModelUtil.areEqual( _path, ((MessageResource) obj)._path ) && 
            ModelUtil.areEqual( _factoryClass, ((MessageResource) obj)._factoryClass ) && 
            ModelUtil.areEqual( _returnNull, ((MessageResource) obj )._returnNull ) &&
            ModelUtil.areEqual( _messageMessageKey, ((MessageResource) obj )._messageMessageKey ) &&
            Arrays.equals( _properties, ((MessageResource) obj )._properties ));
  }

  private void setPropertiesImpl( SetProperty[] properties )
  {
    // Unlink first, then swap, then link, so the tracked children always match the array held in
    // the field.
    unlinkEmbeddedDirtyables(  _properties ); // remove old
    _properties = properties;
    linkEmbeddedDirtyables(  _properties ); // add new
  }
}
