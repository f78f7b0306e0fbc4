/*
 * Holds a set of short message patterns and exposes them through a single bundle, loaded once when
 * the class is initialised, using the class's own name and loader. Callers pick a message by one
 * of the int constants, which are positions in the contents array. They either fetch the message
 * as it stands or pass arguments to one of the format overloads, all of which delegate to the
 * loaded bundle.
 */
package oracle.adfdt.controller.struts.model.impl;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ModelArb extends ArrayResourceBundle {
  /**
   * Static initialisation runs this load once per class loader, so every static accessor shares
   * the same bundle.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(ModelArb.class.getName(),
                                                ModelArb.class.getClassLoader());

  /**
   * @return The singleton instance of this resource bundle.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * @see oracle.ide.util.ArrayResourceBundle#getContents
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * @see oracle.ide.util.ArrayResourceBundle#getStringImpl(int)
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  /**
   * @see oracle.ide.util.ArrayResourceBundle#getCharImpl(int)
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  /**
   * @see oracle.ide.util.ArrayResourceBundle#getIntegerImpl(int)
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  //--------------------------------------------------------------------------
  // ArrayResourceBundle Constants
  //--------------------------------------------------------------------------
  public static final int ADD = 0;
  /**
   * Each constant is the index of its pattern in contents, so the two must stay in the same order,
   * and the locale variants ModelArb_en and ModelArb_ja repeat the same numbering.
   */
  public static final int CREATE = 1;
  public static final int SET = 2;
  public static final int REMOVE = 3;
  public static final int CLONE = 4;
  public static final int ERROR_TITLE = 5;

  //--------------------------------------------------------------------------
  // ArrayResourceBundle Contents
  //--------------------------------------------------------------------------
  private static final Object[] contents = {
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

  /**
   * Each of the first five patterns takes one argument in its {0} slot; ERROR_TITLE has no slot.
   */
  public static String format(int index, Object[] params) {
    return resources.formatImpl(index, params);
  }

  /**
   * @param arg
   * @return formatted message
   */
  public static String format (final int index, final Object arg) {

    return resources.formatImpl(index, arg);
  }

  /**
   * @param arg0
   * @param arg1
   * @return formatted message
   */
  public static String format (final int index, final Object arg0,
    final Object arg1) {

    return resources.formatImpl(index, arg0, arg1);
  }

  /**
   * @param arg0
   * @param arg1
   * @param arg2
   * @return formatted message
   */
  public static String format (final int index, final Object arg0,
    final Object arg1, final Object arg2) {

    return resources.formatImpl(index, arg0, arg1, arg2);
  }
}
