/*
 * Supplies the default-locale strings and icon paths for the page flow diagram, keyed by name,
 * along with static helpers that read them. getBundle resolves the bundle once by this class's
 * base name and caches it. get and res read one string from that cached bundle, and format runs
 * MessageFormat over the string it looks up. The contents table is this base bundle's data, and
 * DiagramResource_en inherits it unchanged. The key constants at the end spell out the same key
 * strings as the table rows.
 */
package oracle.adfdt.controller.struts.diagram.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class DiagramResource extends ListResourceBundle {

  /**
   * Set by the first getBundle call and reused afterwards, so the bundle chosen at that moment
   * keeps serving every lookup even if the default locale changes later.
   */
  private static ResourceBundle m_instance;

  /**
   * Resolution uses this class's fully qualified name as the base name, so for the default locale
   * ResourceBundle loads DiagramResource_ja or DiagramResource_en when one matches, and this class
   * otherwise.
   */
  public static final ResourceBundle getBundle()
  {
    if (m_instance == null) {
      m_instance = ResourceBundle.getBundle("oracle.adfdt.controller.struts.diagram.res.DiagramResource");
    }
    return m_instance;
  }

  /**
   * getString searches the loaded bundle and then its parents, and throws MissingResourceException
   * when no bundle has the key; every value in these tables is a String, so the cast inside
   * getString holds.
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
   * The looked-up string is the pattern and arguments fill its {0}, {1} slots; no current value
   * has placeholders, so format(NAME_TEXT) returns "Struts Page Flow Diagram" unchanged, and a
   * single quote added to a value would be read as MessageFormat quoting.
   */
  public static String format(String message, Object ... arguments) {
		return MessageFormat.format(get(message), arguments);
  }

  
	/**
	 * ListResourceBundle calls this once to build its lookup map; a row with a null key or value
	 * makes that load throw NullPointerException.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a {key, value} pair, and its key must equal one of the constants below and a row
	 * in DiagramResource_ja, so that every locale answers the same keys.
	 */
	static final Object[][] contents = {
		{"StrutsPageFlow.mnemonics", "struts"},
		{"Name.text", "Struts Page Flow Diagram"}, 
		{"FilePrefix.text", "Struts Page Flow Diagram"}, 
		{"ShortName.text", "Struts Page Flow Diagram"}, 
		{"PluralName.text", "Struts Page Flow Diagrams"}, 
		{"EmptyDiagramHint.oxd_struts.text", "Use the component palette\nto create new objects.\nAlternatively, drag existing pages from\nthe navigator to model them."}, 
		{"OpenViewAs.text", "Diagram"}, 
		{"OpenViewAs.mnemonic", "P"}, 
		{"OpenViewAs.icon", "images/webdiagram.png"}, 
		{"SmallIcon.image", "images/webdiagram.png"}, 
		{"LargeIcon.image", "images/LargeIcon.gif"}, 
		{"ActivityDefer.text", "defer"}, 
		{"StrutsPageFlow.text", "Diagram"}, 
		{"StrutsPageFlow.mnemonic", "i"}, 
		{"ForwardPathPanel.title", "Select Forward Path"}, 
		{"ForwardPathPanel.label", "Select an existing shape as the path for the newly created forward"}, 
		{"ForwardPathPanel.cancel","Do Not Set Path"}
	};

	// Constants for key strings
	
  public static final String STRUTSPAGEFLOW_MNEMONICS = "StrutsPageFlow.mnemonics"; // "struts" 
  /**
   * Like its neighbours, this constant repeats a key string from contents so callers avoid typing
   * literals; the trailing comment shows the value in this table.
   */
  public static final String NAME_TEXT = "Name.text"; // "Struts Page Flow Diagram" 
  public static final String FILEPREFIX_TEXT = "FilePrefix.text"; // "Struts Page Flow Diagram" 
  public static final String SHORTNAME_TEXT = "ShortName.text"; // "Struts Page Flow Diagram" 
  public static final String PLURALNAME_TEXT = "PluralName.text"; // "Struts Page Flow Diagrams" 
  public static final String EMPTYDIAGRAMHINT_OXD_STRUTS_TEXT = "EmptyDiagramHint.oxd_struts.text"; // "Use the component palette\nto create new objects.\nAlternatively, drag existing pages from\nthe navigator to model them." 
  public static final String OPENVIEWAS_TEXT = "OpenViewAs.text"; // "Diagram" 
  /**
   * Mnemonic rows hold a single character, and the ja table uses the same letters.
   */
  public static final String OPENVIEWAS_MNEMONIC = "OpenViewAs.mnemonic"; // "P" 
  public static final String OPENVIEWAS_ICON = "OpenViewAs.icon"; // "images/webdiagram.png" 
  public static final String SMALLICON_IMAGE = "SmallIcon.image"; // "images/webdiagram.png" 
  public static final String LARGEICON_IMAGE = "LargeIcon.image"; // "images/LargeIcon.gif" 
  public static final String ACTIVITYDEFER_TEXT = "ActivityDefer.text"; // "defer" 
  public static final String STRUTSPAGEFLOW_TEXT = "StrutsPageFlow.text"; // "Diagram" 
  public static final String STRUTSPAGEFLOW_MNEMONIC = "StrutsPageFlow.mnemonic"; // "i" 
  public static final String FORWARDPATHPANEL_TITLE = "ForwardPathPanel.title"; // "Select Forward Path" 
  public static final String FORWARDPATHPANEL_LABEL = "ForwardPathPanel.label"; // "Select an existing shape as the path for the newly created forward" 
  public static final String FORWARDPATHPANEL_CANCEL = "ForwardPathPanel.cancel"; // "Do Not Set Path" 
}
