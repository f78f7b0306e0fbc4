/*
 * Supplies the Japanese text for a fixed set of Struts configuration keys through the standard
 * ResourceBundle lookup. ListResourceBundle calls getContents, reads the key/value pairs from the
 * static contents table, and answers getString or getObject from them. The _ja suffix on the class
 * name is what lets ResourceBundle.getBundle pick this class for a Japanese locale. Each public
 * constant names one row of the table. Any lookup for a key that is absent here goes to whatever
 * parent bundle ResourceBundle has attached, and fails with MissingResourceException if no bundle
 * in the chain has it.
 */
package oracle.adfdt.controller.struts.addin;

import java.util.ListResourceBundle;

/**
 * Translations for Struts Metadata
 */

public class StrutsMetadata_ja extends ListResourceBundle
{
    /**
     * Every key constant holds a string equal to its own name, so STRUTS_STRUCTURE and the literal
     * "STRUTS_STRUCTURE" find the same row. Callers can hold either the constant or the plain
     * string. If a constant's value changes without the same change in the other locale bundles a
     * caller relies on, lookups for it stop matching those bundles.
     */
    public static final String STRUTS_STRUCTURE = "STRUTS_STRUCTURE";
    /**
     * The keys from here through ACTION_VALIDATE_DESC hold the Japanese help text for attributes
     * of an action mapping. Several of the texts state rules between attributes, for example that
     * prefix, suffix, scope and attribute are only valid when "name" is given.
     */
    public static final String ACTION_ATTRIBUTE_DESC = "ACTION_ATTRIBUTE_DESC";
    public static final String ACTION_CLASSNAME_DESC = "ACTION_CLASSNAME_DESC";
    /**
     * The forward, include and type texts each say that exactly one of "forward", "include" and
     * "type" should be set on a mapping. Changing one of these three translations means checking
     * the other two so the stated rule still reads the same.
     */
    public static final String ACTION_FORWARD_DESC = "ACTION_FORWARD_DESC";
    public static final String ACTION_INCLUDE_DESC = "ACTION_INCLUDE_DESC";
    public static final String ACTION_INPUT_DESC = "ACTION_INPUT_DESC";
    public static final String ACTION_NAME_DESC = "ACTION_NAME_DESC";
    public static final String ACTION_PATH_DESC = "ACTION_PATH_DESC";
    public static final String ACTION_PARAMETER_DESC = "ACTION_PARAMETER_DESC";
    public static final String ACTION_PREFIX_DESC = "ACTION_PREFIX_DESC";
    public static final String ACTION_ROLES_DESC = "ACTION_ROLES_DESC";
    public static final String ACTION_SCOPE_DESC = "ACTION_SCOPE_DESC";
    public static final String ACTION_SUFFIX_DESC = "ACTION_SUFFIX_DESC";
    public static final String ACTION_TYPE_DESC = "ACTION_TYPE_DESC";
    public static final String ACTION_UNKNOWN_DESC = "ACTION_UNKNOWN_DESC";
    public static final String ACTION_VALIDATE_DESC = "ACTION_VALIDATE_DESC";
    /**
     * ACTION_MAPPINGS_TYPE_DESC, FORM_BEANS_TYPE_DESC and GLOBAL_FORWARDS_TYPE_DESC all describe a
     * container element's implementation class. Each of the three texts ends with a warning, after
     * two newlines, that Struts 1.0 ignores the value.
     */
    public static final String ACTION_MAPPINGS_TYPE_DESC = "ACTION_MAPPINGS_TYPE_DESC";
    /**
     * The keys from here through CONTROLLER_TEMPDIR_DESC cover the controller element. Most of
     * these texts end with a newline and the attribute's default value in brackets, such as [4096]
     * for the upload buffer size or ["250M"] for the maximum file size.
     */
    public static final String CONTROLLER_BUFFERSIZE_DESC = "CONTROLLER_BUFFERSIZE_DESC";
    public static final String CONTROLLER_CLASSNAME_DESC = "CONTROLLER_CLASSNAME_DESC";
    public static final String CONTROLLER_CONTENTTYPE_DESC = "CONTROLLER_CONTENTTYPE_DESC";
    public static final String CONTROLLER_DEBUG_DESC = "CONTROLLER_DEBUG_DESC";
    /**
     * The forward-pattern and page-pattern texts list the $M, $P, $$ and $x substitution tokens,
     * each on its own line introduced by "\n". getString returns the dollar signs and braces as
     * literal characters, so they appear to a reader exactly as written.
     */
    public static final String CONTROLLER_FORWARDPATTERN_DESC = "CONTROLLER_FORWARDPATTERN_DESC";
    public static final String CONTROLLER_INPUTFORWARD_DESC = "CONTROLLER_INPUTFORWARD_DESC";
    public static final String CONTROLLER_LOCALE_DESC = "CONTROLLER_LOCALE_DESC";
    public static final String CONTROLLER_MAXFILESIZE_DESC = "CONTROLLER_MAXFILESIZE_DESC";
    public static final String CONTROLLER_MEMFILESIZE_DESC = "CONTROLLER_MEMFILESIZE_DESC";
    public static final String CONTROLLER_MULTIPARTCLASS_DESC = "CONTROLLER_MULTIPARTCLASS_DESC";
    public static final String CONTROLLER_NOCACHE_DESC = "CONTROLLER_NOCACHE_DESC";
    public static final String CONTROLLER_PAGEPATTERN_DESC = "CONTROLLER_PAGEPATTERN_DESC";
    public static final String CONTROLLER_PROCESSORCLASS_DESC = "CONTROLLER_PROCESSORCLASS_DESC";
    public static final String CONTROLLER_TEMPDIR_DESC = "CONTROLLER_TEMPDIR_DESC";
    /**
     * These data-source texts describe the configuration bean, the context attribute key and the
     * DataSource implementation class. The key text gives an example of a module prefix being
     * appended to the default key, with "foo" stored under "…/foo".
     */
    public static final String DATA_SOURCE_CLASSNAME_DESC = "DATA_SOURCE_CLASSNAME_DESC";
    public static final String DATA_SOURCE_KEY_DESC = "DATA_SOURCE_KEY_DESC";
    public static final String DATA_SOURCE_TYPE_DESC = "DATA_SOURCE_TYPE_DESC";
    /**
     * The keys from here through EXCEPTION_TYPE_DESC describe an exception handler entry: its
     * message bundle, handler class, message key, target path, scope and exception type.
     */
    public static final String EXCEPTION_BUNDLE_DESC = "EXCEPTION_BUNDLE_DESC";
    public static final String EXCEPTION_CLASSNAME_DESC = "EXCEPTION_CLASSNAME_DESC";
    public static final String EXCEPTION_HANDLER_DESC = "EXCEPTION_HANDLER_DESC";
    public static final String EXCEPTION_KEY_DESC = "EXCEPTION_KEY_DESC";
    public static final String EXCEPTION_PATH_DESC = "EXCEPTION_PATH_DESC";
    public static final String EXCEPTION_SCOPE_DESC = "EXCEPTION_SCOPE_DESC";
    public static final String EXCEPTION_TYPE_DESC = "EXCEPTION_TYPE_DESC";
    /**
     * The forward keys cover className, contextRelative, name, path and redirect. The redirect
     * text contrasts redirecting with forwarding and ends with the default [false].
     */
    public static final String FORWARD_CLASSNAME_DESC = "FORWARD_CLASSNAME_DESC";
    public static final String FORWARD_CONTEXT_RELATIVE_DESC = "FORWARD_CONTEXT_RELATIVE_DESC";
    public static final String FORWARD_NAME_DESC = "FORWARD_NAME_DESC";
    public static final String FORWARD_PATH_DESC = "FORWARD_PATH_DESC";
    public static final String FORWARD_REDIRECT_DESC = "FORWARD_REDIRECT_DESC";
    /**
     * These form-bean texts cover the configuration bean, the dynamic flag, the name and the type.
     * The dynamic text spans several lines and marks the attribute as deprecated.
     */
    public static final String FORM_BEAN_CLASSNAME_DESC = "FORM_BEAN_CLASSNAME_DESC";
    public static final String FORM_BEAN_DYNAMIC_DESC = "FORM_BEAN_DYNAMIC_DESC";
    public static final String FORM_BEAN_NAME_DESC = "FORM_BEAN_NAME_DESC";
    public static final String FORM_BEAN_TYPE_DESC = "FORM_BEAN_TYPE_DESC";
    public static final String FORM_BEANS_TYPE_DESC = "FORM_BEANS_TYPE_DESC";
    /**
     * The form-property keys describe one property of a dynamic form: its configuration bean,
     * initial value, name, array size and Java type. The type text notes that a trailing "[]"
     * marks an indexed field.
     */
    public static final String FORM_PROPERTY_CLASSNAME_DESC = "FORM_PROPERTY_CLASSNAME_DESC";
    public static final String FORM_PROPERTY_INITIAL_DESC = "FORM_PROPERTY_INITIAL_DESC";
    public static final String FORM_PROPERTY_NAME_DESC = "FORM_PROPERTY_NAME_DESC";
    public static final String FORM_PROPERTY_SIZE_DESC = "FORM_PROPERTY_SIZE_DESC";
    public static final String FORM_PROPERTY_TYPE_DESC = "FORM_PROPERTY_TYPE_DESC";
    public static final String GLOBAL_FORWARDS_TYPE_DESC = "GLOBAL_FORWARDS_TYPE_DESC";
    /**
     * The message-resources keys cover the configuration bean, the factory class, the context key,
     * the null-return flag and the parameter passed to the factory. The key text repeats the
     * module-prefix example used by the data-source key.
     */
    public static final String MESSAGE_RESOURCES_CLASSNAME_DESC = "MESSAGE_RESOURCES_CLASSNAME_DESC";
    public static final String MESSAGE_RESOURCES_FACTORY_DESC = "MESSAGE_RESOURCES_FACTORY_DESC";
    public static final String MESSAGE_RESOURCES_KEY_DESC = "MESSAGE_RESOURCES_KEY_DESC";
    public static final String MESSAGE_RESOURCES_NULL_DESC = "MESSAGE_RESOURCES_NULL_DESC";
    public static final String MESSAGE_RESOURCES_PARAMETER_DESC = "MESSAGE_RESOURCES_PARAMETER_DESC";
    /**
     * PLUG_IN_CLASSNAME_DESC is the only key for the plug-in element. Its text names the interface
     * the plug-in class has to implement.
     */
    public static final String PLUG_IN_CLASSNAME_DESC = "PLUG_IN_CLASSNAME_DESC";
    /**
     * The last two keys describe a set-property entry, meaning the JavaBeans property whose setter
     * is called and the string value that is converted before it is set.
     */
    public static final String SET_PROPERTY_PROPERTY_DESC = "SET_PROPERTY_PROPERTY_DESC";
    public static final String SET_PROPERTY_VALUE_DESC = "SET_PROPERTY_VALUE_DESC";

