// Stand-in for the IDE host: a check box for settings that may also be unset (plain JCheckBox here).
package oracle.bm.util.ui;

import javax.swing.JCheckBox;

public class TriStateCheckBox extends JCheckBox
{
  public TriStateCheckBox()
  {
  }
}
