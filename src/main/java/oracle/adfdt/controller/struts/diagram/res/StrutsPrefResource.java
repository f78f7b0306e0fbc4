/*
 * Supplies the default-locale labels, mnemonics, hint text and help identifier for a Struts
 * options panel and its preference entries, plus static helpers to read them. getBundle resolves
 * the bundle by this class's base name and caches it, and get, res and format read from that
 * cached bundle. Each of four preferences appears twice: once as a StrutsOptionsPanel.* text and
 * mnemonic pair, and once as lower-case name, description and helpId rows. The name row and the
 * panel text hold the same string, so changing a label means changing both. StrutsPrefResource_en
 * inherits this table, and StrutsPrefResource_ja carries its own.
 */
package oracle.adfdt.controller.struts.diagram.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class StrutsPrefResource extends ListResourceBundle {

  /**
   * Set by the first getBundle call and reused afterwards, so the bundle resolved for the default
   * locale at that moment serves every later lookup.
   */
  private static ResourceBundle m_instance;

  /**
   * Because the base name is this class's qualified name, ResourceBundle loads
   * StrutsPrefResource_ja or StrutsPrefResource_en when the default locale matches, and this class
   * otherwise.
   */
  public static final ResourceBundle getBundle()
  {
    if (m_instance == null) {
      m_instance = ResourceBundle.getBundle("oracle.adfdt.controller.struts.diagram.res.StrutsPrefResource");
    }
    return m_instance;
  }

  /**
   * Throws MissingResourceException when neither the loaded bundle nor its parents has the key.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Gives the same result as get; it is a second name for the same lookup.
   */
  public static String res(String key) {
    return get(key);
  }
  
  /**
   * The looked-up string is used as a MessageFormat pattern; none of the current values has
   * placeholders, so format(STRUTSOPTIONSPANEL_USEDATAPAGE_TEXT) returns "Use Data Page" whatever
   * arguments are passed.
   */
  public static String format(String message, Object ... arguments) {
		return MessageFormat.format(get(message), arguments);
  }

  
	/**
	 * ListResourceBundle calls this once to fill its lookup map, and a null key or value in any
	 * row makes that load throw NullPointerException.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * The description and helpId rows are present with empty values, so getString returns an empty
	 * string for them instead of throwing MissingResourceException.
	 */
	static final Object[][] contents = {
		{"StrutsOptionsPanel.HintText.text", "Specify the grid setting for this diagram or diagram type."}, 
		{"StrutsOptionsPanel.SubHintText.text", "Specify additional settings for this diagram or diagram type."}, 
		{"StrutsOptionsPanel.help", "f1_mcomddiagramdisplay_html"}, 
		{"StrutsOptionsPanel.UseDataPage.text", "Use Data Page"}, 
		{"StrutsOptionsPanel.UseDataPage.mnemonic", "u"}, 
		{"StrutsOptionsPanel.PromptOnDataPage.text", "Show Data Binding Option Dialog"}, 
		{"StrutsOptionsPanel.PromptOnDataPage.mnemonic", "w"}, 
		{"StrutsOptionsPanel.DropPageForward.text", "Drop Page Forward from Navigator"}, 
		{"StrutsOptionsPanel.DropPageForward.mnemonic", "f"}, 
		{"StrutsOptionsPanel.ActionAutoPrefix.text", "Force Leading Slash on Action Paths"}, 
		{"StrutsOptionsPanel.ActionAutoPrefix.mnemonic", "a"}, 
		{"dropPageForward.name.text", "Drop Page Forward from Navigator"}, 
		{"dropPageForward.description.text", ""}, 
		{"dropPageForward.helpId", ""}, 
		{"actionAutoPrefix.name.text", "Force Leading Slash on Action Paths"}, 
		{"actionAutoPrefix.description.text", ""}, 
		{"actionAutoPrefix.helpId", ""}, 
		{"useDataPage.name.text", "Use Data Page"}, 
		{"useDataPage.description.text", ""}, 
		{"useDataPage.helpId", ""}, 
		{"promptOnDataPage.name.text", "Show Data Binding Option Dialog"}, 
		{"promptOnDataPage.description.text", ""}, 
		{"promptOnDataPage.helpId", ""}
	};

	// Constants for key strings
	
  public static final String STRUTSOPTIONSPANEL_HINTTEXT_TEXT = "StrutsOptionsPanel.HintText.text"; // "Specify the grid setting for this diagram or diagram type." 
  /**
   * Like its neighbours, this constant repeats a key string from contents, and its trailing
   * comment shows the value held in this table.
   */
  public static final String STRUTSOPTIONSPANEL_SUBHINTTEXT_TEXT = "StrutsOptionsPanel.SubHintText.text"; // "Specify additional settings for this diagram or diagram type." 
  /**
   * The help value is an identifier, not display text, and the ja table carries the identical
   * string.
   */
  public static final String STRUTSOPTIONSPANEL_HELP = "StrutsOptionsPanel.help"; // "f1_mcomddiagramdisplay_html" 
  public static final String STRUTSOPTIONSPANEL_USEDATAPAGE_TEXT = "StrutsOptionsPanel.UseDataPage.text"; // "Use Data Page" 
  public static final String STRUTSOPTIONSPANEL_USEDATAPAGE_MNEMONIC = "StrutsOptionsPanel.UseDataPage.mnemonic"; // "u" 
  public static final String STRUTSOPTIONSPANEL_PROMPTONDATAPAGE_TEXT = "StrutsOptionsPanel.PromptOnDataPage.text"; // "Show Data Binding Option Dialog" 
  public static final String STRUTSOPTIONSPANEL_PROMPTONDATAPAGE_MNEMONIC = "StrutsOptionsPanel.PromptOnDataPage.mnemonic"; // "w" 
  public static final String STRUTSOPTIONSPANEL_DROPPAGEFORWARD_TEXT = "StrutsOptionsPanel.DropPageForward.text"; // "Drop Page Forward from Navigator" 
  public static final String STRUTSOPTIONSPANEL_DROPPAGEFORWARD_MNEMONIC = "StrutsOptionsPanel.DropPageForward.mnemonic"; // "f" 
  public static final String STRUTSOPTIONSPANEL_ACTIONAUTOPREFIX_TEXT = "StrutsOptionsPanel.ActionAutoPrefix.text"; // "Force Leading Slash on Action Paths" 
  public static final String STRUTSOPTIONSPANEL_ACTIONAUTOPREFIX_MNEMONIC = "StrutsOptionsPanel.ActionAutoPrefix.mnemonic"; // "a" 
  /**
   * Holds the same text as STRUTSOPTIONSPANEL_DROPPAGEFORWARD_TEXT; the other three name keys
   * likewise match their panel text keys.
   */
  public static final String DROPPAGEFORWARD_NAME_TEXT = "dropPageForward.name.text"; // "Drop Page Forward from Navigator" 
  /**
   * The empty value in the comment mirrors the empty row in contents.
   */
  public static final String DROPPAGEFORWARD_DESCRIPTION_TEXT = "dropPageForward.description.text"; // "" 
  public static final String DROPPAGEFORWARD_HELPID = "dropPageForward.helpId"; // "" 
  public static final String ACTIONAUTOPREFIX_NAME_TEXT = "actionAutoPrefix.name.text"; // "Force Leading Slash on Action Paths" 
  public static final String ACTIONAUTOPREFIX_DESCRIPTION_TEXT = "actionAutoPrefix.description.text"; // "" 
  public static final String ACTIONAUTOPREFIX_HELPID = "actionAutoPrefix.helpId"; // "" 
  public static final String USEDATAPAGE_NAME_TEXT = "useDataPage.name.text"; // "Use Data Page" 
  public static final String USEDATAPAGE_DESCRIPTION_TEXT = "useDataPage.description.text"; // "" 
  public static final String USEDATAPAGE_HELPID = "useDataPage.helpId"; // "" 
  public static final String PROMPTONDATAPAGE_NAME_TEXT = "promptOnDataPage.name.text"; // "Show Data Binding Option Dialog" 
  public static final String PROMPTONDATAPAGE_DESCRIPTION_TEXT = "promptOnDataPage.description.text"; // "" 
  public static final String PROMPTONDATAPAGE_HELPID = "promptOnDataPage.helpId"; // "" 
}
