// Stand-in for the IDE host: the general diagram display preferences.
package oracle.modeler.preference;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.framework.preference.PreferenceUtil;
import oracle.diagram.framework.preference.Preferences;
import oracle.diagram.framework.preference.propertyeditor.BooleanPropertyEditor;

public final class BasePreferences
{
  public static final PreferenceDefinition DIAGRAM_SHOW_PAGE_BREAKS =
    define("showPageBreaks", BooleanPropertyEditor.class, Boolean.FALSE, Boolean.class);
  public static final PreferenceDefinition DIAGRAM_SHOW_GRID =
    define("showGrid", BooleanPropertyEditor.class, Boolean.TRUE, Boolean.class);
  public static final PreferenceDefinition DIAGRAM_SNAP_TO_GRID =
    define("enableGrid", BooleanPropertyEditor.class, Boolean.TRUE, Boolean.class);
  public static final PreferenceDefinition DIAGRAM_GRID_SIZE =
    define("gridSpacing", null, Integer.valueOf(10), Integer.class);
  public static final PreferenceDefinition DIAGRAM_MAX_ENTRIES_IN_SHAPE =
    define("maxEntriesShownInList", null, Integer.valueOf(10), Integer.class);
  public static final PreferenceDefinition DIAGRAM_MAX_SHAPE_WIDTH =
    define("maxWidth", null, Integer.valueOf(300), Integer.class);
  /** Index into the layout style combo box. */
  public static final PreferenceDefinition DIAGRAM_LAYOUT =
    define("layoutStyle", null, Integer.valueOf(0), Integer.class);
  /** Index into the paper orientation combo box. */
  public static final PreferenceDefinition DIAGRAM_PAGE_ORIENTATION =
    define("paperOrientation", null, Integer.valueOf(0), Integer.class);

  private BasePreferences()
  {
  }

  private static PreferenceDefinition define(String name, Class editorClass, Object defaultValue,
                                             Class valueType)
  {
    return PreferenceUtil.createPreferenceDefinition(name, null, name,
                                                     Preferences.DISPLAY_OPTIONS_GROUP,
                                                     editorClass, defaultValue, valueType);
  }
}
