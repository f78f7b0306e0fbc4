package oracle.adfdt.controller.struts.legacyModel;

import oracle.adfdt.controller.struts.StrutsConstants;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public abstract class BaseModel extends DefaultLinkedDirtyable implements Copyable, StrutsConstants{
  public BaseModel() {
  }

  /**
   * Check for class and deep equality
   * @param other - object to compare
   * @return true if this and other objects are of the same class and have the same content
   */
  public boolean equals(Object other){
    // Exact class match rather than instanceof, so equalsImpl can cast without a check and objects
    // of different classes are never equal.
    if (other != null
        &&  (other.getClass() == this.getClass() ))
    {
      return equalsImpl((BaseModel) other);
    } else {
      return false;
    }
  }

  protected abstract boolean equalsImpl(BaseModel other);

  /**
   * Hash code consistent with equals: equal objects are always of the same class.
   * @return hash code derived from the runtime class
   */
  public int hashCode(){
    return getClass().hashCode();
  }

  
}
