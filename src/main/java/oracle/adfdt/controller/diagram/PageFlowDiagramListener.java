package oracle.adfdt.controller.diagram;

/**
 * A shape told when its page-flow diagram has been loaded and when it closes.
 */
public interface PageFlowDiagramListener
{
  void diagramLoaded(PageFlowDiagram diagram);

  void diagramClosing(PageFlowDiagram diagram);
}
