// Stand-in for the IDE host: records the node classes registered as editable descriptors.
package oracle.jdevimpl.xml;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Icon;

public class DescriptorNode
{
  private static final Map<Class<?>, String> _registered = new LinkedHashMap<Class<?>, String>();

  /**
   * @param nodeClass the node class whose descriptor can be edited
   * @param label the name of the edit command
   */
  public static void registerDescriptorNode(Class<?> nodeClass, String label, Icon icon,
    String helpTopic)
  {
    _registered.put(nodeClass, label);
  }
}
