package oracle.adfdt.controller.struts.tiles.model;

import java.util.List;

import oracle.adfdt.controller.struts.model.DOMElementHolder;

/**
 * The &lt;tiles-definitions&gt; root element of a Tiles definitions file.
 */
public interface TilesDefinitions
  extends DOMElementHolder
{
  /**
   * Lists the definitions.
   * @return a list of Definition
   */
  public List findDefinitions();

  /**
   * Finds the definition with the given name.
   * @return the Definition, or null if none matches
   */
  public Definition findDefinition(String name);

  /**
   * Appends a definition with the given name.
   * @return the new Definition
   */
  public Definition addDefinition(String name);
}
