/*
 * Groups GlobalException entries under one container with an optional id. The entries live in a
 * single array that is replaced as a whole through setGlobalExceptionImpl, which moves
 * embedded-dirtyable links from the old array to the new one. setGlobalException and addException
 * call markDirty(true) only when the array actually changes. copyToImpl deep-copies the entries
 * for copyTo and the clone constructor.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class GlobalExceptions extends BaseModel {
  private String             _id;
  private GlobalException[]  _exception;
  
  public GlobalExceptions() {
  }
  
  
  // Clone constructor.
  public GlobalExceptions( GlobalExceptions exceptions ) {
    if (exceptions != null) {
      // A null source leaves the container empty, with both the array and the id null.
      exceptions.copyToImpl(  this );
    }
  }

  
  public GlobalExceptions( GlobalException[] exceptions ) {
    // Goes through the setter, so a non-null array compares unequal to the initial null and marks
    // the new object dirty; a null array changes nothing.
    setGlobalException(  exceptions );
  }
  
  public Object copyTo( Object target ) {
    GlobalExceptions copy = target != null ? (GlobalExceptions) target : new GlobalExceptions();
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

  public GlobalException[] getGlobalException() {
    return _exception;
  }

  public void setGlobalException( GlobalException[] exception ) {
    if (!Arrays.equals(  _exception, exception ))
    {
      setGlobalExceptionImpl(  exception );
      markDirty( true );
    }
  }
  public void addException( GlobalException newException ) {
    GlobalException[] curExceptions = getGlobalException();
    int numExceptions = (curExceptions != null ? curExceptions.length : 0);
    // Appends one slot: with three existing entries the new array has length 4 and the added entry
    // sits at index 3.
    GlobalException[] newExceptions = new GlobalException[numExceptions+1];
    if (curExceptions != null) {
      System.arraycopy(  curExceptions, 0, newExceptions, 0, numExceptions );
    }
    newExceptions[numExceptions] = newException;
    // The longer array never equals the current one, so this always marks the container dirty.
    setGlobalException(  newExceptions );
  }


  public static PropertyInfo[] getPropertyInfos() {
    PropertyInfoFactory pif = new PropertyInfoFactory( GlobalExceptions.class );
    // The entries map to repeated "exception" child elements through the GlobalException
    // accessors, and the id maps to an "id" attribute.
    return new PropertyInfo[]
      { pif.newElem( "exception", "GlobalException" ), pif.newAttr( "id", "Id" ) };
  }

  
  protected final void copyToImpl( GlobalExceptions copy ) {
    // Only the entries are copied; each non-null one is cloned through copyTo(null), nulls are
    // kept, and _id is not transferred.
    if (_exception != null) {
      int n = _exception.length;
      GlobalException[] tempCopy = new GlobalException[n];
      for (int i = n-1; i >=0; --i) {
        GlobalException orig = _exception[i];
        tempCopy[i] = orig != null ? (GlobalException) orig.copyTo(null) : null;
      }
      copy.setGlobalExceptionImpl(  tempCopy );
    } else {
      copy.setGlobalExceptionImpl(  null );
    }
  }

  @Override
  protected final boolean equalsImpl( BaseModel source ) {
    // Equality rests only on the entry array, compared element by element.
    return (Arrays.equals( _exception, ((GlobalExceptions) source) ._exception ));
 }

  private void setGlobalExceptionImpl( GlobalException[] exception )
  {
    // Unlinking before the swap and linking after it keeps the links in step with the field's
    // current array.
    unlinkEmbeddedDirtyables(  _exception ); // remove old
    _exception = exception;
    linkEmbeddedDirtyables(  _exception ); // add new
  }

}
