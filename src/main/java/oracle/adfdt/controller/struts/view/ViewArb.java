/*
 * Holds the view package's messages as an array resource bundle whose entries are looked up by the
 * int constants below, each constant being the position of its string in contents. Every static
 * accessor and format method goes through one shared bundle, which BundleLoader loads once under
 * this class's name and class loader.
 */
package oracle.adfdt.controller.struts.view;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Top level initializer for ViewArb resource bundle.
 */
public final class ViewArb extends ArrayResourceBundle
{
	/**
	 * Returns that shared loaded bundle, which is not necessarily an instance of this class's own
	 * contents.
	 */
	public static final ArrayResourceBundle getInstance()
	{
		return resources;
	}

	/**
	 * The base class reads entries from this array by index, so SET_ATTR (3) yields "Setting {0}
	 * to {1}".
	 */
	protected Object[] getContents()
	{
		return contents;
	}

	public static String getString(final int key)
	{
		return resources.getStringImpl(key);
	}

	public static char getChar(final int key)
	{
		return resources.getCharImpl(key);
	}

	public static Integer getInteger(final int key)
	{
		return resources.getIntegerImpl(key);
	}

	// ********************** Resource String Values ************************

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

	/**
	 * Array form for any number of arguments; for example, format(SET_ATTR, "x", "y") supplies the
	 * two placeholders of entry 3.
	 */
	public static String format(final int index, Object[] params)
	{
		return resources.formatImpl(index, params);
	}

	public static String format(final int index, Object param1)
	{
		return resources.formatImpl(index, param1);
	}

	public static String format(final int index, Object param1, Object param2)
	{
		return resources.formatImpl(index, param1, param2);
	}

	public static String format(final int index, Object param1, Object param2, Object param3)
	{
		return resources.formatImpl(index, param1, param2, param3);
	}

	// ************************* Member Variables ***************************

	private static final ArrayResourceBundle resources = (ArrayResourceBundle)
		BundleLoader.getBundle(ViewArb.class.getName(),
								ViewArb.class.getClassLoader());
}
