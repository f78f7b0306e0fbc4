// Stand-in for the IDE host: the default content factory; every element gets a plain GenericNode.
package oracle.jdevimpl.webapp.model.content.dom;

import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.jdevimpl.webapp.model.content.ContentFactory;

public class GenericContentFactory implements ContentFactory
{
  private static final GenericContentFactory INSTANCE = new GenericContentFactory();

  public static GenericContentFactory getInstance()
  {
    return INSTANCE;
  }

  public GenericNode create(String localName, String namespaceURI, GrammarResolver gr)
  {
    return new GenericNode();
  }
}
