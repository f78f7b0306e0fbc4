// Stand-in for the IDE host: a preferences panel whose controls are bound to settings through registered transfers.
package oracle.modeler.preference.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

public class TransferPanel extends JPanel
{
  public TransferPanel()
  {
  }

  /**
   * Binds a control to a setting; the panel keeps the transfers in registration order.
   */
  public void registerTransfer(Transfer transfer)
  {
    mTransfers.add(transfer);
  }

  public List<Transfer> getTransfers()
  {
    return Collections.unmodifiableList(mTransfers);
  }

  /**
   * A binding between one control and one setting.
   */
  public interface Transfer
  {
  }

  private final List<Transfer> mTransfers = new ArrayList<Transfer>();
}
