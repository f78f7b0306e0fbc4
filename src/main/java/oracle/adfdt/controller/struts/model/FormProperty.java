package oracle.adfdt.controller.struts.model;

import oracle.adfdt.controller.struts.model.attr.ClassNameAttribute;
import oracle.adfdt.controller.struts.model.attr.IdAttribute;
import oracle.adfdt.controller.struts.model.attr.NameAttribute;
import oracle.adfdt.controller.struts.model.attr.TypeAttribute;

/**
 * The &lt;form-property&gt; element of a dynamic form bean.
 */
public interface FormProperty
  extends DOMElementHolder,
          IdAttribute,
          ClassNameAttribute,
          NameAttribute,
          TypeAttribute
{
  /**
   * Gets the 'initial' attribute, the property's initial value.
   */
  public String getInitial();

  /**
   * Sets the 'initial' attribute.
   */
  public void setInitial(String initial);

  /**
   * Gets the 'size' attribute, the length of an array property.
   */
  public String getSize();

  /**
   * Sets the 'size' attribute.
   */
  public void setSize(String size);
}
