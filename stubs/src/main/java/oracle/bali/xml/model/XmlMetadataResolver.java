// Stand-in for the IDE host: metadata answers for the nodes of a model: the icon the metadata names, display name, creatable children from the DTD's content model, extra validation by the validator callback the metadata names.
package oracle.bali.xml.model;

import java.awt.Image;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.util.DatabindingHandler;
import oracle.bali.xml.validator.PerValidationState;

import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;

public class XmlMetadataResolver
{
  public XmlMetadataResolver(MetadataEvaluator evaluator, AbstractModel model)
  {
    _evaluator = evaluator;
    _model = model;
  }

  /**
   * A resolver of the same kind for another model.
   */
  protected XmlMetadataResolver createResolver(MetadataEvaluator evaluator, AbstractModel model)
  {
    return new XmlMetadataResolver(evaluator, model);
  }

  public AbstractModel getModel()
  {
    return _model;
  }

  public MetadataEvaluator getMetadataEvaluator()
  {
    return _evaluator;
  }

  public XmlKey getNodeXmlKey(Node node)
  {
    return _model.getBaseModel().getNodeXmlKey(node);
  }

  /**
   * The image the metadata names as the node's "icon" (a class path resource), or null.
   */
  public Icon getSmallIcon(Node node)
  {
    String location = getMetadataValue(node, "icon");
    if (location == null)
      return null;
    Image image = ImageUtils.getImageResource(getClass(), location);
    return image == ImageUtils.getNotLoadedImage() ? null : new ImageIcon(image);
  }

  public String getMediumDisplayName(Node node)
  {
    return getMediumDisplayNameImpl(node, getNodeXmlKey(node));
  }

  /**
   * The node's name as written.
   */
  protected String getMediumDisplayNameImpl(Node node, XmlKey xmlKey)
  {
    return node == null ? null : node.getNodeName();
  }

  protected boolean getSupportsDatabindingImpl(Node node, XmlKey xmlKey)
  {
    return false;
  }

  protected DatabindingHandler getDatabindingHandlerImpl(Node node, XmlKey key)
  {
    return null;
  }

  /**
   * The keys of the elements that can be created at the position.
   */
  public Collection getCreateableChildrenXmlKeys(DomPosition domPosition)
  {
    Node container = domPosition == null ? null : domPosition.getContainerNode();
    XmlKey key = container == null ? null : getNodeXmlKey(container);
    return getCreateableChildrenXmlKeysImpl(domPosition, key);
  }

  /**
   * The keys of the elements that the grammar of the key's namespace allows in the key's element,
   * in the order of its content model.
   */
  protected Collection getCreateableChildrenXmlKeysImpl(DomPosition domPosition, XmlKey xmlKey)
  {
    Collection keys = new ArrayList();
    XmlContext context = _model.getBaseModel().getContext();
    GrammarProvider provider = context == null ? null : context.getGrammarProvider();
    Grammar grammar = provider == null || xmlKey == null ? null :
      provider.getGrammarForNamespace(xmlKey.getTargetNamespace());
    if (grammar != null)
      for (String name : grammar.getChildElementNames(xmlKey.getLocalName()))
        keys.add(new XmlKey(xmlKey.getTargetNamespace(), name, null));
    return keys;
  }

  /**
   * The handler of data-binding expressions in the node's values.
   */
  public DatabindingHandler getDatabindingHandler(Node node)
  {
    return getDatabindingHandlerImpl(node, getNodeXmlKey(node));
  }

  /**
   * The named metadata value (validator, property, editor, description...) that the model's
   * metadata provider gives for the node, or null.
   */
  public String getMetadataValue(Node node, String name)
  {
    return getMetadataValue(node, getNodeXmlKey(node), name);
  }

  /**
   * The named metadata value of the key (an attribute the node may not have yet, say), for the
   * node.
   */
  public String getMetadataValue(Node node, XmlKey key, String name)
  {
    MetadataProvider provider = _evaluator == null ? null : _evaluator.getMetadataProvider();
    return provider == null ? null : provider.getValue(key, name, node);
  }

  /**
   * Extra validation of an element beyond its grammar: runs the validator callback that the
   * metadata names for the key (one instance per class for this resolver), with the context's
   * model, property map and error handler.
   */
  public void performAdditionalValidation(ModelValidationContext context,
                                          PerValidationState state, Node element,
                                          ElementDef elementDef, XmlKey key, int depth,
                                          boolean validateChildren)
  {
    runValidator(context, element, key);
  }

  /**
   * Extra validation of an attribute beyond its grammar, as for an element.
   */
  public void performAdditionalValidation(ModelValidationContext context,
                                          PerValidationState state, Node attribute,
                                          AttributeDef attributeDef, XmlKey key, int depth)
  {
    runValidator(context, attribute, key);
  }

  private void runValidator(ModelValidationContext context, Node node, XmlKey key)
  {
    String className = getMetadataValue(node, key, "validator");
    if (className == null)
      return;
    try
    {
      Object callback;
      synchronized (_callbacks)
      {
        callback = _callbacks.get(className);
        if (callback == null)
        {
          callback = Class.forName(className, true, getClass().getClassLoader())
            .getDeclaredConstructor().newInstance();
          _callbacks.put(className, callback);
        }
      }
      Method validate = callback.getClass().getMethod(
        "validate", XmlModel.class, Map.class, Node.class, ErrorHandler.class);
      validate.invoke(callback, context.getModel(), context.getProperties(), node,
                      context.getErrorHandler());
    }
    catch (InvocationTargetException e)
    {
      Throwable t = e.getCause();
      if (t instanceof RuntimeException)
        throw (RuntimeException)t;
      if (t instanceof Error)
        throw (Error)t;
      throw new IllegalStateException(t);
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException("Validator " + className + " of " + key + ": " + e, e);
    }
  }

  private final Map<String, Object> _callbacks = new HashMap<>();
  private final MetadataEvaluator _evaluator;
  private final AbstractModel _model;
}
