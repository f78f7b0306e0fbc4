package oracle.adfdt.controller.struts.navigator;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.model.StrutsModel;
import oracle.adfdt.controller.struts.diagram.model.StrutsModelImpl;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

/**
 * The node of a Struts page-flow diagram file (.oxd_struts): the diagram of one struts-config
 * file, whose StrutsModel it makes.
 */
public class StrutsModelNode
  extends PageFlowModelNode
{
  public StrutsModelNode()
  {
  }

  /**
   * @return the config the diagram is of: the source node once set, else the config that the
   *         file's name maps to in the active project
   */
  public StrutsConfigNode getStrutsConfigNode()
  {
    return getStrutsConfigNode(Ide.getActiveProject());
  }

  private StrutsConfigNode getStrutsConfigNode(Project project)
  {
    Node source = getSourceNode();
    if (source instanceof StrutsConfigNode)
    {
      return (StrutsConfigNode)source;
    }
    if (project == null || getURL() == null)
    {
      return null;
    }
    StrutsConfigNode configNode = StrutsDiagramUtils.getStrutsConfigNode(project, getURL());
    if (configNode != null)
    {
      setSourceNode(configNode);
    }
    return configNode;
  }

  public StrutsDiagram getStrutsDiagram()
  {
    return (StrutsDiagram)getDiagram();
  }

  /**
   * Makes the StrutsModel of the config through StrutsModelAddin and loads it.
   */
  protected Model createModel(Project project)
  {
    StrutsModelImpl impl = StrutsModelAddin.createModelImpl(project, getStrutsConfigNode(project));
    StrutsModel model = new StrutsModel(impl);
    impl.initialize();
    return model;
  }
}
