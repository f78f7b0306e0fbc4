// Stand-in for the IDE host: an HTML page node, an XML source node over the page's tag markup.
package oracle.jdevimpl.webapp.html;

import oracle.bali.xml.addin.XMLSourceNode;

public class HtmlSourceNode extends XMLSourceNode
{
  protected boolean isPageMarkup()
  {
    return true;
  }
}
