package oracle.adfdt.controller.diagram.model;

import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.registry.RBaseShape;
import oracle.ide.controller.IdeAction;

/**
 * A component of the page-flow model as the diagram sees it (action, page, forward, ...). Its
 * properties are kept by its ModelComponentImpl; a component not yet added to a model has none
 * and keeps its id itself.
 */
public abstract class ModelComponent
  implements IModelComponent, Cloneable
{
  /**
   * @return the type of the component, which is also the type its shapes are registered under
   */
  public abstract String getShortLabel();

  /**
   * @return the ModelComponentImpl class made for this component when it is added to a model
   */
  protected abstract Class getImplClass();

  public ModelComponentImpl getModelComponentImpl()
  {
    return mImpl;
  }

  public void setModelComponentImpl(ModelComponentImpl impl)
  {
    mImpl = impl;
  }

  /**
   * @return the model holding this component, or null
   */
  public Model getModel()
  {
    if (mModel == null && mImpl != null && mImpl.getModel() != null)
    {
      return mImpl.getModel().getModel();
    }
    return mModel;
  }

  void setModel(Model model)
  {
    mModel = model;
  }

  public String getId()
  {
    return mImpl != null ? mImpl.getId() : mId;
  }

  public void setId(String id)
  {
    if (mImpl != null)
    {
      mImpl.setId(id);
    }
    else
    {
      mId = id;
    }
  }

  public String getLabel()
  {
    return mImpl != null ? mImpl.getLabel() : getId();
  }

  public void setLabel(String label)
  {
    if (mImpl != null)
    {
      mImpl.setLabel(label);
    }
    else
    {
      setId(label);
    }
  }

  public String getToolTip()
  {
    return mImpl != null ? mImpl.getToolTip() : "";
  }

  public boolean isReady()
  {
    return mImpl != null && mImpl.isReady();
  }

  public boolean isVisible()
  {
    return mVisible;
  }

  public void setVisible(boolean visible)
  {
    mVisible = visible;
  }

  /**
   * @param hasView whether the component's page has a view manager
   * @return the actions of the component's context menu; none by default
   */
  public IdeAction[] getAllowedActions(boolean hasView)
  {
    return new IdeAction[0];
  }

  /**
   * @return the registry record the diagram has for this component's type
   */
  public RBaseShape getRegisteredShape(Diagram diagram)
  {
    return diagram.getRegisteredShape(getShortLabel());
  }

  /**
   * A copy of this component with a copy of its impl; the copy belongs to no model.
   */
  public ModelComponent copy()
  {
    try
    {
      ModelComponent copy = (ModelComponent)clone();
      copy.mModel = null;
      if (mImpl != null)
      {
        copy.mImpl = mImpl.copy();
      }
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Tells the diagrams over the model that a property changed; nothing when the value is the
   * same or the component is in no model.
   */
  protected void notifyPropertyChange(String propertyName, Object newValue, Object oldValue)
  {
    if (newValue == null ? oldValue == null : newValue.equals(oldValue))
    {
      return;
    }
    Model model = getModel();
    if (model != null)
    {
      model.fireEvent(new ModelComponentEvent(model, this, ModelComponentEvent.CHANGED,
                                              propertyName, newValue, oldValue));
    }
  }

  public String toString()
  {
    return getShortLabel() + ":" + getId();
  }

  private ModelComponentImpl mImpl;
  private Model mModel;
  private String mId;
  private boolean mVisible = true;
}
