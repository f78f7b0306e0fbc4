package oracle.adfdt.controller.struts.model;

import java.util.List;

import oracle.adfdt.controller.struts.model.attr.ClassNameAttribute;
import oracle.adfdt.controller.struts.model.attr.IdAttribute;
import oracle.adfdt.controller.struts.model.attr.NameAttribute;
import oracle.adfdt.controller.struts.model.attr.TypeAttribute;

/**
 * The &lt;form-bean&gt; element: a named ActionForm class, with &lt;form-property&gt; children
 * for a dynamic form.
 */
public interface FormBean
  extends DOMElementHolder,
          IdAttribute,
          ClassNameAttribute,
          NameAttribute,
          TypeAttribute,
          PropertyHolder
{
  /**
   * Adds a &lt;form-property&gt; with the given property name.
   * @return the new FormProperty, or null if it could not be added
   */
  public FormProperty addFormProperty(String property);

  /**
   * Creates a &lt;form-property&gt; element without adding it.
   * @return the new FormProperty, or null if it could not be created
   */
  public FormProperty createFormProperty(String property);

  /**
   * Lists the form properties.
   * @return a list of FormProperty
   */
  public List findFormProperties();

  /**
   * Finds the &lt;form-property&gt; with the given property name.
   * @return the FormProperty, or null if none matches
   */
  public FormProperty findFormProperty(String property);

  /**
   * Removes the &lt;form-property&gt; with the given property name.
   * @return true if it was found and removed
   */
  public boolean removeFormProperty(String name);

  /**
   * Removes the given form property.
   * @return true if it was found and removed
   */
  public boolean removeFormProperty(FormProperty formProperty);

  /**
   * Gets the 'dynamic' attribute.
   */
  public boolean isDynamic();

  /**
   * Sets the 'dynamic' attribute; null removes it.
   */
  public void setDynamic(Boolean dynamic);
}
