// Stand-in for the IDE host: binds a numeric spin box to an integer preference (recorded).
package oracle.modeler.preference.ui.transfer;

import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.modeler.preference.ui.TransferPanel;

public class IntegerSpinBoxTransfer implements TransferPanel.Transfer
{
  public IntegerSpinBoxTransfer(PreferenceDefinition preference, NumericSpinBox spinBox)
  {
    mPreference = preference;
    mSpinBox = spinBox;
  }

  public PreferenceDefinition getPreference()
  {
    return mPreference;
  }

  public NumericSpinBox getSpinBox()
  {
    return mSpinBox;
  }

  private final PreferenceDefinition mPreference;
  private final NumericSpinBox mSpinBox;
}
