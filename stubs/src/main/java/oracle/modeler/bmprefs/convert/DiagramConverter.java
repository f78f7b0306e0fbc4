// Stand-in for the IDE host: maps legacy diagram property keys onto preference definitions.
package oracle.modeler.bmprefs.convert;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.diagram.framework.preference.PreferenceDefinition;

public class DiagramConverter
{
  public DiagramConverter()
  {
  }

  protected void registerPropertyMapping(String legacyKey, PreferenceDefinition preference)
  {
    mMappings.put(legacyKey, preference);
  }

  /**
   * @return the preference a legacy key converts to, or null
   */
  public PreferenceDefinition getPreference(String legacyKey)
  {
    return mMappings.get(legacyKey);
  }

  private final Map<String, PreferenceDefinition> mMappings =
    new LinkedHashMap<String, PreferenceDefinition>();
}
