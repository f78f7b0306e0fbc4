// Stand-in for the IDE host: reports an exception, in a message box when a screen is there.
package oracle.javatools.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class ExceptionDialog
{
  public static void showExceptionDialog(Component parent, Throwable t)
  {
    t.printStackTrace();
    if (!GraphicsEnvironment.isHeadless())
    {
      JOptionPane.showMessageDialog(parent, String.valueOf(t.getMessage()),
        t.getClass().getSimpleName(), JOptionPane.ERROR_MESSAGE);
    }
  }
}
