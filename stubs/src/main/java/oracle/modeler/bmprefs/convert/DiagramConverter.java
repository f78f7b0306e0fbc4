// Stand-in for the IDE host: maps legacy diagram property keys onto preference definitions and converts an older diagram's properties.
package oracle.modeler.bmprefs.convert;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.bm.data.InfoMap;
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

  /**
   * Converts the properties of an older diagram: each legacy key with a mapping is kept under its
   * preference's name, its text read as the preference's value type; other keys are dropped.
   */
  public InfoMap convert(Map<String, ?> legacyProperties)
    throws Exception
  {
    InfoMap converted = new InfoMap();
    for (Map.Entry<String, PreferenceDefinition> e : mMappings.entrySet())
    {
      Object value = legacyProperties.get(e.getKey());
      Class type = e.getValue().getValueType();
      if (value instanceof String && type != null && type != String.class)
      {
        value = type.getMethod("valueOf", new Class[] { String.class })
          .invoke(null, new Object[] { value });
      }
      if (value != null)
      {
        converted.put(e.getValue().getName(), value);
      }
    }
    return converted;
  }

  private final Map<String, PreferenceDefinition> mMappings =
    new LinkedHashMap<String, PreferenceDefinition>();
}
