package oracle.adfdt.controller.struts.model;

import java.util.List;

import oracle.adfdt.controller.struts.model.attr.IdAttribute;
import oracle.adfdt.controller.struts.model.attr.TypeAttribute;

/**
 * The &lt;form-beans&gt; element, holding the form beans, each identified by its name.
 */
public interface FormBeans
  extends DOMElementHolder,
          IdAttribute,
          TypeAttribute
{
  /**
   * Adds a &lt;form-bean&gt; with the given name and type; an existing one is not checked for.
   * @return the new FormBean, or null if it could not be added
   */
  public FormBean addFormBean(String name, String type);

  /**
   * Creates a &lt;form-bean&gt; element without adding it.
   * @return the new FormBean, or null if it could not be created
   */
  public FormBean createFormBean(String name, String type);

  /**
   * Finds the &lt;form-bean&gt; with the given name.
   * @return the FormBean, or null if none matches
   */
  public FormBean findFormBean(String name);

  /**
   * Lists the form beans.
   * @return a list of FormBean
   */
  public List findFormBeans();

  /**
   * Removes the &lt;form-bean&gt; with the given name.
   * @return true if it was found and removed
   */
  public boolean removeFormBean(String name);

  /**
   * Removes the given form bean.
   * @return true if it was found and removed
   */
  public boolean removeFormBean(FormBean formBean);
}
