// Stand-in for the IDE host: the property editor of boolean preferences.
package oracle.diagram.framework.preference.propertyeditor;

import java.beans.PropertyEditorSupport;

public class BooleanPropertyEditor extends PropertyEditorSupport
{
  public void setAsText(String text)
  {
    setValue(Boolean.valueOf(text));
  }
}
