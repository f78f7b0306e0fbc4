/*
 * Holds the table that ResourceBundle returns for a Japanese locale when DiagramResource.getBundle
 * resolves its base name. It extends ListResourceBundle directly, not DiagramResource, so it has
 * none of the static helpers, and callers reach its values through DiagramResource.get, res and
 * format. Its table has the same seventeen keys as the base table. A key missing here would still
 * resolve through the base bundle, which sits above it as its parent in the lookup chain.
 */
package oracle.adfdt.controller.struts.diagram.res;

import java.util.ListResourceBundle;

public class DiagramResource_ja extends ListResourceBundle {

  
  
	/**
	 * Returns the static table itself, which ListResourceBundle reads into its own map on first
	 * lookup.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Rows use the same keys as the base table, in the same order. FilePrefix.text, the mnemonic
	 * letters and the image paths equal the base values, while StrutsPageFlow.mnemonics holds
	 * "Struts" where the base has "struts".
	 */
	static final Object[][] contents = {
		{"StrutsPageFlow.mnemonics", "Struts"}, 
		{"Name.text", "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u30fb\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0"}, 
		{"FilePrefix.text", "Struts Page Flow Diagram"}, 
		{"ShortName.text", "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u30fb\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0"}, 
		{"PluralName.text", "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u30fb\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0"}, 
		{"EmptyDiagramHint.oxd_struts.text", "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30d1\u30ec\u30c3\u30c8\u3092\u4f7f\u7528\u3057\u3066\n\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u65b0\u898f\u4f5c\u6210\u3057\u307e\u3059\u3002\n\u307e\u305f\u306f\u3001\u65e2\u5b58\u306e\u30da\u30fc\u30b8\u3092\u30ca\u30d3\u30b2\u30fc\u30bf\u304b\u3089\n\u30c9\u30e9\u30c3\u30b0\u3057\u3066\u30e2\u30c7\u30eb\u306b\u3057\u307e\u3059\u3002"}, 
		{"OpenViewAs.text", "\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0"}, 
		{"OpenViewAs.mnemonic", "P"}, 
		{"OpenViewAs.icon", "images/webdiagram.png"}, 
		{"SmallIcon.image", "images/webdiagram.png"}, 
		{"LargeIcon.image", "images/LargeIcon.gif"}, 
		{"ActivityDefer.text", "\u9045\u5ef6"}, 
		{"StrutsPageFlow.text", "\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0"}, 
		{"StrutsPageFlow.mnemonic", "i"}, 
		{"ForwardPathPanel.title", "\u30d5\u30a9\u30ef\u30fc\u30c9\u30fb\u30d1\u30b9\u306e\u9078\u629e"}, 
		{"ForwardPathPanel.label", "\u65b0\u898f\u306b\u4f5c\u6210\u3059\u308b\u30d5\u30a9\u30ef\u30fc\u30c9\u3078\u306e\u30d1\u30b9\u3068\u3057\u3066\u65e2\u5b58\u306e\u56f3\u5f62\u3092\u9078\u629e"}, 
		{"ForwardPathPanel.cancel","\u30d1\u30b9\u3092\u8a2d\u5b9a\u3057\u306a\u3044"}
	};

   
  /**
   * These constants repeat the base class's key strings exactly, so the constants of either class
   * name the same rows; the trailing comments show this table's values.
   */
  public static final String STRUTSPAGEFLOW_MNEMONICS = "StrutsPageFlow.mnemonics"; // "Struts" 
  public static final String NAME_TEXT = "Name.text"; // "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u30fb\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0" 
  /**
   * The value here is the same as the base table's, so this key gives identical text in both
   * locales.
   */
  public static final String FILEPREFIX_TEXT = "FilePrefix.text"; // "Struts Page Flow Diagram" 
  public static final String SHORTNAME_TEXT = "ShortName.text"; // "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u30fb\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0" 
  public static final String PLURALNAME_TEXT = "PluralName.text"; // "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u30fb\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0" 
  public static final String EMPTYDIAGRAMHINT_OXD_STRUTS_TEXT = "EmptyDiagramHint.oxd_struts.text"; // "\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8\u30fb\u30d1\u30ec\u30c3\u30c8\u3092\u4f7f\u7528\u3057\u3066\n\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u3092\u65b0\u898f\u4f5c\u6210\u3057\u307e\u3059\u3002\n\u307e\u305f\u306f\u3001\u65e2\u5b58\u306e\u30da\u30fc\u30b8\u3092\u30ca\u30d3\u30b2\u30fc\u30bf\u304b\u3089\n\u30c9\u30e9\u30c3\u30b0\u3057\u3066\u30e2\u30c7\u30eb\u306b\u3057\u307e\u3059\u3002" 
  public static final String OPENVIEWAS_TEXT = "OpenViewAs.text"; // "\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0" 
  /**
   * The same letter as in the base table, as with the other mnemonic keys here.
   */
  public static final String OPENVIEWAS_MNEMONIC = "OpenViewAs.mnemonic"; // "P" 
  /**
   * The icon and image paths match the base table, so both locales resolve to the same image
   * resources.
   */
  public static final String OPENVIEWAS_ICON = "OpenViewAs.icon"; // "images/webdiagram.png" 
  public static final String SMALLICON_IMAGE = "SmallIcon.image"; // "images/webdiagram.png" 
  public static final String LARGEICON_IMAGE = "LargeIcon.image"; // "images/LargeIcon.gif" 
  public static final String ACTIVITYDEFER_TEXT = "ActivityDefer.text"; // "\u9045\u5ef6" 
  public static final String STRUTSPAGEFLOW_TEXT = "StrutsPageFlow.text"; // "\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0" 
  /**
   * Keeps the same letter as the base table's StrutsPageFlow.mnemonic row.
   */
  public static final String STRUTSPAGEFLOW_MNEMONIC = "StrutsPageFlow.mnemonic"; // "i" 
  public static final String FORWARDPATHPANEL_TITLE = "ForwardPathPanel.title"; // "\u30d5\u30a9\u30ef\u30fc\u30c9\u30fb\u30d1\u30b9\u306e\u9078\u629e" 
  public static final String FORWARDPATHPANEL_LABEL = "ForwardPathPanel.label"; // "\u65b0\u898f\u306b\u4f5c\u6210\u3059\u308b\u30d5\u30a9\u30ef\u30fc\u30c9\u3078\u306e\u30d1\u30b9\u3068\u3057\u3066\u65e2\u5b58\u306e\u56f3\u5f62\u3092\u9078\u629e" 
  public static final String FORWARDPATHPANEL_CANCEL = "ForwardPathPanel.cancel"; // "\u30d1\u30b9\u3092\u8a2d\u5b9a\u3057\u306a\u3044" 
}
