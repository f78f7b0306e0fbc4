// Stand-in for the IDE host: what a command acts on (project, node, element, selection, properties).
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class Context
{
  private Project _project;
  private Node _node;
  private Element _element;
  private Element[] _selection = new Element[0];
  private final Map<String, Object> _properties = new HashMap<String, Object>();

  public Context()
  {
  }

  public Context(Project project, Node node)
  {
    _project = project;
    _node = node;
  }

  /** A copy of another context. */
  public Context(Context other)
  {
    if (other != null)
    {
      _project = other._project;
      _node = other._node;
      _element = other._element;
      _selection = other._selection.clone();
      _properties.putAll(other._properties);
    }
  }

  /** A context for the node, in the active project. */
  public static Context newIdeContext(Node node)
  {
    return new Context(Ide.getActiveProject(), node);
  }

  public Project getProject()
  {
    return _project;
  }

  public void setProject(Project project)
  {
    _project = project;
  }

  public Node getNode()
  {
    return _node;
  }

  public void setNode(Node node)
  {
    _node = node;
  }

  /** The element acted on: the one set, else the first selected one, else the node. */
  public Element getElement()
  {
    return _element != null ? _element : (_selection.length > 0 ? _selection[0] : _node);
  }

  public void setElement(Element element)
  {
    _element = element;
  }

  public Element[] getSelection()
  {
    return _selection;
  }

  public void setSelection(Element[] selection)
  {
    _selection = selection == null ? new Element[0] : selection;
  }

  public Object getProperty(String name)
  {
    return _properties.get(name);
  }

  public void setProperty(String name, Object value)
  {
    _properties.put(name, value);
  }
}
