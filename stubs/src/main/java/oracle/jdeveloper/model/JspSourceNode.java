// Stand-in for the IDE host: a JSP page node, an XML source node over the page's tag markup (a .jspx page is XML).
package oracle.jdeveloper.model;

import oracle.bali.xml.addin.XMLSourceNode;

public class JspSourceNode extends XMLSourceNode
{
  protected boolean isPageMarkup()
  {
    return getURL() == null || !getURL().getPath().endsWith(".jspx");
  }
}
