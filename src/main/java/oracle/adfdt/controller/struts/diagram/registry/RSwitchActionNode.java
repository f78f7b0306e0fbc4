/*
 * Registers the Struts SwitchAction node under the type id "StrutsSwitchAction", supplying its
 * shape, icon path and a new SwitchAction model component, and inheriting the rest from
 * RStrutsActionNode.
 */
package oracle.adfdt.controller.struts.diagram.registry;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.model.SwitchAction;
import oracle.adfdt.controller.struts.diagram.shape.SwitchActionNode;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.shape.DiagramNode;

/**
 * RSwitchActionNode defines behavior for the Struts SwitchAction node shape.
 */
public class RSwitchActionNode extends RStrutsActionNode {
  public RSwitchActionNode() {
    super(SwitchActionNode.class, "StrutsSwitchAction");
  }

  protected DiagramNode createShape(ElementReference elemRef) {
    return new SwitchActionNode (elemRef);
  }

  protected String getSPImageLocation() {
    return "/oracle/adfdt/controller/struts/addin/images/switch-action.png";
  }

  /**
   * Each call returns a fresh SwitchAction, never a shared one.
   */
  protected ModelComponent newModelComponent() {
    return new SwitchAction ();
  }
}
