package oracle.adfdt.controller.struts.model;

import oracle.adfdt.controller.struts.model.attr.ClassNameAttribute;
import oracle.adfdt.controller.struts.model.attr.IdAttribute;
import oracle.adfdt.controller.struts.model.attr.PathAttribute;
import oracle.adfdt.controller.struts.model.attr.TypeAttribute;

/**
 * The &lt;exception&gt; element, under an action or under the global exceptions.
 */
public interface StrutsException
  extends DOMElementHolder,
          IdAttribute,
          ClassNameAttribute,
          PathAttribute,
          TypeAttribute,
          PropertyHolder
{
  public String getBundle();

  public void setBundle(String bundle);

  public String getHandler();

  public void setHandler(String handler);

  public String getKey();

  public void setKey(String key);

  public String getScope();

  public void setScope(String scope);

  /**
   * Whether this exception sits under &lt;global-exceptions&gt;.
   */
  public boolean isGlobalException();

  /**
   * Gets the action this exception belongs to.
   * @return the parent Action, or null for a global exception
   */
  public Action getParentAction();
}
