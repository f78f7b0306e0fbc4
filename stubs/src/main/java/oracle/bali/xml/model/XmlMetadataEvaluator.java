// Stand-in for the IDE host: a MetadataEvaluator for one XmlModel and its grammars; records them.
package oracle.bali.xml.model;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;

public class XmlMetadataEvaluator extends MetadataEvaluator
{
  public XmlMetadataEvaluator(MetadataProvider provider, GrammarProvider grammarProvider,
                              XmlModel model)
  {
    super(provider);
    _grammarProvider = grammarProvider;
    _model = model;
  }

  public GrammarProvider getGrammarProvider()
  {
    return _grammarProvider;
  }

  public XmlModel getModel()
  {
    return _model;
  }

  private final GrammarProvider _grammarProvider;
  private final XmlModel _model;
}
