// Stand-in for the IDE host: sets texts and mnemonics of a panel's named components from a bundle.
package oracle.bm.util;

import java.awt.Component;
import java.awt.Container;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public class ResourcePicker
{
  public ResourcePicker(ResourceBundle bundle)
  {
    mBundle = bundle;
  }

  /**
   * For each named component under the root, the keys are "root name.component name.text" and
   * ".mnemonic"; components without an entry are left as they are.
   */
  public void start(Container root)
  {
    apply(root.getName(), root);
  }

  private void apply(String prefix, Container container)
  {
    Component[] children = container.getComponents();
    for (int i = 0; i < children.length; i++)
    {
      Component c = children[i];
      if (c.getName() != null)
      {
        String key = prefix + "." + c.getName();
        String text = lookup(key + ".text");
        String mnemonic = lookup(key + ".mnemonic");
        if (c instanceof AbstractButton)
        {
          if (text != null)
            ((AbstractButton)c).setText(text);
          if (mnemonic != null && mnemonic.length() > 0)
            ((AbstractButton)c).setMnemonic(mnemonic.charAt(0));
        }
        else if (c instanceof JLabel)
        {
          if (text != null)
            ((JLabel)c).setText(text);
          if (mnemonic != null && mnemonic.length() > 0)
            ((JLabel)c).setDisplayedMnemonic(mnemonic.charAt(0));
        }
      }
      if (c instanceof Container)
      {
        apply(prefix, (Container)c);
      }
    }
  }

  private String lookup(String key)
  {
    return mBundle.containsKey(key) ? mBundle.getString(key) : null;
  }

  private final ResourceBundle mBundle;
}
