/*
 * Holds the Japanese display strings for the Struts page-flow support as one ordered array that
 * getContents hands to the ArrayResourceBundle base, with each public int constant naming the
 * array position of one entry. The constants and the array must stay in step: each constant's
 * value is the index of the entry under the same-named comment, so adding, removing or reordering
 * an entry shifts every later index.
 */
package oracle.adfdt.controller.struts;

import oracle.ide.util.ArrayResourceBundle;

public final class StrutsArb_ja extends ArrayResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy, so every lookup reads the same
   * entries.
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
  /**
   * Indices run from 0 to 21 without gaps, matching the 22 entries of contents; for example
   * STRUTS_ICON is 2 because its path is the third element.
   */
  public static final int STRUTS_EXT_GROUP_NAME               = 0;
  public static final int STRUTS_EXT_GROUP_DESCRIPTION        = 1;
  public static final int STRUTS_ICON                         = 2;
  public static final int STRUTS_ITEM_NAME                    = 3;
  public static final int STRUTS_ITEM_DESC                    = 4;
  public static final int LINK_WARNING_TITLE                  = 5;
  public static final int LINK_WARNING_MESSAGE                = 6;
  public static final int CANNOT_DROP_WARNING_TITLE           = 7;
  public static final int CANNOT_DROP_WARNING_MESSAGE         = 8;
  public static final int CANNOT_DROP_WARNING_MESSAGE2        = 9;
  public static final int CANNOT_DROP_WARNING_MESSAGE3        = 10;
  public static final int CONFIGURE_STRUTS_PROJECT            = 11;
  public static final int STRUTS_NOT_FOUND                    = 12;
  public static final int START_LABEL                         = 13;
  public static final int START_TOOLTIP_TEXT                  = 14;
  public static final int STRUTS_ACTION_SHAPE                 = 15;
  public static final int STRUTS_FORWARD_SHAPE                = 16;
  public static final int STRUTS_PAGELINK_SHAPE               = 17;
  public static final int STRUTS_PAGEFORWARD_SHAPE            = 18;
  public static final int STRUTS_DATAACTION_SHAPE             = 19;
  public static final int STRUTS_DATAPAGE_SHAPE               = 20;
  public static final int STRUTS_SWITCHACTION_SHAPE           = 21;
  
  /**
   * Adjacent literals joined with + form a single element, so a multi-line message still occupies
   * one index; the CANNOT_DROP_WARNING_MESSAGE2 and MESSAGE3 entries contain a {0} placeholder
   * that the caller must fill, and the STRUTS_ICON entry is an image path rather than translated
   * text.
   */
  private static final Object[] contents = {
  
    // STRUTS_EXT_GROUP_NAME 
    "Struts開発",
    
    // STRUTS_EXT_GROUP_DESCRIPTION
    "Strutsフレームワーク・コンポーネントをWebアプリケーション・プロジェクトに" +
    "追加します。Strutsは、Webアプリケーション・プロジェクトでModel-View-Controller(モデル2)" +
    "設計例を使用する、Javaサーブレット、JavaServer Pages(JSP)およびJSPカスタム・タグ・" +
    "ライブラリに依存するApache Software Foundationのオープン・ソース・フレームワークです。",
    
    // STRUTS_ICON
    "images/webdiagram.png",
    
    // STRUTS_ITEM_NAME
    "Strutsコントローラ・ページ・フロー(struts-config.xml)",
    
    // STRUTS_ITEM_DESC
    "新規のStrutsページ・フローを作成し、プロジェクトにStrutsサポートを追加します。" +
    "追加されるファイルは、ApplicationResources.properties、struts-config.xmlおよびweb.xmlなどです。\n\n" +
    "このオプションを有効にするには、アプリケーション・ナビゲータでプロジェクト、またはプロジェクト内のファイルを選択する必要があります。" +
    " ",
    
    // LINK_WARNING_TITLE
    "ページ・パスの設定",
    
    // LINK_WARNING_MESSAGE
    "リンクを作成する前にソース・ページをダブルクリックしてください。\n" +
    "リンクを作成する前に、ページを作成する必要があります。",
              
    // CANNOT_DROP_WARNING_TITLE
    "ページを削除できません",
             
    // CANNOT_DROP_WARNING_MESSAGE
    "このページはHTMLルート・ディレクトリにないため、\n" +
    "このダイアグラムでは削除できません\n\n",
          
    // CANNOT_DROP_WARNING_MESSAGE2
    "{0}は別のモジュールにあるため、このダイアグラムでは削除できません\n\n",
    
    // CANNOT_DROP_WARNING_MESSAGE3
    "ページ・フォワード・アクションが{0}と同じベース名で存在します\n\n",
    
    // CONFIGURE_STRUTS_PROJECT
    "現在のプロジェクトは、Strutsを実行するようには構成されていません。プロジェクトにStrutsを追加しますか。",
    
    // STRUTS_NOT_FOUND
    "Strutsが見つかりません",
    
    // START_LABEL
    "開始",
    
    // START_TOOLTIP_TEXT
    "このStrutsアプリケーションの開始点を指定します",
    
    // STRUTS_ACTION_SHAPE
    "Strutsアクション",
    
    // STRUTS_FORWARD_SHAPE
    "フォワード",
    
    // STRUTS_PAGELINK_SHAPE
    "ページ・リンク",
    
    // STRUTS_PAGEFORWARD_SHAPE
    "ページ・フォワード",
    
    // STRUTS_DATAACTION_SHAPE
    "データ・アクション",
    
    // STRUTS_DATAPAGE_SHAPE
    "データ・ページ",
    
    // STRUTS_SWITCHACTION_SHAPE
    "スイッチ・アクション"         
  };
}
