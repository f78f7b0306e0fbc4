// Stand-in for the IDE host: a typed reference to a model element, resolved through the registered model bridges.
package oracle.bm.data;

import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.registry.DiagramRoot;
import oracle.bm.diagrammer.resolve.BaseModelBridge;

/**
 * Identifies a model element by an id and a type string. Equal ids and types make equal
 * references.
 */
public class ElementReference
{
  protected ElementReference(Object referenceID, String type)
  {
    mReferenceID = referenceID;
    mType = type;
  }

  public static ElementReference createElementReference(Object referenceID, String type)
  {
    return new ElementReference(referenceID, type);
  }

  public Object getReferenceID()
  {
    return mReferenceID;
  }

  public String getType()
  {
    return mType;
  }

  /**
   * Asks each registered model bridge in turn; the first non-null answer wins.
   * @return the element, or null when no bridge resolves this reference
   */
  public Object getElementReferenced(AppContext context) throws Exception
  {
    for (BaseModelBridge bridge : DiagramRoot.getModelBridges())
    {
      Object element = bridge.resolve(context, this);
      if (element != null)
      {
        return element;
      }
    }
    return null;
  }

  public boolean equals(Object other)
  {
    if (!(other instanceof ElementReference))
    {
      return false;
    }
    ElementReference ref = (ElementReference)other;
    return equal(mReferenceID, ref.mReferenceID) && equal(mType, ref.mType);
  }

  public int hashCode()
  {
    return (mReferenceID == null ? 0 : mReferenceID.hashCode()) * 31 +
           (mType == null ? 0 : mType.hashCode());
  }

  public String toString()
  {
    return mType + ":" + mReferenceID;
  }

  private static boolean equal(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  private final Object mReferenceID;
  private final String mType;
}
