/*
 * Supplies the Japanese text for a Struts configuration editor as a table looked up by position
 * rather than by string key. Each public int constant is an index into the private contents array,
 * and getContents hands that array to the ArrayResourceBundle base class. A constant therefore
 * names the slot whose text is used. The constants run from 0 to 74 with no gaps, and the array
 * holds 75 strings, one per constant, in the same order.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declared final, so no subclass can override getContents or swap in a different table.
 */
public final class Struts_ja extends ArrayResourceBundle
{
	/**
	 * Each value must equal the position of its string in contents. Inserting or removing a string
	 * without renumbering every later constant shifts all following lookups. For example, dropping
	 * the first string would make Add (0) resolve to 削除(&R), the text now at slot 0.
	 */
	public static final int Add = 0;
	public static final int Remove = 1;
	public static final int STRUTS_CONFIGURATION_EDITOR = 2;
	public static final int NAME = 3;
	public static final int PATH = 4;
	public static final int REDIRECT = 5;
	public static final int MAPPING_PATH = 6;
	/**
	 * BROWSE1 and BROWSE2 hold identical text yet occupy separate slots, 7 and 8, so either can be
	 * changed without affecting the other.
	 */
	public static final int BROWSE1 = 7;
	public static final int BROWSE2 = 8;
	public static final int KEY = 9;
	public static final int PROPERTIES = 10;
	public static final int PROPERTY = 11;
	public static final int VALUE = 12;
	public static final int PARAMATER = 13;
	public static final int GENERAL = 14;
	public static final int FORM_BEAN = 15;
	public static final int FORWARDS = 16;
	public static final int EXCEPTIONS = 17;
	public static final int VALIDATE = 18;
	public static final int INPUT = 19;
	public static final int SCOPE = 20;
	public static final int ATTRIBUTE = 21;
	public static final int PREFIX = 22;
	public static final int SUFFIX = 23;
	public static final int TYPE = 24;
	public static final int HANDLER = 25;
	public static final int DYNAMIC = 26;
	public static final int CONFIGURATION_CLASS = 27;
	public static final int REQUEST_PROCESSOR_CLASS = 28;
	public static final int DEFAULT_CONTENT_TYPE = 29;
	public static final int DEBUG_LEVEL = 30;
	public static final int STORE_LOCAL = 31;
	public static final int NO_CACHE = 32;
	public static final int UPLOAD_INFORMATION = 33;
	public static final int MULTIPART_CLASS = 34;
	public static final int TEMP_DIRECTORY = 35;
	public static final int BUFFER_SIZE = 36;
	public static final int MAX_FILE_SIZE = 37;
	public static final int FACTORY_CLASS = 38;
	public static final int MESSAGE_KEY = 39;
	public static final int RETURN_NULL = 40;
	public static final int CLASS_NAME = 41;
	public static final int NEW_PLUGIN = 42;
	public static final int GENERAL_INFORMATION = 43;
	public static final int NEW_MESSAGE_RESOURCE = 44;
	public static final int CREATE_NEW_FORWARD = 45;
	public static final int CREATE_NEW_GLOBAL_EXCEPTION = 46;
	public static final int BEAN = 47;
	public static final int FORM_PROPERTIES = 48;
	public static final int INITIAL = 49;
	public static final int CREATE_NEW_DATASOURCE = 50;
	public static final int FORWARD = 51;
	public static final int INCLUDE = 52;
	public static final int ACTION_MAPPINGS = 53;
	public static final int CREATE_NEW_FORMBEAN = 54;
	public static final int ACTION_FORM_NAME = 55;
	public static final int ACTION_FORM_DIALOG_TITLE = 56;
	public static final int ACTION_FORM_DIALOG_TOP = 57;
	public static final int ACTION_DIALOG_TITLE = 58;
	public static final int ACTION_DIALOG_TOP = 59;
	public static final int DATA_ACTION_DIALOG_TITLE = 60;
	public static final int DATA_ACTION_DIALOG_TOP = 61;
	public static final int PAGE_PANEL_TITLE = 62;
	public static final int NEWPAGE_LABEL = 63;
	public static final int OPEN_EDITOR_LABEL = 64;
	/**
	 * DATA_ACTION_COMMENT1 to DATA_ACTION_COMMENT4 are four consecutive lines of one note.
	 * COMMENT2 holds a Java method signature rather than Japanese prose.
	 */
	public static final int DATA_ACTION_COMMENT1 = 65;
	public static final int DATA_ACTION_COMMENT2 = 66;
	public static final int DATA_ACTION_COMMENT3 = 67;
	public static final int DATA_ACTION_COMMENT4 = 68;
	public static final int UNKNOWN = 69;
	/**
	 * The last five constants, 70 to 74, are column headers for the forwards panel. They reuse
	 * words from earlier slots, such as NAME at 3 and PATH at 4, but without the trailing colon
	 * and the parenthesized ampersand letter. That is why they need entries of their own.
	 */
	public static final int FORWARDS_PANEL_NAME_COLUMN_HEADER = 70;
	public static final int FORWARDS_PANEL_PATH_COLUMN_HEADER = 71;
	public static final int FORWARDS_PANEL_REDIRECT_COLUMN_HEADER = 72;
	public static final int FORWARDS_PANEL_CONTEXT_RELATIVE_COLUMN_HEADER = 73;
	public static final int FORWARDS_PANEL_CLASS_NAME_COLUMN_HEADER = 74;


