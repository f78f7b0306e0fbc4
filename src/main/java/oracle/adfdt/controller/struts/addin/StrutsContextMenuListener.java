package oracle.adfdt.controller.struts.addin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;

import javax.swing.JMenuItem;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.util.ResourceUtils;

/**
 * Context menu listener of the Struts structure explorer. On a Struts configuration it adds
 * "Edit", which opens the configuration editor, "Open Struts Config Files", which lets the user
 * pick among the project's configurations and opens the ones chosen, and the Run and Debug entries
 * for the selected action.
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
    ResourceUtils.resButton(edit, AddinArb.getString(AddinArb.CONTEXT_MENU_EDIT));
    edit.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        node.showStrutsConfigEditor(context);
      }
    });
    menu.getGUI(false).add(edit);

    JMenuItem open = new JMenuItem();
    ResourceUtils.resButton(open, AddinArb.getString(AddinArb.OPEN_STRUTS_CONFIG_FILES_TITLE));
    open.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        openConfigFiles(context);
      }
    });
    menu.getGUI(false).add(open);

    Utils.addRunAndDebugToContextMenu(menu, context);
  }

  /**
   * Lists the configurations of the context's project in the picker and opens the chosen ones.
   */
  static void openConfigFiles(Context context)
  {
    ProjectAndNodes projectAndNodes =
      new ProjectAndNodes(context.getProject(), Utils.getAllStrutsConfigNodes(context.getProject()));
    StrutsConfigFiles picker = new StrutsConfigFiles(Collections.singletonList(projectAndNodes));
    if (picker.runDialog(Ide.getMainWindow()))
    {
      for (Object selected : picker.getSelected())
      {
        Utils.showEditor(context.getProject(), ((StrutsConfigModelElement)selected).getNode());
      }
    }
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
