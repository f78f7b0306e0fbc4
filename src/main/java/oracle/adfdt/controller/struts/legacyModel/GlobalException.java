/*
 * Models one global exception mapping: an exception type, path, handler, key, scope, class name,
 * id and nested SetProperty children. Setters write a field only when ModelUtil.areDifferent
 * reports a change, then call markDirty(true). Type, path, handler and key are passed through
 * ModelUtil.nullifyIfEmpty, and path also gets a leading slash. The children array is always
 * replaced through setPropertiesImpl, which moves the embedded-dirtyable links from the old array
 * to the new one. copyToImpl backs both copyTo and the clone constructor, and getPropertyInfos
 * supplies the XML mapping.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class GlobalException extends BaseModel {
  private String         _type;
  private String         _path;
  private String         _handler;
  private String         _key;
  private String         _scope;
  private String         _className;
  private SetProperty[]  _properties;
  private String         _id;
  
  public GlobalException() {
  }
  
  // Clone constructor.
  public GlobalException( GlobalException obj) {
    if (obj != null) {
      // With a null source every field stays null; otherwise fields are written directly,
      // bypassing the setters' dirty marking.
      obj.copyToImpl(  this );
    }
  }
  
  public GlobalException( String path, String type ) {
    // Direct assignment: the path is not given a leading slash, and no dirty mark is raised.
    _type = type;
    _path = path;
  }
  
  public Object copyTo( Object target ) {
    // A non-null target must be a GlobalException, or the cast fails; its existing values are
    // overwritten.
    GlobalException copy = target != null ? (GlobalException) target : new GlobalException();
    copyToImpl( copy );
    return copy;
  }

  public String getId() {
    return _id;
  }

  public void setId(String id) {
    if (ModelUtil.areDifferent(_id, id)) {
      _id = id;
      markDirty( true );
    }
  }

  public String getType() {
    return _type;
  }

  public void setType( String type )
  {
    if (ModelUtil.areDifferent(  _type, type ))
    {
      // Unlike scope, class name and id, the type is passed through nullifyIfEmpty before it is
      // stored.
      _type = ModelUtil.nullifyIfEmpty(  type );
      markDirty( true );
    }
  }

  public String getPath() {
    return _path;
  }

  public void setPath( String path )
  {
    if (ModelUtil.areDifferent(  _path, path ))
    {
      // After nullifyIfEmpty, a non-null path lacking a leading slash gains one, so "error.jsp"
      // becomes "/error.jsp".
      _path = ModelUtil.nullifyIfEmpty(  path );
      if (_path != null && ! _path.startsWith("/")) {
        _path = "/" + _path;
      }
      markDirty( true );
    }
  }

  public String getHandler() {
    return _handler;
  }

  public void setHandler( String handler )
  {
    if (ModelUtil.areDifferent(  _handler, handler ))
    {
      _handler = ModelUtil.nullifyIfEmpty(  handler );
      markDirty( true );
    }
  }

  public String getKey() {
    return _key;
  }

  public void setKey( String key )
  {
    if (ModelUtil.areDifferent(  _key, key ))
    {
      _key = ModelUtil.nullifyIfEmpty(  key );
      markDirty( true );
    }
  }

  public String getScope() {
    return _scope;
  }

  public void setScope( String scope )
  {
    if (ModelUtil.areDifferent(  _scope, scope ))
    {
      _scope = scope;
      markDirty( true );
    }
  }

  public String getClassName() {
    return _className;
  }

  public void setClassName(String className) {
    if (ModelUtil.areDifferent(_className, className)) {
      _className = className;
      markDirty( true );
    }
  }

  public SetProperty[] getProperties() {
    return _properties;
  }

  public void setProperties( SetProperty[] properties ) {
    // Element-wise comparison means an equal array with different identity is ignored and nothing
    // is marked dirty.
    if (!Arrays.equals(  _properties, properties ))
    {
      setPropertiesImpl(  properties );
      markDirty( true );
    }
  }


  @Override
  public String toString() {
    // Returns null when no type has been set.
    return getType();
  }

  public static PropertyInfo[] getPropertyInfos() {
    PropertyInfoFactory pif = new PropertyInfoFactory( GlobalException.class );
    // Pairs XML names with the property names of this class's accessors; "set-property" is the
    // only child element, and the rest are attributes.
    return new PropertyInfo[]
      { pif.newAttr( "type", "Type" ), pif.newAttr( "path", "Path" ),
        pif.newAttr( "handler", "Handler" ), pif.newAttr( "key", "Key" ),
        pif.newAttr( "scope", "Scope" ), pif.newAttr( "className", "ClassName" ),
        pif.newElem( "set-property", "Properties" ), pif.newAttr( "id", "Id" )
      };
  }

  // Private and protected methods

  protected final void copyToImpl( GlobalException copy ) {
    // Scalar fields are copied by reference before the children are deep-copied below.
    copy._type = _type;
    copy._path = _path;
    copy._handler = _handler;
    copy._key= _key;
    copy._scope = _scope;
    copy._className = _className;
    copy._id = _id;

    // Each non-null child is cloned with copyTo(null) and null slots are preserved.
    // setPropertiesImpl relinks the copy's children without a dirty mark.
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
    // Compares every scalar field except _id, then the properties array element by element.
    return ( ModelUtil.areEqual(  _type, ( (GlobalException)obj )._type ) &&
             ModelUtil.areEqual(  _path, ( (GlobalException)obj )._path ) &&
             ModelUtil.areEqual(  _handler, ( (GlobalException)obj )._handler ) &&
             ModelUtil.areEqual(  _scope, ( (GlobalException)obj )._scope ) &&
             ModelUtil.areEqual(  _className, ( (GlobalException)obj )._className ) &&
             ModelUtil.areEqual(  _key, ( (GlobalException)obj )._key ) && 
             Arrays.equals( _properties, ( (GlobalException)obj ) ._properties ));
  }
  
  private void setPropertiesImpl( SetProperty[] properties )
  {
    // The old array is unlinked before the field changes so its elements stop being tracked under
    // this model, and the new array is linked once it is in place.
    unlinkEmbeddedDirtyables(  _properties ); // remove old
    _properties = properties;
    linkEmbeddedDirtyables(  _properties ); // add new
  }
}
