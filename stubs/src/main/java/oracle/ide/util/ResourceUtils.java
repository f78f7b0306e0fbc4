// Stand-in for the IDE host: sets label and button text, taking '&' as the mnemonic marker.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public final class ResourceUtils
{
  private ResourceUtils()
  {
  }

  public static void resButton(AbstractButton button, String text)
  {
    int amp = text.indexOf('&');
    button.setText(strip(text, amp));
    if (amp >= 0 && amp + 1 < text.length())
    {
      button.setMnemonic(text.charAt(amp + 1));
    }
  }

  public static void resLabel(JLabel label, Component labelFor, String text)
  {
    int amp = text.indexOf('&');
    label.setText(strip(text, amp));
    if (amp >= 0 && amp + 1 < text.length())
    {
      label.setDisplayedMnemonic(text.charAt(amp + 1));
    }
    label.setLabelFor(labelFor);
  }

  private static String strip(String text, int amp)
  {
    return amp < 0 ? text : text.substring(0, amp) + text.substring(amp + 1);
  }
}
