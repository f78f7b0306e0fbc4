package oracle.adfdt.controller.struts.diagram.shape;

import oracle.ide.util.ArrayResourceBundle;

/**
 * English table for the shape bundle. Its constants repeat the values in Res and must stay equal
 * to them. Callers index with the Res constants, for example Res.SET_PATH_TEXT, no matter which
 * locale class BundleLoader returns.
 */
public final class Res_en extends ArrayResourceBundle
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

  /**
   * Must match the contents of Res entry for entry, in count and in order. An entry missing or
   * moved here shifts every later key, so a lookup would return its neighbour's text. Entries 0 to
   * 15 are file names and resource paths and stay untranslated. Text entries keep their {0}
   * placeholder. MORPH_CONFIRM_TEXT also keeps its embedded line break and its two trailing
   * newlines.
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
}
