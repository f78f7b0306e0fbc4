/*
 * Holds one forward entry of the legacy configuration model: a path, name, redirect and
 * context-relative values, a class name, an id, and an array of nested SetProperty children. Each
 * setter changes its field only when the new value differs, then calls markDirty(true). The
 * properties array is always swapped through setPropertiesImpl, which unlinks the old elements
 * from this model and links the new ones as embedded dirtyables. copyTo and the clone constructor
 * share copyToImpl, which deep-copies the children. getPropertyInfos maps XML names onto these
 * properties for marshalling.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class Forward extends BaseModel {
  private String         _contextRelative;
  /**
   * Nested set-property children; this class only ever replaces the whole array and never edits it
   * in place.
   */
  private SetProperty[]  _properties;
  private String         _path;
  private String         _id;
  private String         _name;
  private String         _className;
  private String         _redirect;

  public Forward() {
  }
  
  //Clone Constructor.
  public Forward( Forward obj ) {
    if (obj != null) {
      // A null source leaves every field null; otherwise fields are filled directly rather than
      // through the setters, so nothing is marked dirty.
      obj.copyToImpl(  this );
    }
  }
  
  public Forward( String path, String name ) {
    // Fields are assigned directly, so the path is kept exactly as given (without the leading
    // slash setPath would add) and markDirty is not called.
    _name = name;
    _path = path;
  }

  public Object copyTo( Object target ) {
    // A non-null target must be a Forward, or the cast throws ClassCastException; the target's
    // fields are overwritten, not merged.
    Forward copy = target != null ? (Forward) target : new Forward();
    copyToImpl( copy );
    return copy;
  }

  public SetProperty[] getProperties() {
    return _properties;
  }

  public void setProperties( SetProperty[] properties ) {
    // Arrays.equals compares element by element, so a new array holding the same elements in the
    // same order counts as no change and raises no dirty mark.
    if (!Arrays.equals(  _properties, properties ))
    {
      setPropertiesImpl(  properties );
      markDirty( true );
    }
  }

  public void addProperties( SetProperty newSetProperty ) {
    SetProperty[] curSetPropertys = getProperties();
    int numSetPropertys = (curSetPropertys != null ? curSetPropertys.length : 0);
    // Grows the array by exactly one: with two existing properties the new array has length 3 and
    // the new entry lands at index 2; a null current array gives a length-1 array.
    SetProperty[] newSetPropertys = new SetProperty[numSetPropertys +1];
    if (curSetPropertys != null) {
      System.arraycopy(  curSetPropertys, 0, newSetPropertys, 0, numSetPropertys );
    }
    newSetPropertys[numSetPropertys] = newSetProperty;
    // Because the lengths always differ, setProperties sees a change here and marks the model
    // dirty.
    setProperties(  newSetPropertys );
  }

  public String getId() {
    return _id;
  }

  public void setId( String id )
  {
    if (ModelUtil.areDifferent(  _id, id ))
    {
      _id = id;
      markDirty( true );
    }
  }

  public String getName() {
    return _name;
  }

  public void setName( String name )
  {
    if (ModelUtil.areDifferent(  _name, name ))
    {
      _name = name;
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
      // The input first passes through ModelUtil.nullifyIfEmpty; a non-null result without a
      // leading slash gains one, so "login.jsp" is stored as "/login.jsp".
      _path = ModelUtil.nullifyIfEmpty(  path );
      if (_path != null && ! _path.startsWith("/")) {
        _path = "/" + _path;
      }
      markDirty( true );
    }
  }

  public String getRedirect() {
    return _redirect;
  }

  public void setRedirect( String redirect )
  {
    if (ModelUtil.areDifferent(  _redirect, redirect ))
    {
      _redirect = redirect;
      markDirty( true );
    }
  }

  public String getContextRelative() {
    return _contextRelative;
  }

  public void setContextRelative( String contextRelative )
  {
    if (ModelUtil.areDifferent(  _contextRelative, contextRelative ))
    {
      _contextRelative = contextRelative;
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

  @Override
  public String toString() {
    // Returns null when no name has been set.
    return getName();
  }


  public static PropertyInfo[] getPropertyInfos() {
    PropertyInfoFactory pif = new PropertyInfoFactory( Forward.class );
    // Each entry pairs an XML name with a property name that matches this class's accessors; for
    // example, "set-property" child elements map to getProperties/setProperties, and every other
    // entry is an attribute.
    return new PropertyInfo[]
      { pif.newAttr( "name", "Name" ), pif.newAttr( "path", "Path" ),
        pif.newAttr( "redirect", "Redirect" ),
        pif.newAttr( "className", "ClassName" ),
        pif.newAttr( "contextRelative", "ContextRelative" ),
        pif.newAttr( "id", "Id" ),
        pif.newElem( "set-property", "Properties" )
      };
  }


  // Private and protected


  protected final void copyToImpl( Forward copy ) {
    // Deep copy: each non-null SetProperty is cloned through copyTo(null) and null slots stay
    // null. setPropertiesImpl is used so the target is relinked without the equality check or a
    // dirty mark.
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
    copy._name = _name;
    copy._path = _path;
    copy._redirect = _redirect;
    copy._contextRelative = _contextRelative;
    copy._className = _className;
    copy._id = _id;
  }

  @Override
  protected final boolean equalsImpl( BaseModel obj ) {
    // Compares name, path, redirect, class name and context-relative, plus the properties array
    // element by element; _id does not take part.
    return ( ModelUtil.areEqual(  _name, ( (Forward)obj )._name ) &&
             ModelUtil.areEqual(  _path, ((Forward)obj)._path ) &&
             ModelUtil.areEqual(  _redirect, ((Forward)obj)._redirect ) &&
             ModelUtil.areEqual( _className, ((Forward)obj)._className ) &&
             ModelUtil.areEqual(  _contextRelative, ((Forward)obj)._contextRelative ) &&
             Arrays.equals( _properties, ((Forward) obj )._properties ));
  }

  private void setPropertiesImpl( SetProperty[] properties )
  {
    // Unlinking the old array before the swap and linking the new one after it keeps the embedded
    // links matched to whatever array the field currently holds.
    unlinkEmbeddedDirtyables(  _properties ); // remove old
    _properties = properties;
    linkEmbeddedDirtyables(  _properties ); // add new
  }
}
