// Stand-in for the IDE host: what one committed transaction changed in a DOM (added, removed and changed nodes).
package oracle.bali.xml.dom;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

public class NodeChangeDetails
{
  /**
   * Given when a change was not recorded node by node.
   */
  public static final NodeChangeDetails NO_DETAILS_AVAILABLE = new NodeChangeDetails();

  /**
   * The prior value of an attribute that did not exist before the change.
   */
  public static final String UNSET_VALUE = "\u0000unset";

  public NodeChangeDetails()
  {
  }

  public Set<Node> getAddedNodes()
  {
    return Collections.unmodifiableSet(_added);
  }

  public Set<Node> getRemovedNodes()
  {
    return Collections.unmodifiableSet(_removed);
  }

  /**
   * Elements whose attributes changed and nodes whose text changed.
   */
  public Set<Node> getChangedNodes()
  {
    return Collections.unmodifiableSet(_changed.keySet());
  }

  /**
   * The values the changed attributes of the node had before the change, keyed by QualifiedName;
   * UNSET_VALUE for an attribute that was added. Empty when no attribute of the node changed.
   */
  public Map<QualifiedName, String> getPriorAttributeValues(Node node)
  {
    Map<QualifiedName, String> m = _changed.get(node);
    return m == null ? Collections.<QualifiedName, String>emptyMap() : Collections.unmodifiableMap(m);
  }

  public void nodeAdded(Node node)
  {
    // a node added and removed in the same transaction counts as neither
    if (!_removed.remove(node))
      _added.add(node);
  }

  public void nodeRemoved(Node node)
  {
    if (!_added.remove(node))
      _removed.add(node);
  }

  /**
   * Records the first prior value of the attribute within the change; null for text changes.
   */
  public void nodeChanged(Node node, QualifiedName attribute, String priorValue)
  {
    Map<QualifiedName, String> m = _changed.computeIfAbsent(node, k -> new LinkedHashMap<>());
    if (attribute != null && !m.containsKey(attribute))
      m.put(attribute, priorValue);
  }

  public boolean hasAttributeChanges()
  {
    for (Map<QualifiedName, String> m : _changed.values())
      if (!m.isEmpty())
        return true;
    return false;
  }

  public boolean hasTextChanges()
  {
    for (Node n : _changed.keySet())
      if (n.getNodeType() != Node.ELEMENT_NODE)
        return true;
    return false;
  }

  private final Set<Node> _added = new LinkedHashSet<>();
  private final Set<Node> _removed = new LinkedHashSet<>();
  private final Map<Node, Map<QualifiedName, String>> _changed = new LinkedHashMap<>();
}
