package oracle.adfdt.controller.struts.legacyEditor;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * This is a resource bundle addressed by int keys. Each public int constant is an index into
 * contents, and the static getters read through the bundle that BundleLoader resolves for this
 * class.
 */
public final class Struts extends ArrayResourceBundle {
  
  /**
   * The bundle is resolved once, when the class initialises, from this class's fully qualified
   * name and its own class loader. Every static getter below reads from this single instance
   * rather than from a new Struts object.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle( Struts.class.getName(),
               Struts.class.getClassLoader() );
  
  /**
   * All callers receive the same bundle instance, which is resolved once at class initialisation.
   */
  public static final ArrayResourceBundle getInstance() {
        return resources;
    }
  
   /**
    * This returns the shared static array itself. Positions in it are the keys the getters use, so
    * its order carries meaning and it must not be reordered.
    */
   protected Object[] getContents() {
        return contents;
    };
  
    /**
     * Every constant in this class is a position in contents, not an identifier in its own right.
     * The values must stay dense and in step with the array order, so Add at 0 selects the first
     * entry.
     */
    public static final int Add = 0;
    
    /**
     * Remove
     *
     */
    public static final int Remove = 1;
    
    /**
     * Edit Struts Configuration
     *
     */
    public static final int STRUTS_CONFIGURATION_EDITOR = 2;
    
    /**
     * &Name:
     *
     */

    public static final int NAME = 3;
    
    /**
     * &Path:
     *
     */

    public static final int PATH = 4;
    
    /**
     * &Redirect
     *
     */

    public static final int REDIRECT = 5;

    /**
     * Index 6 must keep its slot in contents even though its entry is empty. Dropping the slot
     * would move every key from 7 upward down by one.
     */
    public static final int MAPPING_PATH = 6;
    
    /**
     * &Browse...
     *
     */

    public static final int BROWSE1 = 7;
    
    /**
     * &Browse...
     *
     */

    public static final int BROWSE2 = 8;
    
    /**
     * &Key:
     *
     */

    public static final int KEY = 9;
    
    /**
     * Properties
     *
     */

    public static final int PROPERTIES = 10;
    
    /**
     * Property
     *
     */

    public static final int PROPERTY = 11;
    
    /**
     * Value
     *
     */

    public static final int VALUE = 12;
    
    /**
     * Para&meter:
     *
     */

    public static final int PARAMATER = 13;
    
    /**
     * General
     *
     */

    public static final int GENERAL = 14;
    
    /**
     * Form Bean
     *
     */

    public static final int FORM_BEAN = 15;
    
    /**
     * Forwards
     *
     */

    public static final int FORWARDS = 16;
    
    /**
     * Exceptions
     *
     */

    public static final int EXCEPTIONS = 17;
    
    /**
     * &Validate:
     *
     */

    public static final int VALIDATE = 18;
    
    /**
     * &Input:
     *
     */

    public static final int INPUT = 19;
    
    /**
     * &Scope:
     *
     */

    public static final int SCOPE = 20;
    
    /**
     * &Attribute:
     *
     */

    public static final int ATTRIBUTE = 21;
    
    /**
     * &Prefix:
     *
     */

    public static final int PREFIX = 22;
    
    /**
     * &Suffix:
     *
     */

    public static final int SUFFIX = 23;
    
    /**
     * &Type:
     *
     */

    public static final int TYPE = 24;
    
    /**
     * &Handler:
     *
     */

    public static final int HANDLER = 25;
    
    /**
     * &Dynamic
     *
     */

    public static final int DYNAMIC = 26;
    
    /**
     * &Configuration Class:
     *
     */

    public static final int CONFIGURATION_CLASS = 27;
    
    /**
     * &RequestProcessor Class:
     *
     */

    public static final int REQUEST_PROCESSOR_CLASS = 28;
    
    /**
     * &Default Content Type:
     *
     */

    public static final int DEFAULT_CONTENT_TYPE = 29;
    
    /**
     * Debug &Level:
     *
     */

    public static final int DEBUG_LEVEL = 30;
    
    /**
     * &Store Locale
     *
     */

    public static final int STORE_LOCAL = 31;
    
    /**
     * &No Cache
     *
     */

    public static final int NO_CACHE = 32;
    
    /**
     * Upload Information
     *
     */

    public static final int UPLOAD_INFORMATION = 33;
    
