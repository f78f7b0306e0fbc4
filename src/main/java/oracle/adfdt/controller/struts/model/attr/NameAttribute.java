package oracle.adfdt.controller.struts.model.attr;

/**
 * An element with the 'name' attribute: the name the element is known by.
 */
public interface NameAttribute
{
  /**
   * Gets the 'name' attribute.
   * @return the attribute value, null or empty when the attribute is absent
   */
  public String getName();

  /**
   * Sets the 'name' attribute; null removes it.
   * @param name the new value
   */
  public void setName(String name);
}
