/*
 * Supplies Struts-specific XML metadata: diagram icons for action elements, a qualified display
 * name for message-resources elements, and child-creation rules for page-forward actions,
 * delegating every other case to the inherited resolver. getSmallIcon classifies an action through
 * ModelUtils, turns the result into an image resource path, and caches the loaded icon in a static
 * map that all resolver instances share. The display-name and creatable-children lookups hold the
 * model's read lock while they inspect the DOM. Databinding always uses one EL handler, created
 * lazily for each resolver instance.
 */
package oracle.adfdt.controller.struts.addin;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.impl.ActionImpl;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.share.collection.OptimisticHashMap;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.base.binding.ELDatabindingHandler;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.DatabindingHandler;
import oracle.ide.model.Project;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Overrides the icon metadata to reflect actions in the diagram metadata. 
 * If originally acquired as part of the diagram in a subclass of Node, these 
 * decorations can be acquired in Node.getIcon, but if getSmallIcon is called 
 * from other places, some special icons might be getting lost, so doing this
 * in the metadata insures that those places will always get the right icon.
 * Also renames the root message-resources node, giving it a more fully qualified
 * name to distinguish it from subelements in the navigator.
 */
public class StrutsMetadataResolver extends XmlMetadataResolver
{

  /**
   * Constructor. Creates a StrutsMetadataResolver associated with the 
   * MetadataEvaluator and a Model.
   */
  public StrutsMetadataResolver(MetadataEvaluator evaluator, AbstractModel model)
  {
    super(evaluator, model);
  }
  
  /**
   * Creates a StrutsMetadataResolver associated with the specified MetadataEvaluator
   * and Model.
   */
  protected XmlMetadataResolver createResolver(MetadataEvaluator evaluator, 
                                               AbstractModel model)
  {
    return new StrutsMetadataResolver(evaluator, model);
  }

  /**
   * Non-action nodes, and actions that match none of the tests, get the inherited icon. The tests
   * run in order: data action (data-page.png if it is also a data forward action, otherwise
   * data-action.png), then page forward, include, and switch.
   */
  public Icon getSmallIcon(Node node)
  {
    XmlModel m = (XmlModel)getModel();
    Element e = ModelUtils.asElement(m, node);
    if (e == null)
    {
      return super.getSmallIcon(node);
    }
    String tag = ModelUtils.getNodeName(m, e);
    if (!tag.equals("action"))
      return super.getSmallIcon(node);

    boolean needToClear = false;
    XmlKey nodeKey = getNodeXmlKey(e);
    String imageLocation = null;

    JDevXmlContext xmlContext = (JDevXmlContext)m.getContext();
    Project project = xmlContext.getProject();
    Action action = new ActionImpl(m,e);
    // The Java class cache is cleared below only when this call returned true, so a cache this
    // call did not create is left in place.
    needToClear = ModelUtils.createJavaClassCache(project);
    if (ModelUtils.isDataAction(project, action))
    {
      if (ModelUtils.isDataForwardAction(project, action))
        imageLocation = _sDataForwardAction;
      else
        imageLocation =  _sDataAction;
    }
    else if (ModelUtils.isPageForward(action))
    {
      imageLocation = _sPageForward;
    }
    else if (ModelUtils.isIncludeAction(action))
    {
      imageLocation = _sIncludeAction;
    }
    else if (ModelUtils.isSwitchAction(project, action))
    {
      imageLocation = _sSwitchAction;
      
    }
    // Cleared before any early return, so the cache does not outlive the classification.
    if (needToClear)
      ModelUtils.clearJavaClassCache();
    
    if (imageLocation == null)
      return super.getSmallIcon(node);
    
    // For example, a switch action resolves to
    // "/oracle/adfdt/controller/struts/addin/images/switch-action.png", which is also the cache
    // key.
    imageLocation = _sIconLocation+imageLocation;
    Image image = null;
    
    // The map is static, so an icon loaded by one resolver is reused by all others. An entry
    // holding the _NO_ICON sentinel is not returned, so loading is attempted again.
    Object icon = _sActionIconMap.get(imageLocation);
    if (icon != null && icon != _NO_ICON)
    {
      return (Icon)icon;
    }
    // The first attempt resolves the path relative to this class; only when no URL is found does
    // the grammar-based lookup below run.
    URL url = getClass().getResource(imageLocation);
    if (url != null)
    {
      image = Toolkit.getDefaultToolkit().getImage(url);
    }
    
    if (image == null)
    {
      String namespace = nodeKey.getTargetNamespace();
      GrammarProvider provider = xmlContext.getGrammarProvider();
      Grammar grammar = provider.getGrammarForNamespace(namespace);
      // The class used for resource loading is the grammar registered for the element's namespace,
      // or this class when no grammar is found.
      Class resourceClass = grammar != null ? grammar.getClass() : getClass();
      
      image = ImageUtils.getImageResource(resourceClass, imageLocation);
      // ImageUtils returns a shared not-loaded image instead of null, so failure is detected by
      // identity. It then falls back to the generic node icon.
      if (image == ImageUtils.getNotLoadedImage())
      {
        image = null;
        imageLocation = "/oracle/bali/xml/addin/icons/node.gif";
        image = ImageUtils.getImageResource(resourceClass, imageLocation);
        if (image == ImageUtils.getNotLoadedImage())
          image = null;
      }
    }

    Icon outIcon;
    Object iconToCache;
    if (image != null)
    {
      outIcon = new ImageIcon(image);
      iconToCache = outIcon;
    }
    else
    {
      outIcon = null;
      iconToCache = _NO_ICON;
    }
    // After the generic-node fallback, imageLocation holds the generic path, so the entry is
    // stored under that key. A null result is stored as _NO_ICON.
    _sActionIconMap.put(imageLocation, iconToCache);
    return outIcon;
  }

