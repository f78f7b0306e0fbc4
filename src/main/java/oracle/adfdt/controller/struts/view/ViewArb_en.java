package oracle.adfdt.controller.struts.view;

import oracle.ide.util.ArrayResourceBundle;

/**
 *
 * <b>_en variant of the {@link ViewArb}</b><br>
 * This class is used for loading the data from the English-specific
 * bundle.
 *
 */
public final class ViewArb_en extends ArrayResourceBundle
{
	/**
	 * Indices and order must match ViewArb, since callers pass ViewArb's constants. The constants
	 * here repeat its values.
	 */
	protected Object[] getContents()
	{
		return contents;
	}
	
	public static final int LINK_TO = 0;
		// "link to {0}"
	public static final int ADDING_ANCHOR = 1;
		// "Adding HTML anchor"
	public static final int ADDING_UIX_LINK = 2;
		// "Adding UIX link"
	public static final int SET_ATTR = 3;
		// "Setting {0} to {1}"
	public static final int ADDING_STRUTS_LINK = 4;
		// "Adding Struts link"

	// :BATCH:TRANSLATABLE:CDK: ON  All of these are single line separate units

	private static final Object[] contents =
	{
	    // 0: LINK_TO
	    "link to {0}",
	    // 1: ADDING_ANCHOR
	    "Adding HTML anchor",
	    // 2: ADDING_UIX_LINK
	    "Adding UIX link",
	    // 3: SET_ATTR
	    "Setting {0} to {1}",
	    // 4: ADDING_STRUTS_LINK
	    "Adding Struts link"
	};
}
