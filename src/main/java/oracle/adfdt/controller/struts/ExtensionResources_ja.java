/*
 * Holds the Japanese texts for the same keys as ExtensionResources. ResourceBundle.getBundle picks
 * it when the default locale is Japanese at the first ExtensionResources.getBundle call. It
 * extends ListResourceBundle directly rather than ExtensionResources, so it has no static helpers.
 * Callers reach it through ExtensionResources.get or format, which return values from this bundle
 * once it has been loaded. A key missing here is still resolved through the parent chain, which
 * ends at the base ExtensionResources bundle.
 */
package oracle.adfdt.controller.struts;

import java.util.ListResourceBundle;

public class ExtensionResources_ja extends ListResourceBundle
{
  /**
   * Returns the shared array directly; ListResourceBundle reads it to build the key lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The keys and their order mirror the base bundle row for row. Only the values are translated,
   * and "Struts" stays unchanged for the gallery folder and technology name.
   */
  static final Object[][] contents = 
  {
    {"struts.struts_preference_group.name",
      "Strutsページ・フロー"},
    {"struts.forward_preference_item.name",
      "進む"},
    {"struts.page_preference_item.name",
      "ページ"},
    {"struts.struts_page_forward_preference_item.name",
      "ページ・フォワード"},
    {"struts.page_link_preference_item.name",
      "ページ・リンク"},
    {"struts.action_preference_item.name",
      "Strutsアクション"},
    {"struts.switch_action_preference_item.name",
      "スイッチ・アクション"},
    {"adf_struts.data_page_preference_item.name",
      "データ・ページ"},
    {"adf_struts.data_action_preference_item.name",
      "データ・アクション"},
    {"PAGE_FLOWS_CATEGORY_CUE_CARDS_LABEL",
        "キュー・カード"},
    {"PAGE_FLOWS_CATEGORY_TUTORIALS_LABEL",
        "チュートリアル"},
    {"PAGE_FLOWS_CATEGORY_DETAILED_HELP_LABEL",
        "詳細なヘルプ"},
    {"PAGE_FLOWS_CATEGORY_SAMPLES_LABEL",
        "サンプル"},    
    {"GALLERY_FOLDER_STRUTS",
        "Struts"},
    {"PAGE_FLOWS_STRUTS_CATEGORY_LABEL",
        "Strutsページ・フロー"},
    {"PAGE_FLOWS_STRUTS_CATEGORY_DESCRIPTION",
        "Struts構成ファイル(struts-config.xml)が、Strutsテクノロジを使用して設定とWebページ・フローを定義します。"},
    {"STRUTS_TECH",
        "Struts"},
    {"STRUTS_TECH_DESC",
        "Strutsは、モデル2パターンに基づくWebアプリケーションの作成を簡素化する、Apache Software Foundationのオープン・ソース・フレームワークです。Strutsでは、主にWebアプリケーション・クライアントの実行にアクションベースのページ・フロー・コントローラを提供します。"}

  };

  /**
   * Preference group and item names
   */
  public static final String STRUTS_STRUTS_PREFERENCE_GROUP_NAME = "struts.struts_preference_group.name";
  /**
   * These constants repeat the key strings of ExtensionResources, so either class's constants
   * select the same rows.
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

  public static final String GALLERY_FOLDER_STRUTS = "GALLERY_FOLDER_STRUTS";

  public static final String PAGE_FLOWS_STRUTS_CATEGORY_LABEL = "PAGE_FLOWS_STRUTS_CATEGORY_LABEL";
  public static final String PAGE_FLOWS_STRUTS_CATEGORY_DESCRIPTION = "PAGE_FLOWS_STRUTS_CATEGORY_DESCRIPTION";

  public static final String STRUTS_TECH = "STRUTS_TECH";
  public static final String STRUTS_TECH_DESC = "STRUTS_TECH_DESC";
}
