// Stand-in for the IDE host: a one-page wizard in a plain modal dialog (header text and the panel; OK commits the state).
package oracle.jdeveloper.wizard.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;

public abstract class BaliWizard
{
  /** The wizard's name, the dialog title when getDialogTitle gives none. */
  protected String wizName;

  /**
   * Builds the state, the panel and the dialog and runs the dialog until it is cancelled or the
   * panel accepts its input; then commits the state.
   * @return true when the state was committed
   */
  public boolean invoke(Context context)
  {
    BaliWizardState state = buildState(context);
    BaliWizardPanel panel = buildPanel(context, state);
    panel.initializeFromState(state);
    JEWTDialog dialog = buildDialog(context, state);
    JPanel content = new JPanel(new BorderLayout());
    Image image = getHeaderImage();
    JLabel header = new JLabel(getHeaderDescription(), image == null ? null : new ImageIcon(image),
      JLabel.LEADING);
    header.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
    content.add(header, BorderLayout.NORTH);
    content.add((Component) panel, BorderLayout.CENTER);
    dialog.setContent(content);
    try
    {
      while (dialog.runDialog())
      {
        if (panel.validateAndWriteToState(state))
        {
          state.commitWizardState();
          return true;
        }
      }
      return false;
    }
    finally
    {
      dialog.dispose();
    }
  }

  protected abstract BaliWizardState buildState(Context context);

  protected abstract BaliWizardPanel buildPanel(Context context, BaliWizardState state);

  protected JEWTDialog buildDialog(Context context, BaliWizardState state)
  {
    String title = getDialogTitle();
    return new JEWTDialog((Frame) Ide.getMainWindow(), title != null ? title : wizName,
      JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
  }

  protected String getDialogTitle()
  {
    return wizName;
  }

  protected String getHeaderDescription()
  {
    return null;
  }

  protected Image getHeaderImage()
  {
    return null;
  }

  protected String getHelpID()
  {
    return null;
  }
}
