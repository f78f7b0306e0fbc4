package oracle.adfdt.controller.struts.addin;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Extends ArrayResourceBundle, the type that AddinArb casts its loaded bundle to.
 */
final public class AddinArb_ja extends ArrayResourceBundle
{

  /**
   * Same contract as in the other two classes: a position in the returned array is a key.
   */
  protected Object [] getContents()
  {
    return contents;
  }

  /**
   * Entries that name files or identifiers stay in plain ASCII and match the base exactly:
   * "struts-config" at 5, the image paths at 6 and 7, and "module" at 15. As a result, paths and
   * default base names do not change with the bundle. Where a base entry ends in a newline, as the
   * migration messages 22 to 28 and 31 do, the entry here ends in one too.
   */
  private static final Object [] contents =
  {
    "Struts\u69cb\u9020",
    "Struts\u30e2\u30c7\u30e9\u30fc\u306e\u30d0\u30fc\u30b8\u30e7\u30f3",
    "\u691c\u8a3c\u30a8\u30e9\u30fc",
    "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u3068\u69cb\u6210",
    "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u3068\u69cb\u6210",
    "struts-config",
    "images/webdiagram.png",
    "images/dirtyStruts.gif",
    "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u3068\u69cb\u6210(struts-config.xml)",
    "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u3068\u69cb\u6210\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002\n\n\u3053\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u3092\u6709\u52b9\u306b\u3059\u308b\u306b\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ca\u30d3\u30b2\u30fc\u30bf\u3067\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u307e\u305f\u306f\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u5185\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u9078\u629e\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002",
    "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u3068\u69cb\u6210\u30d5\u30a1\u30a4\u30eb\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002",
    "\u30d5\u30a1\u30a4\u30eb\u30fb\u30bf\u30a4\u30d7(&T):",
	"\u30d4\u30a2\u69cb\u6210\u30d5\u30a1\u30a4\u30eb(&P)",
	"\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30e2\u30b8\u30e5\u30fc\u30eb\u69cb\u6210\u30d5\u30a1\u30a4\u30eb(&A)",
	"\u30e2\u30b8\u30e5\u30fc\u30eb\u540d(&M):",
	"module",
	"\u30e2\u30b8\u30e5\u30fc\u30eb\u540d\u306e\u6307\u5b9a",
	"\u7121\u52b9\u306a\u30e2\u30b8\u30e5\u30fc\u30eb\u540d",
	"\u7de8\u96c6(&E)",
	"\u30c7\u30d5\u30a9\u30eb\u30c8",
    "Struts\u30da\u30fc\u30b8\u30fb\u30d5\u30ed\u30fc\u30fb\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u3092\u4f5c\u6210\u3059\u308b\u305f\u3081\u306b\u3001{0}\u30ce\u30fc\u30c9\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306eHTML\u30eb\u30fc\u30c8\u30fb\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306b\u7f6e\u304f\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002Struts\u30ce\u30fc\u30c9\u3092{1}\u3078\u79fb\u52d5\u3057\u3066\u304f\u3060\u3055\u3044",
    "Struts\u69cb\u6210\u30ce\u30fc\u30c9\u304cHTML\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u306e\u4e2d\u306b\u3042\u308a\u307e\u305b\u3093",
    "{0}\u3092JDev 10.1.2\u304b\u3089JDev 10.1.3\u3078\u79fb\u884c\u4e2d\n",
    "\u30d5\u30a1\u30a4\u30eb: {0}\u3092{1}\u3078\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u4e2d\n",
    "\u30d0\u30c3\u30af\u30a2\u30c3\u30d7\u30fb\u30d5\u30a1\u30a4\u30eb: {0}\u3092\u4f5c\u6210\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\n",
    "\u6b63\u5e38\u306b\u79fb\u884c\u3057\u307e\u3057\u305f: {0}\n",
    "{0}\u306e\u79fb\u884c\u306b\u5931\u6557\u3057\u307e\u3057\u305f\n",
    "\u79fb\u884c\u30a8\u30e9\u30fc: {0}\n",
	"Struts\u30a2\u30af\u30b7\u30e7\u30f3\u306eresultLocation\u30d7\u30ed\u30d1\u30c6\u30a3\u306f\u5ec3\u6b62\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30ea\u30ea\u30fc\u30b9\u30fb\u30ce\u30fc\u30c8\u3092\u53c2\u7167\u3057\u3066\u304f\u3060\u3055\u3044\u3002{0}\u3078\u306e\u53c2\u7167\u306f\u6a5f\u80fd\u3057\u306a\u3044\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002\n",
	"\u30d5\u30a1\u30a4\u30eb{0}\u306f\u30a2\u30af\u30b7\u30e7\u30f3{1}\u3092\u542b\u307f\u307e\u3059\u3002\n\n\u591a\u304f\u306e\u30a2\u30af\u30b7\u30e7\u30f3\u3092\u4f34\u306a\u3046\u3068\u3001Struts\u69cb\u6210\u30d5\u30a1\u30a4\u30eb\u306e\u30c0\u30a4\u30a2\u30b0\u30e9\u30e0\u306e\u8868\u793a\u901f\u5ea6\u304c\u4f4e\u4e0b\u3059\u308b\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002\n\n\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u3092\u7c21\u5358\u306b\u958b\u304f\u305f\u3081\u306b\u3001\u3053\u306e\u30a8\u30c7\u30a3\u30bf\u306e\u30bd\u30fc\u30b9\u30fb\u30bf\u30d6\u3092\u958b\u304d\u307e\u3059\u304b\u3002",
	"\u30bd\u30fc\u30b9\u30fb\u30bf\u30d6\u3092\u958b\u304d\u307e\u3059\u304b\u3002",
    "ADF\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3067\u30ab\u30b9\u30bf\u30e0\u30fb\u30e9\u30a4\u30d5\u30b5\u30a4\u30af\u30eb\u304c\u691c\u51fa\u3055\u308c\u307e\u3057\u305f - struts-config.xml\u304c\u79fb\u884c\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\u79fb\u884c\u306b\u95a2\u3059\u308b\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u30fb\u30bb\u30af\u30b7\u30e7\u30f3\u3092\u53c2\u7167\u3057\u3066\u304f\u3060\u3055\u3044\u3002\n",
    "struts-config\u306e\u79fb\u884c\u306b\u5931\u6557\u3057\u307e\u3057\u305f",
    "Struts\u69cb\u6210\u30d5\u30a1\u30a4\u30eb\u3092\u958b\u304f",
    "Struts\u69cb\u6210\u30d5\u30a1\u30a4\u30eb\u306e\u30ea\u30b9\u30c8"
  };

  /**
   * Values mirror AddinArb one for one. Changing a constant here alone would not alter what
   * AddinArb's helpers look up, because they take plain int keys.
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
  /**
   * Keys 11 to 14 and 18 are the entries that carry an & marker. Here it sits in parentheses, as
   * in (&T), and uses the same letter as the base text: T, P, A, M and E.
   */
  public static final int STRUTS_WHAT_FILE = 11;
  public static final int STRUTS_PEER_FILE = 12;
  public static final int STRUTS_MULTIPLE_MODULE = 13;
  public static final int MODULE_NAME = 14;
  public static final int DEFAULT_MODULE_NAME = 15;
  public static final int NULL_MODULE_NAME = 16;
  public static final int NULL_MODULE_NAME_TITLE = 17;
  public static final int CONTEXT_MENU_EDIT = 18;
  public static final int DEFAULT = 19;
  /**
   * Keys 20, 23 and 29 each take two arguments, {0} and {1}, in every variant. In MessageFormat
   * syntax, the number in the braces, not its place in the sentence, chooses the argument, so a
   * translation may place them in any order.
   */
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
  /**
   * As in the other classes, this is the last key, matching the 35th and final entry.
   */
  public static final int STRUTS_CONFIG_LIST_LABEL = 34;

}
