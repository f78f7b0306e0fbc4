/*
 * Supplies the Japanese entries for the same six message keys, as a bundle named with the _ja
 * locale suffix.
 */
package oracle.adfdt.controller.struts.model.impl;

import oracle.ide.util.ArrayResourceBundle;

public final class  ModelArb_ja extends ArrayResourceBundle {

  //--------------------------------------------------------------------------
  // Implementation
  //--------------------------------------------------------------------------

  protected Object[]  getContents() {
    // Each entry is a Unicode-escaped string. In the five patterns the {0} slot comes first rather
    // than last, so word order differs from the English table while index order does not.
    return contents;
  }

  //--------------------------------------------------------------------------
  // ArrayResourceBundle Constants
  //--------------------------------------------------------------------------

  public static final int  ADD = 0x0;

  /**
   * The values repeat ModelArb's numbering, since callers look up position n in whichever locale's
   * contents array is loaded.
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
    "{0}\u306e\u8ffd\u52a0",

    /* CREATE */
    "{0}\u306e\u4f5c\u6210",

    /* SET */
    "{0}\u306e\u8a2d\u5b9a",

    /* REMOVE */
    "{0}\u306e\u524a\u9664",

    /* CLONE */
    "{0}\u306e\u30af\u30ed\u30fc\u30cb\u30f3\u30b0",

    /* ERROR_TITLE */
    "\u64cd\u4f5c\u3092\u5b9f\u884c\u3067\u304d\u307e\u305b\u3093",
  };
}
