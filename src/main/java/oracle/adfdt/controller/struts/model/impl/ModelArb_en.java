/*
 * Supplies the English entries for the same six message keys, as a bundle named with the _en
 * locale suffix.
 */
package oracle.adfdt.controller.struts.model.impl;

import oracle.ide.util.ArrayResourceBundle;

public final class  ModelArb_en extends ArrayResourceBundle {

  //--------------------------------------------------------------------------
  // Implementation
  //--------------------------------------------------------------------------

  protected Object[]  getContents() {
    // Returns the shared static array, which is read by position.
    return contents;
  }

  //--------------------------------------------------------------------------
  // ArrayResourceBundle Constants
  //--------------------------------------------------------------------------

  public static final int  ADD = 0x0;

  /**
   * These values must match ModelArb's constants, because a caller uses the same number to index
   * whichever locale's contents array is loaded, such as 1 for the create pattern.
   */
  public static final int  CREATE = 0x1;

  public static final int  SET = 0x2;

  public static final int  REMOVE = 0x3;

  public static final int  CLONE = 0x4;

  public static final int  ERROR_TITLE = 0x5;

  //--------------------------------------------------------------------------
  // ArrayResourceBundle Contents
  //--------------------------------------------------------------------------

  private static final Object[]  contents = {

    /* ADD */
    "add {0}",

    /* CREATE */
    "create {0}",

    /* SET */
    "set {0}",

    /* REMOVE */
    "remove {0}",

    /* CLONE */
    "clone {0}",

    /* ERROR_TITLE */
    "Cannot perform operation",
  };
}
