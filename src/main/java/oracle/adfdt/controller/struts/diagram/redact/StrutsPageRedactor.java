/*
 * Applies the action redactor's name editing and slash auto-prefix to StrutsPageNode shapes, which
 * getNodeClass makes it search for.
 */
package oracle.adfdt.controller.struts.diagram.redact;

import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;

public class StrutsPageRedactor
  extends StrutsActionRedactor {
  public StrutsPageRedactor(AppContext ac, DiagramView view) {
    super(ac, view);
  }
  
  protected Class getNodeClass() {
    return StrutsPageNode.class;
  }
}
