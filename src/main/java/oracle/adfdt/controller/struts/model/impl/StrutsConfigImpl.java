/*
 * Wraps the root struts-config element of an XmlModel and gives typed access to its sections:
 * message resources, data sources, form beans, global exceptions, global forwards, action
 * mappings, controller and plug-ins. Each section method looks a child element up, adds it or
 * removes it through the inherited child helpers, and wraps any element it gets in a new *Impl
 * object over the same model. The single sections follow a find, then get-or-add, then remove
 * pattern. Message resources and plug-ins can repeat and are keyed by their parameter or className
 * attribute. When no root element is supplied, the constructor creates one inside a model
 * transaction.
 */
package oracle.adfdt.controller.struts.model.impl;

import java.util.List;

import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.Controller;
import oracle.adfdt.controller.struts.model.DataSources;
import oracle.adfdt.controller.struts.model.FormBeans;
import oracle.adfdt.controller.struts.model.GlobalExceptions;
import oracle.adfdt.controller.struts.model.GlobalForwards;
import oracle.adfdt.controller.struts.model.MessageResources;
import oracle.adfdt.controller.struts.model.PlugIn;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

public class StrutsConfigImpl extends BaseElement implements StrutsConfig
{
  protected StrutsConfigImpl()
  {
    super();
  }

  /**
   * A null element means the model has no root yet. The root is then created and committed by
   * addStrutsConfig, which runs only after super has been given the model. If that creation fails,
   * setElement receives null.
   */
  public StrutsConfigImpl(XmlModel xmlModel,
                          Element strutsConfig)
  {
    super(xmlModel, strutsConfig);

    if (strutsConfig == null)
    {
       setElement(addStrutsConfig(xmlModel));
    }
  }

  public MessageResources addMessageResources( String parameter )
  {
    // addChild gets the element name plus one attribute name and value, here parameter. A null
    // result yields null rather than a wrapper.
    Element messageResources = addChild("message-resources", "parameter", parameter);
    if (messageResources != null)
    {
      return new MessageResourcesImpl(getXmlModel(), messageResources);
    }
    return null;
  }

  public MessageResources createMessageResources( String parameter )
  {
    // Uses createChild where addMessageResources uses addChild. The same pairing exists for
    // plug-ins, and addStrutsConfig appends a createChild result to the document itself.
    Element messageResources = createChild("message-resources", "parameter", parameter);
    if (messageResources != null)
    {
      return new MessageResourcesImpl(getXmlModel(), messageResources);
    }
    return null;
  }

  public MessageResources findMessageResources( String parameter )
  {
    // Looks up a message-resources child by its parameter attribute and returns null when none
    // matches.
    Element messageResources = findElement("message-resources", "parameter", parameter);
    if (messageResources != null)
    {
      return new MessageResourcesImpl(getXmlModel(), messageResources);
    }
    return null;
  }

  public List/*<MessageResources>*/ findMessageResources()
  {
    // Every message-resources child comes back wrapped as MessageResourcesImpl, in a list built
    // anew on each call.
    return new ListOfNodes(getXmlModel(), getElement(),
                           "message-resources", MessageResourcesImpl.class);
  }

  public boolean removeMessageResources(String parameter)
  {
    // A parameter with no match gives a null lookup, which the overload below turns into false.
    return removeMessageResources(findMessageResources(parameter));
  }

  public boolean removeMessageResources(MessageResources messageResources)
  {
    if (messageResources != null)
    {
      return removeChild(messageResources.getElement());
    }
    return false;
  }

  public DataSources getDataSources()
  {
    // The existing data-sources element is reused when present, so repeated calls do not add a
    // second section; only when the lookup fails is a new one added. Form beans, global
    // exceptions, global forwards, action mappings and controller use the same lookup-then-add
    // order.
    DataSources dataSources = findDataSources();
    if (dataSources != null)
    {
      return dataSources;
    }

    Element e = addChild("data-sources");
    if (e != null)
    {
      return new DataSourcesImpl(getXmlModel(), e);
    }
    return null;
  }

  public DataSources findDataSources()
  {
    // Each call wraps the found element in a new DataSourcesImpl, so two calls give distinct
    // wrapper objects over the same element.
    Element e = findElement("data-sources");
    if (e != null)
    {
      return new DataSourcesImpl(getXmlModel(), e);
    }
    return null;
  }

  public boolean removeDataSources()
  {
    // Returns false when there is no data-sources element, otherwise whatever removeChild reports.
    DataSources e = findDataSources();
    if (e != null)
    {
      return removeChild(e.getElement());
    }
    return false;
  }

  public FormBeans getFormBeans()
  {
    FormBeans formBeans = findFormBeans();
    if (formBeans != null)
    {
      return formBeans;
    }

    Element e = addChild("form-beans");
    if (e != null)
    {
      return new FormBeansImpl(getXmlModel(), e);
    }
    return null;
  }

  public FormBeans findFormBeans()
  {
    Element e = findElement("form-beans");
    if (e != null)
    {
      return new FormBeansImpl(getXmlModel(), e);
    }
    return null;
  }

