// Stand-in for the IDE host: an HTML page node, an XML source node over the page.
package oracle.jdevimpl.webapp.html;

import oracle.bali.xml.addin.XMLSourceNode;

public class HtmlSourceNode extends XMLSourceNode
{
}
