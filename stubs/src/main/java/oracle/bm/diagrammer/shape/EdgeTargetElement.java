// Stand-in for the IDE host: a diagram element that edges start from or end at.
package oracle.bm.diagrammer.shape;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramElement;

public interface EdgeTargetElement extends DiagramElement
{
  /**
   * The edges that start at this element.
   */
  DiagramEdge[] getSrcEdges();

  /**
   * The edges that end at this element.
   */
  DiagramEdge[] getDstEdges();

  /**
   * Attaches the edge, as starting here when asSource is true, else as ending here.
   */
  void addEdge(DiagramEdge edge, boolean asSource);

  /**
   * Detaches the edge with the given id from the source (or else the destination) list.
   */
  void removeEdge(String drUID, boolean fromSource);

  ElementReference getPrimaryElement();

  String getDrUID();
}
