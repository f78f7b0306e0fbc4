/*
 * Provides English entries for the Tiles bundle, with the same index constants and the same array
 * as TilesArb, served by position through ArrayResourceBundle.
 */
package oracle.adfdt.controller.struts.tiles.addin;

import oracle.ide.util.ArrayResourceBundle;

public final class TilesArb_en extends ArrayResourceBundle
{
  //TILES

  public static final int TILES_ICON = 0;

  public static final int TILES_FILE_TITLE = 1;

  public static final int TILES_ITEM_NAME = 2;

  public static final int TILES_ITEM_DESC = 3;

  public static final int TILES_ITEM_HEADER_DESC = 4;

  public static final int TILES_FILE_TYPE = 5;

  public static final int TILES_FILE_BASE = 6;

  public static final int TILES_DEF_NAME = 7;

  // MODEL PROMPTS

  public static final int ADD_TILES_SERVLET = 8;

  public static final int UPDATE_TILES_SERVLET = 9;

  /**
   * Returns the entries the base class looks up. They must stay in the order of the constants
   * above, 0 through 9.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Entries match TilesArb one for one, so a change to either array needs the same change in the
   * other to keep the two in step.
   */
  private static final Object[] contents =
  {
    // ICONS
    /*0*/ "images/struts_tiles.png",

    // NODE NAME
    /*1*/ "Tiles Definitions File",

    // NODE DESCRIPTION
    /*2*/ "Tiles Definitions File  (tiles-defs.xml)",

    // JAVADOC FOR THE NEW FILE NODE TYPE
    /*3*/ "Creates a Tiles definitions file.\n" + "\n"
    + "To enable this option, you must select a project or a file within a project in the Application Navigator.",

    // CONFIGRURATION WIZARD
    /*4*/ "Create a Tiles definitions file.",
    /*5*/ "Tiles Definitions File",
    /*6*/ "tiles-defs",
    /*7*/ "definition",
    /*8*/ "Add Tiles Servlet definition to web.xml",
    /*9*/ "Update Tiles Servlet init param in web.xml" };
}
