// Stand-in for the IDE host: the detail page of a descriptor editor: a Swing form showing one item, embedded or in a dialog.
package oracle.jdevimpl.deploy.j2ee.dd;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;

/**
 * Rows of a label and a field (a GridBagLayout of two columns). In a dialog, watched fields turn
 * the OK button on and off through shouldEnableOK.
 */
public abstract class DetailPanel extends JPanel
{
  private String _helpId;
  private JEWTDialog _dialog;
  private int _row;

  protected DetailPanel(boolean isForDialog, String helpId)
  {
    super(new GridBagLayout());
    _helpId = helpId;
    if (!isForDialog)
    {
      setBorder(BorderFactory.createTitledBorder("Properties"));
    }
  }

  /** Shows the item in the fields. */
  protected abstract void load(Object data);

  /**
   * Writes the fields into the item.
   * @param data the item, or null for a new one
   * @return the item written (a new one when data is null)
   */
  protected abstract Object commit(Object data) throws TraversalException;

  protected abstract String getDialogTitle();

  protected abstract boolean shouldEnableOK();

  public String getHelpID()
  {
    return _helpId;
  }

  public void setHelpID(String helpId)
  {
    _helpId = helpId;
  }

  /** This panel in a new modal dialog with OK and Cancel. */
  public JEWTDialog getDialog(Component parent)
  {
    Window window = parent == null ? null
      : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
    _dialog = new JEWTDialog(window instanceof Frame ? (Frame) window : null, getDialogTitle(),
      JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    _dialog.setContent(this);
    updateOKButton();
    return _dialog;
  }

  /** Turns the dialog's OK button on or off (shouldEnableOK). */
  protected void updateOKButton()
  {
    if (_dialog != null)
    {
      _dialog.setOKButtonEnabled(shouldEnableOK());
    }
  }

  protected void enableComponents(boolean enable)
  {
    enable(this, enable);
  }

  private static void enable(Container container, boolean enable)
  {
    for (Component c : container.getComponents())
    {
      c.setEnabled(enable);
      if (c instanceof Container)
      {
        enable((Container) c, enable);
      }
    }
  }

  protected JTextField addLabeledTextField(String label)
  {
    JTextField field = new JTextField(20);
    addLabeledComponent(label, field);
    return field;
  }

  protected JTextField addWatchedTextField(String label)
  {
    JTextField field = addLabeledTextField(label);
    watchField(field);
    return field;
  }

  protected void addLabeledComponent(String label, Component c)
  {
    JLabel l = new JLabel();
    ResourceUtils.resLabel(l, c, label);
    GridBagConstraints gbc = constraints(0, 1, 0);
    gbc.fill = GridBagConstraints.NONE;
    add(l, gbc);
    add(c, constraints(1, 1, 0));
    _row++;
  }

  protected void addLabeledPanel(String label, Component[] comps)
  {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 4, 0));
    for (Component c : comps)
    {
      panel.add(c);
    }
    addLabeledComponent(label, panel);
  }

  protected JCheckBox addCheckBox(String label)
  {
    JCheckBox box = new JCheckBox();
    ResourceUtils.resButton(box, label);
    addRowImpl(box, 2, 0);
    return box;
  }

  /**
   * Adds a component on a row of its own.
   * @param width the number of columns it spans (1 or 2)
   * @param weighty how much of the spare height it takes
   */
  protected void addRowImpl(Component c, int width, int weighty)
  {
    GridBagConstraints gbc = constraints(0, width, weighty);
    if (weighty > 0)
    {
      gbc.fill = GridBagConstraints.BOTH;
    }
    add(c, gbc);
    _row++;
  }

  private GridBagConstraints constraints(int x, int width, int weighty)
  {
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = x;
    gbc.gridy = _row;
    gbc.gridwidth = width;
    gbc.weightx = x == 0 && width == 1 ? 0 : 1;
    gbc.weighty = weighty;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(2, 2, 2, 2);
    return gbc;
  }

  /** Edits in the field update the OK button. */
  protected void watchField(JTextField field)
  {
    field.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        updateOKButton();
      }

      public void removeUpdate(DocumentEvent e)
      {
        updateOKButton();
      }

      public void changedUpdate(DocumentEvent e)
      {
        updateOKButton();
      }
    });
  }

  /** Choices in the combo box update the OK button. */
  protected void watchComboBox(JComboBox combo)
  {
    combo.addActionListener(e -> updateOKButton());
  }
}
