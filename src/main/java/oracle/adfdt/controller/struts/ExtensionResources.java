/*
 * A ListResourceBundle that maps string keys to the English text for the Struts page-flow
 * preference items, gallery categories and technology descriptions. It also offers static lookup
 * helpers that share one lazily loaded bundle. getBundle loads that bundle by this class's base
 * name, so ResourceBundle can return a locale-specific subclass such as the Japanese one. get, res
 * and format all read through that bundle. The String constants repeat the keys of contents so
 * callers can pass them to get instead of writing literals.
 */
package oracle.adfdt.controller.struts;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Main Resource bundle for the Struts Extension
 *
 */
public class ExtensionResources extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes reflectively, so this public no-argument
   * constructor is required.
   */
  public ExtensionResources()
  {
  }

  /**
   * Null until the first getBundle call, then reused for every lookup, so the locale is fixed by
   * the default locale at that first call.
   */
  private static ResourceBundle instance;

  public static final ResourceBundle getBundle()
  {
    if (instance == null)
    {
      // ResourceBundle.getBundle(String) uses the default locale and falls back through candidate
      // locales to this base class when no closer match exists.
      instance = java.util.ResourceBundle.getBundle("oracle.adfdt.controller.struts.ExtensionResources");
    }
    return instance;
  }

  public static String get( String key )
  {
    // Throws MissingResourceException when neither the chosen bundle nor its parents hold the key,
    // and NullPointerException for a null key.
    return getBundle().getString(key);
  }

  public static String res( String key )
  {
    // Plain alias for get, with the same lookup and the same exceptions.
    return get( key );
  }

  public static String format(String key, Object... arguments)
  {
        // The looked-up text is used as a MessageFormat pattern: with text "{0} found" and
        // argument "x" the result is "x found". A single quote in the text starts a quoted
        // section, so a literal apostrophe must be written twice.
        return MessageFormat.format(get(key), arguments);
  }

  public Object[][] getContents()
  {
    // Returns the shared array itself; ListResourceBundle reads it to build its key lookup.
    return contents;
  }

  /**
   * Each row is a key followed by its English text. The Japanese bundle uses the same keys, and
   * every constant below must match one of these rows.
   */
  static final Object[][] contents = 
  {
    {"struts.struts_preference_group.name",
      "Struts Page Flow"},
    {"struts.forward_preference_item.name",
      "Forward"},
    {"struts.page_preference_item.name",
      "Page"},
    {"struts.struts_page_forward_preference_item.name",
      "Page Forward"},
    {"struts.page_link_preference_item.name",
      "Page Link"},
    {"struts.action_preference_item.name",
      "Struts Action"},
    {"struts.switch_action_preference_item.name",
      "Switch Action"},
    {"adf_struts.data_page_preference_item.name",
      "Data Page"},
    {"adf_struts.data_action_preference_item.name",
      "Data Action"},
    {"PAGE_FLOWS_CATEGORY_CUE_CARDS_LABEL",
        "Cue Cards"},
    {"PAGE_FLOWS_CATEGORY_TUTORIALS_LABEL",
        "Tutorials"},
    {"PAGE_FLOWS_CATEGORY_DETAILED_HELP_LABEL",
        "Detailed Help"},
    {"PAGE_FLOWS_CATEGORY_SAMPLES_LABEL",
        "Samples"},    
    {"GALLERY_FOLDER_STRUTS",
        "Struts"},
    {"PAGE_FLOWS_STRUTS_CATEGORY_LABEL",
        "Struts Page Flow"},
    {"PAGE_FLOWS_STRUTS_CATEGORY_DESCRIPTION",
        "A Struts configuration file (struts-config.xml) defines settings and web page flow using Struts technology."},
    {"STRUTS_TECH",
        "Struts"},
    {"STRUTS_TECH_DESC",
        "Struts is an open source framework from the Apache Software Foundation that simplifies creating web applications based on the Model 2 pattern. At its core, Struts provides an action-based page flow controller for running web application clients."}
  };

  /**
   * Preference group and item names
   */
  public static final String STRUTS_STRUTS_PREFERENCE_GROUP_NAME = "struts.struts_preference_group.name";
  /**
   * A constant whose value has no row in contents makes get throw MissingResourceException instead
   * of returning text.
   */
  public static final String STRUTS_FORWARD_PREFERENCE_ITEM_NAME = "struts.forward_preference_item.name";
  public static final String STRUTS_PAGE_PREFERENCE_ITEM_NAME = "struts.page_preference_item.name";
  public static final String STRUTS_STRUTS_PAGE_FORWARD_PREFERENCE_ITEM_NAME = "struts.struts_page_forward_preference_item.name";
  public static final String STRUTS_PAGE_LINK_PREFERENCE_ITEM_NAME = "struts.page_link_preference_item.name";
  public static final String STRUTS_ACTION_PREFERENCE_ITEM_NAME = "struts.action_preference_item.name";
  public static final String STRUTS_SWITCH_ACTION_PREFERENCE_ITEM_NAME = "struts.switch_action_preference_item.name";
  public static final String ADF_STRUTS_DATA_PAGE_PREFERENCE_ITEM_NAME = "adf_struts.data_page_preference_item.name";
  public static final String ADF_STRUTS_DATA_ACTION_PREFERENCE_ITEM_NAME = "adf_struts.data_action_preference_item.name";
  
  
  /**
   * Gallery categories and items
   */
  public static final String PAGE_FLOWS_CATEGORY_CUE_CARDS_LABEL = "PAGE_FLOWS_CATEGORY_CUE_CARDS_LABEL";
  public static final String PAGE_FLOWS_CATEGORY_TUTORIALS_LABEL = "PAGE_FLOWS_CATEGORY_TUTORIALS_LABEL";
  public static final String PAGE_FLOWS_CATEGORY_DETAILED_HELP_LABEL = "PAGE_FLOWS_CATEGORY_DETAILED_HELP_LABEL";
  public static final String PAGE_FLOWS_CATEGORY_SAMPLES_LABEL = "PAGE_FLOWS_CATEGORY_SAMPLES_LABEL";

  /**
   * The gallery folder key and the technology keys below are looked up the same way as the
   * preference keys.
   */
  public static final String GALLERY_FOLDER_STRUTS = "GALLERY_FOLDER_STRUTS";

  public static final String PAGE_FLOWS_STRUTS_CATEGORY_LABEL = "PAGE_FLOWS_STRUTS_CATEGORY_LABEL";
  public static final String PAGE_FLOWS_STRUTS_CATEGORY_DESCRIPTION = "PAGE_FLOWS_STRUTS_CATEGORY_DESCRIPTION";

  public static final String STRUTS_TECH = "STRUTS_TECH";
  public static final String STRUTS_TECH_DESC = "STRUTS_TECH_DESC";
}