    /**
     * ListResourceBundle declares this method abstract and calls it to get the pairs it looks up.
     * No other code in this class calls it.
     */
    public Object[][] getContents()
    {
        // This returns the shared static array itself, so the same array object goes to every
        // instance and every caller. The table is meant to be read, not modified.
        return contents;
    }

    /**
     * Each row is a two-element array holding a key constant and its translated String. The order
     * of rows has no effect on lookup, because ListResourceBundle turns the pairs into a map keyed
     * by the first element. A null key or null value in any row makes that map building throw
     * NullPointerException. If the same key appears in two rows, only one value survives in the
     * map. Embedded "\n" sequences become real line breaks, and escaped quotes become literal
     * quote marks in the returned text. Adding a key means adding both a public constant above and
     * a row here; a constant with no row is only found if a parent bundle supplies it.
     */
    static final Object[][] contents = {
                {STRUTS_STRUCTURE, "Struts構造"},
						
			{ACTION_ATTRIBUTE_DESC, "request-scopeまたはsession-scope属性の名前で、Beanの指定した\"name\"以外の場合、ActionForm Beanにアクセスするために使用されます。\"name\"が指定されている場合はオプションで、指定されていない場合は無効です。"},

			{ACTION_CLASSNAME_DESC, "このアクション・マッピング・オブジェクトに使用するActionMappingサブクラスの完全修飾Javaクラス名です。デフォルト設定は包含する<action-mappings>要素が指定するタイプであり、もし指定しなければ\"org.apache.struts.action.ActionMapping\"がデフォルト設定です。"},

			{ACTION_FORWARD_DESC, "サーブレットまたは\"type\"によって指定されたActionクラスのかわりにこのリクエストを処理する他のリソースのModule-relativeパスです。パスは、このアプリケーション・モジュールの\"controller\"要素上で設定されている\"forwardPattern\"属性では処理されません。\"forward\"、\"include\"、\"type\"から1つのみを指定する必要があります。"},

			{ACTION_INCLUDE_DESC, "サーブレットまたは\"type\"によって指定されたActionクラスのかわりにこのリクエストを処理する他のリソースのModule-relativeパスです。パスは、このアプリケーション・モジュールの\"controller\"要素上で設定されている\"forwardPattern\"属性では処理されません。\"forward\"、\"include\"、\"type\"から1つのみを指定する必要があります。"},

			{ACTION_INPUT_DESC,	"アクションか、または検証エラーが発生した場合にコントロールを戻す別のリソースのModule-relativeパスです。\"name\"が指定されている場合のみ有効です。\"name\"が指定されていて入力Beanが検証エラーを戻す場合は必須です。\"name\"が指定されていて入力Beanが検証エラーを戻さない場合にはオプションです。"},

			{ACTION_NAME_DESC, "このアクション・マッピングに関連付けされているフォームBean(ある場合)の名前です。"},

			{ACTION_PATH_DESC, "発行されたリクエストのmodule-relativeパスで\"/\"文字で始まり、拡張子マッピングを使用している場合にはファイル名拡張子がありません。\n注意:  パス名の中にピリオドを入れないでください。入れるとファイル名拡張子と同じになってしまい、アクションが検索されなくなってしまいます。"},

			{ACTION_PARAMETER_DESC, "このアクション・マッピングが選択したアクション・オブジェクトに追加情報を渡すために使用できる一般目的の構成パラメータです。"},

			{ACTION_PREFIX_DESC, "リクエスト・パラメータ名をActionFormプロパティ名(ある場合)に一致させるために使用する接頭辞。\"name\"が指定されている場合はオプション、指定されていない場合は許可されません。"},

			{ACTION_ROLES_DESC, "許可されているセキュリティ・ロール名のカンマ区切りリスト。"},

			{ACTION_SCOPE_DESC, "ActionForm Bean(ある場合)にアクセスするために使用するコンテキスト(\"request\"または\"session\")です。\"name\"が指定されている場合はオプション、指定されていない場合は無効です。"},

			{ACTION_SUFFIX_DESC, "リクエスト・パラメータ名をActionForm Beanプロパティ名(ある場合)に一致させるために使用する接尾辞。\"name\"が指定されている場合はオプション、指定されていない場合は無効です。"},

			{ACTION_TYPE_DESC, "このアクション・マッピングのリクエストを処理するActionサブクラス[org.apache.struts.action.Action]の完全修飾Javaクラス名。\"forward\"と\"include\"のどちらか一方の属性が指定されていると無効です。\"forward\"、\"include\"、\"type\"から1つのみを指定する必要があります。"},

			{ACTION_UNKNOWN_DESC, "このオブジェクトをこのモジュールのデフォルト・アクション・マッピングとして設定する場合は\"true\"に設定します。リクエストが別のオブジェクトに一致しない場合、不明が\"true\"に設定されてActionMappingオブジェクトへ渡されます。モジュール内で1つのActionMappingのみ「不明」としてマークできます。"},

			{ACTION_VALIDATE_DESC, "このアクション・マッピングのアクション・オブジェクトを呼び出す前にActionForm Beanの検証メソッドを呼び出す場合は\"true\"に設定します。検証メソッドを呼び出さない場合は\"false\"に設定します。\n[true]"},

			{ACTION_MAPPINGS_TYPE_DESC, "ActionMappingオブジェクトをインスタンス化するときに使用する完全修飾Javaクラスです。指定した場合、オブジェクトはデフォルト・クラス・タイプのサブクラスである必要があります。\n\n警告:  Struts 1.0の場合、この値は無視されます。\"mapping\"初期化パラメータをStrutsコントローラ・サーブレットに指定してデフォルト実装クラス名を設定できます。"},

			{CONTROLLER_BUFFERSIZE_DESC, "ファイル・アップロードを処理するとき使用する入力バッファのサイズです。\n[4096]"},

			{CONTROLLER_CLASSNAME_DESC, "このコントローラ・オブジェクトのControllerConfigサブクラスの完全修飾Javaクラス名です。指定した場合、オブジェクトはデフォルト・クラスのサブクラスである必要があります。\n[\"org.apache.struts.config.ControllerConfig\"]"},

			{CONTROLLER_CONTENTTYPE_DESC, "レスポンスごとに設定されるデフォルト・コンテンツ・タイプ(およびオプションの文字コード)。Action、JSPまたはリクエストが転送される別のリソースによるオーバーライドが可能です。[\"text/html\"]"},

			{CONTROLLER_DEBUG_DESC, "このモジュールのデバッグ詳細レベル。\n[0]\n非推奨 - 基礎となるログ実装におけるログ詳細レベルを構成します。"},

			{CONTROLLER_FORWARDPATTERN_DESC, "<forward>要素の\"path\"属性が、スラッシュで始まり(そしてcontextRelativeプロパティがfalseのとき)context-relative URLへどのようにマップされるかを定義する置換パターンです。この値は、次の任意の組合せで構成できます。\n-\"$M\" - このモジュールのモジュール接頭辞に置き換えられます \n -\"$P\"- 選択した\"forward\"要素の\"path\"属性に置き換えられます。\n -\"$$\" - リテラル・ドル記号がレンダリングされます。 \n -\"$x\" - (\"x\"が上で定義されていない文字の場合) 無条件で受け入れられ、将来の使用のために予約されます。指定しない場合、デフォルトのforwardPatternは\"$M$P\"であり、これはフォワードのそれまでの動作と合致します。Struts 1.1以降。[\"$M$P\"]"},

			{CONTROLLER_INPUTFORWARD_DESC, "<action>要素の\"input\"属性をローカルまたはグローバルActionForward(最終URLの算出に使用されます)の名前にする場合は\"true\"に設定します。<action>要素の\"input\"パラメータを入力フォームとして使用されるリソースへのmodule-relativeパスとして処理する場合は\"false\" (デフォルト)に設定します。Struts 1.1以降。\n[false]"},

			{CONTROLLER_LOCALE_DESC, "ユーザーのセッションに保存されるロケール・オブジェクトがまだ存在しない場合に必要とするときは\"true\"に設定します。\n[true]"},

			{CONTROLLER_MAXFILESIZE_DESC, "ファイルがファイル・アップロードとして受け入れられるための最大サイズ(バイト)。数値の後に\"K\"、\"M\"または\"G\"を付けて表すことができ、それぞれキロバイト、メガバイト、ギガバイトを意味します。\n[\"250M\"]"},

			{CONTROLLER_MEMFILESIZE_DESC, "アップロード後に内容がメモリーに保持されるファイルの最大サイズ(バイト)。このしきい値より大きなファイルは別の記憶媒体(一般にはハード・ディスク)に書き込まれます。数値の後に\"K\"、\"M\"または\"G\"を付けて表すことができ、それぞれキロバイト、メガバイト、ギガバイトを意味します。\n[\"256K\"]"},

			{CONTROLLER_MULTIPARTCLASS_DESC, "このモジュールで使用されるマルチパート・リクエスト・ハンドラ・クラスの完全修飾Javaクラス名です。\n[\"org.apache.struts.upload.CommonsMultipartRequestHandler\"]"},

			{CONTROLLER_NOCACHE_DESC, "このモジュールからすべてのレスポンスに対するキャッシュを無効にするためのHTTPヘッダーをコントローラに追加させる場合は\"true\"に設定します。\n[false]"},

			{CONTROLLER_PAGEPATTERN_DESC, "置換パターンです。この置換パターンを使用するカスタム・タグの\"page\"属性が対応するリソースのcontext-relative URLへどのようにマップされるかを定義します。この値は、次のいずれかの組合せで構成できます。\n- \"$M\" - このモジュールのモジュール接頭辞に置き換えられます。\n- \"$P\" - \"page\"属性の値に置き換えられます\n - \"$$\" - リテラル・ドル記号がレンダリングされます。\n - \"$x\" - (\"x\"が上で定義されていない文字の場合)\n 無条件で受け入れられ、将来の使用のために予約されます\n指定しない場合、デフォルトのforwardPatternは\"$M$P\"であり、これは\"page\"属性のURL評価のそれまでのハードコードされた動作に合致します。\n[\"$M$P\"]"},

			{CONTROLLER_PROCESSORCLASS_DESC, "このモジュールで使用されるRequestProcessorサブクラスの完全修飾Javaクラス名です。\n[\"org.apache.struts.action.RequestProcessor\"]"},

			{CONTROLLER_TEMPDIR_DESC, "ファイル・アップロードの処理時に使用する一時作業ディレクトリです。\n[{サーブレット・コンテナが提供するディレクトリ}]"},

			{DATA_SOURCE_CLASSNAME_DESC, "このDataSourceオブジェクトの構成Bean。指定した場合、オブジェクトはデフォルト構成Beanのサブクラスである必要があります。\n[\"org.apache.struts.config.DataSourceConfig\"]"},

			{DATA_SOURCE_KEY_DESC, "このデータソースが保存されるサーブレット・コンテキスト属性キーです。デフォルト設定は、Globals.DATA_SOURCE_KEYによって定義される文字定数が指定する値です。アプリケーション・モジュール接頭辞(ある場合)はキーに追加されます(${key}$prefix})。\n[\"org.apache.struts.Globals.DATA_SOURCE_KEY\"]\n\n注意: アプリケーション・モジュール接頭辞には先行スラッシュが含まれるため、\"foo\"という名前のモジュールのデフォルト・データソースは\"org.apache.struts.action.DATA_SOURCE/foo\"の下に保存されます。"},

			{DATA_SOURCE_TYPE_DESC, "このデータソース・オブジェクトの完全修飾Javaクラス名です。このクラスはDataSource [javax.sql.DataSource]を実装しており、このオブジェクトはJavaBeanプロパティから完全に構成可能である必要があります。"},

			{EXCEPTION_BUNDLE_DESC, "このハンドラに関連付けられたメッセージ・リソース・バンドルのサーブレット・コンテキスト属性です。デフォルト属性は、Globals.MESSAGES_KEYで宣言された文字定数によって指定された値です。\n[\"org.apache.struts.Globals.MESSAGES_KEY\"]"},

			{EXCEPTION_CLASSNAME_DESC, "このExceptionHandlerオブジェクトの構成Beanです。指定した場合、classNameはデフォルト構成Bean[\"org.apache.struts.config.ExceptionConfig\"]のサブクラスである必要があります。"},

			{EXCEPTION_HANDLER_DESC, "この例外ハンドラの完全修飾Javaクラス名です。\n[\"org.apache.struts.action.ExceptionHandler\"]"},

			{EXCEPTION_KEY_DESC, "このハンドラのメッセージ・リソース・バンドル(この例外のエラー・メッセージ・テンプレートを取得します)で使用するキーです。"},

			{EXCEPTION_PATH_DESC, "この例外が発生した場合にリクエスト/レスポンスを完了するリソースへのmodule-relative URIです。"},

			{EXCEPTION_SCOPE_DESC, "この例外のActionErrorオブジェクト[\"org.apache.struts.action.ActionError\"]にアクセスするために使用されるコンテキスト(\"request\"または\"session\")。"},

			{EXCEPTION_TYPE_DESC, "このハンドラに登録する例外タイプの完全修飾Javaクラス名です。"},

			{FORWARD_CLASSNAME_DESC, "このオブジェクトに使用するActionForwardサブクラスの完全修飾Javaクラス名です。\n[\"org.apache.struts.action.ActionForward\"]"},

			{FORWARD_CONTEXT_RELATIVE_DESC, "モジュラ・アプリケーションの中で、パス属性がスラッシュ\"/\"で始まりモジュールでなくWebアプリケーション全体に相対的であるとみなす場合に\"true\"に設定します。Struts 1.1以降。\n[false]"},

			{FORWARD_NAME_DESC, "このフォワードの一意識別子です。リクエスト/レスポンスを完了するリソースを(論理名で)選択するためActionオブジェクトによって実行時に参照されます。"},

			{FORWARD_PATH_DESC, "このActionForwardの論理名によってカプセル化されているリソースへのmodule-relativeまたはcontext-relativeパスです。このパスをモジュラ・アプリケーションで使用するときにcontext-relativeとみなす場合、contextRelative属性を\"true\"に設定する必要があります。この値は、スラッシュ(\"/\")文字で始めてください。"},

			{FORWARD_REDIRECT_DESC, "リダイレクト指示をuser-agentへ発行してこのフォワードのリソースに対して新規リクエストが発行されるようにする場合は、\"true\"に設定します。\"true\"の場合、RequestDispatcher.Redirectが呼び出されます。\"false\"の場合、RequestDispatcher.forwardがかわりに呼び出されます。\n[false]"},

			{FORM_BEAN_CLASSNAME_DESC, "このフォームBeanオブジェクトの構成Beanです。指定した場合、オブジェクトはデフォルト構成Beanのサブクラスである必要があります。\n[\"org.apache.struts.config.FormBeanConfig\"]"},

			{FORM_BEAN_DYNAMIC_DESC, "フォームBeanタイプが(作成した)DynaActionFormサブクラスの場合のみ、この属性を\"true\"に設定します。このタイプをデフォルトのDynaActionFormまたは従来タイプのActionFormサブクラスに設定すると、この属性を省略できます。\n[true]はタイプが\"org.apache.struts.action.DynaActionForm\"の場合、それ以外は[false]\n 非推奨 - これは、現在は指定された実装クラスに基づいて動的に決定されます。"},

			{FORM_BEAN_NAME_DESC, "このフォームBeanの一意識別子です。<action>要素が参照してどのフォームBeanをこのリクエストに使用するかを指定します。"},

			{FORM_BEAN_TYPE_DESC, "このフォームBeanで使用するActionFormサブクラスの完全修飾Javaクラス名です。"},

			{FORM_BEANS_TYPE_DESC, "ActionFormBeanオブジェクトをインスタンス化するときに使用する完全修飾Javaクラスです。指定した場合、オブジェクトはデフォルト・クラス・タイプのサブクラスである必要があります。\n非推奨。\n\n警告:  Struts 1.0の場合、この値は無視されます。\"formBean\"初期化パラメータをStrutsコントローラ・サーブレットに指定してデフォルト実装クラス名を設定できます。"},

			{FORM_PROPERTY_CLASSNAME_DESC, "このフォーム・プロパティ・オブジェクトの構成Beanです。指定した場合、オブジェクトはデフォルト構成Beanのサブクラスである必要があります。\n[\"org.apache.struts.config.FormPropertyConfig\"]"},

			{FORM_PROPERTY_INITIAL_DESC, "このプロパティの初期値の文字列表現です。指定しない場合、プリミティブはゼロに初期化され、オブジェクトはそのオブジェクト・クラスのゼロ引数インスタンス化に初期化されます。たとえば、文字列は\"\"に初期化されます。"},

			{FORM_PROPERTY_NAME_DESC, "この要素によって表されるJavaBeanプロパティの名前です。"},

			{FORM_PROPERTY_SIZE_DESC, "\"type\"属性の値が配列を指定するが\"initial\"属性に指定された値がない場合に作成する配列要素の数。 "},

			{FORM_PROPERTY_TYPE_DESC, "このプロパティの基礎となるフィールドの完全修飾Javaクラス名。オプションで後に\"[]\"を続けるとフィールドが索引付けされていることを示します。"},

			{GLOBAL_FORWARDS_TYPE_DESC, "ActionForwardオブジェクトをインスタンス化するときに使用する完全修飾Javaクラス名。指定した場合、オブジェクトはデフォルト・クラス・タイプのサブクラスである必要があります。\n非推奨。\n\n警告:  Struts 1.0の場合、この値は無視されます。\"forward\"初期化パラメータをStrutsコントローラ・サーブレットに指定してデフォルト実装クラス名を設定できます。"},

			{MESSAGE_RESOURCES_CLASSNAME_DESC, "このメッセージ・リソース・オブジェクトの構成Bean。指定した場合、このオブジェクトはデフォルト構成Beanのサブクラスになります。[\"org.apache.struts.config.MessageResourcesConfig\"]"},

			{MESSAGE_RESOURCES_FACTORY_DESC, "このメッセージ・リソース・オブジェクトに使用するMessageResourcesFactoryサブクラスの完全修飾Javaクラス名です。"},

			{MESSAGE_RESOURCES_KEY_DESC, "このメッセージ・リソース・バンドルが保存されるサーブレット・コンテキスト属性。デフォルト属性は、[Globals.MESSAGES_KEY]の文字定数が指定した値です。アプリケーション・モジュール接頭辞(ある場合)がキー(${key}${prefix})に追加されています。[org.apache.struts.Globals.MESSAGES_KEY]\n注意: アプリケーション・モジュール接頭辞には先行スラッシュが含まれるため、\"foo\"という名前のモジュールのデフォルト・メッセージ・リソース・バンドルは\"org.apache.struts.action.MESSAGE/foo\"の下に保存されます。"},

			{MESSAGE_RESOURCES_NULL_DESC, "メッセージ・リソースが不明のメッセージ・キーに対してnull文字列を戻すようにする場合は\"true\"に設定し、キー値が不正なメッセージを戻す場合は\"false\"に設定します。\n[true]"},

			{MESSAGE_RESOURCES_PARAMETER_DESC, "ファクトリ・オブジェクトのcreateResourcesメソッドに渡される構成パラメータ。"},

			{PLUG_IN_CLASSNAME_DESC, "プラグイン・クラスの完全修飾Javaクラス名。[\"org.apache.struts.action.PlugIn\"]を実装する必要があります。"},
				
			{SET_PROPERTY_PROPERTY_DESC, "setterメソッドが呼び出されるJavaBeansプロパティの名前。"},

			{SET_PROPERTY_VALUE_DESC, "適切なタイプ変換の後に、このプロパティの設定値となる値の文字列表現。"}
};
}
