/*
 * Supplies the same 35 entries as AddinArb, string for string, through getContents, so a key finds
 * identical text whether this bundle or the base one is in use. It has no static helpers or loader
 * field, and its own constants repeat the base class's numbers.
 */
package oracle.adfdt.controller.struts.addin;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Extends ArrayResourceBundle, the type that AddinArb casts its loaded bundle to.
 */
final public class AddinArb_en extends ArrayResourceBundle
{

  /**
   * Returns the table keyed by position; the last entry sits at key 34.
   */
  protected Object [] getContents()
  {
    return contents;
  }

  /**
   * Copy of the base array in the same order. Any entry added, removed or reordered in AddinArb
   * has to be mirrored here, or a key such as OPEN_SOURCE_CONFIRM_TEXT (29) would pick up a
   * neighbour's text. The placeholders {0} and {1} and the doubled apostrophes must also match the
   * base patterns, so that format calls supply the right number of values.
   */
  private static final Object [] contents =
  {
    "Struts Structure",
    "Struts Modeler Version",
    "Validation Error",
    "Struts Page Flow and Configuration",
    "Struts Page Flow and Configuration",
    "struts-config",
    "images/webdiagram.png",
    "images/dirtyStruts.gif",
    "Struts Page Flow and Configuration (struts-config.xml)",
    "Creates a Struts page flow and configuration file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
    "Create a Struts page flow and configuration file.",
    "File &Type:",
	"&Peer Configuration File",
	"&Application Module Configuration File",
	"&Module Name:",
	"module",
	"Specify a module name",
	"Module Name Invalid",
	"&Edit",
	"default",
    "{0} node must be in Project''s HTML Root Directory in order to create Struts Page Flow Diagram. Please move Struts node to {1}",
    "Struts Configuration Node not in HTML Directory",
    "Migrating {0} from JDev 10.1.2  to JDev 10.1.3\n",
    "Backing up file : {0} to {1}\n",
    "Error in creating the back up file :{0}\n",
    "Successfully migrated : {0}\n",
    "Migration failed for {0} \n",
    "Migration Error: {0}\n",
    "resultLocation property of a struts action is now obsolete, please refer to release notes. Any references to {0} may not work.\n",
    "The {0} file contains {1} actions.\n\nDisplaying a diagram for a Struts configuration file with this many actions can be slow.\n\nWould you like to open this editor''s source tab to open this file more quickly?",
    "Open source tab?",
    "Detected custom lifecycle in the ADF application - struts-config.xml is not migrated. Please refer to documentation section on migration.\n",
    "struts-config migration failed",
    "Open Struts Config Files",
    "List of Struts Config Files"
  };

  /**
   * Same numbering as AddinArb: STRUTS_STRUCTURE is 0, and entry 0 is "Struts Structure".
   */
  public static final int STRUTS_STRUCTURE = 0;
  public static final int STRUTS_VERSION_LABEL = 1;
  public static final int VALIDATION_ERROR_TITLE = 2;
  public static final int STRUTS_CONFIG_FILE_TITLE = 3;
  public static final int STRUTS_CONFIG_FILE_TYPE = 4;
  public static final int STRUTS_CONFIG_FILE_BASE = 5;
  public static final int STRUTS_ICON = 6;
  public static final int DIRTY_STRUTS_ICON = 7;
  public static final int STRUTS_ITEM_NAME = 8;
  public static final int STRUTS_ITEM_DESC = 9;
  public static final int STRUTS_ITEM_HEADER_DESC = 10;
  public static final int STRUTS_WHAT_FILE = 11;
  public static final int STRUTS_PEER_FILE = 12;
  public static final int STRUTS_MULTIPLE_MODULE = 13;
  public static final int MODULE_NAME = 14;
  public static final int DEFAULT_MODULE_NAME = 15;
  public static final int NULL_MODULE_NAME = 16;
  public static final int NULL_MODULE_NAME_TITLE = 17;
  public static final int CONTEXT_MENU_EDIT = 18;
  public static final int DEFAULT = 19;
  public static final int NOT_IN_HTML_DIR_EXPLANATION = 20;
  public static final int NOT_IN_HTML_DIR_TITLE = 21;
  /**
   * Keys 22 to 28 are the migration messages, and each text ends in a newline, just as in the base
   * array.
   */
  public static final int MIGRATE_MESSAGE = 22;
  public static final int BACKINGUP_MESSAGE = 23;
  public static final int BACKUP_ERROR = 24;
  public static final int SUCCESS_MESSAGE = 25;
  public static final int MIGRATION_ERRORMESSAGE = 26;
  public static final int MIGRATION_ERROR = 27;
  public static final int CUSTOM_RESULT_LOCATION_OBSOLETE = 28;
  public static final int OPEN_SOURCE_CONFIRM_TEXT = 29;
  public static final int OPEN_SOURCE_CONFIRM_TITLE = 30;
  public static final int CUSTOM_LIFECYCLE_FAILURE_NOTICE = 31;
  public static final int MIGRATION_ERROR_TITLE = 32;
  public static final int OPEN_STRUTS_CONFIG_FILES_TITLE = 33;
  /**
   * The highest key, 34, equals the array length minus one. A new key would be 35 and needs an
   * entry appended in every variant.
   */
  public static final int STRUTS_CONFIG_LIST_LABEL = 34;

}
