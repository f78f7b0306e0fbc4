// Stand-in for the IDE host: a JSP page node, an XML source node over the page.
package oracle.jdeveloper.model;

import oracle.bali.xml.addin.XMLSourceNode;

public class JspSourceNode extends XMLSourceNode
{
}
