package oracle.adfdt.controller.struts.diagram.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adfdt.controller.PageFlowConstants;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.diagram.registry.RPageFlowShape;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsForwardTransition;
import oracle.adfdt.controller.struts.diagram.model.StrutsModel;
import oracle.adfdt.controller.struts.diagram.redact.StrutsForwardRedactor;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsForward;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.adfdt.controller.struts.diagram.shape.SwitchActionNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.registry.RBaseEdge;
import oracle.bm.diagrammer.registry.RegisteredContainer;
import oracle.bm.diagrammer.registry.RegisteredEdge;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.ide.model.Node;

/**
 * Singleton FactoryRegistry record for components representing Struts Forwards
 */
public class RStrutsForward extends RBaseEdge implements RPageFlowShape, RegisteredContainer
{
    /**
     * Constructor for RStrutsForward class.
     */
    public RStrutsForward()
    {
        super(StrutsForward.class);
    }


    /**
     * Returns a string that identifies the type of edge for which this registry<br>
     * record is responsible.<br>
     *
     * @return return a string that identifies the type of edge
     */
    @Override
    public String getType()
    {
        // Also used as the element-reference type in createEdge and as the presentation-name key.
        // It must match the key "StrutsForward" passed to registerShape.
        return "StrutsForward";
    }

    /**
     * Method to retrieve the presentation name of the shape supported
     * by this registry record.
     *
     * @return The presentation name
     */
    public String getPresentationName()
    {
        return StrutsDiagramUtils.getPresentationName(getType());
    }

    /**
     * (overridden method)<br>
     * returns the presentation icon for the palette.<br>
     *
     * @param iconSize The size of the icon to return
     * @return icon loaded from the location given by getSPImageLocation()
     */
    protected Icon fetchPresentationIcon(int iconSize)
    {
        // The leading slash makes the path absolute on PageFlowConstants' class loader. The image
        // must be on the class path, because getResource returns null otherwise.
        URL iconURL = PageFlowConstants.class.getResource(getSPImageLocation());

        return new ImageIcon(iconURL);
    }

    /**
     * Returns the image location to be used for the palette display for this palette element.
     *
     * @return a string in the form "/dir/name" for looking up the display icon
     */
    protected String getSPImageLocation()
    {
        return "/oracle/adfdt/controller/diagram/images/solid-arrow.gif";
    }

    /**
     * (overridden method)<br>
     * Subclasses should override this method to determine what shapes are valid <br>
     * sources for the edge represented by this RPFBaseEdge subclass <br>
     *
     * @param source source node for the edge
     * @return true if the source is acceptable; otherwise false
     */
    public boolean isValidSource(EdgeTargetElement source)
    {
        // Null means there is no source yet; it is never valid.
        if (source == null)
        {
            return false;
        }

        StrutsActionNode actionNode = null;

        // only plain action nodes (no pages or switch actions) can be the source of a forward
        if (!(source instanceof StrutsActionNode) || (source instanceof StrutsPageNode) || (source instanceof SwitchActionNode))
        {
            return false;
        }

        // If the action has an include on it, it cannot be the source of a struts forward
        actionNode = (StrutsActionNode)source;
        // An action with a defined include (per Utils.isDefined) cannot start a forward.
        String include = actionNode.getInclude();
        if (Utils.isDefined(include))
        {
            return false;
        }
        return true;
    }


    /**
     * (overridden method)<br>
     * Method to provide identification of valid connections for this type of <br>
     * edge.<br>
     *
     * @param source trying to be connected from
     * @param destination trying to be connected to
     * @return true if connection is valid; otherwise false
     */
    public boolean isValidConnection(EdgeTargetElement source, EdgeTargetElement destination)
    {
        // all off-page transitions
        if (source instanceof BaseStrutsNode && destination instanceof BaseStrutsNode && !(source instanceof StrutsPageNode))
        {
            // Accepts switch-action sources and sources that have an include; those are rejected
            // only by isValidSource.
            return true;
        }

        return false;
    }