    /**
     * &Multipart Class:
     *
     */

    public static final int MULTIPART_CLASS = 34;
    
    /**
     * &Temp Directory:
     *
     */

    public static final int TEMP_DIRECTORY = 35;
    
    /**
     * &Buffer Size:
     *
     */

    public static final int BUFFER_SIZE = 36;
    
    /**
     * Max &File Size:
     *
     */

    public static final int MAX_FILE_SIZE = 37;
    
    /**
     * &Factory Class:
     *
     */

    public static final int FACTORY_CLASS = 38;
    
    /**
     * &Message Key:
     *
     */

    public static final int MESSAGE_KEY = 39;
    
    /**
     * &Return Null
     *
     */

    public static final int RETURN_NULL = 40;
    
    /**
     * &Class Name:
     *
     */

    public static final int CLASS_NAME = 41;
    
    /**
     * New Plug-In
     *
     */

    public static final int NEW_PLUGIN = 42;
    
    /**
     * General Information
     *
     */

    public static final int GENERAL_INFORMATION = 43;
    
    /**
     * New Message Resource
     *
     */

    public static final int NEW_MESSAGE_RESOURCE = 44;
    
    /**
     * Create New Forward
     *
     */

    public static final int CREATE_NEW_FORWARD = 45;
    
    /**
     * Create New Global Exception
     *
     */

    public static final int CREATE_NEW_GLOBAL_EXCEPTION = 46;
    
    /**
     * Bean
     *
     */

    public static final int BEAN = 47;
    
    /**
     * Form Properties
     *
     */

    public static final int FORM_PROPERTIES = 48;
    
    /**
     * Initial
     *
     */

    public static final int INITIAL = 49;
    
    /**
     * Create New Data Source
     *
     */

    public static final int CREATE_NEW_DATASOURCE = 50;
    
    /**
     * &Forward
     *
     */

    public static final int FORWARD = 51;
    
    /**
     * &Include
     *
     */

    public static final int INCLUDE = 52;
    
    /**
     * Create New Action Mappings
     *
     */

    public static final int ACTION_MAPPINGS = 53;
    
    /**
     * Create New Form Bean
     *
     */

    public static final int CREATE_NEW_FORMBEAN = 54;
    
    /**
     * &FormBean Name:
     *
     */

    public static final int ACTION_FORM_NAME = 55;
    
    /**
     * Edit Struts Form Bean Details
     *
     */

    public static final int ACTION_FORM_DIALOG_TITLE = 56;
    
    /**
     * What are the details of your new ActionForm class? By convention, struts action form classes use a 'Form' suffix on their name.
     *
     */

    public static final int ACTION_FORM_DIALOG_TOP = 57;
    
    /**
     * Edit Struts Action Details
     *
     */

    public static final int ACTION_DIALOG_TITLE = 58;
    
    /**
     * What are the details of your new Action class? By convention, struts action classes use an 'Action' suffix on their name.
     *
     */

    public static final int ACTION_DIALOG_TOP = 59;
    
    /**
     * Edit Struts Data Action Details
     *
     */

    public static final int DATA_ACTION_DIALOG_TITLE = 60;
    
    /**
     * What are the details of your new DataAction class? By convention, struts action classes use an 'Action' suffix on their name.
     *
     */

    public static final int DATA_ACTION_DIALOG_TOP = 61;
    
    /**
     * Select or Create Page
     *
     */

    public static final int PAGE_PANEL_TITLE = 62;
    
    /**
     * &Page Name:
     *
     */

    public static final int NEWPAGE_LABEL = 63;
    
    /**
     * &Edit this page now
     *
     */

    public static final int OPEN_EDITOR_LABEL = 64;
    
    /**
     * To handle an event named "yourname" add a method:
     *
     */

    public static final int DATA_ACTION_COMMENT1 = 65;
    
    /**
     * public void onYourname(DataActionContext ctx)
     *
     */

    public static final int DATA_ACTION_COMMENT2 = 66;
    
    /**
     * To override a method of the lifecycle, go to
     *
     */

    public static final int DATA_ACTION_COMMENT3 = 67;
    
    /**
     * the main menu "Tools/Override Methods...".
     *
     */

    public static final int DATA_ACTION_COMMENT4 = 68;
    
    /**
     * &Unknown
     *
     */

    public static final int UNKNOWN = 69;
    
    /**
     * Name
     *
     */

