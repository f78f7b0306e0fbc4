/*
 * Collects MessageResource entries in a single array, with no other state. The array is only ever
 * replaced whole through setMessageResourceImpl, which unlinks the old entries and links the new
 * ones as embedded dirtyables. setMessageResource and addMessageResource call markDirty(true) only
 * when the array actually changes. copyToImpl deep-copies the entries for copyTo and the clone
 * constructor, and equality compares the array element by element.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class MessageResources extends BaseModel {
  private MessageResource[] _messageResource;

  public MessageResources() {
  }
  
  // Clone constructor.
  public MessageResources( MessageResources messageResources) {
    if (messageResources != null) {
      // A null source leaves the array null.
      messageResources.copyToImpl(  this );
    }
  }
  

  public MessageResources( MessageResource[] messageResources ) {
    // Through the setter, a non-null array differs from the initial null and marks the new object
    // dirty; null leaves it clean.
    setMessageResource(  messageResources );
  }
  
  public Object copyTo( Object target ) {
    MessageResources copy = target != null ? (MessageResources) target : new MessageResources();
    copyToImpl( copy );
    return copy;
  }

  public MessageResource[] getMessageResource() {
    return _messageResource;
  }

  public void setMessageResource( MessageResource[] messageResource )
  {
    // Arrays.equals checks element by element, so an equal array with different identity is
    // ignored.
    if (!Arrays.equals(  _messageResource, messageResource ))
    {
      setMessageResourceImpl(  messageResource );
      markDirty( true );
    }
  }
  public void addMessageResource( MessageResource newMessageResource ) {
    MessageResource[] curMessageResources = getMessageResource();
    int numMessageResources = (curMessageResources != null ? curMessageResources.length : 0);
    // Appends one slot: with one existing entry the new array has length 2 and the added entry
    // sits at index 1.
    MessageResource[] newMessageResources = new MessageResource[numMessageResources+1];
    if (curMessageResources != null) {
      System.arraycopy(  curMessageResources, 0, newMessageResources, 0, numMessageResources );
    }
    newMessageResources[numMessageResources] = newMessageResource;
    // The longer array never equals the current one, so adding always marks the container dirty.
    setMessageResource(  newMessageResources );
  }

  public static PropertyInfo[] getPropertyInfos() {
    PropertyInfoFactory pif = new PropertyInfoFactory( MessageResources.class );
    // Every entry maps to a repeated "message-resources" child element; the container has no
    // attributes.
    return new PropertyInfo[]
      { pif.newElem( "message-resources", "MessageResource" ) };
  }
  

  protected final void copyToImpl( MessageResources copy ) {
    // Each non-null entry is cloned via copyTo(null) with nulls preserved, and
    // setMessageResourceImpl installs the copy without a dirty mark.
    if (_messageResource != null) {
      int n = _messageResource.length;
      MessageResource[] tempCopy = new MessageResource[n];
      for (int i = n-1; i >=0; --i) {
        MessageResource orig = _messageResource[i];
        tempCopy[i] = orig != null ? (MessageResource) orig.copyTo(null) : null;
      }
      copy.setMessageResourceImpl(  tempCopy );
    } else {
      copy.setMessageResourceImpl(  null );
    }
  }
  
  
  @Override
  protected final boolean equalsImpl( BaseModel source ) {
    return (Arrays.equals( _messageResource, ((MessageResources) source ) ._messageResource ));
  }

  private void setMessageResourceImpl( MessageResource[] messageResource )
  {
    // The old entries are unlinked before the field changes and the new ones linked after, keeping
    // the links in step with the current array.
    unlinkEmbeddedDirtyables(  _messageResource ); // remove old
    _messageResource = messageResource;
    linkEmbeddedDirtyables(  _messageResource ); // add new
  }

}
