// Stand-in for the IDE host: metadata answers (display name, icon, creatable children, extra validation) for the nodes of a model; the base gives the plain answers.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.util.DatabindingHandler;
import oracle.bali.xml.validator.PerValidationState;

import org.w3c.dom.Node;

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
   * No icon metadata is read here, so the base answer is null.
   */
  public Icon getSmallIcon(Node node)
  {
    return null;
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
   * No grammar content models are read here, so none are offered.
   */
  protected Collection getCreateableChildrenXmlKeysImpl(DomPosition domPosition, XmlKey xmlKey)
  {
    return new ArrayList();
  }

  /**
   * Extra validation of an element beyond its grammar; problems go to the context's error
   * handler. Nothing is checked here.
   */
  public void performAdditionalValidation(ModelValidationContext context,
                                          PerValidationState state, Node element,
                                          ElementDef elementDef, XmlKey key, int depth,
                                          boolean validateChildren)
  {
  }

  /**
   * Extra validation of an attribute beyond its grammar. Nothing is checked here.
   */
  public void performAdditionalValidation(ModelValidationContext context,
                                          PerValidationState state, Node attribute,
                                          AttributeDef attributeDef, XmlKey key, int depth)
  {
  }

  private final MetadataEvaluator _evaluator;
  private final AbstractModel _model;
}
