package oracle.adfdt.controller.struts.model;

import oracle.adfdt.controller.struts.model.attr.ClassNameAttribute;
import oracle.adfdt.controller.struts.model.attr.IdAttribute;

/**
 * The &lt;message-resources&gt; element: a resource bundle, named by 'parameter', stored under
 * 'key' (the module's main bundle when the key is absent).
 */
public interface MessageResources
  extends DOMElementHolder,
          IdAttribute,
          ClassNameAttribute,
          PropertyHolder
{
  public String getFactory();

  public void setFactory(String factory);

  public String getKey();

  public void setKey(String key);

  /**
   * Whether an unknown message key gives null; true when absent.
   */
  public boolean isNull();

  public void setNull(Boolean nullValue);

  /**
   * Gets the bundle's base name.
   */
  public String getParameter();

  public void setParameter(String parameter);
}