    /**
     * Subclasses override this <br>
     * method to instruct the VDR to invoke a DDM operation to create a new <br>
     * instance of the model object represented by this RegisteredEdge <br>
     *
     * @param elemRef reference of the element to create
     * @param edgeContext context for edge creation
     * @return the created edge (or null if failed)
     */
    public DiagramEdge createEdge( ElementReference elemRef, RegisteredEdge.EdgeContext edgeContext) throws Exception
    {
        return createEdge(elemRef, edgeContext.getParentContext(), edgeContext.getSourceElement(), edgeContext.getDestinationElement());
    }

    /**
     * Subclasses override this <br>
     * method to instruct the VDR to invoke a DDM operation to create a new <br>
     * instance of the model object represented by this RegisteredEdge <br>
     *
     * @param parentContext The diagram in which the shape resides
     * @param srcShape The source object for the edge
     * @param dstShape The destination object for the edge
     * @return the created edge (or null if failed)
     */
    public DiagramEdge createEdge( ElementReference elemRef, DiagramElementContainer parentContext, EdgeTargetElement srcShape,
                                   EdgeTargetElement dstShape)
    {
        // This overload casts parentContext itself to StrutsDiagram, so it must be the diagram.
        // The five-argument overload instead resolves the diagram through getDiagram().
        StrutsDiagram diagram = (StrutsDiagram)parentContext;
        ModelComponent newComp = null;
        ModelComponent copiedComp = null;
        String name = null;
        String path = null;
        StrutsForwardTransition forward = null;

        // copy-and-paste
        if (diagram.isPasting())
        {
            // get copied component
            copiedComp = (ModelComponent)diagram.getClippedComponents().get(elemRef);
            // An elemRef that is not in the clipboard map creates no edge.
            if (copiedComp == null)
            {
                return null;
            }

            // Only the name comes from the copy. The transition passed on is a fresh one wired to
            // the pasted endpoints. If the copy is not a StrutsForwardTransition, forward stays
            // null and a new forward is built between the original shapes.
            newComp = copiedComp.copy();
            if (newComp != null && newComp instanceof StrutsForwardTransition)
            {
                forward = new StrutsForwardTransition();

                // get endpoints identifiers
                ElementReference[] eps = diagram.getCopiedEdgeTargets(elemRef);
                // find new source endpoint
                srcShape = (EdgeTargetElement)diagram.getPastedComponentMap().get(eps[0]);
                // find new destination endpoint
                dstShape = (EdgeTargetElement)diagram.getPastedComponentMap().get(eps[1]);
                // check if new endpoint has external page path
                String origPath = (String)diagram.getPastedComponentMap().get(dstShape);

                // set forward endpoints
                Vertex srcVertex = (Vertex)((ModelComponentClient)srcShape).getModelComponent();
                Vertex dstVertex = (Vertex)((ModelComponentClient)dstShape).getModelComponent();
                forward.initTransition(srcVertex, dstVertex);

                // set forward name
                name = ((StrutsForwardTransition)newComp).getName();

                // set forward path
                path = origPath;
            }
        }


        // create
        DiagramEdge result = createEdge(parentContext, srcShape, dstShape, forward, null);
        if (result == null)
        {
            return null;
        }
        ((StrutsForward)result).setName(name);
        if (diagram.isPasting())
        {
            // Maps the clipboard reference to the new edge, and the edge to its name, for later
            // lookups in the same paste.
            diagram.getPastedComponentMap().put(elemRef, result);
            diagram.getPastedComponentMap().put(result, name);
        }

        return result;
    }

    /**
     * Subclasses override this <br>
     * method to instruct the VDR to invoke a DDM operation to create a new <br>
     * instance of the model object represented by this RegisteredEdge <br>
     *
     * @param prompt not used; the edge is always created directly
     * @param edgeContext context for edge creation
     * @return The created edge
     */
    public DiagramEdge createEdge(boolean prompt, RegisteredEdge.EdgeContext edgeContext) throws Exception
    {
        // The caller's prompt flag is dropped; true is passed, and that overload ignores it.
        return createEdge(edgeContext.getModalContext(), true, edgeContext.getParentContext(), edgeContext.getSourceElement(),
                          edgeContext.getDestinationElement());
    }


