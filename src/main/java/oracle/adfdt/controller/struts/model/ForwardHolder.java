package oracle.adfdt.controller.struts.model;

import java.util.List;

/**
 * An element that owns &lt;forward&gt; children (an action or the global forwards), each
 * identified by its <code>name</code> attribute.
 */
public interface ForwardHolder
  extends DOMElementHolder
{
  /**
   * Adds a &lt;forward&gt; child; an existing one with the same name is not checked for.
   * @return the new Forward, or null if it could not be added
   */
  public Forward addForward(String name, String path);

  /**
   * Creates a &lt;forward&gt; element without adding it.
   * @return the new Forward, or null if it could not be created
   */
  public Forward createForward(String name, String path);

  /**
   * Finds the &lt;forward&gt; with the given name.
   * @return the Forward, or null if none matches
   */
  public Forward findForward(String name);

  /**
   * Lists the &lt;forward&gt; children.
   * @return a list of Forward
   */
  public List findForwards();

  /**
   * Removes the &lt;forward&gt; with the given name.
   * @return true if it was found and removed
   */
  public boolean removeForward(String name);

  /**
   * Removes the given &lt;forward&gt;.
   * @return true if it was found and removed
   */
  public boolean removeForward(Forward forward);
}
