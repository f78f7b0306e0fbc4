package oracle.adfdt.controller.struts.diagram.shape;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Strings for the shape package, kept in a table that the int constants below index into. Each
 * constant is the position of its entry in contents, so the constants and the entries must stay in
 * the same order with no gaps.
 */
public final class Res extends ArrayResourceBundle
{
  /**
   * Looked up by this class's name and class loader, so the object returned may be a locale class
   * such as Res_en or Res_ja rather than Res itself. Every static accessor below reads through
   * this field and never reads this class's own contents directly.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(Res.class.getName(), Res.class.getClassLoader());

  /**
   * String (SR)
   *
   * Default forward action name on action node.
   */
  public static final int DEFAULT_FORWARD_ACTION_BASE_NAME = 0;
  /**
   * String (SR)
   *
   * The relative (from oracle.adfdt.controller.struts) class for the images dir.
   */
  public static final int IMAGES_RELATIVE_CLASS_STRING = 1;
  /**
   * String (SR)
   *
   * The images dir.
   */
  public static final int IMAGES_PATH = 2;
  /**
   * String (SR)
   *
   * The image for struts actions.
   */
  public static final int STRUTS_ACTION = 3;
  /**
   * String (SR)
   *
   * The image for struts bean actions.
   */
  public static final int STRUTS_BEAN_ACTION = 4;
  /**
   * String (SR)
   *
   * The image for struts forward actions.
   */
  public static final int STRUTS_FWD_ACTION = 5;
  /**
   * String (SR)
   *
   * The image for struts include actions.
   */
  public static final int STRUTS_INC_ACTION = 6;
  /**
   * String (SR)
   *
   * The image for struts bean include actions
   */
  public static final int STRUTS_INC_BEAN_ACTION = 7;
  /**
   * String (SR)
   *
   * Name of the svg image file
   */
  public static final int START = 8;
  /**
   * String (SR)
   *
   * The image for beans.
   */
  public static final int BEAN = 9;
  /**
   * String (SR)
   *
   * The image for pages/tiles definitions.
   */
  public static final int PAGE = 10;
  /**
   * String (SR)
   *
   * The image for tiles definitions.
   */
  public static final int TILES_DEF = 11;
  /**
   * String (SR)
   *
   * The image for struts switch actions.
   */
  public static final int SWITCH_ACTION = 12;
  /**
   * String (SR)
   *
   * The images directory for database diagram nodes.
   */
  public static final int DB_IMAGES_PATH = 13;
  /**
   * String (SR)
   *
   * The image for struts data actions.
   */
  public static final int STRUTS_DATA_ACTION = 14;
  /**
   * String (SR)
   *
   * The image for struts data forward actions.
   */
  public static final int STRUTS_DATAFORWARD_ACTION = 15;
  /**
   * String (SR)
   *
   * Text for a page's path.
   */
  public static final int PAGE_PATH = 16;
  /**
   * String (SR)
   *
   * Text for an action's path.
   */
  public static final int ACTION_PATH = 17;
  /**
   * Text for undefined objects.
   */
  public static final int UNDEFINED = 18;
  /**
   * String (SR)
   *
   * Text for an object's type.
   */
  public static final int TYPE = 19;
  /**
   * String (SR)
   *
   * Text for form beans.
   */
  public static final int FORM_BEAN = 20;
  /**
   * String (SR)
   *
   * Text for an object's model reference.
   */
  public static final int MODEL_REFERENCE = 21;
  /**
   * String (MR)
   *
   * Name of a forward
   */
  public static final int FORWARD = 22;
  /**
   * String (SR)
   *
   * Name of an object's target.
   */
  public static final int TARGET = 23;
   /**
   * String (SR)
   *
   * Name of an object's path.
   */
  public static final int PATH = 24;
  /**
   * String (SR)
   *
   * Text for an anchor on a page node.
   */
  public static final int PAGE_LINK = 25;
  /**
   * String (MR)
   *
   * Text to describe what a component does when double clicked upon.
   */
  public static final int DOUBLE_CLICK = 26;
  /**
   * String (MR)
   *
   * Text to describe what a component does when left unbound (specifically in a content cell).
   */
  public static final int BIND_TO_PAGE = 27;
  /**
   * String (SR)
   *
   * Text representing a page shape
   */
  public static final int PAGE_SHAPE = 28;

