// Stand-in for the IDE host: runs a modal dialog and answers whether it was accepted.
package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

public final class WizardLauncher
{
  private WizardLauncher()
  {
  }

  /** Shows the dialog modally; true when it was closed with OK. */
  public static boolean runDialog(JEWTDialog dialog)
  {
    return dialog.runDialog();
  }
}
