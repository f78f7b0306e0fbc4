package oracle.adfdt.controller.diagram.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.ide.controller.IdeAction;

/**
 * The page-flow model: its components by id. Adds, removes and pastes go through the ModelImpl
 * to the file; the diagrams over the model are told of each change with a ModelComponentEvent.
 */
public class Model
{
  public Model(ModelImpl impl)
  {
    mImpl = impl;
    impl.setModel(this);
  }

  public ModelImpl getModelImpl()
  {
    return mImpl;
  }

  /**
   * @return the live map of components by id
   */
  public Map getModelComponents()
  {
    return mComponents;
  }

  public void setModelComponents(Map components)
  {
    mComponents = new LinkedHashMap(components);
  }

  /**
   * @return the components that are instances of the class, in the model's order
   */
  public List getModelComponents(Class type)
  {
    List list = new ArrayList();
    Iterator iter = mComponents.values().iterator();
    while (iter.hasNext())
    {
      Object comp = iter.next();
      if (type.isInstance(comp))
      {
        list.add(comp);
      }
    }
    return list;
  }

  /**
   * @return the component with the id, or null
   */
  public ModelComponent getComponent(String id)
  {
    if (id == null)
    {
      return null;
    }
    ModelComponent comp = (ModelComponent)mComponents.get(id);
    if (comp == null)
    {
      // A key may be stale after a rename that was not sanitized yet.
      Iterator iter = new ArrayList(mComponents.values()).iterator();
      while (iter.hasNext())
      {
        ModelComponent curr = (ModelComponent)iter.next();
        if (id.equals(curr.getId()))
        {
          return curr;
        }
      }
    }
    return comp;
  }

  /**
   * Adds the component. One without an impl gets a new one of its impl class, which creates its
   * element in the file when initialized; a transition's impl gets the component's ends first, and
   * the new impl then takes the id the component kept itself.
   *
   * @throws ModelComponentException when the component has no id or another one has its id
   */
  public void addComponent(ModelComponent component)
    throws Exception
  {
    ModelComponentImpl impl = component.getModelComponentImpl();
    if (impl == null)
    {
      String ownId = component.getId();
      impl = (ModelComponentImpl)component.getImplClass().getDeclaredConstructor().newInstance();
      impl.setModel(mImpl);
      if (component instanceof Transition && impl instanceof Transition)
      {
        Transition trans = (Transition)component;
        ((Transition)impl).initTransition(trans.getSourceNode(), trans.getDestNode());
      }
      impl.initialize();
      component.setModelComponentImpl(impl);
      if (ownId != null)
      {
        impl.setId(ownId);
      }
    }
    else if (impl.getModel() == null)
    {
      impl.setModel(mImpl);
    }

    String id = component.getId();
    if (id == null)
    {
      throw new ModelComponentException("The component has no id: " + component);
    }
    ModelComponent existing = (ModelComponent)mComponents.get(id);
    if (existing != null && existing != component)
    {
      throw new ModelComponentException("A component with the id " + id + " is already in the model");
    }
    component.setModel(this);
    mComponents.put(id, component);
    mImpl.getModelComponentImpls().put(id, impl);
    fireEvent(new ModelComponentEvent(this, component, ModelComponentEvent.ADDED));
  }

  /**
   * Removes the component and its element in the file. A component not in the model is left
   * alone.
   */
  public void removeComponent(ModelComponent component)
  {
    if (component == null || !removeValue(mComponents, component))
    {
      return;
    }
    ModelComponentImpl impl = component.getModelComponentImpl();
    if (impl != null)
    {
      removeValue(mImpl.getModelComponentImpls(), impl);
      mImpl.removeComponent(impl);
    }
    fireEvent(new ModelComponentEvent(this, component, ModelComponentEvent.REMOVED));
  }

  /**
   * Makes a copied component ready to be added: its impl joins this model and copies its
   * element in the file.
   */
  public void paste(ModelComponent component)
    throws Exception
  {
    mImpl.paste(component.getModelComponentImpl());
  }

  /**
   * Called when an id changed from oldId to newId: the component is kept under its new id, and
   * so is any other component whose id follows from it (such as a forward from a renamed
   * action).
   */
  public void sanitizeRef(String oldId, String newId)
  {
    if (oldId == null ? newId == null : oldId.equals(newId))
    {
      return;
    }
    sanitizeRefs();
  }

  /**
   * Keys every component and impl under its current id again; the diagrams are told of each id
   * that changed.
   */
  public void sanitizeRefs()
  {
    Map components = new LinkedHashMap();
    List changed = new ArrayList();
    Iterator iter = mComponents.entrySet().iterator();
    while (iter.hasNext())
    {
      Map.Entry entry = (Map.Entry)iter.next();
      ModelComponent comp = (ModelComponent)entry.getValue();
      String id = comp.getId();
      if (id == null ? entry.getKey() != null : !id.equals(entry.getKey()))
      {
        changed.add(new Object[] { comp, id, entry.getKey() });
      }
      components.put(id, comp);
    }
    mComponents = components;

    Map impls = mImpl.getModelComponentImpls();
    List implList = new ArrayList(impls.values());
    impls.clear();
    for (int i = 0; i < implList.size(); i++)
    {
      ModelComponentImpl impl = (ModelComponentImpl)implList.get(i);
      impls.put(impl.getId(), impl);
    }

    for (int i = 0; i < changed.size(); i++)
    {
      Object[] change = (Object[])changed.get(i);
      fireEvent(new ModelComponentEvent(this, (ModelComponent)change[0],
                                        ModelComponentEvent.CHANGED, "id", change[1], change[2]));
    }
  }

  /**
   * Reads the model again from its file, then refreshes the diagrams over it.
   */
  public void reloadModel()
    throws Exception
  {
    mReloading = true;
    try
    {
      mImpl.reloadModel();
    }
    finally
    {
      mReloading = false;
    }
    List diagrams = new ArrayList(mDiagrams);
    for (int i = 0; i < diagrams.size(); i++)
    {
      ((PageFlowDiagram)diagrams.get(i)).refreshDiagram();
    }
  }

  /**
   * @param showIncluded whether included page links are shown
   * @return the actions of the diagram's context menu; none by default
   */
  public IdeAction[] getAllowedActions(boolean showIncluded)
  {
    return new IdeAction[0];
  }

  public void selectComponent(ModelComponent component)
  {
    mImpl.selectComponent(component);
  }

  /**
   * The diagram is told of the model's changes until it is removed.
   */
  public void addDiagram(PageFlowDiagram diagram)
  {
    if (!mDiagrams.contains(diagram))
    {
      mDiagrams.add(diagram);
    }
  }

  public void removeDiagram(PageFlowDiagram diagram)
  {
    mDiagrams.remove(diagram);
  }

  /**
   * Tells the diagrams; nothing is told while the model reloads.
   */
  void fireEvent(ModelComponentEvent event)
  {
    if (mReloading)
    {
      return;
    }
    List diagrams = new ArrayList(mDiagrams);
    for (int i = 0; i < diagrams.size(); i++)
    {
      ((PageFlowDiagram)diagrams.get(i)).modelChanged(event);
    }
  }

  /**
   * Removes the value (by identity) from the map.
   *
   * @return whether it was there
   */
  private static boolean removeValue(Map map, Object value)
  {
    Iterator iter = map.values().iterator();
    while (iter.hasNext())
    {
      if (iter.next() == value)
      {
        iter.remove();
        return true;
      }
    }
    return false;
  }

  private final ModelImpl mImpl;
  private Map mComponents = new LinkedHashMap();
  private final List mDiagrams = new ArrayList();
  private boolean mReloading;
}