  /**
   * String (SR)
   *
   * Text representing a page forward shape
   */
  public static final int PAGE_FORWARD_SHAPE = 29;
  /**
   * String (SR)
   *
   * Text representing an action shape
   */
  public static final int ACTION_SHAPE = 30;
  /**
   * String (SR)
   *
   * Text representing a data action shape
   */
  public static final int DATA_ACTION_SHAPE = 31;
  /**
   * String (SR)
   *
   * Text representing a data page shape
   */
  public static final int DATA_PAGE_SHAPE = 32;
  /**
   * String (MR)
   *
   * Error message
   */
  public static final int SET_PATH_TEXT = 33;
  /**
   * String (SR)
   *
   * Set Path dialog title
   */
  public static final int SET_PATH_TITLE = 34;
  /**
   * String (SR)
   *
   * Morph Confirm box title
   */
  public static final int MORPH_CONFIRM_TITLE = 35;
  /**
   * String (MR)
   *
   * Morph Confirm box text
   */
  public static final int MORPH_CONFIRM_TEXT = 36;

  /**
   * Gets the resource bundle.
   *
   * @return the resource bundle
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the same shared bundle on every call.
    return resources;
  }

  /**
   * {@inheritDoc}
   */
  protected Object[] getContents()
  {
    // Hands back the array itself, not a copy. A caller that writes into it changes the table for
    // every later lookup.
    return contents;
  }

  /**
   * Gets a String for a given key.
   *
   * @param key the key of the string
   * @return the string.
   */
  public static String getString(final int key)
  {
    // The key must be one of the constants above, 0 to 36. The text comes from whichever bundle
    // resources holds.
    return resources.getStringImpl(key);
  }

  /**
   * Gets a char for a given key.
   *
   * @param key the key of the char
   * @return the character
   */
  public static char getChar(final int key)
  {
    // Every entry in the tables shown is a String, so no key here stores a char.
    return resources.getCharImpl(key);
  }

  /**
   * Gets the Integer for a given key.
   *
   * @param key the key of the Integer
   * @return the Integer
   */
  public static Integer getInteger(final int key)
  {
    // As with getChar, none of the entries shown is an Integer.
    return resources.getIntegerImpl(key);
  }

