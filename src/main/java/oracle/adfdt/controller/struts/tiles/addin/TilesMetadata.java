/*
 * Supplies the help text for Tiles configuration elements and attributes as a Java resource
 * bundle, with a key constant for each entry. The static helpers load the bundle once through the
 * standard ResourceBundle lookup under this class's own base name and cache it. They then answer
 * plain lookups or MessageFormat substitutions from that cached bundle. The bundle's entries come
 * from the contents table through getContents, so lookups and the constants share one set of keys.
 */
package oracle.adfdt.controller.struts.tiles.addin;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * List of localized resource strings.
 */
public class TilesMetadata extends ListResourceBundle {
    /**
     * Cached bundle, null until the first getBundle call; after that every helper reads this one
     * instance, so the locale in effect at that first call decides which bundle serves all later
     * lookups.
     */
    private static ResourceBundle instance ;
    
    /**
     * Lazily loads and caches the bundle; callers should go through this method or the helpers
     * rather than the field, which may still be null.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            // The base name is this class's fully qualified name, so the lookup for the default
            // locale finds this class or a locale subclass such as TilesMetadata_en, which
            // inherits the same table; if nothing matches, ResourceBundle.getBundle throws
            // MissingResourceException.
            instance = ResourceBundle.getBundle("oracle.adfdt.controller.struts.tiles.addin.TilesMetadata");
        }
        return instance ;
    }
     
    /**
     * Returns the raw text for a key, for example get(NAME) gives The unique identifier for this
     * definition.; an unknown key makes getString throw MissingResourceException rather than
     * return null.
     */
    public static String get(final String key) {
        return getBundle().getString(key);
    }
    /**
     * Short alias of get with identical behaviour, including the exception for unknown keys.
     */
    public static String res(final String key) { return get(key); }
    /**
     * Treats the text for key as a MessageFormat pattern filled with args; none of the current
     * texts contain placeholders such as {0}, so the args never appear in the result.
     */
    public static String format(final String key, final Object... args) {
        // MessageFormat treats single quotes as quoting, so format(ITEM_ICON) yields The bean icon
        // property. while get(ITEM_ICON) keeps the quotes around icon.
        return MessageFormat.format(get(key),args);
    }
  @Override
    public Object[][] getContents() {
        // Supplies the key and value pairs that ListResourceBundle turns into its lookup table,
        // returning the static array itself rather than a copy.
        return contents;
    }
 
    /**
     * Each row is a {key, text} pair, and every key equals one of the String constants declared
     * below, so a new entry needs a matching constant for callers. ListResourceBundle builds a map
     * from these rows and rejects null keys or values. Some texts refer to others: PAGE and
     * TEMPLATE point to PATH. ITEM embeds a newline.
     */
    static final Object[][] contents = {
       { "TILES_DEFINITIONS", "The \"tiles-definitions\" element is the root of the configuration file hierarchy, " +
                            "and contains nested elements for all of the other configuration settings." },
       { "DEFINITION", "The \"definition\" element describes a definition that can be inserted in a JSP page. This definition " +
                     "is identified by its logical name. A definition allows to define all the attributes " +
                     "that can be set in <insert> tag from a JSP page." }, 
       { "CONTROLLER_CLASS", "The fully qualified Java class name of the controller subclass to call immediately before " + 
                           "the tiles is inserted. Only one of controllerClass or controllerUrl should be specified." },
       { "CONTROLLER_URL", "The context-relative path to the resource used as controller called immediately before the tiles is " + 
                           "inserted. Only one of controllerClass or controllerUrl should be specified." },
       { "EXTENDS", "Name of a definition that is used as ancestor of this definition. " + 
                  "All attributes from the ancestor are available to the new definition. " +
                  "Any attribute inherited from the ancestor can be overloaded by providing a new value." },
       { "NAME", "The unique identifier for this definition." },
       { "PAGE", "Same as path." },
       { "PATH", "The context-relative path to the resource used as tiles to insert. This tiles will be inserted and a tiles context " +
               "containing appropriate attributes will be available." },
       { "ROLE", "Security role name that is allowed access to this definition object. The definition is inserted only if the role " +
               "name is allowed." },
       { "TEMPLATE", "Same as path. For compatibility with the template tag library." },
       { "PUT", "The \"put\" element describes an attribute of a definition. It allows to specify the tiles attribute name and its " +
              "value. The tiles value can be specified as an XML attribute, or in the body of the <put> tag." },
       { "CONTENT", "Same as value. For compatibility with the template tag library." },
       { "DIRECT", "Same as type=\"string\". For compatibility with the template tag library." },
       { "PUT_NAME", "The unique identifier for this put." },
       { "TYPE", "The type of the value. Can be: string, page, template or definition. By default, no type is associated to a value. " +
               "If a type is associated, it will be used as a hint to process the value when the attribute will be used in " +
               "the inserted tiles." },
       { "VALUE", "The value associated to this tiles attribute. The value should be specified with this tag attribute, or in the body " +
                "of the tag." },
       { "PUTLIST", "The \"putList\" element describes a list attribute of a definition. It allows to specify an attribute that is " + 
                  "a java List containing any kind of values. In the config file, the list elements are specified by nested <add>, " +
                  "<item> or <putList>." },
       { "PUTLIST_NAME", "The unique identifier for this put list." },
       { "ADD", "The \"add\" element describes an element of a list. It is similar to the <put> element." },
       { "ADD_CONTENT", "Same as value. For compatibility with the template tag library." },
       { "ADD_DIRECT", "Same as type=\"string\". For compatibility with the template tag library." },
       { "ADD_TYPE", "The type of the value. Can be: string, page, template or definition. By default, no type is associated to a value. " +
                   "If a type is associated, it will be used as a hint to process the value when the attribute will be used in " +
                   "the inserted tiles." },
       { "ADD_VALUE", "The value associated to this tiles attribute. The value should be specified with this tag attribute, or in the body " +
                    "of the tag." },
       { "BEAN", "The \"bean\" element describes an element of a list. It create a bean of the specified java class type. " +
               "This bean is initialized with appropriate nested <set-property>." },
       { "BEAN_CLASSTYPE", "The fully qualified classname for this bean." },
       { "SET_PROPERTY", "The \"set-property\" element specifies the method name and initial value of a bean property. " +
                    "When the object representing the surrounding " +
                    "element is instantiated, the accessor for the indicated property " +
                    "is called and passed the indicated value." },
       { "PROPERTY", "Name of the JavaBeans property whose setter method will be called. " },
       { "SET_PROPERTY_VALUE", "String representation of the value to which this property will be set, after suitable " +
                             "type conversion" },
       { "ITEM", "The \"item\" element describes an element of a list. It create a bean added as element to the list. " +
               "Each bean can contain different properties: value, link, icon, tooltip. These properties are to " + 
               "be interpreted by the JSP page using them. \n " +
               "By default the bean is of type \"org.apache.struts.tiles.beans.SimpleMenuItem\". This bean is useful to " +
               "create a list of beans used as menu items." },
       { "ITEM_CLASSTYPE", "The fully qualified class type for this bean. If specified, the class type must be a subclass " +
                         "of the interface \"org.apache.struts.tiles.beans.MenuItem\"." },
       { "ITEM_ICON", "The bean 'icon' property." },
       { "ITEM_LINK", "The bean 'link' property." },
       { "ITEM_TOOLTIP", "The bean 'tooltip' property." },
       { "ITEM_VALUE", "The bean 'value' property." }
    };

