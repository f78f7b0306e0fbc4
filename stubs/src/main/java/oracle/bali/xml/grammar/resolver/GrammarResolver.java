// Stand-in for the IDE host: resolves grammar components through a context's grammar provider.
package oracle.bali.xml.grammar.resolver;

import oracle.bali.xml.grammar.GrammarProvider;

public class GrammarResolver
{
  public GrammarResolver(GrammarProvider provider)
  {
    _provider = provider;
  }

  public GrammarProvider getGrammarProvider()
  {
    return _provider;
  }

  private final GrammarProvider _provider;
}
