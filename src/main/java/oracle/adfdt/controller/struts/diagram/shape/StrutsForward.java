package oracle.adfdt.controller.struts.diagram.shape;

import java.awt.Frame;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowDiagramListener;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.registry.RPageFlowShape;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsForwardTransition;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.InfoTuple;
import oracle.bm.diagrammer.shape.BaseDiagramEdge;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.shape.TextShape;
import oracle.bm.diagrammer.shape.helper.ArrowHead;
import oracle.bm.diagrammer.shape.layout.BaseEdgeLayoutManager;
import oracle.bm.util.alert.CWException;

/**
 * A link which represents an <code>ActionForward</code>.
 */
public class StrutsForward extends BaseDiagramEdge implements PageFlowDiagramListener,
                                                           ModelComponentClient {

    /**
     * Both constructors add the arrowhead, so a forward gets one whether it is created fresh or
     * loaded from saved data.
     */
    public StrutsForward(ElementReference elemRef, EdgeTargetElement src, EdgeTargetElement dst) {
        super(elemRef, src, dst);
        addArrowhead();
    }

    public StrutsForward(InfoMap rootNode) {
        super(rootNode);
        addArrowhead();
    }


    /**
     * Invoking the edge opens the same customization as customize(), and the frame is not used.
     */
    public void invokeAction(Frame modalContext) {
        customize();
    }

    public void customize() {
        // With no diagram there is no application context to customize, so nothing happens.
        if (getDiagram() != null)
                Utils.customize(getDiagram().getApplicationContext().getContext());
    }

    public void initShape(boolean onCreate, boolean onAddToDiagram) throws CWException {
        super.initShape(onCreate, onAddToDiagram);

        // This registration is undone in diagramClosing. The cast in initListeners requires the
        // diagram to be a PageFlowDiagram.
        initListeners();
    }

    public ModelComponent getModelComponent() {
        // The model component is resolved once from the primary element and then cached. If the
        // lookup fails for any reason, including a missing diagram, this returns null and leaves
        // the cache empty, so the next call tries again.
        if (getCachedModelComponent() == null)
            try {
                ElementReference ref = getPrimaryElement();
                setCachedModelComponent((ModelComponent)
                    ref.getElementReferenced(getDiagram().getApplicationContext()));
            } catch (Exception e) {
                return null;
            }

        return getCachedModelComponent();
    }

    protected ModelComponent getCachedModelComponent() {
        return mModelComponent;
    }

    /**
     * A value set here is returned by later getModelComponent calls without any lookup.
     */
    public void setModelComponent(ModelComponent modelComponent) {
        setCachedModelComponent(modelComponent);
    }

    protected void setCachedModelComponent(ModelComponent modelComponent) {
        mModelComponent = modelComponent;
    }


    private void initListeners() {
        ((PageFlowDiagram)getDiagram()).addPageFlowDiagramListener(this);
    }

    private void removeListeners(PageFlowDiagram diagram) {
        diagram.removePageFlowDiagramListener(this);
    }

    public String getName() {
        String returnValue = null;

        // Any failure, including a null model component or one that is not a transition, gives an
        // empty name rather than null.
        try {
            ModelComponent mc = getModelComponent();

            returnValue = ((StrutsForwardTransition)mc).getName();
        } catch (Exception e) {
            returnValue = "";
        }

        return returnValue;
    }

    public void setName(String name) {
        // getSiblingNames lists siblings only for a StrutsActionNode source. The list includes this
        // forward's own name, so setting the current name again is ignored.
        ArrayList siblingNames = getSiblingNames();

        // Do not allow the name to be set to an empty string or if it matches
        // the name of a sibling.
        if (!Utils.isDefined(name) || siblingNames.contains(name))
            return;

        ModelComponent mc = getModelComponent();
        if (mc != null)
            ((StrutsForwardTransition)mc).setName(name);
    }

    public String getPath() {
        String returnValue = null;

        // Unlike getName, a failure here gives null.
        try {
            ModelComponent mc = getModelComponent();

            returnValue = ((StrutsForwardTransition)mc).getPath();
        } catch (Exception e) {
            returnValue = null;
        }

        return returnValue;
    }

    public String getAction() {
        String returnValue = null;

        // Null when the source node is not a StrutsAction or the model cannot be resolved.
        try {
            ModelComponent mc = getModelComponent();

            returnValue = ((StrutsAction)((StrutsForwardTransition)mc).getSourceNode()).getPath();
        } catch (Exception e) {
            returnValue = null;
        }

        return returnValue;
    }

    /**
    * Retrieves the tooltip text for this diagram object.
    * @param pointLP position of the mouse cursor in diagram coordinates
    * @param getSecondaryShapeToolTip flag to get the secondary tooltip
    * @return <code>String</code> representing the tooltip, or
    * <code>Object</code> which has a <code>Component</code> that
    * represents the tooltip.
    */
    public Object getToolTipText(Point2D.Float pointLP, boolean getSecondaryShapeToolTip) {
        // An empty string is used when no model component can be resolved.
        ModelComponent mc = getModelComponent();
        if (mc != null)
            return mc.getToolTip();
        else
            return "";
    }


    public void storeGraphicalData() {
        super.storeGraphicalData();
        // The name is saved with the display data under "nameOfElement", after the base class
        // stores its own data.
        InfoMap pData = getDisplayData();
        pData.setProperty("nameOfElement", getName());
    }


    protected void addArrowhead() {

        getPathRef().setLastGlyph(new ArrowHead(805306369,
                                              10.0f, 8.0f, 100.0f));
    }


    // guards against re-entrant notification
    private boolean mIsNotifying = false;

    /**
     * Update physical state of this link (transaction validation)
     */
    public void notifyChange() throws Exception {
        StrutsForwardTransition mc = (StrutsForwardTransition)getModelComponent();

        // Until the diagram is created, or when there is no model component, only the base
        // notification runs.
        if (mc == null || (!((PageFlowDiagram)getDiagram()).isCreated())) {
            super.notifyChange();
            return;
        }

        String mcId = mc.getId();
        ElementReference elRef = getPrimaryElement();
        String elRefId = elRef.getReferenceID().toString();


        // When the model component's id differs from the stored reference, the primary element is
        // replaced with a reference of the same registered type, so the shape keeps pointing at
        // the current model element.
        if (!elRefId.equals(mcId)) {
            ElementReference newElemRef = ElementReference.createElementReference(mcId,
                ((RPageFlowShape)getRegisteredShape()).getType());
            internalSetPrimaryElement(newElemRef);
        }

        PageFlowDiagram diagram = (PageFlowDiagram)getDiagram();
        // mIsNotifying stops nested notifyChange calls on this edge from repeating the sync while
        // one is in progress. Pasting is handled separately below.
        if (!mIsNotifying && diagram != null && !diagram.isPasting()) {
            mIsNotifying = true;
            try {

                //reset path in model to ensure it's in sync with the diagram.
                EdgeTargetElement dest = getDstNode();

                if (dest != null) {
                    String forward = null;
                    // An action destination gets a forward derived from the path and the project's
                    // servlet extension. A page destination uses its page path.
                    if (dest instanceof StrutsActionNode) {
                        forward = getPath();

                        if (forward != null)
                            forward = StrutsDiagramUtils.deriveActionPath(forward,
                                    Utils.getServletExtension(dest.getDiagram().getApplicationContext().getProject()));

                    } else {
                        forward = ( (PageNode)dest).getPagePath();
                    }


                    //copy any existing query string to the new forward path
                    String origPath = getPath();

                    if (origPath != null) {
                        // For example, "/edit.do?id=3" yields the query string "?id=3". With no '?',
                        // questIndex becomes the length and the query string is empty.
                        int questIndex = origPath.indexOf('?');

                        if (questIndex == -1)
                            questIndex = origPath.length();

                        String queryString = origPath.substring(questIndex,
                            origPath.length());
                        forward += queryString;

                        if (!origPath.equals(forward))
                            mc.setPath(origPath);

                    }
                }

                loadName();

                super.notifyChange();
            } finally {
                mIsNotifying = false;
            }
        }

        // While pasting, only the name label and the base notification are refreshed, and the
        // model path is left untouched.
        if (diagram != null && diagram.isPasting()) {
            //handle the name
            loadName();
            super.notifyChange();
        }
    }



    /**
     * Transaction load (aka when previously saved)
     */
    protected void fetchReferencesFromMetaData() {
        // Source and destination references are restored from the saved diagram UIDs. An end that
        // cannot be found is left unset, and exceptions are ignored so loading continues.
        try {

            EdgeTargetElement dest = (EdgeTargetElement)getDiagram().getElementByDrUID(getDstDrUID());

            if (dest != null)
                setDstReference(dest.getPrimaryElement());


            EdgeTargetElement source = (EdgeTargetElement)getDiagram().getElementByDrUID(getSrcDrUID());

            if (source != null)
                setSrcReference(source.getPrimaryElement());
        } catch (Exception e) {}

    }


    /**
     * load the name label
     */
    protected void loadName() throws Exception {
        // This label is the one created by createInternalShapes under "srcWithershins". If it is
        // absent, nothing is done.
        DiagramShape nameShape = getShape("srcWithershins");

        if (nameShape != null) {
            String nameLabel = getName();

            if (nameLabel == null)
                nameLabel = "";

            nameShape.setDisplayProperty("textShape", new InfoTuple(getPrimaryElement(),
                                       (nameLabel.length() == 0 ? "" : nameLabel)));

            DiagramShape source = (DiagramShape)getSrcNode();

            // The name label is hidden when the source is a StrutsPageNode and shown for any other
            // source.
            if(source != null && source instanceof StrutsPageNode)
              nameShape.setVisible(false);
            else
              nameShape.setVisible(true);

            ((TextShape)nameShape).setFontCentred(false);
        }
    }


    /**
    * Create the label representing the name of this object
    */
    protected void createInternalShapes(int mask, boolean onCreate) {
        // Only the single text label is created, and mask and onCreate are not used.
        createShapes(new String[] {"srcWithershins"},
                             new String[] {"TEXT"}, new BaseEdgeLayoutManager(this));
    }


    /**
     * No internal shapes are created here.
     */
    protected void createInternalShapes() {}


    /**
     * Find all the names of links originating from the same action
     * @return ArrayList of Strings representing the names of the
     * links
     */
    private ArrayList getSiblingNames() {
        // A source that is not a StrutsActionNode gives an empty list. Its other edges that are not
        // StrutsForward are skipped, and an unresolved sibling contributes an empty name.
        if (!(getSrcNode() instanceof StrutsActionNode))
            return new ArrayList();
        StrutsActionNode src = (StrutsActionNode)getSrcNode();
        DiagramEdge[] edges = src.getSrcEdges();

        int length = edges.length;
        ArrayList siblings = new ArrayList(length);

        for (int i = 0; i < length; i++)
            if (edges[i] instanceof StrutsForward)
                siblings.add(((StrutsForward)edges[i]).getName());

        return siblings;
    }

    public void diagramLoaded(PageFlowDiagram diagram) {}

    /**
     * Removes the listener registered in initShape.
     */
    public void diagramClosing(PageFlowDiagram diagram) {
        removeListeners(diagram);
    }


    public boolean hasLabelPositionLinks() {
        return false;
    }


    // cache the model component so we don't spend time searching for it.
    private ModelComponent mModelComponent;
}
