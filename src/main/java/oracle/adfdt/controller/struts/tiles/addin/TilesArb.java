/*
 * Holds the English text and icon path for Tiles definitions files and exposes them through static
 * getters by index. The getters all read from a single bundle loaded once by this class's name and
 * class loader, not from the instance whose contents array is declared here.
 */
package oracle.adfdt.controller.struts.tiles.addin;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Resource bundle for Tiles nodes.
 */
public final class TilesArb extends ArrayResourceBundle
{
  /**
   * Loaded when the class is initialized, and every static getter and getInstance use this same
   * object.
   */
  private static final ArrayResourceBundle resources =
          (ArrayResourceBundle)BundleLoader.getBundle(TilesArb.class.getName(),
                                                      TilesArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }


  // TILES

  public static final int TILES_ICON = 0;

  /**
   * The constants are positions in contents, starting at 0 for the icon path. An entry moved in
   * the array needs its constant changed too.
   */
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

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Each getter passes the index straight to the loaded bundle's matching Impl method. For
   * example, TILES_FILE_BASE (6) gives the base name used for new file names.
   */
  public static String getString(int ec)
  {
    return resources.getStringImpl(ec);
  }

  public static char getChar(int ec)
  {
    return resources.getCharImpl(ec);
  }

  public static Integer getInteger(int ec)
  {
    return resources.getIntegerImpl(ec);
  }

  public static Icon getIcon(int ec)
  {
    return resources.getIconImpl(ec);
  }

  public static Image getImage(int index)
  {
    return resources.getImageImpl(index);
  }

  /**
   * Entry 3 joins three literals into one string, with a blank line after its first sentence.
   * Entries 1 and 5 hold the same text under different constants.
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
