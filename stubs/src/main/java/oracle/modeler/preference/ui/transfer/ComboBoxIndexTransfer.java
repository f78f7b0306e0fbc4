// Stand-in for the IDE host: binds a combo box's selected index to an integer preference (recorded).
package oracle.modeler.preference.ui.transfer;

import javax.swing.JComboBox;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.modeler.preference.ui.TransferPanel;

public class ComboBoxIndexTransfer implements TransferPanel.Transfer
{
  public ComboBoxIndexTransfer(PreferenceDefinition preference, JComboBox comboBox)
  {
    mPreference = preference;
    mComboBox = comboBox;
  }

  public PreferenceDefinition getPreference()
  {
    return mPreference;
  }

  public JComboBox getComboBox()
  {
    return mComboBox;
  }

  private final PreferenceDefinition mPreference;
  private final JComboBox mComboBox;
}
