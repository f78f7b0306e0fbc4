package oracle.adfdt.controller.struts.addin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.util.ResourceUtils;

/**
 * Context menu listener of the Struts structure explorer. On a Struts configuration it adds
 * "Edit", which opens the configuration editor, and the Run and Debug entries for the selected
 * action.
 */
public class StrutsContextMenuListener implements ContextMenuListener
{
  public void menuWillShow(ContextMenu menu)
  {
    final Context context = menu.getContext();
    if ((context == null) || !(context.getNode() instanceof StrutsConfigNode))
    {
      return;
    }
    final StrutsConfigNode node = (StrutsConfigNode)context.getNode();

    JMenuItem edit = new JMenuItem();
    ResourceUtils.resButton(edit, AddinArb.getString(18));
    edit.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        node.showStrutsConfigEditor(context);
      }
    });
    menu.getGUI(false).add(edit);

    Utils.addRunAndDebugToContextMenu(menu, context);
  }

  public void menuWillHide(ContextMenu menu)
  {
  }

  /**
   * The explorer's default action is left to the host.
   */
  public boolean handleDefaultAction(Context context)
  {
    return false;
  }
}
