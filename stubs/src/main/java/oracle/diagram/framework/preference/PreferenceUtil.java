// Stand-in for the IDE host: builds preference definitions, taking display names from a bundle.
package oracle.diagram.framework.preference;

import java.util.ResourceBundle;

public final class PreferenceUtil
{
  private PreferenceUtil()
  {
  }

  /**
   * The display name is the bundle's "key.name.text" entry, or the name when the bundle has none.
   */
  public static PreferenceDefinition createPreferenceDefinition(String name, ResourceBundle bundle,
                                                                String key, String group,
                                                                Class editorClass,
                                                                Object defaultValue,
                                                                Class valueType)
  {
    String displayKey = key + ".name.text";
    String displayName = bundle != null && bundle.containsKey(displayKey) ?
                         bundle.getString(displayKey) : name;
    return new PreferenceDefinition(name, displayName, group, editorClass, defaultValue, valueType);
  }
}
