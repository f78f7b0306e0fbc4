// Stand-in for the IDE host: message and confirmation dialogs as Swing option panes (recorded, and not shown when headless).
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * Modal message dialogs. The last message and title are kept, so that a caller without a screen
 * can still see what would have been shown.
 */
public final class MessageDialog
{
  private static String sLastMessage;
  private static String sLastTitle;

  private MessageDialog()
  {
  }

  public static void error(Component parent, String message, String title, String helpTopicId)
  {
    record(message, title);
    if (!GraphicsEnvironment.isHeadless())
    {
      JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Asks a yes / no / cancel question. Returns 1 for yes, 0 for no and -1 for cancel (also when
   * no dialog can be shown).
   */
  public static int confirmOrCancel(Component parent, String message, String title,
                                    String helpTopicId)
  {
    record(message, title);
    if (GraphicsEnvironment.isHeadless())
    {
      return -1;
    }
    int answer = JOptionPane.showConfirmDialog(parent, message, title,
                                               JOptionPane.YES_NO_CANCEL_OPTION);
    if (answer == JOptionPane.YES_OPTION)
    {
      return 1;
    }
    return answer == JOptionPane.NO_OPTION ? 0 : -1;
  }

  public static String getLastMessage()
  {
    return sLastMessage;
  }

  public static String getLastTitle()
  {
    return sLastTitle;
  }

  private static void record(String message, String title)
  {
    sLastMessage = message;
    sLastTitle = title;
  }
}