    /**
     * Subclasses override this <br>
     * method to instruct the VDR to invoke a DDM operation to create a new <br>
     * instance of the model object represented by this RegisteredEdge <br>
     *
     * @param modalContext The modal frame in which to pop up any dialogs
     * @param prompt not used; the edge is always created directly
     * @param parentContext The diagram in which the shape resides
     * @param srcShape The source object for the edge
     * @param dstShape The destination object for the edge
     * @return The created edge
     */
    public DiagramEdge createEdge(Frame modalContext, boolean prompt, DiagramElementContainer parentContext,
                                  EdgeTargetElement srcShape, EdgeTargetElement dstShape)
        throws Exception
    {
        // Neither modalContext nor prompt is used, so no dialog is shown.
        DiagramEdge result = createEdge(parentContext, srcShape, dstShape);


        return result;
    }

    /**
     * Creates a new edge without an existing model component.<br>
     *
     * @param parentContext The drawing area in which the drop is done.
     * @param srcShape The source object for the edge
     * @param dstShape The destination object for the edge
     * @return The created edge
     */
    public DiagramEdge createEdge(DiagramElementContainer parentContext, EdgeTargetElement srcShape, EdgeTargetElement dstShape)
    {
        return createEdge(parentContext, srcShape, dstShape, null, null);
    }

