package oracle.adfdt.controller.struts.model.attr;

/**
 * An element with the 'className' attribute: the fully qualified Java class name of the configuration bean.
 */
public interface ClassNameAttribute
{
  /**
   * Gets the 'className' attribute.
   * @return the attribute value, null or empty when the attribute is absent
   */
  public String getClassName();

  /**
   * Sets the 'className' attribute; null removes it.
   * @param className the new value
   */
  public void setClassName(String className);
}
