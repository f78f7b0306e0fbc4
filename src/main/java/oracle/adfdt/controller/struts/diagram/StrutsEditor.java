package oracle.adfdt.controller.struts.diagram;

import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * The "Page Flow" editor of a struts-config node: shows its flow as a diagram, kept in the
 * config's .oxd_struts file.
 */
public class StrutsEditor
  extends PageFlowEditor
{
  public StrutsEditor()
  {
  }

  /**
   * The config and its model node are linked to each other.
   */
  protected PageFlowModelNode findModelNode(Project project, Node sourceNode)
  {
    if (!(sourceNode instanceof StrutsConfigNode))
    {
      return null;
    }
    StrutsConfigNode configNode = (StrutsConfigNode)sourceNode;
    StrutsModelNode modelNode = StrutsDiagramUtils.getModelNode(project, configNode);
    if (modelNode != null)
    {
      configNode.setModelNode(modelNode);
    }
    return modelNode;
  }

  /**
   * @return the config shown, or null
   */
  public StrutsConfigNode getStrutsConfigNode()
  {
    Node node = getSourceNode();
    if (node == null && getContext() != null)
    {
      node = getContext().getNode();
    }
    return node instanceof StrutsConfigNode ? (StrutsConfigNode)node : null;
  }

  public StrutsModelNode getStrutsModelNode()
  {
    return (StrutsModelNode)getModelNode();
  }
}
