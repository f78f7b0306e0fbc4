package oracle.adfdt.controller.struts.addin;

/**
 * The copy listener the Struts and Tiles add-ins give the compiler, one per node type (struts
 * configuration, Tiles definitions), so that copying those files to the output folder takes open
 * nodes of that type into account.
 */
public class StrutsCopyListener
{
  /**
   * @param nodeType the node class whose files this listener is for
   */
  public StrutsCopyListener(Class nodeType)
  {
    _nodeType = nodeType;
  }

  private final Class _nodeType;
}
