package oracle.adfdt.controller.struts.tiles.addin;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Japanese variant. Indices and entry order must mirror TilesArb exactly.
 */
public final class TilesArb_ja extends ArrayResourceBundle
{
  //TILES

  public static final int TILES_ICON = 0;

  public static final int TILES_FILE_TITLE = 1;

  public static final int TILES_ITEM_NAME = 2;

  public static final int TILES_ITEM_DESC = 3;

  public static final int TILES_ITEM_HEADER_DESC = 4;

  public static final int TILES_FILE_TYPE = 5;

  public static final int TILES_FILE_BASE = 6;

  public static final int TILES_DEF_NAME = 7;

  // MODEL PROMPTS

  public static final int ADD_TILES_SERVLET = 8;

  public static final int UPDATE_TILES_SERVLET = 9;

  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Entry 0 (icon path) and entry 6 (file base name) stay untranslated. Entry 6 becomes part of
   * generated file names.
   */
  private static final Object[] contents =
  {
    // ICONS

    // LOCALIZE HERE 
    /*0*/ "images/struts_tiles.png",

    // NODE NAME
    /*1*/ "Tiles定義ファイル", // JAJA

    // NODE DESCRIPTION
    /*2*/ "Tiles定義ファイル(tiles-defs.xml)", // JAJA

    // JAVADOC FOR THE NEW FILE NODE TYPE
    /*3*/ "Tiles定義ファイルを作成します。\n\nこのオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があります。", // JAJA

    // CONFIGRURATION WIZARD
    /*4*/ "Tiles定義ファイルを作成します。", // JAJA
    /*5*/ "Tiles定義ファイル", // JAJA
    /*6*/ "tiles-defs", // JAJA
    /*7*/ "定義", // JAJA
    /*8*/ "Tilesサーブレット定義をweb.xmlに追加", // JAJA
    /*9*/ "web.xmlのTilesサーブレット初期化パラメータを更新" // JAJA
  };
}
