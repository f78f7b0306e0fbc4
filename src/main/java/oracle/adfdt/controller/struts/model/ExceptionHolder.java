package oracle.adfdt.controller.struts.model;

import java.util.List;

/**
 * An element that owns &lt;exception&gt; children (an action or the global exceptions), each
 * identified by its <code>key</code> attribute.
 */
public interface ExceptionHolder
  extends DOMElementHolder
{
  /**
   * Adds an &lt;exception&gt; child; an existing one with the same key is not checked for.
   * @return the new StrutsException, or null if it could not be added
   */
  public StrutsException addException(String key, String type);

  /**
   * Creates an &lt;exception&gt; element without adding it.
   * @return the new StrutsException, or null if it could not be created
   */
  public StrutsException createException(String key, String type);

  /**
   * Finds the &lt;exception&gt; with the given key.
   * @return the StrutsException, or null if none matches
   */
  public StrutsException findException(String key);

  /**
   * Lists the &lt;exception&gt; children.
   * @return a list of StrutsException
   */
  public List findExceptions();

  /**
   * Removes the &lt;exception&gt; with the given key.
   * @return true if it was found and removed
   */
  public boolean removeException(String key);

  /**
   * Removes the given &lt;exception&gt;.
   * @return true if it was found and removed
   */
  public boolean removeException(StrutsException exception);
}
