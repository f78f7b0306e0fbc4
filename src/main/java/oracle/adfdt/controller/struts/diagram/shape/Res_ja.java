package oracle.adfdt.controller.struts.diagram.shape;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Japanese table for the shape bundle. Its constants must equal those in Res, because callers
 * always index with the Res constants whichever locale class is loaded.
 */
public final class Res_ja extends ArrayResourceBundle
{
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
   * {@inheritDoc}
   */
  protected Object[] getContents()
  {
    // Returns the same array on every call, not a copy.
    return contents;
  }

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
      "\u30da\u30fc\u30b8\u30fb\u30d1\u30b9:",                                             // PAGE_PATH
      "\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30d1\u30b9:",                                 // ACTION_PATH
      "\u672a\u5b9a\u7fa9",                                                               // UNDEFINED
      "\u30bf\u30a4\u30d7:",                                                               // TYPE
      "\u30d5\u30a9\u30fc\u30e0Bean:",                                                         // FORM_BEAN
      "\u30e2\u30c7\u30eb\u53c2\u7167:",                                                   // MODEL_REFERENCE
      "\u30d5\u30a9\u30ef\u30fc\u30c9:",                                                   // FORWARD
      "\u30bf\u30fc\u30b2\u30c3\u30c8:",                                                   // TARGET
      "\u30d1\u30b9:",                                                                     // PATH
      "\u30da\u30fc\u30b8\u30fb\u30ea\u30f3\u30af",                                         // PAGE_LINK
      "\u30c0\u30d6\u30eb\u30af\u30ea\u30c3\u30af\u3057\u3066\u3053\u306e{0}\u3092\u5b9a\u7fa9\u3057\u307e\u3059", // DOUBLE_CLICK
      "\u3053\u306e{0}\u3092Web\u30da\u30fc\u30b8\u306b\u30d0\u30a4\u30f3\u30c9\u3057\u3066\u5b9a\u7fa9\u3057\u307e\u3059", // BIND_TO_PAGE
      "\u30da\u30fc\u30b8",                                                                // PAGE_SHAPE
      "\u30da\u30fc\u30b8\u30fb\u30d5\u30a9\u30ef\u30fc\u30c9",                                             // PAGE_FORWARD_SHAPE
      "\u30a2\u30af\u30b7\u30e7\u30f3",                                                   // ACTION_SHAPE
      "\u30c7\u30fc\u30bf\u30fb\u30a2\u30af\u30b7\u30e7\u30f3",                                              // DATA_ACTION_SHAPE
      "\u30c7\u30fc\u30bf\u30fb\u30da\u30fc\u30b8",                                                // DATA_PAGE_SHAPE
      "{0}\u306e\u30d1\u30b9\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002",                        // SET_PATH_TEXT
      "\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30d1\u30b9\u306e\u91cd\u8907",                                // SET_PATH_TITLE
      "\u5909\u63db\u3092\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002",                                      // MORPH_CONFIRM_TITLE
      "{0}\u306f\u30da\u30fc\u30b8\u30fb\u30d5\u30a9\u30ef\u30fc\u30c9\u306b\u5909\u63db\u3055\u308c\u307e\u3059\u3002\n\u300c\u306f\u3044\u300d\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001\u3059\u3079\u3066\u306e\u30a2\u30a6\u30c8\u30d0\u30a6\u30f3\u30c9\u30fb\u30a8\u30c3\u30b8\u304c\u524a\u9664\u3055\u308c\u307e\u3059\u3002\n\n" // MORPH_CONFIRM_TEXT
    };
}