    /**
     * Subclasses override this <br>
     * method to instruct the VDR to invoke a DDM operation to create a new <br>
     * instance of the model object represented by this RegisteredEdge <br>
     *
     * @param parentContext The drawing area in which the drop is done.
     * @param srcShape The source object for the edge
     * @param dstShape The destination object for the edge
     * @param existingModelComponent forward to use, or null to create a new one
     * @param existingModelElement forward whose path query string is carried over, or null
     * @return The created edge
     */
    public DiagramEdge createEdge(DiagramElementContainer parentContext, EdgeTargetElement srcShape, EdgeTargetElement dstShape,
                                  ModelComponent existingModelComponent, Object existingModelElement)
    {
        // The flag is static, so it is shared by every instance and every diagram. A nested call
        // made while an edge is being created returns null instead of creating a second edge.
        if (isAddingEdge())
        {
            return null;
        }
        // Set before any work; the finally block clears it on every exit, including exceptions.
        beginAddEdge();

        boolean srcIsPage = srcShape instanceof StrutsPageNode;
        boolean dstIsPage = dstShape instanceof StrutsPageNode;

        if (srcIsPage || dstIsPage)
        {
            Node srcNode = null;
            Node dstNode = null;
            String dstPath = null;
            try
            {
                if (srcIsPage)
                {
                    srcNode = ((StrutsPageNode)srcShape).getPageNode(false);
                }
                if (dstIsPage)
                {
                    dstPath = ((StrutsPageNode)dstShape).getPagePath();
                    dstNode = ((StrutsPageNode)dstShape).getPageNode(false);
                }
            }
            catch (Exception ex)
            {
                if (srcIsPage)
                {
                    srcNode = null;
                }
                if (dstIsPage)
                {
                    dstNode = null;
                }
            }
        }

        // create a new edge
        StrutsForwardTransition forward = (StrutsForwardTransition)existingModelComponent;
        // The diagram is resolved via getDiagram(), so parentContext may be any container inside
        // it.
        StrutsDiagram diagram = (StrutsDiagram)parentContext.getDiagram();
        StrutsModel model = (StrutsModel)diagram.getModel();
        DiagramEdge result = null;


        ElementReference elemRef = null;
        String name = null;
        try
        {
            ModelComponent srcModelComponent = ((ModelComponentClient)srcShape).getModelComponent();
            ModelComponent dstModelComponent = ((ModelComponentClient)dstShape).getModelComponent();

            // if no exiting ModelComponent, create a new one
            if (forward == null)
            {
                forward = new StrutsForwardTransition();
                forward.initTransition((Vertex)srcModelComponent, (Vertex)dstModelComponent);
            }

            // store ModelComponent into the model
            String id = forward.getId();
            // Added only when no component with this id is in the model, so a forward that is
            // already stored is not added twice.
            ModelComponent testComp = model.getComponent(id);
            if (testComp == null)
            {
                model.addComponent(forward);
            }

            // set action part
            String actionPath = null;
            // A non-action source throws; the catch turns this into a null result, and endAddEdge
            // still runs.
            if (!(srcShape instanceof StrutsActionNode))
            {
                throw new RuntimeException("Unknown shape class: " + srcShape.getClass().getName());
            }

            // set forward path
            if (dstShape instanceof StrutsActionNode)
            {
                // existed path
                actionPath = ((StrutsActionNode)dstShape).getPath();
                if (actionPath != null)
                {
                    // Action destinations get their path derived with the project's servlet
                    // extension; page destinations use the page path unchanged.
                    actionPath = StrutsDiagramUtils.deriveActionPath(
                        actionPath, Utils.getServletExtension(diagram.getApplicationContext().getProject()));
                }
            }
            else if (dstShape instanceof Page)
            {
                actionPath = ((Page)dstShape).getPagePath();
            }

            // get parameters
            int questIndex = -1;
            String param = null;
            String dynActPath = forward.getPath();
            // Splits off the query string, '?' included. For example, "/a.do?x=1" gives index 5
            // and param "?x=1"; with no '?', the index is the length and param is "". A null path
            // throws here, and the catch below returns null.
            questIndex = dynActPath.indexOf('?');
            if (questIndex == -1)
            {
                questIndex = dynActPath.length();
            }
            param = dynActPath.substring(questIndex, dynActPath.length());
            // The forward's existing query string is carried onto the new destination path.
            actionPath += param;

            // if copy-and-paste set path
            if (existingModelElement != null)
            {
                dynActPath = ((StrutsForwardTransition)existingModelElement).getPath();
                questIndex = dynActPath.indexOf('?');
                if (questIndex == -1)
                {
                    questIndex = dynActPath.length();
                }
                param = dynActPath.substring(questIndex, dynActPath.length());

                // Keeps the copied query string on the new path unless the path already ends with
                // it. For example, new path "/b.do" and copied "/a.do?y=2" give "/b.do?y=2". When
                // the copied path has no '?', its param is "", endsWith("") is true, and the
                // copied path is taken verbatim.
                if (actionPath != null && !actionPath.endsWith(param))
                {
                    actionPath += param;
                }
                else
                {
                    actionPath = dynActPath;
                }
            }


            // set the forward endpoints in the model unless pasting
            if (!diagram.isPasting())
            {
                // When not pasting, the endpoints are re-resolved from the model by the shapes'
                // names. During a paste they were already set through initTransition.
                forward.setSourceNode(model.getStrutsAction(((BaseStrutsNode)srcShape).getName()));
                forward.setDestNode((Vertex)model.getComponent(((BaseStrutsNode)dstShape).getName()));
            }
            name = forward.getName();

            // create element reference
            if (null == elemRef)
            {
                // elemRef is always null at this point, so the reference is always built from the
                // forward id and the "StrutsForward" type.
                elemRef = ElementReference.createElementReference(forward.getId(), getType());
            }

            // store name in model
            if (!Utils.isDefined(name) || name.equals("temp_name"))
            {
                name = StrutsDiagramUtils.getUniqueForwardName((StrutsAction)srcModelComponent);
                forward.setName(name);
            }

            // create shape
            result = new StrutsForward(elemRef, srcShape, dstShape);
            ((StrutsForward)result).setModelComponent(forward);

            // Store to the document
            if (result.getDiagram() == null)
            {
                result.setDocument(diagram);
            }
            endAddEdge();
            return result;
        }
        catch (Exception ex)
        {
            // Any failure yields null, so callers of every createEdge overload must handle a null
            // edge.
            result = null;
            return result;
        }
        finally
        {
            endAddEdge();
        }
    }

    /**
     * (overridden method)<br>
     *
     * @return indicates whether a pasted edge is valid even when its source
     *         and dest were not pasted. All forwards can be pasted in
     *         this manner.
     */
    public boolean isDuplicatable()
    {
        return true;
    }

    /**
     * (overridden method)<br>
     *
     * @return indicates wether a pasted edge can fix its endpoints when the
     *         source or dest was not pasted in. All forwards may be pasted in
     *         this manner.
     */
    public boolean isDuplicatableBetweenEnd()
    {
        return true;
    }

