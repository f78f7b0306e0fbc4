package oracle.adfdt.controller.struts.addin;

import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.model.XmlMetadataEvaluator;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;

/**
 * Overriding this XmlModel so that a StrutsMetadataResolver can be used.
 */
public class StrutsXmlModel extends XmlModel 
{

  /**
   * Constructor that specifies the MetadataProvider to use
   */
  public StrutsXmlModel(MetadataProvider provider)
  {
    super(provider);
  }

  /**
   * Overridden to produce a StrutsMetadataResolver.
   */
  protected XmlMetadataResolver createMetadataResolver(MetadataProvider provider)
  {
    // The evaluator uses this model's grammar provider, and the resolver is bound to this model.
    // This way icon and display-name lookups go through the Struts overrides.
    MetadataEvaluator evaluator = 
      new XmlMetadataEvaluator(provider, getContext().getGrammarProvider(), this);
    return new StrutsMetadataResolver(evaluator, this);
  }  
}
