/*
 * Holds the forwards shared by a configuration as one Forward array, plus an id and a type. The
 * array is replaced whole through setForwardImpl, which unlinks the previous Forward objects and
 * links the new ones as embedded dirtyables. setForward and addForward call markDirty(true) only
 * on a real change. copyToImpl deep-copies the forwards for copyTo and the clone constructor.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class GlobalForwards extends BaseModel {
  private String    _id;
  private String    _type;
  private Forward[] _forward;

  public GlobalForwards() {
  }
  
  // Clone constructor.
  public GlobalForwards( GlobalForwards forwards) {
    if (forwards != null) {
      // A null source leaves the id, type and array all null.
      forwards.copyToImpl(  this );
    }
  }

  public GlobalForwards( Forward[] forwards ) {
    // Uses the setter, so a non-null array differs from the initial null and marks the new object
    // dirty, while null leaves it clean.
    setForward( forwards );
  }

  public Object copyTo( Object target ) {
    GlobalForwards copy = target != null ? (GlobalForwards) target : new GlobalForwards();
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

  public String getType() {
    return _type;
  }

  public void setType( String type ) {
    if (ModelUtil.areDifferent(  _type, type ))
    {
      _type = type;
      markDirty( true );
    }
  }

  public Forward[] getForward() {
    return _forward;
  }

  public void setForward( Forward[] forward ) {
    // Arrays.equals compares the forwards element by element, so reassigning an equal array has no
    // effect.
    if (!Arrays.equals(  _forward, forward ))
    {
      setForwardImpl(  forward );
      markDirty( true );
    }
  }

  public void addForward( Forward newForward ) {
    Forward[] curForwards = getForward();
    int numForwards = (curForwards != null ? curForwards.length : 0);
    // Grows by one: an empty or null array becomes length 1 with the new forward at index 0.
    Forward[] newForwards = new Forward[numForwards+1];
    if (curForwards != null) {
      System.arraycopy(  curForwards, 0, newForwards, 0, numForwards );
    }
    newForwards[numForwards] = newForward;
    setForward(  newForwards );
  }

  public static PropertyInfo[] getPropertyInfos() {
    PropertyInfoFactory pif = new PropertyInfoFactory(GlobalForwards.class);
    // Forwards map to repeated "forward" child elements; type and id are attributes.
    return new PropertyInfo[]
      { pif.newElem( "forward", "Forward" ), pif.newAttr( "type", "Type" ),
        pif.newAttr( "id", "Id" )
      };
  }

  protected final void copyToImpl( GlobalForwards copy ) {
    // Only the forward array is copied, each non-null Forward being cloned via copyTo(null); _id
    // and _type are left as they are in the target.
    if (_forward != null) {
      int n = _forward.length;
      Forward[] tempCopy = new Forward[n];
      for (int i = n-1; i >=0; --i) {
        Forward orig = _forward[i];
        tempCopy[i] = orig != null ? (Forward) orig.copyTo(null) : null;
      }
      copy.setForwardImpl(  tempCopy );
    } else {
      copy.setForwardImpl(  null );
    }
  }

  @Override
  protected final boolean equalsImpl( BaseModel source ) {
    // Compares only the forward array; id and type do not take part.
    return (Arrays.equals( _forward, ((GlobalForwards) source) ._forward ));
  }

  private void setForwardImpl( Forward[] forward )
  {
    // The old array's forwards are unlinked first so they stop being tracked here, and the new
    // ones are linked once assigned.
    unlinkEmbeddedDirtyables(  _forward ); // remove old
    _forward = forward;
    linkEmbeddedDirtyables(  _forward ); // add new
  }

}
