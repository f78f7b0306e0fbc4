// Stand-in for the IDE host: the XmlContext of an XML file node in a project; the same node gives the same context and model.
package oracle.bali.xml.gui.jdev;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class JDevXmlContext extends XmlContext
{
  public JDevXmlContext(XMLSourceNode node, Project project)
  {
    _node = node;
    _project = project;
  }

  /**
   * The context of the IDE context's node, or null when that node is not an XML file node.
   */
  public static JDevXmlContext getXmlContext(Context context)
  {
    if (context == null)
      return null;
    Node node = context.getNode();
    if (!(node instanceof XMLSourceNode))
      return null;
    return ((XMLSourceNode)node).getXmlContext(context.getProject());
  }

  public static JDevXmlContext getXmlContext(XMLSourceNode node, Project project)
  {
    return node == null ? null : node.getXmlContext(project);
  }

  /**
   * An IDE context for the node and project of the XML context.
   */
  public static Context createContext(JDevXmlContext xmlContext)
  {
    return new Context(xmlContext.getProject(), xmlContext.getIdeDocument());
  }

  public XMLSourceNode getIdeDocument()
  {
    return _node;
  }

  public Project getProject()
  {
    return _project;
  }

  public void setProject(Project project)
  {
    _project = project;
  }

  /**
   * True when the node's file exists and cannot be written.
   */
  public boolean isReadOnly()
  {
    URL url = _node.getURL();
    if (url == null || !"file".equals(url.getProtocol()))
      return false;
    try
    {
      File f = new File(url.toURI());
      return f.exists() && !f.canWrite();
    }
    catch (URISyntaxException | IllegalArgumentException e)
    {
      return false;
    }
  }

  private final XMLSourceNode _node;
  private Project _project;
}
