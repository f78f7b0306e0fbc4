/*
 * Reacts to opened nodes. For a Struts configuration node, it looks up the matching Struts model
 * node by URL in the node's project and links the two in both directions. If no model node is
 * found, the configuration node is left unlinked.
 */
package oracle.adfdt.controller.struts.addin;

import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;

class StrutsConfigNodeListener extends NodeListener {

  public void nodeOpened(NodeEvent nodeEvent){
    Node node = nodeEvent.getNode();
    if (node instanceof StrutsConfigNode) {
        StrutsConfigNode strutsConfigNode = (StrutsConfigNode)node;
        Context c = Context.newIdeContext(node);
        StrutsModelNode modelNode = 
            StrutsDiagramUtils.getModelNode(c.getProject(), 
                                      strutsConfigNode.getURL(), false);
        if (modelNode != null) {
            strutsConfigNode.setModelNode(modelNode);
            modelNode.setSourceNode(strutsConfigNode);
        }
    }
  }  
}
