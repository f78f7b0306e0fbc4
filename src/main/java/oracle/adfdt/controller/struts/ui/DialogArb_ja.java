/*
 * Supplies the Japanese strings for the Struts dialogs as an ArrayResourceBundle, in which each
 * int constant is the position of its string in the contents array. getContents hands that array
 * to the bundle base class, which looks strings up by index. The constant names match those the
 * page builder classes pass to DialogArb, for example PAGE_PANEL_TITLE, NEWPAGE_LABEL and
 * OPEN_EDITOR_LABEL. Several labels carry an "(&X)" marker for their mnemonic key.
 */
package oracle.adfdt.controller.struts.ui;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Each constant must equal the array index of its string. For example, NEWPAGE_LABEL = 18 selects
 * the entry under the "// 18" marker.
 */
public final class DialogArb_ja extends ArrayResourceBundle {
    public static final int Add = 0;
    public static final int Remove = 1;
    public static final int STRUTS_CONFIGURATION_EDITOR = 2;
    public static final int NAME = 3;
    public static final int PATH = 4;
    public static final int REDIRECT = 5;
    public static final int MAPPING_PATH = 6;
    public static final int BROWSE1 = 7;
    public static final int BROWSE2 = 8;

    public static final int ACTION_FORM_NAME = 9;
    public static final int ACTION_FORM_DIALOG_TITLE = 10;
    public static final int ACTION_FORM_DIALOG_TOP = 11;
    public static final int ACTION_DIALOG_TITLE = 12;
    public static final int ACTION_DIALOG_TOP = 13;
    public static final int PAGE_CONTROLLER_DIALOG_TITLE = 14;
    public static final int PAGE_CONTROLLER_DIALOG_TOP = 15;
    public static final int PAGE_PANEL_TITLE = 16;
    public static final int PAGE_PANEL_TOP = 17;
    public static final int NEWPAGE_LABEL = 18;
    public static final int OPEN_EDITOR_LABEL = 19;

    /**
     * These two messages are full sentences rather than control labels, and they take the last two
     * slots, 20 and 21.
     */
    public static final int PAGE_CONTROLLER_COMMENT1 = 20;
    public static final int PAGE_CONTROLLER_COMMENT2 = 21;

    /**
     * Returns the shared static array itself rather than a copy, so each lookup reads the same
     * entries.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Order is significant, because lookups go by position. A new string must go at the index its
     * new constant names, and the "// n" markers must be kept in step with the constants.
     */
    private static final Object[] contents = {
        // 0
        "追加(&A)", // add
        // 1
        "削除(&R)", // remove
        // 2
        "Struts構成の編集", // title
        // 3
        "名前(&N):", // name
        // 4
        "パス(&P):", // path
        // 5
        "リダイレクトする(&R)", // redirect
        // 6
        "", // mapping path
        // 7
        "参照(&B)...", // Browser button 1
        // 8
        "参照(&B)...", // Browser button 2
        // 9
        "フォームBean名(&F):", // name
        // 10
        "StrutsフォームBean詳細の編集", // dialog title
        // 11
        "新規ActionFormクラスの詳細を指定します。通常、Strutsアクション・フォーム・クラスは名前の最後に'Form'を付けます。\n既存のクラスを使用する場合は、プロパティ・インスペクタを使用してform-beanタイプを設定します。",// top message
        // 12
        "Strutsアクション詳細の編集", // dialog title
        // 13
        "新規Actionクラスの詳細を指定します。通常、Strutsアクション・クラスは名前の最後に'Action'を付けます。\n既存のクラスを使用する場合は、プロパティ・インスペクタを使用してactionタイプを設定します。",// top message
        // 14
        "ADF PageController詳細の編集", // dialog title
        // 15
        "新規PageControllerクラスの詳細を指定します。通常、PageControllerクラスは名前の最後に'PageController'を付けます。\n既存のクラスを使用する場合は、PageDefinitionでプロパティ・インスペクタを使用してPageControllerクラスを設定します。", // top message
        // 16
        "ページの選択または作成", // title
        // 17
        "ページの場所を入力します。", // header description
        // 18
        "ページ名(&P):", // page name label
        // 19
        "このページをすぐに編集(&E)", // open editor
        // 20
        "\"yourname\"という名前のイベントを処理するには、メソッド: public void onYourname(PageLifecycleContext ctx)を追加します", // page controller comment
        // 21
        "ライフサイクルのメソッドをオーバーライドするには、メイン・メニューの「ツール」から「メソッド・オーバーライド...」を選択します。" // page controller comment
    };
}
