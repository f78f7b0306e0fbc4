// Stand-in for the IDE host: command ids of the diagram's context menu.
package oracle.bm.diagrammer;

public final class DiagramConstants
{
  /**
   * Command id of the "Add To Diagram" menu item.
   */
  public static final int CMD_ADD_TO_DIAGRAM = 7001;

  private DiagramConstants()
  {
  }
}
