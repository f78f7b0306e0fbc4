package oracle.adfdt.controller.diagram.model;

/**
 * The object behind a model component that reads and writes the underlying file (for Struts, an
 * element of struts-config.xml). It belongs to a ModelImpl.
 */
public abstract class ModelComponentImpl
  implements IModelComponent, Cloneable
{
  /**
   * Called once the impl has its model, before it is used: finds or creates its element.
   */
  public void initialize()
  {
  }

  /**
   * @return the class of the component this impl stands behind
   */
  protected abstract Class getComponentClass();

  /**
   * @return where the image of the component is found
   */
  public abstract String getImageLocation();

  /**
   * Ready unless an impl says otherwise.
   */
  public boolean isReady()
  {
    return true;
  }

  public ModelImpl getModel()
  {
    return mModel;
  }

  public void setModel(ModelImpl model)
  {
    mModel = model;
  }

  /**
   * A shallow copy of this impl, finished by finalizeCopy; the copy has no model yet.
   */
  public ModelComponentImpl copy()
  {
    try
    {
      ModelComponentImpl copy = (ModelComponentImpl)clone();
      copy.mModel = null;
      copy.finalizeCopy(this);
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Lets a copy replace what it must not share with the original.
   *
   * @param origImpl the impl this one was copied from
   */
  protected void finalizeCopy(ModelComponentImpl origImpl)
  {
  }

  private ModelImpl mModel;
}
