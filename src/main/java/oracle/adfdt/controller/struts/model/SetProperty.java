package oracle.adfdt.controller.struts.model;

import oracle.adfdt.controller.struts.model.attr.IdAttribute;

/**
 * The &lt;set-property&gt; element: a property name and its value.
 */
public interface SetProperty
  extends DOMElementHolder,
          IdAttribute
{
  public String getProperty();

  public void setProperty(String property);

  public String getValue();

  public void setValue(String value);
}
