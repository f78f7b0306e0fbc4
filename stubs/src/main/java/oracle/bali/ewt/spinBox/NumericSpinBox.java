// Stand-in for the IDE host: a Swing spinner over integers with a minimum and a maximum.
package oracle.bali.ewt.spinBox;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class NumericSpinBox extends JSpinner
{
  public NumericSpinBox()
  {
    super(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
  }

  public void setMinimum(int min)
  {
    ((SpinnerNumberModel)getModel()).setMinimum(min);
  }

  public void setMaximum(int max)
  {
    ((SpinnerNumberModel)getModel()).setMaximum(max);
  }
}
