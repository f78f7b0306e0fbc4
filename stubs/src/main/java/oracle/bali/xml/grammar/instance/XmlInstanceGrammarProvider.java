// Stand-in for the IDE host: the grammars of one document instance: its DTD for the no-namespace elements.
package oracle.bali.xml.grammar.instance;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;

public class XmlInstanceGrammarProvider implements GrammarProvider
{
  public XmlInstanceGrammarProvider()
  {
  }

  public void setDTD(Grammar dtd)
  {
    _dtd = dtd;
  }

  public Grammar getDTD()
  {
    return _dtd;
  }

  public Grammar getGrammarForNamespace(String namespace)
  {
    return (namespace == null || namespace.isEmpty()) ? _dtd : null;
  }

  private Grammar _dtd;
}
