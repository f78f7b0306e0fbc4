// Stand-in for the IDE host: anything placed on a diagram.
package oracle.bm.diagrammer;

public interface DiagramElement
{
  /**
   * @return the diagram holding this element, or null when it is not on one
   */
  Diagram getDiagram();
}