    /**
     * Key constants, each equal to its own name and to one key in contents, so callers pass
     * TilesMetadata.NAME instead of a literal and a misspelled key fails at compile time.
     */
    public static final String TILES_DEFINITIONS = "TILES_DEFINITIONS";
    public static final String DEFINITION = "DEFINITION";
    public static final String CONTROLLER_CLASS = "CONTROLLER_CLASS";
    public static final String CONTROLLER_URL = "CONTROLLER_URL";
    public static final String EXTENDS = "EXTENDS";
    public static final String NAME = "NAME";
    /**
     * PAGE's text only refers the reader to the PATH description.
     */
    public static final String PAGE = "PAGE";
    public static final String PATH = "PATH";
    public static final String ROLE = "ROLE";
    public static final String TEMPLATE = "TEMPLATE";
    public static final String PUT = "PUT";
    public static final String CONTENT = "CONTENT";
    public static final String DIRECT = "DIRECT";
    /**
     * PUT_NAME and PUTLIST_NAME are separate keys from NAME, so the put and putList help texts are
     * looked up independently of the definition name text.
     */
    public static final String PUT_NAME = "PUT_NAME";
    public static final String TYPE = "TYPE";
    public static final String VALUE = "VALUE";
    public static final String PUTLIST = "PUTLIST";
    public static final String PUTLIST_NAME = "PUTLIST_NAME";
    public static final String ADD = "ADD";
    /**
     * The ADD_ keys mirror CONTENT, DIRECT, TYPE and VALUE with the same texts, keeping help for
     * add elements separately addressable.
     */
    public static final String ADD_CONTENT = "ADD_CONTENT";
    public static final String ADD_DIRECT = "ADD_DIRECT";
    public static final String ADD_TYPE = "ADD_TYPE";
    public static final String ADD_VALUE = "ADD_VALUE";
    public static final String BEAN = "BEAN";
    public static final String BEAN_CLASSTYPE = "BEAN_CLASSTYPE";
    public static final String SET_PROPERTY = "SET_PROPERTY";
    public static final String PROPERTY = "PROPERTY";
    public static final String SET_PROPERTY_VALUE = "SET_PROPERTY_VALUE";
    public static final String ITEM = "ITEM";
    public static final String ITEM_CLASSTYPE = "ITEM_CLASSTYPE";
    public static final String ITEM_ICON = "ITEM_ICON";
    public static final String ITEM_LINK = "ITEM_LINK";
    public static final String ITEM_TOOLTIP = "ITEM_TOOLTIP";
    /**
     * Last key; the ITEM_ entries describe the menu-item bean properties value, link, icon and
     * tooltip named in the ITEM text.
     */
    public static final String ITEM_VALUE = "ITEM_VALUE";
}
