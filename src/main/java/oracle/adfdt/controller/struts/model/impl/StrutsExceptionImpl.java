/*
 * Wraps an exception element of the Struts configuration and exposes its bundle, handler, key,
 * scope, type, path and className attributes through plain getters and setters. It places the
 * element by its parent: global when the parent is global-exceptions, and belonging to an action
 * when the parent is an action element.
 */
package oracle.adfdt.controller.struts.model.impl;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.StrutsException;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

public class StrutsExceptionImpl extends PropertyHolder
                                 implements StrutsException
{
  public StrutsExceptionImpl(XmlModel xmlModel,
                             Element exception)
  {
    super(xmlModel, exception);
  }

  public String getBundle()
  {
    return getAttr("bundle");
  }

  public void setBundle(String bundle)
  {
    setAttr("bundle", bundle);
  }

  public String getHandler()
  {
    return getAttr("handler");
  }

  public void setHandler(String handler)
  {
    setAttr("handler", handler);
  }

  public String getKey()
  {
    return getAttr("key");
  }

  public void setKey(String key)
  {
    setAttr("key", key);
  }

  public String getScope()
  {
    return getAttr("scope");
  }

  public void setScope(String scope)
  {
    setAttr("scope", scope);
  }

  public String getType()
  {
    return getAttr("type");
  }

  public void setType(String type)
  {
    setAttr("type", type);
  }

  public String getPath()
  {
    return getAttr("path");
  }

  public void setPath(String path)
  {
    setAttr("path", path);
  }

  public String getClassName()
  {
    return getAttr("className");
  }

  public void setClassName(String className)
  {
    setAttr("className", className);
  }

  public boolean isGlobalException()
  {
    String parentName = getParentName();
    // The isDefined test comes before equals, so an undefined parent name yields false.
    if(Utils.isDefined(parentName) && parentName.equals("global-exceptions"))
    {
      return true;
    }
    return false;
  }

  public Action getParentAction()
  {
    Element e = getParentElement();
    if (e != null)
    {
      String name = getParentName();
      // Only an action parent is wrapped, as a new ActionImpl. An exception under
      // global-exceptions or any other parent yields null.
      if (name.equals("action"))
      {
        return new ActionImpl(getXmlModel(),e);
      }
    }
    return null;
  }
}