    private String getDefaultModelReferenceName(BaseStrutsNode dstNode)
    {
        String destName = null;
        if (dstNode instanceof StrutsActionNode)
        {
            destName = dstNode.getName();
        }
        else if (dstNode instanceof PageNode)
        {
            destName = ((PageNode)dstNode).getPagePath();
            destName = destName.substring(0, destName.lastIndexOf("."));
        }
        else
        {
            return null;
        }

        return "TODO";
    }

    /**
     * overridden method)<br>
     * This determines if the provided element's text may be changed.<br>
     *
     * @param element that is viewed.
     * @return true indicating editable shape
     */
    public boolean isEditable(DiagramElement element)
    {
        return true;
    }


    /**
     * (overridden method)<br>
     * Method to perform type-specific operations during remove or delete.<br>
     *
     * @param element that is being removed or deleted.
     * @param removeTotal specifies if elemRef should be removed too.
     * @param removeInternal specifies if we should suppress any confirmation dialogs
     * @throws Exception or subclass thereof
     */
    @Override
    public void removeElement(DiagramElement element, boolean removeTotal, boolean removeInternal)
        throws Exception
    {
        // A null element, diagram or model removes nothing.
        if (element == null)
        {
            return;
        }

        StrutsDiagram diagram = (StrutsDiagram)element.getDiagram();

        if (diagram == null)
        {
            return;
        }

        StrutsModel model = (StrutsModel)diagram.getModel();
        if (model == null)
        {
            return;
        }

        // The element must be a StrutsForward; other types fail this cast.
        ModelComponent mc = ((StrutsForward)element).getModelComponent();

        // During a diagram-wide removal, only the model component is dropped. Otherwise the shape
        // is removed without notification, the superclass removal runs with removeTotal forced to
        // true, and both endpoints are notified.
        if (diagram.isRemoving() && mc != null)
        {
            model.removeComponent(mc);
        }
        else
        {
            // Endpoints are read before the shape is removed, so they can still be notified
            // afterwards.
            DiagramShape src = (DiagramShape)((StrutsForward)element).getSrcNode();
            DiagramShape dst = (DiagramShape)((StrutsForward)element).getDstNode();

            diagram.getContents().removeShapeNoNotify((StrutsForward)element);

            // mimic default remove
            super.removeElement(element, true, removeInternal);

            // Endpoints are notified only when both ends are known.
            if ((src != null) && (dst != null))
            {
                src.notifyChange();
                dst.notifyChange();
            }
        }
    }


    /**
     * To allow removal of elements as they are reparented from diagram to diagram, you must specifiy when an object is removable
     * from its parent context diagram. Just change the RegisteredBox that the box uses, and redirect the behavior of the
     * isRemovableFromContext method of the new RegisteredBox. return true if the element can be removed from its context, false
     * otherwise
     *
     * @param selection is the set of selected shapes. If an object is in the set and the diagram containing is notified that it
     *            needs to be removed, it will add the object that it contains to the ShapeSet.
     * @param element is the shape to be removed
     * @param remove indicates that the shape is being added to a shape set that is going to be removed.
     */
    public boolean isRemovableFromContext(ShapeSet selection, DiagramElement element, boolean remove)
    {
        boolean result = false;

        if (!remove)
        {
            result = false;
        }
        else
        {
            result = true;
        }

        // Returns the inverse of remove: removable from context only when remove is false, so
        // remove=true gives false.
        return !result;
    }

    /**
     * disabling reparenting. This is a NOOP.<br>
     * @param element being reparented
     * @param reparent this is used to determine which object is being reparented. If true, the reparenting is happening to the
     *            destination, if False then it is happening to the 'from' of the edge.
     * @param edgeContext specifies the context information
     */
    public void reparentEdge(DiagramEdge element, boolean reparent, RegisteredEdge.EdgeContext edgeContext)
        throws Exception
    {
        // Reparenting a forward is not supported.
    }

