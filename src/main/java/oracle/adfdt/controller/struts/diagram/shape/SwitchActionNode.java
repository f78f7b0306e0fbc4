package oracle.adfdt.controller.struts.diagram.shape;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;

/**
 * The node of a Struts SwitchAction (an action that switches to another module); it cannot be
 * the source of a forward.
 */
public class SwitchActionNode
  extends StrutsActionNode
{
  public SwitchActionNode(ElementReference elemRef)
  {
    super(elemRef);
  }

  // used during deserialization
  public SwitchActionNode(InfoMap rootNode)
  {
    super(rootNode);
  }
}
