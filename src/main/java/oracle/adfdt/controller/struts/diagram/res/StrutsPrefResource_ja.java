/*
 * Holds the table that ResourceBundle returns for a Japanese locale when
 * StrutsPrefResource.getBundle resolves its base name. It extends ListResourceBundle directly, so
 * it has no static helpers of its own, and its values are read through StrutsPrefResource.get, res
 * and format. Its table has the same twenty-three keys as the base table, in the same order, with
 * the base bundle as its parent. A key dropped here would therefore still resolve to the base
 * value instead of failing.
 */
package oracle.adfdt.controller.struts.diagram.res;

import java.util.ListResourceBundle;

/**
 * Not a subclass of StrutsPrefResource, so neither that class's contents nor its static cache and
 * helpers come with it.
 */
public class StrutsPrefResource_ja extends ListResourceBundle {

  
  
	/**
	 * Returns the static table itself, which ListResourceBundle reads into its lookup map on first
	 * access.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * The help identifier, the mnemonic letters and the empty description and helpId values equal
	 * the base rows, and the locale-specific text replaces only the hint, label and name values.
	 * As in the base table, each name row holds the same string as its panel text row.
	 */
	static final Object[][] contents = {
		{"StrutsOptionsPanel.HintText.text", "\u3053\u306e\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u307e\u305f\u306f\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u30fb\u30bf\u30a4\u30d7\u306b\u3001\u30b0\u30ea\u30c3\u30c9\u8a2d\u5b9a\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"}, 
		{"StrutsOptionsPanel.SubHintText.text", "\u3053\u306e\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u307e\u305f\u306f\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u30fb\u30bf\u30a4\u30d7\u306b\u3001\u8ffd\u52a0\u306e\u8a2d\u5b9a\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"}, 
		{"StrutsOptionsPanel.help", "f1_mcomddiagramdisplay_html"}, 
		{"StrutsOptionsPanel.UseDataPage.text", "\u30c7\u30fc\u30bf\u30fb\u30da\u30fc\u30b8\u306e\u4f7f\u7528"}, 
		{"StrutsOptionsPanel.UseDataPage.mnemonic", "u"}, 
		{"StrutsOptionsPanel.PromptOnDataPage.text", "\u30c7\u30fc\u30bf\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3\u30fb\u30c0\u30a4\u30a2\u30ed\u30b0\u306e\u8868\u793a"}, 
		{"StrutsOptionsPanel.PromptOnDataPage.mnemonic", "w"}, 
		{"StrutsOptionsPanel.DropPageForward.text", "\u30ca\u30d3\u30b2\u30fc\u30bf\u304b\u3089\u30da\u30fc\u30b8\u30fb\u30d5\u30a9\u30ef\u30fc\u30c9\u3092\u524a\u9664"}, 
		{"StrutsOptionsPanel.DropPageForward.mnemonic", "f"}, 
		{"StrutsOptionsPanel.ActionAutoPrefix.text", "\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30d1\u30b9\u306e\u5148\u884c\u30b9\u30e9\u30c3\u30b7\u30e5\u3092\u5f37\u5236"}, 
		{"StrutsOptionsPanel.ActionAutoPrefix.mnemonic", "a"}, 
		{"dropPageForward.name.text", "\u30ca\u30d3\u30b2\u30fc\u30bf\u304b\u3089\u30da\u30fc\u30b8\u30fb\u30d5\u30a9\u30ef\u30fc\u30c9\u3092\u524a\u9664"}, 
		{"dropPageForward.description.text", ""}, 
		{"dropPageForward.helpId", ""}, 
		{"actionAutoPrefix.name.text", "\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30d1\u30b9\u306e\u5148\u884c\u30b9\u30e9\u30c3\u30b7\u30e5\u3092\u5f37\u5236"}, 
		{"actionAutoPrefix.description.text", ""}, 
		{"actionAutoPrefix.helpId", ""}, 
		{"useDataPage.name.text", "\u30c7\u30fc\u30bf\u30fb\u30da\u30fc\u30b8\u306e\u4f7f\u7528"}, 
		{"useDataPage.description.text", ""}, 
		{"useDataPage.helpId", ""}, 
		{"promptOnDataPage.name.text", "\u30c7\u30fc\u30bf\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3\u30fb\u30c0\u30a4\u30a2\u30ed\u30b0\u306e\u8868\u793a"}, 
		{"promptOnDataPage.description.text", ""}, 
		{"promptOnDataPage.helpId", ""}
	};

   
  /**
   * These constants repeat the base class's key strings exactly, so constants from either class
   * address the same rows; the trailing comments show this table's values.
   */
  public static final String STRUTSOPTIONSPANEL_HINTTEXT_TEXT = "StrutsOptionsPanel.HintText.text"; // "\u3053\u306e\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u307e\u305f\u306f\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u30fb\u30bf\u30a4\u30d7\u306b\u3001\u30b0\u30ea\u30c3\u30c9\u8a2d\u5b9a\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002" 
  public static final String STRUTSOPTIONSPANEL_SUBHINTTEXT_TEXT = "StrutsOptionsPanel.SubHintText.text"; // "\u3053\u306e\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u307e\u305f\u306f\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u30fb\u30bf\u30a4\u30d7\u306b\u3001\u8ffd\u52a0\u306e\u8a2d\u5b9a\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002" 
  /**
   * The same identifier as in the base table, so both locales point to the same help entry.
   */
  public static final String STRUTSOPTIONSPANEL_HELP = "StrutsOptionsPanel.help"; // "f1_mcomddiagramdisplay_html" 
  public static final String STRUTSOPTIONSPANEL_USEDATAPAGE_TEXT = "StrutsOptionsPanel.UseDataPage.text"; // "\u30c7\u30fc\u30bf\u30fb\u30da\u30fc\u30b8\u306e\u4f7f\u7528" 
  /**
   * The mnemonic letters here and below match the base table's.
   */
  public static final String STRUTSOPTIONSPANEL_USEDATAPAGE_MNEMONIC = "StrutsOptionsPanel.UseDataPage.mnemonic"; // "u" 
  public static final String STRUTSOPTIONSPANEL_PROMPTONDATAPAGE_TEXT = "StrutsOptionsPanel.PromptOnDataPage.text"; // "\u30c7\u30fc\u30bf\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3\u30fb\u30c0\u30a4\u30a2\u30ed\u30b0\u306e\u8868\u793a" 
  public static final String STRUTSOPTIONSPANEL_PROMPTONDATAPAGE_MNEMONIC = "StrutsOptionsPanel.PromptOnDataPage.mnemonic"; // "w" 
  /**
   * Holds the same value as dropPageForward.name.text below, so an edit to one of these two rows
   * needs the same edit to the other.
   */
  public static final String STRUTSOPTIONSPANEL_DROPPAGEFORWARD_TEXT = "StrutsOptionsPanel.DropPageForward.text"; // "\u30ca\u30d3\u30b2\u30fc\u30bf\u304b\u3089\u30da\u30fc\u30b8\u30fb\u30d5\u30a9\u30ef\u30fc\u30c9\u3092\u524a\u9664" 
  public static final String STRUTSOPTIONSPANEL_DROPPAGEFORWARD_MNEMONIC = "StrutsOptionsPanel.DropPageForward.mnemonic"; // "f" 
  /**
   * Identical to the actionAutoPrefix.name.text value below, mirroring how the base table pairs
   * them.
   */
  public static final String STRUTSOPTIONSPANEL_ACTIONAUTOPREFIX_TEXT = "StrutsOptionsPanel.ActionAutoPrefix.text"; // "\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30d1\u30b9\u306e\u5148\u884c\u30b9\u30e9\u30c3\u30b7\u30e5\u3092\u5f37\u5236" 
  public static final String STRUTSOPTIONSPANEL_ACTIONAUTOPREFIX_MNEMONIC = "StrutsOptionsPanel.ActionAutoPrefix.mnemonic"; // "a" 
  public static final String DROPPAGEFORWARD_NAME_TEXT = "dropPageForward.name.text"; // "\u30ca\u30d3\u30b2\u30fc\u30bf\u304b\u3089\u30da\u30fc\u30b8\u30fb\u30d5\u30a9\u30ef\u30fc\u30c9\u3092\u524a\u9664" 
  /**
   * Empty, as in the base table, so getString returns an empty string here instead of throwing.
   */
  public static final String DROPPAGEFORWARD_DESCRIPTION_TEXT = "dropPageForward.description.text"; // "" 
  public static final String DROPPAGEFORWARD_HELPID = "dropPageForward.helpId"; // "" 
  public static final String ACTIONAUTOPREFIX_NAME_TEXT = "actionAutoPrefix.name.text"; // "\u30a2\u30af\u30b7\u30e7\u30f3\u30fb\u30d1\u30b9\u306e\u5148\u884c\u30b9\u30e9\u30c3\u30b7\u30e5\u3092\u5f37\u5236" 
  public static final String ACTIONAUTOPREFIX_DESCRIPTION_TEXT = "actionAutoPrefix.description.text"; // "" 
  public static final String ACTIONAUTOPREFIX_HELPID = "actionAutoPrefix.helpId"; // "" 
  /**
   * Matches the value of STRUTSOPTIONSPANEL_USEDATAPAGE_TEXT above.
   */
  public static final String USEDATAPAGE_NAME_TEXT = "useDataPage.name.text"; // "\u30c7\u30fc\u30bf\u30fb\u30da\u30fc\u30b8\u306e\u4f7f\u7528" 
  public static final String USEDATAPAGE_DESCRIPTION_TEXT = "useDataPage.description.text"; // "" 
  public static final String USEDATAPAGE_HELPID = "useDataPage.helpId"; // "" 
  /**
   * Matches the value of STRUTSOPTIONSPANEL_PROMPTONDATAPAGE_TEXT above.
   */
  public static final String PROMPTONDATAPAGE_NAME_TEXT = "promptOnDataPage.name.text"; // "\u30c7\u30fc\u30bf\u30fb\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3\u30fb\u30c0\u30a4\u30a2\u30ed\u30b0\u306e\u8868\u793a" 
  public static final String PROMPTONDATAPAGE_DESCRIPTION_TEXT = "promptOnDataPage.description.text"; // "" 
  /**
   * Empty, as in the base table, like the other helpId rows in this file.
   */
  public static final String PROMPTONDATAPAGE_HELPID = "promptOnDataPage.helpId"; // "" 
}
