// Stand-in for the IDE host: binds a tri-state check box to a boolean setting of a namespace (recorded).
package oracle.bm.diagrammer.ui.shape;

import oracle.bm.util.ui.TriStateCheckBox;
import oracle.modeler.preference.ui.TransferPanel;

public class ToggleNamespaceTransfer implements TransferPanel.Transfer
{
  public ToggleNamespaceTransfer(Class namespaceClass, String key, TriStateCheckBox checkBox)
  {
    mNamespaceClass = namespaceClass;
    mKey = key;
    mCheckBox = checkBox;
  }

  public String getKey()
  {
    return mKey;
  }

  public TriStateCheckBox getCheckBox()
  {
    return mCheckBox;
  }

  private final Class mNamespaceClass;
  private final String mKey;
  private final TriStateCheckBox mCheckBox;
}
