package oracle.adfdt.controller.diagram.model;

/**
 * Tells the diagrams of a model that a component was added, removed or changed. A change names
 * the property with its new and old values.
 */
public class ModelComponentEvent
{
  public static final int ADDED = 1;
  public static final int REMOVED = 2;
  public static final int CHANGED = 3;

  public ModelComponentEvent(Model model, ModelComponent component, int type)
  {
    this(model, component, type, null, null, null);
  }

  public ModelComponentEvent(Model model, ModelComponent component, int type,
                             String propertyName, Object newValue, Object oldValue)
  {
    mModel = model;
    mComponent = component;
    mType = type;
    mPropertyName = propertyName;
    mNewValue = newValue;
    mOldValue = oldValue;
  }

  public Model getModel()
  {
    return mModel;
  }

  public ModelComponent getModelComponent()
  {
    return mComponent;
  }

  /**
   * @return ADDED, REMOVED or CHANGED
   */
  public int getType()
  {
    return mType;
  }

  public String getPropertyName()
  {
    return mPropertyName;
  }

  public Object getNewValue()
  {
    return mNewValue;
  }

  public Object getOldValue()
  {
    return mOldValue;
  }

  private final Model mModel;
  private final ModelComponent mComponent;
  private final int mType;
  private final String mPropertyName;
  private final Object mNewValue;
  private final Object mOldValue;
}
