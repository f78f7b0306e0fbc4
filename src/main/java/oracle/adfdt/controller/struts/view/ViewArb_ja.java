package oracle.adfdt.controller.struts.view;

import oracle.ide.util.ArrayResourceBundle;

/**
 * <b>_ja variant of the {@link ViewArb}</b><br>
 * This class is used for loading the data from the Japanese-- specific
 * bundle.
 */
public final class ViewArb_ja extends ArrayResourceBundle
{
	/**
	 * Must hold the same five entries in the same order as ViewArb. Each string keeps the
	 * placeholders of its English counterpart.
	 */
	protected Object[] getContents()
	{
		return contents;
	}
		
	public static final int LINK_TO = 0;
		// "{0}へのリンク"
	public static final int ADDING_ANCHOR = 1;
		// "HTMLアンカーの追加中"
	public static final int ADDING_UIX_LINK = 2;
		// "UIXリンクの追加中"
	public static final int SET_ATTR = 3;
		// "{0}を{1}に設定中"
	public static final int ADDING_STRUTS_LINK = 4;
		// "Strutsリンクの追加中"

	// :BATCH:TRANSLATABLE:CDK: ON  All of these are single line separate units

	private static final Object[] contents =
	{
	    // 0: LINK_TO
	    "{0}へのリンク",
	    // 1: ADDING_ANCHOR
	    "HTMLアンカーの追加中",
	    // 2: ADDING_UIX_LINK
	    "UIXリンクの追加中",
	    // 3: SET_ATTR
	    "{0}を{1}に設定中",
	    // 4: ADDING_STRUTS_LINK
	    "Strutsリンクの追加中"
	};
}