  protected boolean getSupportsDatabindingImpl(Node node, XmlKey xmlKey)
  {
    return super.getSupportsDatabindingImpl(node, xmlKey);
  }

  protected DatabindingHandler getDatabindingHandlerImpl(Node node, XmlKey key)
  {
    // Created on first use and reused for every node this resolver handles.
    if (_elHandler == null)
      _elHandler = new ELDatabindingHandler();
    return _elHandler;
  }


  protected java.lang.String getMediumDisplayNameImpl(Node node, XmlKey xmlKey)
  {
    XmlModel m = (XmlModel)getModel();
    try
    {
      // The lock is taken inside the try, and the finally block releases it on every return path,
      // including the delegations to super.
      m.acquireReadLock();

      Element e = DomUtils.asElement(node);
      if (e == null)
      {
        return super.getMediumDisplayNameImpl(node, xmlKey);
      }
      String tagName = e.getNodeName();
      if (!tagName.equals("message-resources"))
        return super.getMediumDisplayNameImpl(e, xmlKey);

      // For example, key="app" yields "message-resources - app". A key that Utils.isDefined
      // rejects is replaced by the localized default string.
      String key = e.getAttributeNS(null, "key");
      
      if (!Utils.isDefined(key))
      {
        key = AddinArb.getString(AddinArb.DEFAULT);
      }
      return "message-resources" + " - " + key;
    }
    finally
    {
      m.releaseReadLock();
    }
  }


  protected Collection getCreateableChildrenXmlKeysImpl(DomPosition domPosition, 
                                                        XmlKey xmlKey)
  {
    // Null arguments are delegated without taking the read lock.
    if (domPosition == null || xmlKey == null)
    {
      return super.getCreateableChildrenXmlKeysImpl(domPosition, xmlKey);
    }

    Node node = domPosition.getTargetNode();
    XmlModel m = (XmlModel)getModel();
    try
    {
      m.acquireReadLock();

      // a page forward action may not get a forward child
      Element e = DomUtils.asElement(node);
      if (e != null && "action".equals(e.getNodeName()))
      {
        Action action = new ActionImpl(m,e);
        if (ModelUtils.isPageForward(action))
        {
          Collection kids = super.getCreateableChildrenXmlKeysImpl(domPosition, xmlKey);
          // The method works on a copy so the collection returned by the superclass is not
          // modified.
          ArrayList newKids = new ArrayList(kids);
          Iterator allowed = newKids.iterator();
          XmlKey allowedKey;
          while (allowed.hasNext())
          {
            allowedKey = (XmlKey)allowed.next();
            if ("forward".equals(allowedKey.getLocalName()))
            {
              // Only the first "forward" key is removed. If no such key exists, control falls
              // through to a fresh call to super.
              newKids.remove(allowedKey);
              return newKids;
            }
          }
        }
        // else 
        return super.getCreateableChildrenXmlKeysImpl(domPosition, xmlKey);
      }      
      // else
      return super.getCreateableChildrenXmlKeysImpl(domPosition, xmlKey);
    }
    finally
    {
      m.releaseReadLock();
    }
  }

  /**
   * Instance field set lazily by getDatabindingHandlerImpl; it is not shared across resolvers.
   */
  private ELDatabindingHandler _elHandler;
  /**
   * Prefix joined to the file names below. It is also the leading part of every cache key except
   * the generic fallback icon's.
   */
  private static final String _sIconLocation
    = "/oracle/adfdt/controller/struts/addin/images/";

  // icons for the different kinds of actions that matter to the diagram
  private static final String _sDataAction = "data-action.png";
  private static final String _sPageForward = "page-forward.png";
  private static final String _sDataForwardAction = "data-page.png";
  private static final String _sIncludeAction = "include-action.gif";
  private static final String _sSwitchAction = "switch-action.png";

  // cache of above icons
  private static final OptimisticHashMap _sActionIconMap
    = new OptimisticHashMap(5);

  // cached for locations where no icon could be loaded
  private static final Object _NO_ICON = new Object();
}
