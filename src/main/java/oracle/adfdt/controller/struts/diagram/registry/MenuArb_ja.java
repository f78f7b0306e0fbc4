/*
 * Japanese variant of the menu bundle, keeping the help menu mnemonic at the same index 0 as the
 * base.
 */
package oracle.adfdt.controller.struts.diagram.registry;

import oracle.ide.util.ArrayResourceBundle;

public final class MenuArb_ja 
  extends ArrayResourceBundle {
  public static final int HELP_MENU_MNEMONIC = 0x0000;

  protected Object[] getContents() {
    return contents;
  }
  
  
  private static final Object[] contents = { 
    "H",  // HELP_MENU_MNEMONIC
  };

}
