package oracle.adfdt.controller.struts.model.attr;

/**
 * An element with the 'type' attribute: a fully qualified Java class name.
 */
public interface TypeAttribute
{
  /**
   * Gets the 'type' attribute.
   * @return the attribute value, null or empty when the attribute is absent
   */
  public String getType();

  /**
   * Sets the 'type' attribute; null removes it.
   * @param type the new value
   */
  public void setType(String type);
}
