package oracle.adfdt.controller.struts.diagram.redact;

import oracle.adfdt.controller.struts.diagram.shape.SwitchActionNode;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;

/**
 * Used by switch action nodes to handle the in place editing of the name property.
 */
public class SwitchActionRedactor extends StrutsActionRedactor {
  public SwitchActionRedactor(AppContext ac, DiagramView view) {
    super(ac, view);
  }
  
  /**
   * Only the shape class differs, so switch action names get the same auto-prefix handling as
   * actions.
   */
  protected Class getNodeClass() {
    return SwitchActionNode.class;
  }
}
