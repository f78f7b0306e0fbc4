// Stand-in for the IDE host: gives the grammar for a namespace of a document.
package oracle.bali.xml.grammar;

public interface GrammarProvider
{
  /**
   * The grammar for the namespace (null for the no-namespace elements), or null if none is known.
   */
  public Grammar getGrammarForNamespace(String namespace);
}
