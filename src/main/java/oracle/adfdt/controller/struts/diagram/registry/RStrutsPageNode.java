/*
 * Registers the Struts page-forward node: its shape, icon, StrutsPageForward model component and
 * StrutsPageRedactor, with other behavior inherited from RStrutsActionNode. morph turns a page
 * node into a Struts action: it guards and brackets the change, and morphToAction moves the old
 * node's settings, position and incoming edges onto a new action node.
 */
package oracle.adfdt.controller.struts.diagram.registry;

import java.awt.geom.Rectangle2D;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.model.StrutsPageForward;
import oracle.adfdt.controller.struts.diagram.redact.StrutsPageRedactor;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramNode;

/**
 * RStrutsPageNode defines behavior for the Struts Page Forward node shape.
 */
public class RStrutsPageNode extends RStrutsActionNode {
  public RStrutsPageNode() {
    super(StrutsPageNode.class, "StrutsPage");
  }

  // --------------------------------------------------------
  // Diagram element behavior.
  // --------------------------------------------------------

  public Redactor getRedactor(DiagramView view, String type, String property) {
    // A new redactor is built on each call; the type and property arguments are not used.
    return new StrutsPageRedactor(view.getDoc().getApplicationContext(),
                                 view);
  }

  protected DiagramNode createShape(ElementReference elemRef) {
    return new StrutsPageNode (elemRef);
  }

  /**
   * Get the location of the shape image.
   * @return String The shape image
   */
  protected String getSPImageLocation() {
    return "/oracle/adfdt/controller/struts/addin/images/page-forward.png";
  }

  protected ModelComponent newModelComponent() {
    return new StrutsPageForward ();
  }

  /**
   * Only the id "StrutsAction" changes anything, and then node must be a StrutsPageNode or the
   * cast throws; endMorph is in finally so it runs even on failure.
   */
  public void morph(String toElemId, BaseStrutsNode node) throws Exception {
    // A call made while a morph is in progress returns at once.
    if (isMorphing())
      return;

    beginMorph();

    try {
      if ("StrutsAction".equals(toElemId))
        morphToAction ((StrutsPageNode) node);
    } finally {
      endMorph();
    }
  }

  private void morphToAction(StrutsPageNode origNode)
    throws Exception {
    try {
      StrutsDiagram diagram = (StrutsDiagram)origNode.getDiagram ();

      // cache the original properties
      String path = origNode.getPath();
      String type = origNode.getActionClass();
      String beanName = origNode.getBeanName();
      String forward = origNode.getForward();
      String include = origNode.getInclude();
      // The values and extent are read before the old node is removed, then reapplied to its
      // replacement.
      Rectangle2D.Float rectExtentOrig = origNode.getExtent(new Rectangle2D.Float());

      // create the replacement action node
      RStrutsActionNode rActionNode = (RStrutsActionNode)
                                             diagram.getRegisteredShape("StrutsAction");
      StrutsActionNode newNode = (StrutsActionNode) rActionNode.createNode (diagram);
      // If no action node is created the page node stays in place; the finally block still calls
      // endAddEdge.
      if (newNode == null)
        return;
      // Incoming edges are collected before the removal so they can be moved afterwards.
      DiagramEdge[] dstEdges = origNode.getDstEdges ();

      removeElement (origNode, true, true);
      diagram.getShapeSet ().removeShapeNoNotify (origNode);

      newNode.adjustOffset (rectExtentOrig.x, rectExtentOrig.y);
      diagram.addShape (newNode, true);

      // now, set the original settings
      if (CommonUtils.isDefined (path))
        newNode.setPath (path);
      
      // Each setting is copied only when CommonUtils.isDefined accepts it; otherwise the new node
      // keeps its own value.
      if (CommonUtils.isDefined (type))
        newNode.setActionClass (type);

      if (CommonUtils.isDefined (beanName))
        newNode.setBeanName (beanName);

      if (CommonUtils.isDefined (forward))
        newNode.setForward (forward);

      if (CommonUtils.isDefined (include))
        newNode.setInclude (include);

      // replace the edges
      Model model = diagram.getModel ();
      ModelComponent newComponent = newNode.getModelComponent ();

      // The saved incoming edges are re-pointed to the new component, which must be a Vertex.
      replaceDstEdgesOnMorph (dstEdges, model, (Vertex) newComponent);

      // finally, refresh the diagram
      diagram.refreshDiagram ();
    }
    finally {
      // endAddEdge runs on every exit, including the early return and any exception.
      RStrutsForward.endAddEdge();
    }
  }
}
