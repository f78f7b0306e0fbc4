package oracle.adfdt.controller.struts.model.attr;

/**
 * An element with the 'id' attribute: the element's XML id.
 */
public interface IdAttribute
{
  /**
   * Gets the 'id' attribute.
   * @return the attribute value, null or empty when the attribute is absent
   */
  public String getId();

  /**
   * Sets the 'id' attribute; null removes it.
   * @param id the new value
   */
  public void setId(String id);
}
