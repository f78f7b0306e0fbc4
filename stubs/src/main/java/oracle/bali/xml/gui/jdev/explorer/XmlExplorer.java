// Stand-in for the IDE host: the structure explorer of XML files; only its context menu, one shared by every explorer, is kept here.
package oracle.bali.xml.gui.jdev.explorer;

import oracle.ide.controller.ContextMenu;

public class XmlExplorer
{
  public XmlExplorer()
  {
  }

  /**
   * The popup menu shown on the explorer's nodes; every explorer shows the same one.
   */
  public ContextMenu getContextMenu()
  {
    return _contextMenu;
  }

  private static final ContextMenu _contextMenu = new ContextMenu();
}
