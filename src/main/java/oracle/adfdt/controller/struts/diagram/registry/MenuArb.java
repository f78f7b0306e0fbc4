/*
 * Array-indexed resource bundle for the diagram's menu text. The resources field loads the bundle
 * named after this class through BundleLoader, and the static getters look entries up by index
 * constant.
 */
package oracle.adfdt.controller.struts.diagram.registry;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class MenuArb 
  extends ArrayResourceBundle {
  
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle)BundleLoader.getBundle(MenuArb.class.getName(), 
                                                MenuArb.class.getClassLoader());
  
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }
  
  protected Object[] getContents() {
    return contents;
  }
  
  public static String getString(int id) { 
    return resources.getStringImpl(id); 
  }

  public static char getChar(int id) { 
    return resources.getCharImpl(id); 
  }

  public static Integer getInteger(int id) { 
    return resources.getIntegerImpl(id); 
  }

  /**
   * This is an index into contents, so each constant must equal its entry's position, and the
   * locale variants repeat the same layout.
   */
  public static final int HELP_MENU_MNEMONIC = 0x0000;

  private static final Object[] contents = { 
    "H",  // HELP_MENU_MNEMONIC
  };

  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }

}
