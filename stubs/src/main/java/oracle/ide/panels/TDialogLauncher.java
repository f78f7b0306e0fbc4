// Stand-in for the IDE host: shows a dialog page (e.g. an MDDPanel) in a modal Swing dialog with OK and Cancel over shared data.
package oracle.ide.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.ide.util.Namespace;

/**
 * The content is entered with a TraversableContext over the data before the dialog shows; OK
 * leaves it (its edits go into the data) and closes the dialog unless the content refuses.
 */
public class TDialogLauncher
{
  private final Component _parent;
  private final String _title;
  private final Component _content;
  private final TraversableContext _context;
  private boolean _accepted;

  public TDialogLauncher(Component parent, String title, Component content, Namespace data)
  {
    _parent = parent;
    _title = title;
    _content = content;
    _context = new TraversableContext(data);
  }

  /** Shows the dialog modally; true when it was closed with OK. */
  public boolean showDialog()
  {
    Window owner = null;
    if (_parent instanceof Window)
    {
      owner = (Window)_parent;
    }
    else if (_parent != null)
    {
      owner = SwingUtilities.getWindowAncestor(_parent);
    }
    final JDialog dialog = new JDialog(owner, _title, JDialog.ModalityType.APPLICATION_MODAL);
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(e -> accept(dialog));
    cancel.addActionListener(e -> dialog.dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    dialog.getContentPane().add(_content, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.getRootPane().setDefaultButton(ok);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

    _accepted = false;
    // entered before the dialog is packed, so it opens at the size of the filled content
    if (_content instanceof Traversable)
    {
      ((Traversable)_content).onEntry(_context);
    }
    dialog.pack();
    dialog.setLocationRelativeTo(owner);
    dialog.setVisible(true);
    return _accepted;
  }

  /** OK: leaves the content and closes the dialog, unless the content refuses. */
  private void accept(JDialog dialog)
  {
    if (_content instanceof Traversable)
    {
      try
      {
        ((Traversable)_content).onExit(_context);
      }
      catch (TraversalException e)
      {
        e.showMessageDialog(dialog);
        return;
      }
    }
    _accepted = true;
    dialog.dispose();
  }
}
