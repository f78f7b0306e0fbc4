package oracle.adfdt.controller.struts.diagram.shape;

import java.awt.Frame;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsPageForward;
import oracle.adfdt.controller.struts.diagram.registry.RStrutsPageNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.Diagram;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;

/**
 * A diagram node representing a page.
 */
public class StrutsPageNode extends StrutsActionNode
                            implements Page, ModelComponentClient {
    public StrutsPageNode(ElementReference elemRef) {
        super(elemRef);
    }

    public StrutsPageNode(InfoMap rootNode) {
        super(rootNode);
    }

    /**
     * A page's path is stored as this node's forward.
     */
    public String getPagePath() {
        return getForward();
    }

    public void setPagePath(String aPagePath) {
        setForward(aPagePath);
    }

    public void invokeAction(Frame modalContext) {
        // A page that forwards to an action is not opened.
        if (!forwardsToAction())
            gotoPage(modalContext);
    }

    public boolean forwardsToAction() {
        // False when no model component can be resolved.
        StrutsPageForward mc = (StrutsPageForward)getModelComponent();

        if (mc != null && mc.forwardsToAction())
            return true;

        return false;
    }

    /**
     * Synch the diagram with the page document. This results in the node's
     * mPageNode field being set to the corresponding document node.
     *
     */
    public void synchPage() {
        try {
            // The page document is not created if it does not already exist.
            Node node = getPageNode(false);
            synchDiagramFromPage(node);
        }
        catch (Exception e) {
            // don't care -- shouldn't be in this situation but be safe
        }
    }

    /**
     * Synch the page with the diagram
     *
     *
     */
    protected void notifyChangeInternal() throws Exception {
        // Base processing runs before the JSP is regenerated from the diagram on every internal
        // change.
        super.notifyChangeInternal();
        synchJSPFromDiagram();
    }

    /**
     * If no forward is defined then the page is either empty or an action forward
     * both actions are handled. When validation occurs the notifyChangeInternal
     * method is called and will determine the type of node the page should be sync'd
     * with.
     *
     *
     */
    protected void handleMorph() throws Exception {
        String forward = getForward();

        // Morphing happens only when the forward is undefined and is not "unknown", and only if no
        // morph is already in progress.
        if (!mPageMorphing && (!Utils.isDefined(forward) && !forward.equals("unknown"))) {
            try {
                mPageMorphing = true;
                ModelComponent mc = getModelComponent();
                RStrutsPageNode rPage = (RStrutsPageNode)(Object)getRegisteredShape();

                if (rPage != null) {
                    String shortLabel = mc.getShortLabel();

                    // A data forward action morphs to StrutsDataForwardAction. Any other short
                    // label morphs to a plain StrutsAction.
                    if ("StrutsDataForwardAction".equals(shortLabel))
                        rPage.morph("StrutsDataForwardAction", this);
                    else
                        rPage.morph("StrutsAction", this);
                }
            } finally {
                // The flag is reset in finally, so a failed morph does not block later ones.
                mPageMorphing = false;
            }
        }
    }


    public Node getPageNode(boolean create) throws Exception {
        TextNode node = null;
        Diagram diagram = getDiagram();

        // With no diagram this returns null and mPageNode is left unchanged.
        if (diagram == null)
            return null;

        node = StrutsDiagramUtils.getPageNode((StrutsDiagram)diagram,
                                             (StrutsAction)getModelComponent(),
                                             create);

        // Every lookup overwrites the cached page node, even with null.
        mPageNode = node;
        return node;
    }

    // avoids infinite recursion caused by morphing
    private static boolean mPageMorphing = false;
    private Node mPageNode;
}
