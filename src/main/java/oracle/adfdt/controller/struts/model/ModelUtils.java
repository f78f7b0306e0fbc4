package oracle.adfdt.controller.struts.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.adfdt.controller.struts.StrutsConstants;
import oracle.adfdt.controller.struts.model.impl.StrutsConfigImpl;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.prop.ValidationArb;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Static helpers over the struts-config model: DOM access under the model's read lock, the kind
 * of an action (page forward, include, switch, data action), and the value checks behind the
 * validator callbacks, which answer with a ValidationArb message or null.
 */
public final class ModelUtils
{
  private ModelUtils()
  {
  }

  // ------------------------------------------------------------------------
  // DOM access
  // ------------------------------------------------------------------------

  /**
   * Finds the root &lt;struts-config&gt; element of the model's document.
   * @return the root element, or null if the document has none or another root
   */
  public static Element findStrutsConfigElement(XmlModel model)
  {
    if (model == null)
    {
      return null;
    }
    try
    {
      model.acquireReadLock();
      Document doc = model.getDocument();
      Element root = (doc == null) ? null : doc.getDocumentElement();
      if (root != null && StrutsConstants.STRUTS_CONFIG_TAG.equals(nameOf(root)))
      {
        return root;
      }
      return null;
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  /**
   * Gives the node as an element.
   * @return the element, or null if the node is null or not an element
   */
  public static Element asElement(XmlModel model, Node node)
  {
    try
    {
      model.acquireReadLock();
      if (node != null && node.getNodeType() == Node.ELEMENT_NODE)
      {
        return (Element)node;
      }
      return null;
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  /**
   * Gets the element's tag name without any prefix.
   */
  public static String getNodeName(XmlModel model, Element element)
  {
    try
    {
      model.acquireReadLock();
      return nameOf(element);
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  /**
   * Gets the node's parent node (for the root element, the document).
   * @return the parent, or null if the node is detached
   */
  public static Node getParentNode(XmlModel model, Node node)
  {
    try
    {
      model.acquireReadLock();
      return node.getParentNode();
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  /**
   * Tells whether the node is an &lt;action&gt; element of action mappings. The node is read
   * as it is; the context is the one it was selected in.
   */
  public static boolean isAction(Context context, Node node)
  {
    if (node == null || node.getNodeType() != Node.ELEMENT_NODE ||
        !StrutsConstants.ACTION_TAG.equals(nameOf(node)))
    {
      return false;
    }
    Node parent = node.getParentNode();
    return parent != null && parent.getNodeType() == Node.ELEMENT_NODE &&
           StrutsConstants.ACTION_MAPPINGS_TAG.equals(nameOf(parent));
  }

  private static String nameOf(Node node)
  {
    String name = node.getLocalName();
    return (name != null) ? name : node.getNodeName();
  }

  // ------------------------------------------------------------------------
  // Kinds of action
  // ------------------------------------------------------------------------

  /**
   * A page forward is an action with a 'forward' attribute: the controller forwards to that
   * page without running any Action class.
   */
  public static boolean isPageForward(Action action)
  {
    return action != null && Utils.isDefined(action.getForward());
  }

  /**
   * An include action has an 'include' attribute and no 'forward' attribute.
   */
  public static boolean isIncludeAction(Action action)
  {
    return action != null && Utils.isDefined(action.getInclude()) &&
           !Utils.isDefined(action.getForward());
  }

  /**
   * A switch action's type is the Struts SwitchAction or a subclass of it in the project.
   */
  public static boolean isSwitchAction(Project project, Action action)
  {
    return action != null &&
           isSubclass(project, action.getType(), StrutsConstants.SWITCH_ACTION_CLASS_NAME);
  }

  /**
   * A data action's type is the ADF DataAction or a subclass of it (data forward actions
   * included).
   */
  public static boolean isDataAction(Project project, Action action)
  {
    return action != null &&
           (isSubclass(project, action.getType(), StrutsConstants.DATA_ACTION_CLASS_NAME) ||
            isDataForwardAction(project, action));
  }

  /**
   * A data forward action (data page) has the ADF DataForwardAction or a subclass of it as its
   * type; its page is its 'parameter'.
   */
  public static boolean isDataForwardAction(Project project, Action action)
  {
    return action != null &&
           isSubclass(project, action.getType(),
                      StrutsConstants.DATAFORWARD_ACTION_CLASS_NAME);
  }

  /**
   * Tells whether the action's forward names an action of the config: its path (without query)
   * ends with the servlet extension and an action with that path exists.
   */
  public static boolean forwardsToAction(Project project, StrutsConfigNode configNode,
                                         Action action)
  {
    if (action == null || configNode == null)
    {
      return false;
    }
    String path = action.getForward();
    if (!Utils.isDefined(path))
    {
      return false;
    }
    int query = path.indexOf('?');
    if (query >= 0)
    {
      path = path.substring(0, query);
    }
    String extension = (project != null) ? Utils.getServletExtension(project) : null;
    if (!Utils.isDefined(extension))
    {
      extension = StrutsConstants.DEFAULT_SERVLET_EXTENSION;
    }
    if (!path.endsWith(extension))
    {
      return false;
    }
    String actionPath = Utils.deriveActionName(path, extension);
    StrutsConfig config = configNode.findStrutsConfig(project);
    ActionMappings mappings = (config != null) ? config.findActionMappings() : null;
    return mappings != null && mappings.findAction(actionPath) != null;
  }

  /**
   * Gets the page an action shows: the 'parameter' of a data forward action, otherwise its
   * 'forward', otherwise its 'include'.
   * @return the page path, or null if none is set
   */
  public static String getActionPath(Project project, Action action)
  {
    if (isDataForwardAction(project, action))
    {
      return action.getParameter();
    }
    String forward = action.getForward();
    if (Utils.isDefined(forward))
    {
      return forward;
    }
    String include = action.getInclude();
    return Utils.isDefined(include) ? include : null;
  }

  // ------------------------------------------------------------------------
  // Related elements
  // ------------------------------------------------------------------------

  /**
   * Finds the module's main message resources, the one without a key.
   * @return the MessageResources, or null if there is none
   */
  public static MessageResources findMainMessageResource(StrutsConfig config)
  {
    List resources = (config != null) ? config.findMessageResources() : null;
    if (resources == null)
    {
      return null;
    }
    for (int i = 0; i < resources.size(); i++)
    {
      MessageResources resource = (MessageResources)resources.get(i);
      if (!Utils.isDefined(resource.getKey()))
      {
        return resource;
      }
    }
    return null;
  }

  /**
   * Finds the form bean the action names. The config is that of the context's struts-config
   * node (all files of its module), or else that of the action's own file.
   * @return the FormBean, or null if the action names none or it does not exist
   */
  public static FormBean findRelatedFormBean(Context context, Action action)
  {
    if (action == null || !Utils.isDefined(action.getName()))
    {
      return null;
    }
    StrutsConfig config = null;
    if (context != null && context.getNode() instanceof StrutsConfigNode &&
        context.getProject() != null)
    {
      config = ((StrutsConfigNode)context.getNode()).findStrutsConfig(context.getProject());
    }
    if (config == null)
    {
      XmlModel model = action.getXmlModel();
      Element root = findStrutsConfigElement(model);
      if (root != null)
      {
        config = new StrutsConfigImpl(model, root);
      }
    }
    FormBeans formBeans = (config != null) ? config.findFormBeans() : null;
    return (formBeans != null) ? formBeans.findFormBean(action.getName()) : null;
  }

  // ------------------------------------------------------------------------
  // Java class lookups
  // ------------------------------------------------------------------------

  /**
   * Starts caching class lookups for the project, if no cache is active.
   * @return true if this call started the cache; the caller then clears it when done
   */
  public static synchronized boolean createJavaClassCache(Project project)
  {
    if (s_classCache != null)
    {
      return false;
    }
    s_classCache = new HashMap<String, JavaClass>();
    s_cacheProject = project;
    return true;
  }

  /**
   * Ends caching class lookups.
   */
  public static synchronized void clearJavaClassCache()
  {
    s_classCache = null;
    s_cacheProject = null;
  }

  private static synchronized JavaClass findJavaClass(Project project, String name)
  {
    if (s_classCache == null || s_cacheProject != project)
    {
      return Utils.getJotClass(project, name);
    }
    if (!s_classCache.containsKey(name))
    {
      s_classCache.put(name, Utils.getJotClass(project, name));
    }
    return s_classCache.get(name);
  }

  /**
   * Tells whether the class named by type is the base class or, as the project's classes show,
   * a subclass of it.
   */
  private static boolean isSubclass(Project project, String type, String baseName)
  {
    if (!Utils.isDefined(type))
    {
      return false;
    }
    type = type.trim();
    if (type.equals(baseName))
    {
      return true;
    }
    if (project == null)
    {
      return false;
    }
    JavaClass cls = findJavaClass(project, type);
    if (cls == null)
    {
      return false;
    }
    JavaClass base = findJavaClass(project, baseName);
    return base != null && base.isAssignableFrom(cls);
  }

  // ------------------------------------------------------------------------
  // Validation
  // ------------------------------------------------------------------------

  /**
   * Checks that at most one of an action's type, forward and include is set.
   * @return the ValidationArb message, or null if the combination is valid
   */
  public static String validateActionAttrs(String type, String forward, String include)
  {
    int count = 0;
    if (Utils.isDefined(type))
    {
      count++;
    }
    if (Utils.isDefined(forward))
    {
      count++;
    }
    if (Utils.isDefined(include))
    {
      count++;
    }
    if (count > 1)
    {
      return ValidationArb.getString(ValidationArb.EXCLUSIVE_FORWARD_INCLUDE_TYPE);
    }
    return null;
  }

  /**
   * Checks a file size as Struts reads it: digits, optionally followed by K, M or G.
   * @return the ValidationArb message, or null if the size is valid or not set
   */
  public static String validateFileSize(String size)
  {
    if (size == null || size.trim().length() == 0)
    {
      return null;
    }
    if (FILE_SIZE_PATTERN.matcher(size.trim()).matches())
    {
      return null;
    }
    return ValidationArb.getString(ValidationArb.WRONG_FILE_SIZE_FORMAT);
  }

  /**
   * Checks a &lt;message-resources&gt; key against the other message resources: two may not
   * share a key, nor may two both lack one.
   * @param siblings all MessageResources of the config, the element's own included
   * @param element the element being checked
   * @param key its key
   * @return the ValidationArb message, or null if the key is unique
   */
  public static String validateMessageResources(List siblings, Element element, String key)
  {
    if (siblings == null)
    {
      return null;
    }
    boolean noKey = !Utils.isDefined(key);
    for (int i = 0; i < siblings.size(); i++)
    {
      MessageResources other = (MessageResources)siblings.get(i);
      if (other == null || other.getElement() == element)
      {
        continue;
      }
      String otherKey = other.getKey();
      if (noKey && !Utils.isDefined(otherKey))
      {
        return ValidationArb.getString(ValidationArb.NULL_KEY);
      }
      if (!noKey && key.equals(otherKey))
      {
        return ValidationArb.getString(ValidationArb.UNIQUE_KEY);
      }
    }
    return null;
  }

  private static final Pattern FILE_SIZE_PATTERN = Pattern.compile("\\d+[KMG]?"); //$NON-NLS-1$

  /**
   * The class lookups of one pass, by class name; a null value records a class not found.
   */
  private static Map<String, JavaClass> s_classCache;
  private static Project s_cacheProject;
}
