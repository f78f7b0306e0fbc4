// Stand-in for the IDE host: a plain modal Swing dialog with a content area and OK / Cancel buttons.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * runDialog clears the accepted flag and blocks in the modal setVisible until OK or Cancel has
 * dismissDialog record the choice and hide it; closing the window otherwise returns false.
 */
public class JEWTDialog extends JDialog
{
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;

  public JEWTDialog(Frame owner, String title, int buttonMask)
  {
    super(owner, title, true);
    getContentPane().setLayout(new BorderLayout());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    _okButton = new JButton("OK");
    _okButton.setName("OK");
    _okButton.addActionListener(e -> dismissDialog(false));
    _cancelButton = new JButton("Cancel");
    _cancelButton.setName("Cancel");
    _cancelButton.addActionListener(e -> dismissDialog(true));
    if ((buttonMask & BUTTON_OK) != 0)
      buttons.add(_okButton);
    if ((buttonMask & BUTTON_CANCEL) != 0)
      buttons.add(_cancelButton);
    getContentPane().add(buttons, BorderLayout.SOUTH);
  }

  public void setContent(Component content)
  {
    if (_content != null)
      getContentPane().remove(_content);
    _content = content;
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public void setInitialFocus(Component c)
  {
    _initialFocus = c;
  }

  public void setOKButtonEnabled(boolean enabled)
  {
    _okButton.setEnabled(enabled);
  }

  /**
   * Shows the dialog modally; true when it was closed with OK.
   */
  public boolean runDialog()
  {
    _accepted = false;
    pack();
    setLocationRelativeTo(getOwner());
    if (_initialFocus != null)
      _initialFocus.requestFocusInWindow();
    setVisible(true);
    return _accepted;
  }

  /**
   * Closes the dialog; it counts as accepted unless cancelled.
   */
  protected void dismissDialog(boolean cancelled)
  {
    _accepted = !cancelled;
    setVisible(false);
  }

  private final JButton _okButton;
  private final JButton _cancelButton;
  private Component _content;
  private Component _initialFocus;
  private boolean _accepted;
}
