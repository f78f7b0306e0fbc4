package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.adfdt.controller.struts.legacyModel.Forward;

/**
 * Modal dialog listing the global forwards by name, to pick one.
 */
final class GlobalForwardDialog
{
  private GlobalForwardDialog()
  {
  }

  /**
   * Returns the name of the chosen forward, or null on Cancel or when nothing was chosen. A null
   * array shows an empty list.
   */
  static String showDialog(Component parent, Forward[] forwards)
  {
    int no = (forwards != null) ? forwards.length : 0;
    String[] names = new String[no];
    for (int i = 0; i < no; i++)
    {
      names[i] = forwards[i].getName();
    }
    JList list = new JList(names);
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JScrollPane scroll = new JScrollPane(list);
    scroll.setPreferredSize(new Dimension(250, 200));

    int answer = JOptionPane.showConfirmDialog(parent, scroll, Struts.getString(16),
      JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
    if (answer != JOptionPane.OK_OPTION)
      return null;
    return (String)list.getSelectedValue();
  }
}
