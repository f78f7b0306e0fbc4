/*
 * Serves the page-flow diagram's texts from an array resource bundle: the bundle is loaded once,
 * getString looks a text up by position, and the int constants below are those positions.
 */
package oracle.adfdt.controller.diagram;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The page-flow diagram's texts: its menu labels and shape type names. A key is a position in
 * the contents array.
 */
final public class PageFlowArb extends ArrayResourceBundle
{
  /**
   * Loaded once when the class initializes, with this class's own loader, so every getString call
   * shares this one bundle.
   */
  private static final ArrayResourceBundle resources =
       (ArrayResourceBundle) BundleLoader.getBundle(
         PageFlowArb.class.getName(), PageFlowArb.class.getClassLoader());

  protected Object [] getContents()
  {
    return contents;
  }

  /**
   * Position is the key: each entry must sit at its constant's index, e.g. "Page" at 10
   * (PAGE_SHAPE).
   */
  private static final Object [] contents =
  {
    "Go to Code",
    "Go to Form Bean",
    "Go to Page",
    "Create Page",
    "Set as Default",
    "Synchronize Page Links",
    "Synchronize All Page Links",
    "Refresh Diagram from All Pages",
    "Show Included Page Links",
    "Hide Included Page Links",
    "Page",
  };

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  /**
   * MenuActions adds these indexes to its first command id, so renumbering also changes the
   * command ids.
   */
  public static final int GOTO_CODE = 0;
  public static final int GOTO_BEAN = 1;
  public static final int GOTO_PAGE = 2;
  public static final int CREATE_PAGE = 3;
  public static final int SET_AS_DEFAULT = 4;
  public static final int SYNCH_PAGE = 5;
  public static final int SYNCH_ALLPAGES = 6;
  public static final int REFRESH_DIAGRAM = 7;
  public static final int SHOW_INCLUDED = 8;
  public static final int HIDE_INCLUDED = 9;
  public static final int PAGE_SHAPE = 10;
}
