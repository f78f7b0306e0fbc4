/*
 * Supplies Japanese text for validation messages about Struts configuration elements, kept in an
 * array that the ArrayResourceBundle base class serves by position.
 */
package oracle.adfdt.controller.struts.prop;

import oracle.ide.util.ArrayResourceBundle;

public final class ValidationArb_ja extends ArrayResourceBundle
{
  /**
   * Each constant is the index of its message in contents, so the values must stay 0 to 13 in the
   * same order as the array entries.
   */
  public static final int EXCLUSIVE_FORWARD_INCLUDE_TYPE = 0;

  public static final int UNIQUE_KEY = 1;

  public static final int NULL_KEY = 2;

  public static final int EMPTY_PATH = 3;

  public static final int UNIQUE_PATH = 4;

  public static final int DOUBLE_SLASH = 5;

  public static final int SINGLE_SLASH = 6;

  public static final int EMPTY_FORM_BEAN_NAME = 7;

  public static final int UNIQUE_FORM_BEAN_NAME = 8;

  public static final int EMPTY_FORWARD_NAME = 9;

  public static final int UNIQUE_FORWARD_NAME = 10;

  public static final int EMPTY_PROPERTY = 11;

  public static final int UNIQUE_PROPERTY = 12;

  public static final int WRONG_FILE_SIZE_FORMAT = 13;


  /**
   * The base class calls this to get the entries, and the index constants select from the returned
   * array.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Entries 3, 7, 9, 11 and 13 contain a newline, so those messages show on two lines. The order
   * must match the constants above.
   */
  private static final Object[] contents =
  {
    // LOCALIZE HERE (Japanese)
            /*0*/ "フォワード、インクルード、タイプのうち1つの属性のみを指定する必要があります。", //JAJA
    /*1*/ "このキーを持つ別のmessage-resources要素はすでに存在します。", //JAJA
    /*2*/ "キーがnullの別のmessage-resources要素がすでに存在します。", //JAJA
    /*3*/ "パスはアクションの必須属性であり\n 空にできません。", //JAJA
    /*4*/ "このパスを持つ別のアクション要素がすでに存在します。", //JAJA
    /*5*/ "パス属性に'//'を使用できません。", //JAJA
    /*6*/ "パス属性を単一の'/'にはできません。", //JAJA
    /*7*/ "名前はform-beanの必須属性であり\n 空にできません。", //JAJA
    /*8*/ "この名前を持つ別のform-bean要素がすでに存在します。", //JAJA
    /*9*/ "名前はフォワードの必須属性であり\n 空にできません。", //JAJA
    /*10*/ "この名前を持つ別のforward要素がすでに存在します。", //JAJA
    /*11*/ "プロパティはset-propertyの必須属性であり\n 空にできません。", //JAJA
    /*12*/ "このプロパティに対する別のset-property要素がすでに存在します。", //JAJA
    /*13*/ "最大ファイル・サイズは数値、またはK、M、あるいはG\n (それぞれキロバイト、メガバイト、ギガバイトを意味する)を後ろに付けた数値にする必要があります。", //JAJA
  };

}
