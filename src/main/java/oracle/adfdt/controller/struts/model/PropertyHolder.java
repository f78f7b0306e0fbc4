package oracle.adfdt.controller.struts.model;

import java.util.List;

/**
 * An element that may own &lt;set-property&gt; children, each identified by its
 * <code>property</code> attribute.
 */
public interface PropertyHolder
  extends DOMElementHolder
{
  /**
   * Adds a &lt;set-property&gt; child with the given property and value.
   * @return the new SetProperty, or null if it could not be added
   */
  public SetProperty addSetProperty(String property, String value);

  /**
   * Creates a &lt;set-property&gt; element with the given property and value without adding it.
   * @return the new SetProperty, or null if it could not be created
   */
  public SetProperty createSetProperty(String property, String value);

  /**
   * Finds the &lt;set-property&gt; child for the given property.
   * @return the SetProperty, or null if none matches
   */
  public SetProperty findSetProperty(String property);

  /**
   * Lists the &lt;set-property&gt; children.
   * @return a list of SetProperty
   */
  public List findSetProperties();

  /**
   * Removes the &lt;set-property&gt; child for the given property.
   * @return true if it was found and removed
   */
  public boolean removeSetProperty(String property);

  /**
   * Removes the given &lt;set-property&gt; child.
   * @return true if it was found and removed
   */
  public boolean removeSetProperty(SetProperty setProperty);
}
