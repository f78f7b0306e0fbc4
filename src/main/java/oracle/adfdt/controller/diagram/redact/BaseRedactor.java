package oracle.adfdt.controller.diagram.redact;

import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.util.alert.CWException;

/**
 * Edits the name of a page-flow shape in place. While the edit runs, a page-flow node being
 * edited knows this as its active redactor, so a change from elsewhere can abort the edit.
 */
public abstract class BaseRedactor
  extends Redactor
{
  public BaseRedactor(AppContext ac, DiagramView view)
  {
    super(ac, view);
  }

  /**
   * Starts editing the shape; a page-flow node gets this as its active redactor.
   */
  public void setOwner(DiagramShape owner)
  {
    releaseOwner();
    super.setOwner(owner);
    if (owner instanceof BasePageFlowNode)
    {
      ((BasePageFlowNode)owner).setActiveRedactor(this);
    }
  }

  public boolean endRedact()
    throws Exception
  {
    try
    {
      return super.endRedact();
    }
    finally
    {
      releaseOwner();
    }
  }

  public void abortRedact()
    throws CWException
  {
    super.abortRedact();
    releaseOwner();
  }

  private void releaseOwner()
  {
    DiagramShape owner = getOwner();
    if (owner instanceof BasePageFlowNode &&
        ((BasePageFlowNode)owner).getActiveRedactor() == this)
    {
      ((BasePageFlowNode)owner).setActiveRedactor(null);
    }
  }
}