    /**
     * This gives the RegisteredEdge object the opportunity to customize its redactor. This is called just once, when the first
     * editor is created for the edge. Subsequent times, it will return the same redactor as it returned the first time.<br>
     *
     * Customizing the redactor is optional and completely up to you. You can add some panels in isolated categories, or modify
     * system panels' behavior like very targeted renaming. The redactor will be built completely as normal first before this
     * method is called so you can safely insert new categories containing just the new panels, you can also force disable display
     * and/or access of existing panels. When creating new categories always make sure to check with the user preferences to
     * determine if the user wants to see the category by default.<br>
     *
     * @param view that is creating the redactor
     * @param type type of connection
     * @param direction of edge that is being redacted
     * @return a new StrutsForwardRedactor for the view
     */
    public Redactor getRedactor(DiagramView view, String type, String direction)
    {
        // Each call builds a new redactor from the view's document context.
        return new StrutsForwardRedactor(view.getDoc().getApplicationContext(), view);
    }

    /**
     * (overridden method)<br>
     * @param dec receiving drop
     * @param list of elements dropped
     * @param type default modifier flag
     * @return always 0; no list is accepted
     */
    public int canAcceptList(DiagramElementContainer dec, ElementReference[] list, boolean type)
    {
        return 0;
    }

    /**
     * (overridden method)<br>
     * @param modalContext The modal frame in which to pop up any dialogs
     * @param dec receiving drop
     * @param source place the elements come from
     * @param list of elements dropped
     * @param point local coords of the drop.
     * @param isCopy is set if the drop is a copy
     * @param isShortcut is set if the drag originated with a shortcut
     * @param isReparent indicates if this is a reparent drop
     * @return always false; drops are not handled
     */
    public boolean dropList(Frame modalContext, DiagramElementContainer dec, DiagramElementContainer source,
                            ElementReference[] list, Point2D.Float point, boolean isCopy, boolean isShortcut, boolean isReparent)
        throws Exception
    {
        return false;
    }

    /**
     * (overridden method)<br>
     * @param dec receiving drop
     * @param list of elements dropped
     * @param type default modifier flag
     * @return always 0; no list is accepted
     */
    public int canAcceptList(DiagramElementContainer dec, InfoMap[] list, boolean type)
    {
        return 0;
    }

    /**
     * (overridden method)<br>
     * @param modalContext The modal frame in which to pop up any dialogs
     * @param dec receiving drop
     * @param source place the elements come from
     * @param list of elements dropped
     * @param point local coords of the drop.
     * @param isCopy is set if the drop is a copy
     * @param isShortcut is set if the drag originated with a shortcut
     * @param isReparent indicates if this is a reparent drop
     * @return always false; drops are not handled
     */
    public boolean dropList(Frame modalContext, DiagramElementContainer dec, DiagramElementContainer source, InfoMap[] list,
                            Point2D.Float point, boolean isCopy, boolean isShortcut, boolean isReparent)
        throws Exception
    {
        return false;
    }

    /**
     * Displays an editor for the node vs. dragging it to the canvas.
     *
     * @param element whose editor is invoked
     */
    public void editContents(Frame modalContext, DiagramElement element)
        throws Exception
    {
        // Null and non-forward elements are ignored.
        if (element == null || !(element instanceof StrutsForward))
        {
            return;
        }

        ((StrutsForward)element).invokeAction(modalContext);
    }

    /**
     * (overridden method)<br>
     *
     * @return true if record represents a shape that is a container for other shapes. Returns false by default.<br>
     */
    public boolean isRegisteredContainer()
    {
        return true;
    }


    // Guards against re-entrant edge creation
    private static boolean mAddingEdge = false;
    /**
     * Separate from StrutsDiagram.isRemoving(), which is what removeElement checks.
     */
    private static boolean mRemoving = false;

    public static void beginAddEdge()
    {
        mAddingEdge = true;
    }

    public static void endAddEdge()
    {
        mAddingEdge = false;
    }

    public static boolean isAddingEdge()
    {
        return mAddingEdge;
    }

    public static void beginRemove()
    {
        mRemoving = true;
    }

    public static void endRemove()
    {
        mRemoving = false;
    }

    public static boolean isRemoving()
    {
        return mRemoving;
    }
}
