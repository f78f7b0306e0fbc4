// Stand-in for the IDE host: looks up grammar components; no element or attribute definitions are modelled, so none is found.
package oracle.bali.xml.metadata.grammar;

import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.metadata.XmlKey;

public final class GrammarUtils
{
  private GrammarUtils()
  {
  }

  /**
   * The ElementDef or AttributeDef for the key, or null when the grammar has none.
   */
  public static Object getGrammarComponent(GrammarResolver resolver, XmlKey key)
  {
    return null;
  }
}
