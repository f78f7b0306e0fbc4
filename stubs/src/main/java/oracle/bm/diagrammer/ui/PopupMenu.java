// Stand-in for the IDE host: the diagram's part of a shape's context menu (a plain Swing popup).
package oracle.bm.diagrammer.ui;

import javax.swing.JPopupMenu;

public class PopupMenu extends JPopupMenu
{
}
