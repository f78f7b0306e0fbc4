package oracle.adfdt.controller.struts.model.attr;

/**
 * An element with the 'path' attribute: a context-relative path.
 */
public interface PathAttribute
{
  /**
   * Gets the 'path' attribute.
   * @return the attribute value, null or empty when the attribute is absent
   */
  public String getPath();

  /**
   * Sets the 'path' attribute; null removes it.
   * @param path the new value
   */
  public void setPath(String path);
}