  public boolean removeFormBeans()
  {
    FormBeans e = findFormBeans();
    if (e != null)
    {
      return removeChild(e.getElement());
    }
    return false;
  }

  public GlobalExceptions getGlobalExceptions()
  {
    GlobalExceptions gl = findGlobalExceptions();
    if (gl != null)
    {
      return gl;
    }

    Element e = addChild("global-exceptions");
    if (e != null)
    {
      return new GlobalExceptionsImpl(getXmlModel(), e);
    }
    return null;
  }

  public GlobalExceptions findGlobalExceptions()
  {
    Element e = findElement("global-exceptions");
    if (e != null)
    {
      return new GlobalExceptionsImpl(getXmlModel(), e);
    }
    return null;
  }

  public boolean removeGlobalExceptions()
  {
    GlobalExceptions e = findGlobalExceptions();
    if (e != null)
    {
      return removeChild(e.getElement());
    }
    return false;
  }

  public GlobalForwards getGlobalForwards()
  {
    GlobalForwards gl = findGlobalForwards();
    if (gl != null)
    {
      return gl;
    }

    Element e = addChild("global-forwards");
    if (e != null)
    {
      return new GlobalForwardsImpl(getXmlModel(), e);
    }
    return null;
  }

  public GlobalForwards findGlobalForwards()
  {
    Element e = findElement("global-forwards");
    if (e != null)
    {
      return new GlobalForwardsImpl(getXmlModel(), e);
    }
    return null;
  }

  public boolean removeGlobalForwards()
  {
    GlobalForwards e = findGlobalForwards();
    if (e != null)
    {
      return removeChild(e.getElement());
    }
    return false;
  }

  public ActionMappings getActionMappings()
  {
    ActionMappings mappings = findActionMappings();
    if (mappings != null)
    {
      return mappings;
    }

    Element e = addChild("action-mappings");
    if (e != null)
    {
      return new ActionMappingsImpl(getXmlModel(), e);
    }
    return null;
  }

  public ActionMappings findActionMappings()
  {
    Element e = findElement("action-mappings");
    if (e != null)
    {
      return new ActionMappingsImpl(getXmlModel(), e);
    }
    return null;
  }

  public boolean removeActionMappings()
  {
    ActionMappings e = findActionMappings();
    if (e != null)
    {
      return removeChild(e.getElement());
    }
    return false;
  }

  public Controller getController()
  {
    Controller controller = findController();
    if (controller != null)
    {
      return controller;
    }

    Element e = addChild("controller");
    if (e != null)
    {
      return new ControllerImpl(getXmlModel(), e);
    }
    return null;
  }

  public Controller findController()
  {
    Element e = findElement("controller");
    if (e != null)
    {
      return new ControllerImpl(getXmlModel(), e);
    }
    return null;
  }

  public boolean removeController()
  {
    Controller e = findController();
    if (e != null)
    {
      return removeChild(e.getElement());
    }
    return false;
  }

  public PlugIn createPlugIn( String className )
  {
    Element plugin = createChild("plug-in", "className", className);
    if (plugin != null)
    {
      return new PlugInImpl(getXmlModel(), plugin);
    }
    return null;
  }

  public PlugIn addPlugIn( String className )
  {
    // Unlike the single sections, no lookup comes before the add, since plug-ins are keyed by
    // className and may repeat.
    Element e = addChild("plug-in", "className", className);
    if (e != null)
    {
      return new PlugInImpl(getXmlModel(), e);
    }
    return null;
  }

  public boolean removePlugIn(PlugIn plugIn)
  {
    if (plugIn != null)
    {
      return removeChild(plugIn.getElement());
    }
    return false;
  }

  public List/*<PlugIn>*/ findPlugIns()
  {
    // Lists every plug-in child wrapped as PlugInImpl.
    return new ListOfNodes(getXmlModel(), getElement(),
                           "plug-in", PlugInImpl.class);
  }

  /**
   * Creates the root inside one model transaction and returns it, or null when createChild yields
   * nothing.
   */
  protected Element addStrutsConfig(XmlModel xmlModel)
  {
     Element strutsConfig = null;
     // open tracks whether the transaction still has to be ended. It is cleared after a commit, or
     // after the rollback for a failed commit, so the finally block does not roll back a second
     // time.
     boolean open = true;

     getXmlModel().startTransaction(ModelArb.format(ModelArb.ADD, "struts-config"));
     
     try
     {
       strutsConfig = createChild("struts-config");
       // When createChild returns null, nothing is committed and open stays true, so the finally
       // block rolls the transaction back.
       if (strutsConfig != null)
       {
          xmlModel.getDocument().appendChild(strutsConfig);
          getXmlModel().commitTransaction();
          open = false;
       }
    }
    catch (XmlCommitException e)
    {
      // A failed commit is rolled back here and reported to the user through showError.
      open = false;
      getXmlModel().rollbackTransaction();
      showError(e);
    }
    finally
    {
      // This also covers unchecked exceptions thrown before the commit: the transaction is rolled
      // back and the exception propagates.
      if (open)
      {
        getXmlModel().rollbackTransaction();
      }
    }
    return strutsConfig;
}
}
