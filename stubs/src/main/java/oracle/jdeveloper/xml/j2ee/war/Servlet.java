// Stand-in for the IDE host: a servlet element of web.xml, read and written through its DOM.
package oracle.jdeveloper.xml.j2ee.war;

import java.util.Arrays;
import java.util.List;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.Param;

import org.w3c.dom.Element;

public class Servlet
{
  private static final List<String> ORDER = Arrays.asList("icon", "servlet-name",
    "display-name", "description", "servlet-class", "jsp-file", "init-param", "load-on-startup",
    "run-as", "security-role-ref");

  private final Element _element;

  public Servlet(Element element)
  {
    _element = element;
  }

  public String getServletName()
  {
    return WebApp.childText(_element, "servlet-name");
  }

  public String getServletClass()
  {
    return WebApp.childText(_element, "servlet-class");
  }

  public ElementList<Param> getInitParams()
  {
    return new ElementList<Param>(_element, "init-param", Param::new, null);
  }

  /** The init-param of the name, or null. */
  public Param findInitParam(String name)
  {
    for (Param p : getInitParams())
    {
      if (name.equals(p.getParamName()))
      {
        return p;
      }
    }
    return null;
  }

  /** Adds an init-param (after the others; one of the same name is kept, as in web.xml). */
  public Param addInitParam(String name, String value)
  {
    Element element = WebApp.insertChild(_element, "init-param", ORDER);
    WebApp.appendText(element, "param-name", name);
    WebApp.appendText(element, "param-value", value);
    return new Param(element);
  }

  public void removeInitParam(String name)
  {
    Param param = findInitParam(name);
    if (param != null)
    {
      _element.removeChild(param.getElement());
    }
  }
}
