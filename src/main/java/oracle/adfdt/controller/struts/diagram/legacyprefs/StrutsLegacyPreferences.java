/*
 * Declares four boolean preference definitions, each created in its own static block from the
 * Struts preference bundle, placed in the display options group and edited with a boolean property
 * editor. The blocks run once, in source order, when the class is first initialized, so every
 * definition exists before any code can read it; an exception in any block fails initialization of
 * the whole class. Drop-page-forward defaults to false, while auto prefix, use data page and
 * prompt on data page default to true.
 */
package oracle.adfdt.controller.struts.diagram.legacyprefs;

import java.util.ResourceBundle;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.framework.preference.PreferenceUtil;
import oracle.diagram.framework.preference.Preferences;
import oracle.diagram.framework.preference.propertyeditor.BooleanPropertyEditor;
import oracle.javatools.util.BundleLoader;

public class StrutsLegacyPreferences {
    
    /**
     *   the drop page forward from navigator preference def 
     */
    public static final PreferenceDefinition DROP_PAGE_FORWARD_FROM_NAVIGATOR;

    static {
        // Each block looks the bundle up again; the same string is passed as both the first and
        // third argument, and here it is also the legacy key StrutsDiagramConverter maps to this
        // definition.
        ResourceBundle rb = BundleLoader.getBundle("oracle.adfdt.controller.struts.diagram.res.StrutsPrefResource");
        DROP_PAGE_FORWARD_FROM_NAVIGATOR =
                PreferenceUtil.createPreferenceDefinition("dropPageForward", rb, "dropPageForward",
                                                          Preferences.DISPLAY_OPTIONS_GROUP,
                                                          BooleanPropertyEditor.class,
                                                          Boolean.FALSE /* default */, Boolean.class);
    
    }
    
    /**
     *   the action auto prefix preference def 
     */
    public static final PreferenceDefinition ACTION_AUTO_PREFIX;

    static {
        ResourceBundle rb = BundleLoader.getBundle("oracle.adfdt.controller.struts.diagram.res.StrutsPrefResource");
        // actionAutoPrefix is the second key the converter maps; unlike drop-page-forward, this
        // preference starts enabled.
        ACTION_AUTO_PREFIX =
                PreferenceUtil.createPreferenceDefinition("actionAutoPrefix", rb, "actionAutoPrefix",
                                                          Preferences.DISPLAY_OPTIONS_GROUP,
                                                          BooleanPropertyEditor.class,
                                                          Boolean.TRUE /* default */, Boolean.class);
    
    }

    /**
     * 
     *   the use data page preference def 
     */
    public static final PreferenceDefinition USE_DATA_PAGE;

    static {
        ResourceBundle rb = BundleLoader.getBundle("oracle.adfdt.controller.struts.diagram.res.StrutsPrefResource");
        // Neither this definition nor PROMPT_ON_DATA_PAGE appears in the options panel's
        // definition list or has a widget there.
        USE_DATA_PAGE = PreferenceUtil.createPreferenceDefinition("useDataPage", rb, "useDataPage",
                                                                  Preferences.DISPLAY_OPTIONS_GROUP,
                                                                  BooleanPropertyEditor.class, Boolean.TRUE /* default */,
                                                                  Boolean.class);

    }

    /**
     * 
     *   the prompt on data page preference def 
     */
    public static final PreferenceDefinition PROMPT_ON_DATA_PAGE;

    static {
        ResourceBundle rb = BundleLoader.getBundle("oracle.adfdt.controller.struts.diagram.res.StrutsPrefResource");
        PROMPT_ON_DATA_PAGE = PreferenceUtil.createPreferenceDefinition("promptOnDataPage", rb, "promptOnDataPage",
                                                                        Preferences.DISPLAY_OPTIONS_GROUP,
                                                                        BooleanPropertyEditor.class,
                                                                        Boolean.TRUE /* default */, Boolean.class);

    }
}