    public static final int FORWARDS_PANEL_NAME_COLUMN_HEADER = 70;
    
    /**
     * Path
     *
     */

    public static final int FORWARDS_PANEL_PATH_COLUMN_HEADER = 71;
    
    /**
     * Redirect
     *
     */

    public static final int FORWARDS_PANEL_REDIRECT_COLUMN_HEADER = 72;
    
    /**
     * Context-Relative
     *
     */

    public static final int FORWARDS_PANEL_CONTEXT_RELATIVE_COLUMN_HEADER = 73;
    
    /**
     * Class Name
     *
     */

    public static final int FORWARDS_PANEL_CLASS_NAME_COLUMN_HEADER = 74;
    
    
    /**
     * Each entry's position in this array is its key, so the order must match the int constants
     * above: entry 0 is "&Add" for Add, and entry 74 is "Class Name" for
     * FORWARDS_PANEL_CLASS_NAME_COLUMN_HEADER. There are 75 entries, indexes 0 to 74. A new string
     * goes at the end with a new constant of 75. Inserting one in the middle shifts every later
     * key. Struts_en holds a parallel array that must keep the same order and length.
     */
    private static final Object[] contents = {

        "&Add",
        
        "&Remove",
        
        "Edit Struts Configuration",
        
        "&Name:",
        
        "&Path:",
        
        "&Redirect",
        
        "",
        
        "&Browse...",
        
        "&Browse...",
        
        "&Key:",
        
        "Properties",
        
        "Property",
        
        "Value",
        
        "Para&meter:",
        
        "General",
        
        "Form Bean",
        
        "Forwards",
        
        "Exceptions",
        
        "&Validate:",
        
        "&Input:",
        
        "&Scope:",
        
        "&Attribute:",
        
        "&Prefix:",
        
        "&Suffix:",
        
        "&Type:",
        
        "&Handler:",
        
        "&Dynamic",
        
        "&Configuration Class:",
        
        "&RequestProcessor Class:",
        
        "&Default Content Type:",
        
        "Debug &Level:",
        
        "&Store Locale",
        
        "&No Cache",
        
        "Upload Information",
        
        "&Multipart Class:",
        
        "&Temp Directory:",
        
        "&Buffer Size:",
        
        "Max &File Size:",
        
        "&Factory Class:",
        
        "&Message Key:",
        
        "&Return Null",
        
        "&Class Name:",
        
        "New Plug-In",
        
        "General Information",
        
        "New Message Resource",
        
        "Create New Forward",
        
        "Create New Global Exception",
        
        "Bean",
        
        "Form Properties",
        
        "Initial",
        
        "Create New Data Source",
        
        "&Forward",
        
        "&Include",
        
        "Create New Action Mappings",
        
        "Create New Form Bean",
        
        "&FormBean Name:",
        
        "Edit Struts Form Bean Details",
        
        "What are the details of your new ActionForm class? By convention, struts action form classes use a 'Form' suffix on their name.",
        
        "Edit Struts Action Details",
        
        "What are the details of your new Action class? By convention, struts action classes use an 'Action' suffix on their name.",
        
        "Edit Struts Data Action Details",
        
        "What are the details of your new DataAction class? By convention, struts action classes use an 'Action' suffix on their name.",
        
        "Select or Create Page",
        
        "&Page Name:",
        
        "&Edit this page now",
        
        "To handle an event named \"yourname\" add a method:",
        
        "public void onYourname(DataActionContext ctx)",
        
        "To override a method of the lifecycle, go to",
        
        "the main menu \"Tools/Override Methods...\".",
        
        "&Unknown",
        
        "Name",
        
        "Path",
        
        "Redirect",
        
        "Context-Relative",
        
        "Class Name",
        
    };
  
  /**
   * The key must be one of the index constants of this class. The lookup goes through the shared
   * resources instance, not through this class's own contents, so a locale-specific bundle can
   * answer.
   */
  public static String getString( int key )
  {
    return resources.getStringImpl( key );
  }
  
  /**
   * This uses the same index space as getString, so the key picks the same position in the array.
   */
  public static char getChar( int key )
  {
    return resources.getCharImpl( key );
  }
  
  /**
   * This uses the same index space as getString. The Integer is whatever the resolved bundle
   * yields for that position.
   */
  public static Integer getInteger( int key )
  {
    return resources.getIntegerImpl( key );
  }
}