	/**
	 * Returns the static array itself rather than a copy, so every reader sees the one shared
	 * table of 75 strings.
	 */
	protected Object[] getContents()
	{
		return contents;
	}

	/**
	 * Built once when the class loads. The order matters because only position ties each string to
	 * its constant: VALUE = 12 selects the thirteenth string, 値, and PARAMATER = 13 selects the
	 * fourteenth.
	 */
	private static final Object[] contents =
	{
		"追加(&A)",
		"削除(&R)",
		"Struts構成の編集",
		"名前(&N):",
		"パス(&P):",
		"リダイレクト(&R)",
		"",
		"参照(&B)...",
		"参照(&B)...",
		"キー(&K):",
		"プロパティ",
		"プロパティ",
		"値",
		"パラメータ(&M):",
		"一般",
		"フォームBean",
		"フォワード",
		"例外",
		"検証(&V):",
		"入力(&I):",
		"スコープ(&S):",
		"属性(&A):",
		"接頭辞(&P):",
		"接尾辞(&S):",
		"タイプ(&T):",
		"ハンドラ(&H):",
		"動的(&D)",
		"構成クラス(&C):",
		"RequestProcessorクラス(&R):",
		"デフォルトのコンテンツ・タイプ(&D):",
		"デバッグ・レベル(&L):",
		"ロケールの保存(&S)",
		"キャッシュの禁止(&N)",
		"アップロード情報",
		"マルチパート・クラス(&M):",
		"作業ディレクトリ(&T):",
		"バッファ・サイズ(&B):",
		"最大ファイル・サイズ(&F):",
		"ファクトリ・クラス(&F):",
		"メッセージ・キー(&M):",
		"Nullを返す(&R)",
		"クラス名(&C):",
		"新規プラグイン",
		"一般情報",
		"新規メッセージ・リソース",
		"新規グローバル・フォワード",
		"新規グローバル例外",
		"Bean",
		"フォーム・プロパティ",
		"初期",
		"新規データソースの作成",
		"フォワード(&F)",
		"組込み(&I)",
		"新規アクション・マッピングの作成",
		"新規フォームBeanの作成",
		"FormBean名(&F):",
		"StrutsフォームBean詳細の編集",
		"新規ActionFormクラスの詳細を指定します。通常、Strutsアクション・フォーム・クラスは名前の最後に'Form'を付けます。",
		"Strutsアクション詳細の編集",
		"新規Actionクラスの詳細を指定します。通常、Strutsアクション・クラスは名前の最後に'Action'を付けます。",
		"Strutsデータ・アクション詳細の編集",
		"新規DataActionクラスの詳細を指定します。通常、Strutsアクション・クラスは名前の最後に'Action'を付けます。",
		"ページの選択または作成",
		"ページ名(&P):",
		"このページをすぐに編集(&E)",
		"\"yourname\"という名前のイベントを処理するには、次のメソッドを追加します:",
		"public void onYourname(DataActionContext ctx)",
		"ライフサイクルのメソッドをオーバーライドするには、",
		"メイン・メニューの「ツール」から「メソッド・オーバーライド...」を選択します。",
		"不明(&U)",
		"名前",
		"パス",
		"リダイレクト",
		"コンテキスト相対",
		"クラス名"
	};
}
