// Stand-in for the IDE host: makes the typed content object of a page element.
package oracle.jdevimpl.webapp.model.content;

import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.jdevimpl.webapp.model.content.dom.GenericNode;

public interface ContentFactory
{
  /** @return the content for the element, or null */
  GenericNode create(String localName, String namespaceURI, GrammarResolver gr);
}
