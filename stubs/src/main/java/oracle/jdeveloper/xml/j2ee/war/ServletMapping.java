// Stand-in for the IDE host: a servlet-mapping element of web.xml, read through its DOM.
package oracle.jdeveloper.xml.j2ee.war;

import org.w3c.dom.Element;

public class ServletMapping
{
  private final Element _element;

  public ServletMapping(Element element)
  {
    _element = element;
  }

  public String getServletName()
  {
    return WebApp.childText(_element, "servlet-name");
  }

  public String getUrlPattern()
  {
    return WebApp.childText(_element, "url-pattern");
  }
}
