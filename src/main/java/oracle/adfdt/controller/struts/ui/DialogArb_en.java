/*
 * English table with the same 22 keys and the same strings as DialogArb, in the same order. Only
 * getContents is overridden, and it has no static getters of its own.
 */
package oracle.adfdt.controller.struts.ui;

import oracle.ide.util.ArrayResourceBundle;

public final class DialogArb_en extends ArrayResourceBundle
{

    /**
     * These keys must equal DialogArb's, because both classes index their tables by position.
     */
    public static final int Add = 0;

    public static final int Remove = 1;

    public static final int STRUTS_CONFIGURATION_EDITOR = 2;

    public static final int NAME = 3;

    public static final int PATH = 4;

    public static final int REDIRECT = 5;

    /**
     * An empty string here as well, matching DialogArb.
     */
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

    public static final int PAGE_CONTROLLER_COMMENT1 = 20;

    public static final int PAGE_CONTROLLER_COMMENT2 = 21;

    /**
     * Returns the shared static array, where each entry's index is its key.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Entries line up with the constants above, so reordering or removing one shifts every later
     * key.
     */
    private static final Object[] contents =
        new Object[]{"&Add", "&Remove", "Edit Struts Configuration", "&Name:",
                     "&Path:", "&Redirect?", "", "&Browse...", "&Browse...",
                     "&Form Bean Name:",
                     "Edit Struts Form Bean Details",
                     "What are the details of your new ActionForm class? By convention, struts action form classes use a 'Form' suffix on their name.\nIf you would like to use an existing class, use Property Inspector to set form-bean type.",
                     "Edit Struts Action Details",
                     "What are the details of your new Action class? By convention, struts action classes use an 'Action' suffix on their name.\nIf you would like to use an existing class, use Property Inspector to set action type.",
                     "Edit ADF PageController Details",
                     "What are the details of your new PageController class? By convention, PageController classes use a 'PageController' suffix on their name.\nIf you would like to use an existing class, use Property Inspector on the PageDefinition to set the PageController class.",
                     "Select or Create Page",
                     "Enter location of your page.", "&Page Name:",
                     "&Edit this page now",
                     "To handle an event named \"yourname\" add a method: public void onYourname(PageLifecycleContext ctx)",
                     "To override a method of the lifecycle, go to the main menu \"Tools/Override Methods...\"."};
}
