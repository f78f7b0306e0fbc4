/*
 * Stores the Struts add-in's user-visible text and image paths in one array addressed by the int
 * constants at the bottom, and serves them through static helpers. When the class initializes, the
 * static field asks BundleLoader for the bundle named after this class, using this class's loader.
 * Each static getter and format overload then forwards its key to that loaded bundle's matching
 * Impl method, not to the array directly, while getContents hands this class's own array to the
 * ArrayResourceBundle base. A key is only a position, so the constants, this array and the _en and
 * _ja arrays must keep the same order.
 */
package oracle.adfdt.controller.struts.addin;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

final public class AddinArb extends ArrayResourceBundle
{
  /**
   * Loaded once during class initialization, keyed by the fully qualified class name. If the
   * loaded object is not an ArrayResourceBundle the cast throws and the class fails to initialize,
   * so none of the static helpers can run.
   */
  private static final ArrayResourceBundle resources =
       (ArrayResourceBundle) BundleLoader.getBundle(
         AddinArb.class.getName(), AddinArb.class.getClassLoader());

  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  protected Object [] getContents()
  {
    return contents;
  }

  /**
   * Position is the key: STRUTS_ICON is 6 and entry 6 is "images/webdiagram.png", so inserting a
   * string anywhere shifts every later key. The patterns use MessageFormat syntax, where {0} is
   * the first argument and the doubled apostrophe in "Project''s" stands for one apostrophe.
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

  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * For example, format(MIGRATE_MESSAGE, "a.xml") passes entry 22, "Migrating {0} from ...", with
   * "a.xml" as the value for {0}. The one-, two- and three-argument overloads below make the same
   * call with a fixed argument count.
   */
  public static String format(int key, Object[] arguments)
  {
    return resources.formatImpl(key, arguments);
  }

  public static String format(int key, Object arg1)
  {
    return resources.formatImpl(key, arg1);
  }

  public static String format(int key, Object arg1, Object arg2)
  {
    return resources.formatImpl(key, arg1, arg2);
  }

  public static String format(int key, Object arg1, Object arg2, Object arg3)
  {
    return resources.formatImpl(key, arg1, arg2, arg3);
  }

  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key)
  {
    return resources.getImageImpl(key);
  }

  /**
   * Each constant is the array index of its entry, and names do not always echo the text:
   * DEFAULT_MODULE_NAME (15) selects "module" and DEFAULT (19) selects "default".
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
  public static final int STRUTS_CONFIG_LIST_LABEL = 34;
}
