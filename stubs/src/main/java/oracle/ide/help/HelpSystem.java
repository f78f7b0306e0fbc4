// Stand-in for the IDE host: records the help topic registered for each component.
package oracle.ide.help;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;

public class HelpSystem
{
  private static final HelpSystem sInstance = new HelpSystem();

  private final Map<JComponent, String> _topics = new WeakHashMap<JComponent, String>();

  public static HelpSystem getHelpSystem()
  {
    return sInstance;
  }

  public void registerTopic(JComponent component, String topicId)
  {
    _topics.put(component, topicId);
  }

  public String getTopic(JComponent component)
  {
    return _topics.get(component);
  }
}