  /**
   * Holds one entry per constant, 37 in all for keys 0 to 36. The trailing comment on each line
   * names the key for that position. Entries 0 to 15 are file names and resource paths and must be
   * the same in every locale table. Adding a key means adding the constant and its entry at the
   * same position here and in each locale class.
   */
  private static final Object[] contents = new Object[]
    {
      "page",                                                                              // DEFAULT_FORWARD_ACTION_BASE_NAME
      "oracle.adfdt.controller.struts.StrutsConstants:",                                   // IMAGES_RELATIVE_CLASS_STRING
      "/oracle/adfdt/controller/struts/diagram/images/",                                   // IMAGES_PATH
      "struts-action.svg",                                                                 // STRUTS_ACTION
      "struts-bean-action.svg",                                                            // STRUTS_BEAN_ACTION
      "struts-fwd-action.svg",                                                             // STRUTS_FWD_ACTION
      "struts-inc-action.svg",                                                             // STRUTS_INC_ACTION
      "struts-inc-bean-action.svg",                                                        // STRUTS_INC_BEAN_ACTION
      "start.svg",                                                                         // START
      "bean.svg",                                                                          // BEAN
      "page.svg",                                                                          // PAGE
      "tiles-def.svg",                                                                     // TILES_DEF
      "switch-action.svg",                                                                 // SWITCH_ACTION
      "/oracle/adfdt/controller/struts/diagram/db/images/",                                // DB_IMAGES_PATH
      "struts-data-action.svg",                                                            // STRUTS_DATA_ACTION
      "struts-dataforward-action.svg",                                                     // STRUTS_DATAFORWARD_ACTION
      "Page Path:",                                                                        // PAGE_PATH
      "Action Path:",                                                                      // ACTION_PATH
      "undefined",                                                                         // UNDEFINED
      "Type:",                                                                             // TYPE
      "Form Bean:",                                                                        // FORM_BEAN
      "Model Reference:",                                                                  // MODEL_REFERENCE
      "Forward:",                                                                          // FORWARD
      "Target:",                                                                           // TARGET
      "Path:",                                                                             // PATH
      "Page Link",                                                                         // PAGE_LINK
      "Double click to define this {0}",                                                   // DOUBLE_CLICK
      "Bind this {0} to a web page to define it",                                          // BIND_TO_PAGE
      "page",                                                                              // PAGE_SHAPE
      "page forward",                                                                      // PAGE_FORWARD_SHAPE
      "action",                                                                            // ACTION_SHAPE
      "data action",                                                                       // DATA_ACTION_SHAPE
      "data page",                                                                         // DATA_PAGE_SHAPE
      "{0} path already exists.",                                                          // SET_PATH_TEXT
      "Duplicate Action Path",                                                             // SET_PATH_TITLE
      "Continue Conversion?",                                                              // MORPH_CONFIRM_TITLE
      "{0} will be converted to a Page Forward.\nClicking on 'Yes' will remove all outbound edges.\n\n" // MORPH_CONFIRM_TEXT
    };
  /**
   * Gets a formatted String for a given key.
   *
   * @param key the key of the string
   * @param param the object to substitute into the formated/message string.
   * @return the string.
   */
  public static String format(final int key, final Object[]param)
  {
    // Array elements fill {0}, {1} and so on, in order. Only DOUBLE_CLICK, BIND_TO_PAGE,
    // SET_PATH_TEXT and MORPH_CONFIRM_TEXT contain a placeholder, and each of them uses only {0}.
    return resources.formatImpl(key,param);
  }

  /**
   * Gets a formatted String for a given key.
   *
   * @param key the key of the string
   * @param param1 the first object to substitute into the formated/message string.
   * @return the string.
   */
  public static String format(final int key, final Object param1)
  {
    // For example, format(SET_PATH_TEXT, "/login") fills {0} and gives "/login path already
    // exists." with the table above.
    return resources.formatImpl(key,param1);
  }

  /**
   * Gets a formatted String for a given key.
   *
   * @param key the key of the string
   * @param param1 the first object to substitute into the formated/message string.
   * @param param2 the second object to substitute into the formated/message string.
   * @return the string.
   */
  public static String format(final int key, final Object param1, final Object param2)
  {
    // The second argument has no matching placeholder in any table entry shown.
    return resources.formatImpl(key,param1,param2);
  }

  /**
   * Gets a formatted String for a given key.
   *
   * @param key the key of the string
   * @param param1 the first object to substitute into the formated/message string.
   * @param param2 the second object to substitute into the formated/message string.
   * @param param3 the third object to substitute into the formated/message string.
   * @return the string.
   */
  public static String format(final int key, final Object param1, final Object param2, final Object param3)
  {
    // No entry shown uses {1} or {2}, so only param1 can appear in the result.
    return resources.formatImpl(key,param1,param2,param3);
  }

  /**
   * Gets an icon for a given key.
   *
   * @param key the key of the icon.
   * @return the icon.
   */
  public static Icon getIcon(final int key)
  {
    // The key should name an image entry such as STRUTS_ACTION, whose value is a bare file name.
    // The resources bundle decides how that name becomes an icon.
    return resources.getIconImpl(key);
  }

  /**
   * Gets an image for a given key.
   *
   * @param key the key of the image.
   * @return the image.
   */
  public static Image getImage(final int key)
  {
    // Takes the same image keys as getIcon, but returns an Image instead of an Icon.
    return resources.getImageImpl(key);
  }
}
