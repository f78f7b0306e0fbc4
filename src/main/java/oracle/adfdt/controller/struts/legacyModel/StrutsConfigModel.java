/*
 * Root model of a struts-config descriptor. It holds data sources, form beans, global forwards,
 * action mappings, global exceptions, controller, message resources, plug-ins and an id, mapped to
 * XML by getPropertyInfos. Setters compare the old and new values and call markDirty only on a
 * change. The add methods build a new array with the entry appended and write it to the field or
 * container without going through the matching setter, so they do not themselves call markDirty
 * here. copyToImpl deep-copies the plug-in and message-resource arrays but shares every other
 * child by reference.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adfdt.controller.struts.StrutsConstants;
import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public final class StrutsConfigModel extends DefaultLinkedDirtyable
  implements Copyable, StrutsConstants
{

  /**
   * A model built this way starts out dirty, unlike one filled by the copy constructor, which does
   * not call markDirty itself.
   */
  public StrutsConfigModel() 
  {
    super();
    // We're initially "dirty"
    markDirty(true);
  }

  /**
   * copyToImpl does not copy the id, so a copy made here keeps a null id.
   */
  public StrutsConfigModel(StrutsConfigModel source) 
  {
    if (source != null) 
    {
      source.copyToImpl(this);
    }
  }

  public Object copyTo(Object target) 
  {
    // A non-null target must be a StrutsConfigModel. Its existing id is left unchanged because
    // copyToImpl does not touch the id.
    StrutsConfigModel copy = ((target != null) ? ((StrutsConfigModel)target) : new StrutsConfigModel());
    copyToImpl(copy);
    return copy;
  }

  public boolean equals(Object o) 
  {
    // The class is final, so comparing getClass amounts to requiring another StrutsConfigModel;
    // null or other types give false.
    if ((o == null) || (o.getClass() != getClass())) 
    {
      return false;
    }
    return equalsImpl((StrutsConfigModel)o);
  }

  /**
   * Hash code consistent with equals: equal objects are always of the same class.
   */
  public int hashCode() 
  {
    // Every instance returns the same value, so among many models in a hash-based collection
    // lookups fall back to equals.
    return getClass().hashCode();
  }

    
    public DataSources getDataSources() 
    {
        return _datasources;
    }
    
    public String getId() 
    {
        return _id;
    }

    public void setId(String id) 
    {
        if (ModelUtil.areDifferent(_id, id)) 
        {
            _id = id;
            markDirty(true);
        }
    }


    
    public void setDataSources(DataSources datasources) 
    {
        if (ModelUtil.areDifferent(_datasources, datasources))
        {
            _datasources = datasources;
            markDirty(true);
        }
    }
  
    public FormBeans getFormBeans() 
    {
        return _formBeans;
    }

    public void setFormBeans(FormBeans formBeans) 
    {
        if (ModelUtil.areDifferent(_formBeans, formBeans))
        {
            _formBeans = formBeans;
            markDirty(true);
        }
    }

    public GlobalForwards getGlobalForwards() 
    {
        return _globalForwards;
    }

    public void setGlobalForwards(GlobalForwards globalForwards) 
    {
        if (ModelUtil.areDifferent(_globalForwards, globalForwards))
        {
            _globalForwards = globalForwards;
            markDirty(true);
        }
    }  

    public ActionMappings getActionMappings() 
    {
        return _actionMappings;
    }

    public void setActionMappings(ActionMappings actionMappings) 
    {
        if (ModelUtil.areDifferent(_actionMappings, actionMappings))
        {
            _actionMappings = actionMappings;
            markDirty(true);
        }
    }
  
    public GlobalExceptions getGlobalExceptions() 
    {
        return _globalExceptions;
    }

    public void setGlobalExceptions(GlobalExceptions globalExceptions) 
    {
        if (ModelUtil.areDifferent(_globalExceptions, globalExceptions))
        {
            _globalExceptions = globalExceptions;
            markDirty(true);
        }
    }

    public Controller getController() 
    {
        return _controller;
    }

    public void setController(Controller controller) 
    {
        if (ModelUtil.areDifferent(_controller, controller))
        {
            _controller = controller;
            markDirty(true);
        }
    }

    public MessageResource[] getMessageResources() 
    {
        return _messageResources;
    }

    public void setMessageResources(MessageResource[] messageResources) 
    {
        // Arrays.equals compares element by element, so passing a new array with the same entries
        // in the same order changes nothing and leaves the dirty flag alone.
        if (!Arrays.equals(_messageResources, messageResources))
        {
            setMessageResourcesImpl(messageResources);
            markDirty(true);
        }
    }
  
    /**
     * Creates the DataSources container on first use, copies its current array into a list,
     * appends the new entry and writes back a new array. For example, two existing entries give an
     * array of three with the new one last; a null argument is appended as a null slot.
     */
    public void addDataSource(DataSource newDataSource) 
    {
        DataSource[] curDataSources = null;
        
        if ( _datasources == null )
            _datasources = new DataSources();
            
        List list = null;
        curDataSources = _datasources.getDataSource();
        
        if ( curDataSources == null )
            list = new ArrayList();
        else
            list = new ArrayList(Arrays.asList(_datasources.getDataSource()));
        list.add(newDataSource);
        _datasources.setDataSource((DataSource[])(list.toArray(new DataSource[list.size()])));
    }

    public void addFormBean(String name, String className) 
    {
        FormBean bean = new FormBean();
        bean.setBeanName(name);
        bean.setType(className);
        addFormBean(bean);
    }

    /**
     * Same append pattern as addDataSource, creating the FormBeans container lazily. An empty
     * array is treated like a null one, so the result always has the new bean in its last slot.
     */
    public void addFormBean(FormBean newFormBean) 
    {
        FormBean[] curFormBeans = null;
        
        if ( _formBeans == null )
            _formBeans = new FormBeans();
        
        curFormBeans = _formBeans.getFormBean();
        List list = null;
        
        if ( curFormBeans == null || curFormBeans.length == 0)
            list = new ArrayList();
        else
            list = new ArrayList(Arrays.asList(curFormBeans));
        
        list.add(newFormBean);
        _formBeans.setFormBean((FormBean[])(list.toArray(new FormBean[list.size()])));      
    }

    /**
     * After creating the container if needed, appending is left to GlobalForwards.addForward.
     */
    public void addGlobalForwards(Forward forward) 
    {
        if ( _globalForwards == null )
            _globalForwards = new GlobalForwards();
            
        _globalForwards.addForward(forward);
    }
    
    public void addMessageResource(String parameter, String messagesKey) 
    {
        MessageResource res = new MessageResource();
        res.setParameter(parameter);
        res.setMessageKey(messagesKey);
        addMessageResource(res);
    }
    
    /**
     * The result is assigned to _messageResources directly, not through setMessageResourcesImpl,
     * so the new entry is not linked as an embedded dirtyable and markDirty is not called.
     */
    public void addMessageResource(MessageResource resource) 
    {
        List list = null;
        
        if (_messageResources == null )
        {
            list = new ArrayList();
        }
        else
        {
            list = new ArrayList(Arrays.asList(_messageResources));
        }
        list.add(resource);
        _messageResources = (MessageResource[])list.toArray(new MessageResource[list.size()]);
    }
    
    public void addGlobalException(GlobalException exception) 
    {
        List list = null;
        
        // A missing container is created together with an empty list. Otherwise the container's
        // current array is copied so the new exception lands after the existing ones.
        if ( _globalExceptions == null )
        {
            list = new ArrayList();
            _globalExceptions = new GlobalExceptions();
        }
        else
        {
            list = new ArrayList(Arrays.asList(_globalExceptions.getGlobalException()));
        }
        
        list.add(exception);
        _globalExceptions.setGlobalException((GlobalException[])(list.toArray(new GlobalException[list.size()])));
    }
  
    public void addGlobalException(String type, String key) 
    {
        GlobalException exception = new GlobalException();
        exception.setType(type);
        exception.setKey(key);
        addGlobalException(exception);
    }

    /**
     * Replaces any existing controller outright, without the change check or markDirty that
     * setController uses.
     */
    public void addController(Controller controller) 
    {
        _controller = controller;
    }
  
    public void addPlugin(String className) 
    {
        PlugIn plugIn = new PlugIn();
        plugIn.setClassName(className);
        addPlugin(plugIn);
    }
  
    /**
     * Like addMessageResource, this writes _plugIns directly, so the new plug-in is not linked and
     * the model is not marked dirty. Use setPlugIns when linking and dirty tracking are needed.
     */
    public void addPlugin(PlugIn plugin) 
    {
        List list = null;
        
        if (_plugIns == null )
        {
            list = new ArrayList();
        }
        else
        {
            list = new ArrayList(Arrays.asList(_plugIns));
        }
        
        list.add(plugin);
        _plugIns = (PlugIn[])(list.toArray(new PlugIn[list.size()]));
    }
  
    /**
     * Lazily creates ActionMappings, then leaves appending to its addAction.
     */
    public void addAction(Action action) 
    {
        if ( _actionMappings == null )
        {
            _actionMappings = new ActionMappings();
        }
        
        _actionMappings.addAction(action);
    }
  
    public PlugIn[] getPlugIns() 
    {
        return _plugIns;
    }

    public void setPlugIns(PlugIn[] plugIns) 
    {
        if (!Arrays.equals(_plugIns, plugIns))
        {
            setPlugInsImpl(plugIns);
            markDirty(true);
        }
    }
  
    public static PropertyInfo[] getPropertyInfos()
    {
    PropertyInfoFactory pif = new PropertyInfoFactory(StrutsConfigModel.class);
        // Each entry maps an XML name to the bean property behind the getters and setters above.
        // For example, repeated plug-in elements fill the PlugIns array, and id is an attribute
        // rather than a child element.
        return new PropertyInfo[]
            {
            pif.newElem("data-sources", "DataSources"),
            pif.newElem("form-beans", "FormBeans"),
            pif.newElem("global-exceptions", "GlobalExceptions"),
            pif.newElem("global-forwards", "GlobalForwards"),
            pif.newElem("action-mappings", "ActionMappings"),
            pif.newElem("controller", "Controller"),
            pif.newElem("message-resources", "MessageResources"),
            pif.newElem("plug-in", "PlugIns"),
           pif.newAttr("id",  "Id")
        };
    }

  /**
   * The six container children are shared, so editing the copy's FormBeans, for example, also
   * changes the source's. Plug-ins and message resources are copied entry by entry through
   * copyTo(null), with null slots kept as null.
   */
  protected final void copyToImpl(StrutsConfigModel copy) 
  {
    {
      // Direct reference copy of 'DataSources' Object
      copy._datasources = _datasources;
    }
    {
      // Direct reference copy of 'FormBeans' Object
      copy._formBeans = _formBeans;
    }
    {
      // Direct reference copy of 'GlobalForwards' Object
      copy._globalForwards = _globalForwards;
    }   
    {
      // Direct reference copy of 'ActionMappings' Object
      copy._actionMappings = _actionMappings;
    }
    {
      // Direct reference copy of 'GlobalExceptions' Object
      copy._globalExceptions = _globalExceptions;
    }
    {
      // Direct reference copy of 'Controller' Object
      copy._controller = _controller;
    }
    {
      // Copy the array
      if (_plugIns != null)
      {
        // Non-null array

        int n = _plugIns.length;
        PlugIn[] tempCopy = new PlugIn[n];
        // Each slot is filled independently, so walking from the last index down gives the same
        // array as walking up; with n = 3 it fills slots 2, 1 and 0.
        for (int i = n - 1; i >= 0; i--)
        {
          // For each entry in the array, copy the modelized Element
          PlugIn orig = _plugIns[i];
          // Copy the modelized Element or null
          tempCopy[i] = ((orig != null) ? ((PlugIn)orig.copyTo(null)) : null);
        }
        // Going through the Impl setter unlinks whatever plug-ins the target held before and links
        // the fresh copies, without marking the target dirty.
        copy.setPlugInsImpl(tempCopy);
      }
      else
      {
        // Null array
        copy.setPlugInsImpl(null);
      }
    }
    {
      // Copy the array
      if (_messageResources != null)
      {
        // Non-null array

        int n = _messageResources.length;
        MessageResource[] tempCopy = new MessageResource[n];
        for (int i = n - 1; i >= 0; i--)
        {
          // For each entry in the array, copy the modelized Element
          MessageResource orig = _messageResources[i];
          // Copy the modelized Element or null
          tempCopy[i] = ((orig != null) ? ((MessageResource)orig.copyTo(null)) : null);
        }
        copy.setMessageResourcesImpl(tempCopy);
      }
      else
      {
        // Null array
        copy.setMessageResourcesImpl(null);
      }
    }
  }

  /**
   * Id is left out of the comparison, so two models that differ only in id are equal, which fits
   * hashCode ignoring all fields.
   */
  protected final boolean equalsImpl(StrutsConfigModel sc)
  {
    return (ModelUtil.areEqual(_datasources, sc._datasources) &&
            ModelUtil.areEqual(_formBeans, sc._formBeans) &&
            ModelUtil.areEqual(_globalForwards, sc._globalForwards) &&
            ModelUtil.areEqual(_actionMappings, sc._actionMappings) &&
            ModelUtil.areEqual(_globalExceptions, sc._globalExceptions) &&
            ModelUtil.areEqual(_controller, sc._controller) &&
            ModelUtil.areEqual(_messageResources, sc._messageResources) &&
            Arrays.equals(_plugIns, sc._plugIns));
  }

  /**
   * The old entries must be unlinked before the field is overwritten, because afterwards the
   * reference to them is gone; the new entries are linked only once they are in place.
   */
  private void setPlugInsImpl(PlugIn[] plugIns)
  {
    // Unlink the current items before setting the new ones
    unlinkEmbeddedDirtyables(_plugIns);

    // Set the new field value
    _plugIns = plugIns;

    // Link the new items after setting the new ones
    linkEmbeddedDirtyables(_plugIns);
  }

  private void setMessageResourcesImpl(MessageResource[] messageResources)
  {
    // Unlink the current items before setting the new ones
    unlinkEmbeddedDirtyables(_messageResources);

    // Set the new field value
    _messageResources = messageResources;

    // Link the new items after setting the new ones
    linkEmbeddedDirtyables(_messageResources);
  }

  //----- FIELDS -----

  private DataSources _datasources;
  private FormBeans _formBeans;
  private GlobalForwards _globalForwards;
  private ActionMappings _actionMappings;  
  private GlobalExceptions _globalExceptions;
  private Controller _controller;
  /**
   * The add methods treat null here as an empty list; setMessageResources and copyToImpl route
   * changes through setMessageResourcesImpl so the entries stay linked.
   */
  private MessageResource[] _messageResources;
  private PlugIn[] _plugIns;
  private String _id;


}
