// Stand-in for the IDE host: a registry record for an edge type (validates and creates edges).
package oracle.bm.diagrammer.registry;

import java.awt.Frame;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.EdgeTargetElement;

public interface RegisteredEdge
{
  boolean isValidSource(EdgeTargetElement source);

  boolean isValidConnection(EdgeTargetElement source, EdgeTargetElement destination);

  /**
   * Creates a new edge from the gesture described by the context.
   */
  DiagramEdge createEdge(boolean prompt, EdgeContext edgeContext) throws Exception;

  /**
   * Creates the edge for an existing element.
   */
  DiagramEdge createEdge(ElementReference elemRef, EdgeContext edgeContext) throws Exception;

  void reparentEdge(DiagramEdge edge, boolean reparent, EdgeContext edgeContext) throws Exception;

  /**
   * Where an edge is being created: frame for dialogs, container, and both ends.
   */
  class EdgeContext
  {
    public EdgeContext(Frame modalContext, DiagramElementContainer parentContext,
                       EdgeTargetElement sourceElement, EdgeTargetElement destinationElement)
    {
      mModalContext = modalContext;
      mParentContext = parentContext;
      mSourceElement = sourceElement;
      mDestinationElement = destinationElement;
    }

    public Frame getModalContext()
    {
      return mModalContext;
    }

    public DiagramElementContainer getParentContext()
    {
      return mParentContext;
    }

    public EdgeTargetElement getSourceElement()
    {
      return mSourceElement;
    }

    public EdgeTargetElement getDestinationElement()
    {
      return mDestinationElement;
    }

    private final Frame mModalContext;
    private final DiagramElementContainer mParentContext;
    private final EdgeTargetElement mSourceElement;
    private final EdgeTargetElement mDestinationElement;
  }
}
