// Stand-in for the IDE host: binds a check box to a boolean preference (recorded).
package oracle.modeler.preference.ui.transfer;

import javax.swing.JCheckBox;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.modeler.preference.ui.TransferPanel;

public class CheckBoxTransfer implements TransferPanel.Transfer
{
  public CheckBoxTransfer(PreferenceDefinition preference, JCheckBox checkBox)
  {
    mPreference = preference;
    mCheckBox = checkBox;
  }

  public PreferenceDefinition getPreference()
  {
    return mPreference;
  }

  public JCheckBox getCheckBox()
  {
    return mCheckBox;
  }

  private final PreferenceDefinition mPreference;
  private final JCheckBox mCheckBox;
}
