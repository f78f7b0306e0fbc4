package oracle.adfdt.controller.struts.model;

import java.util.List;

import oracle.adfdt.controller.struts.model.attr.IdAttribute;

/**
 * The &lt;struts-config&gt; root element. Each section has find, which gives null when the
 * section is absent, get, which finds it or else adds it, and remove.
 */
public interface StrutsConfig
  extends DOMElementHolder,
          IdAttribute
{
  /**
   * Adds a &lt;message-resources&gt; for the given bundle.
   * @return the new MessageResources, or null if it could not be added
   */
  public MessageResources addMessageResources(String parameter);

  /**
   * Creates a &lt;message-resources&gt; element without adding it.
   * @return the new MessageResources, or null if it could not be created
   */
  public MessageResources createMessageResources(String parameter);

  /**
   * Finds the &lt;message-resources&gt; for the given bundle.
   * @return the MessageResources, or null if none matches
   */
  public MessageResources findMessageResources(String parameter);

  /**
   * Lists the message resources.
   * @return a list of MessageResources
   */
  public List findMessageResources();

  public boolean removeMessageResources(String parameter);

  public boolean removeMessageResources(MessageResources messageResources);

  public DataSources getDataSources();

  public DataSources findDataSources();

  public boolean removeDataSources();

  public FormBeans getFormBeans();

  public FormBeans findFormBeans();

  public boolean removeFormBeans();

  public GlobalExceptions getGlobalExceptions();

  public GlobalExceptions findGlobalExceptions();

  public boolean removeGlobalExceptions();

  public GlobalForwards getGlobalForwards();

  public GlobalForwards findGlobalForwards();

  public boolean removeGlobalForwards();

  public ActionMappings getActionMappings();

  public ActionMappings findActionMappings();

  public boolean removeActionMappings();

  public Controller getController();

  public Controller findController();

  public boolean removeController();

  /**
   * Creates a &lt;plug-in&gt; element for the given class without adding it.
   * @return the new PlugIn, or null if it could not be created
   */
  public PlugIn createPlugIn(String className);

  /**
   * Adds a &lt;plug-in&gt; for the given class.
   * @return the new PlugIn, or null if it could not be added
   */
  public PlugIn addPlugIn(String className);

  public boolean removePlugIn(PlugIn plugIn);

  /**
   * Lists the plug-ins.
   * @return a list of PlugIn
   */
  public List findPlugIns();
}
