package oracle.adfdt.controller.struts.model;

import oracle.adfdt.controller.struts.model.attr.ClassNameAttribute;
import oracle.adfdt.controller.struts.model.attr.IdAttribute;
import oracle.adfdt.controller.struts.model.attr.TypeAttribute;

/**
 * The &lt;data-source&gt; element; its settings are &lt;set-property&gt; children.
 */
public interface DataSource
  extends DOMElementHolder,
          IdAttribute,
          ClassNameAttribute,
          TypeAttribute,
          PropertyHolder
{
  /**
   * Gets the key the data source is stored under.
   */
  public String getKey();

  /**
   * Sets the key the data source is stored under.
   */
  public void setKey(String key);
}
