// Stand-in for the IDE host: the definition of one diagram preference (name, display name, group, editor, default, type).
package oracle.diagram.framework.preference;

public class PreferenceDefinition
{
  public PreferenceDefinition(String name, String displayName, String group, Class editorClass,
                              Object defaultValue, Class valueType)
  {
    mName = name;
    mDisplayName = displayName;
    mGroup = group;
    mEditorClass = editorClass;
    mDefaultValue = defaultValue;
    mValueType = valueType;
  }

  public String getName()
  {
    return mName;
  }

  public String getDisplayName()
  {
    return mDisplayName;
  }

  public String getGroup()
  {
    return mGroup;
  }

  public Class getEditorClass()
  {
    return mEditorClass;
  }

  public Object getDefaultValue()
  {
    return mDefaultValue;
  }

  public Class getValueType()
  {
    return mValueType;
  }

  private final String mName;
  private final String mDisplayName;
  private final String mGroup;
  private final Class mEditorClass;
  private final Object mDefaultValue;
  private final Class mValueType;
}
