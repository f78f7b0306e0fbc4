/*
 * Keeps a Struts page-flow diagram model in step with edits to the XML document behind it.
 * modelChanged filters events down to DOM tree changes on this listener's own XML model and queues
 * the work on the Swing event thread. There, a whole-document change reloads the model; otherwise
 * attribute edits and node additions or removals are applied one by one to action vertices and
 * forward transitions. Two flags are shared across the queued work: mIsChanging drops new events
 * while a change is pending, and mIsReloaded tells modelChanged to skip the node-by-node handling
 * after a reload. When the diagram is not visible, reloads and shape repaints are handed to the
 * editor to run when it is activated.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.diagram.redact.BaseRedactor;
import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.shape.StrutsForward;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.impl.ActionImpl;
import oracle.adfdt.controller.struts.model.impl.ForwardImpl;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.tiles.model.Definition;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.bm.util.alert.CWException;
import oracle.ide.editor.Editor;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Bound to one StrutsModelImpl; events from any other XML model are ignored by
 * isEventForThisModel.
 */
public class StrutsXmlModelListener
  extends XmlModelAdapter
{
  public StrutsXmlModelListener(final StrutsModelImpl model)
  {
    mModelImpl = model;
  }

  public void modelChanged(final XmlModelEvent event)
  {
    // While a change is queued or running, later events are dropped rather than queued, and they
    // are not replayed afterwards.
    if (mIsChanging || !isEventForThisModel(event))
    {
      return;
    }

    // Only changes to the DOM tree are of interest.
    if (!event.isDomTreeChanged())
    {
      return;
    }

    // The guard is raised before invokeLater so every event that arrives before the Runnable
    // finishes is dropped by the check above.
    mIsChanging = true;
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        // Check if the diagram has been torn down.
        if (getDiagram() == null)
        {
          // This return happens before the try block, so the finally clause does not run; without
          // this reset every later event would be ignored.
          mIsChanging = false;  // very, very important
          return;
        }
        try
        {
          // Cleared here so that reloadModel, if handleComplexChange calls it, can signal that the
          // whole model was rebuilt and the incremental passes below would be redundant.
          mIsReloaded = false;
          handleComplexChange(event);
          if (!mIsReloaded)
          {
            handleAttributeChanges(event);
            handleAddsAndRemoves(event);
          }
        }
        finally
        {
          mIsChanging = false;
        }
      }
    });
  }

  /**
   * A non-null document property change means the document was changed as a whole, so the diagram
   * model is rebuilt instead of patched; undo and redo are left to the incremental handlers.
   */
  private void handleComplexChange(final XmlModelEvent event)
  {
    // Check if complex change
    if (event.getDomDocumentPropertyChange() != null)
    {
      if (event.isInUndoOrRedo())
      {
        // Only reload on change, not undo/redo.
        return;
      }
      reloadModel();
    }
  }

  /**
   * For each changed node that has prior attribute values, an action element gets a fresh Action
   * wrapper, its references are moved from the old path to the new one, and its start flag is
   * updated. A renamed forward gets its transition rebound and its references moved; if the old or
   * new name is undefined, the model is reloaded instead.
   */
  private void handleAttributeChanges(final XmlModelEvent event)
  {
    if (!event.isDomAttributeChanged())
    {
      return;
    }

    NodeChangeDetails details = event.getNodeChangeDetails();
    if (details == null || details == NodeChangeDetails.NO_DETAILS_AVAILABLE)
    {
      return;
    }

    Set<Node> set = details.getChangedNodes();
    if (set == null || set.isEmpty())
    {
      return;
    }

    final Model model = getModel().getModel();
    final XmlModel xmlModel = event.getModel().getBaseModel();

    for (Node theNode : set)
    {
      // Nodes whose attributes had no recorded prior values are skipped.
      Map priorValuesMap = details.getPriorAttributeValues(theNode);
      if (priorValuesMap.isEmpty())
      {
        continue;
      }

      if (isAction(theNode))
      {
        Element actionElement = DomUtils.asElement(theNode);
        String priorPath = getPriorAttributeValue(priorValuesMap, "path");
        String newPath = actionElement.getAttributeNS(null, "path");

        // Check if this is an "unregister"
        String priorUnknown = getPriorAttributeValue(priorValuesMap, "unknown"); 
        String newUnknown = actionElement.getAttributeNS(null, "unknown");
        // When the prior path equals NodeChangeDetails.UNSET_VALUE, the component is not looked
        // up; only the shape under the new path is repainted.
        if (priorPath != null && priorPath.equals(NodeChangeDetails.UNSET_VALUE))
        {
          // This is an unregister
          notifyDiagramShape(newPath);
        }         
        else if (newPath != null)
        {
          // Find the action to be changed, using the prior path
          // if there is one, as the node has already been changed.
          StrutsAction actionComponent = null;
          // Components are keyed by path, and the component is still registered under its old path
          // when the path changed, so the prior path is used whenever one was recorded.
          if (priorPath == null)
          {
            actionComponent = (StrutsAction) model.getComponent(newPath); 
          }
          else
          {
            actionComponent = (StrutsAction) model.getComponent(priorPath); 
          }
          if (actionComponent == null)
          {
            continue;
          }
          
          replaceAction(actionComponent, actionElement, xmlModel);

          if (priorPath != null)
          {
            // Moves model references from the old path id to the new one so transitions stay
            // attached after a rename.
            model.sanitizeRef(priorPath, newPath);
          }

          // Spellings are normalized before comparing: "yes" and "true" become "true", and "no"
          // and "false" become "false". For example, prior "true" and new "YES" normalize to equal
          // values, so setStart is not called. Any other value passes through unchanged, and
          // Boolean.valueOf turns it into false.
          if (Utils.isDefined(newUnknown) && newUnknown != null && !newUnknown.equals(priorUnknown))
          {
            if (newUnknown.equalsIgnoreCase("yes") || newUnknown.equalsIgnoreCase("true"))
            {
              newUnknown = Boolean.TRUE.toString();
            }
            else if (newUnknown.equalsIgnoreCase("no") || newUnknown.equalsIgnoreCase("false"))
            {
              newUnknown = Boolean.FALSE.toString();
            }
            if (Utils.isDefined(newUnknown) && !newUnknown.equalsIgnoreCase(priorUnknown))
            {
              // Boolean.valueOf(...) will gracefully handle the existence of undefined values.
              actionComponent.setStart(Utils.isDefined(newUnknown) ? Boolean.valueOf(newUnknown) : null);
            }
          }

          // The change doesn't always automatically repaint the
          // model component, so give it a kick
          notifyDiagramShape(newPath);
        }
      }
      else if (isForward(theNode))
      {
        Element forwardElement = DomUtils.asElement(theNode);
        String priorName = getPriorAttributeValue(priorValuesMap, "name");

        String newName = forwardElement.getAttributeNS(null, "name");

        // Make certain previous and existing forward relationships
        // are preserved.
        model.sanitizeRefs();
        // Without both the old and new names, the old and new forward ids cannot both be built, so
        // the whole model is reloaded and the diagram refreshed.
        if (!Utils.isDefined(priorName) || !Utils.isDefined(newName))
        {
          reloadModel();
          getDiagram().refreshDiagram();
        }
        else
        {
          // Forward ids combine the parent action's path with the forward name, so building ids
          // from both the prior and new names finds the existing transition and retargets its
          // references.
          String actionPath = ((Element) theNode.getParentNode()).getAttributeNS(null, "path");
          String genPrevForwardID = StrutsForwardTransitionImpl.generateId(actionPath, priorName);
          String genNewForwardID = StrutsForwardTransitionImpl.generateId(actionPath, newName);
          ModelComponent fmc = model.getComponent(genPrevForwardID);
          if (fmc != null)
          {
            StrutsForwardTransitionImpl forward = (StrutsForwardTransitionImpl) model.getComponent(genPrevForwardID).getModelComponentImpl();
            // A new ForwardImpl over the edited element replaces the transition's Forward wrapper,
            // so the transition reads the current attributes.
            forward.setForward(new ForwardImpl(event.getModel().getBaseModel(), forwardElement));
            model.sanitizeRef(genPrevForwardID, genNewForwardID);
          }
          // Shapes are looked up by the new name, which is the id the transition carries after
          // sanitizeRef.
          notifyForwards(newName);
        }
       }
    }
  }
  
  /**
   * Prior-value maps are keyed by QualifiedName with no namespace; this returns null when the
   * attribute was not recorded.
   */
  private String getPriorAttributeValue(final Map attrs, final String name)
  {
    return (String) attrs.get(QualifiedName.getQualifiedName(null, name));
  }

  private boolean isElement(final Node node)
  {
    if (node == null || node.getNodeType() != Node.ELEMENT_NODE)
    {
      return false;
    }
  
    return true;
  }
  
  private boolean isAction(final Node node)
  {
    if (!isElement(node) || !node.getNodeName().equals("action"))
    {
      return false;
    }
    
    return true;
  }
  
  private boolean isForward(final Node node)
  {
    if (!isElement(node) || !node.getNodeName().equals("forward"))
    {
      return false;
    }
  
    return true;
  }
  
  private StrutsModelImpl getModel()
  {
    return mModelImpl;
  }
  
  /**
   * The diagram is resolved lazily: first from the current editor if it is a StrutsEditor,
   * otherwise from the project and descriptor node. Only a non-null result is cached, so a failed
   * lookup is retried on the next call and may return null.
   */
  private StrutsDiagram getDiagram()
  {
    if (mDiagram == null)
    {
      StrutsModelNode theModelNode = null;
  
      Editor currentEditor = CommonUtils.getCurrentEditor();
      if (currentEditor != null && currentEditor instanceof StrutsEditor)
      {
        theModelNode = ((StrutsEditor) currentEditor).getStrutsModelNode();
      }
  
      // don't attempt to create the diagram if it doesn't exist
      if (theModelNode == null)
      {
        theModelNode = StrutsDiagramUtils.getModelNode(getModel().getProject(),
                                                       getModel().getDescriptorNode());
      }
      if (theModelNode != null)
      {
        mDiagram = (StrutsDiagram) theModelNode.getDiagram();
      }
    }
  
    return mDiagram;
  }

  /**
   * The two flags are checked independently, so an event carrying both additions and removals runs
   * both handlers, additions first.
   */
  private void handleAddsAndRemoves(final XmlModelEvent event)
  {
    // 1: nodes added
    if (event.matchesFlags(1))
    {
      handleAdd(event);
    }
    // 2: nodes removed
    if (event.matchesFlags(2))
    {
      handleRemove(event);
    }
  }
  
  private void handleAdd(final XmlModelEvent event)
  {
    final Model model = getModel().getModel();
    NodeChangeDetails details = event.getNodeChangeDetails();
    if (details == NodeChangeDetails.NO_DETAILS_AVAILABLE)
    {
      return;
    }
  
    Set addedNodes = details.getAddedNodes();
    Iterator iter = addedNodes.iterator();
    Node currNode = null;
    Element element = null;
    StrutsModelImpl modelImpl = getModel();
    Project project = getModel().getProject();
    // Computed once per event and used below to tell action forwards apart from page and tiles
    // forwards.
    String servletExt = Utils.getServletExtension(project);
    while (iter.hasNext())
    {
      // TODO: use instanceof check
    	currNode = (Node) iter.next();
      element = DomUtils.asElement(currNode);
      if (element == null) 
      { 
        continue;
      }

      if (isAction(element))
      {
        ActionMappings mappings = modelImpl.getStrutsConfig(true).findActionMappings();
        Action action = mappings.findAction(element.getAttributeNS(null, "path"));
        // Actions that the model already holds under this path are not added again.
        if (action != null && model.getComponent(action.getPath()) == null)
        {
          // During undo or redo, the model is reloaded and the remaining added nodes are skipped,
          // since the reload covers them.
          if (event.isInUndoOrRedo())
          {
            reloadModel();
            return;
          }
          // Made as the model makes it when loading: a page forward, switch action or action.
          ModelComponent newAction = modelImpl.createVertex(action);
          // Failures from addComponent are swallowed, and processing continues with the next added
          // node.
          try
          {
            model.addComponent(newAction);
          }
          catch (Exception e)
          {
          }
        }
      }
      else if (isForward(element))
      {
        if (event.isInUndoOrRedo())
        {
          reloadModel();
          getDiagram().refreshDiagram();
          return;
        }
        // find the parent action and the destination, then add the forward
        String actionPath = ((Element) element.getParentNode()).getAttributeNS(null, "path");
        String forwardPath = element.getAttributeNS(null, "path");
        StrutsAction source = (StrutsAction) model.getComponent(actionPath);
        Vertex destination = null;
        if (forwardPath != null)
        {
          String destPath = null;
          boolean isPage = false;
          // Forward paths are classified in three ways. A path ending in the servlet extension
          // maps to an action name. A path containing a dot is a tiles definition or a page path.
          // Any other path is also treated as an action name.
          if (forwardPath.endsWith(servletExt))
          {
            destPath = Utils.deriveActionName(forwardPath, servletExt);
            isPage = true;
          }
          else if (forwardPath.indexOf('.') >= 0)
          {
            Definition tilesDef = 
              TilesUtils.findTilesDefinition(project,
                                             modelImpl.getStrutsConfig(false),
                                             forwardPath);
            // When a tiles definition matches, destPath stays null, and the destination is found
            // through the raw forward path fallback below.
            if (tilesDef == null)
            {
              destPath = Utils.derivePagePath(TechnologyScopeConfiguration.getInstance(project).getTechnologyScope(), forwardPath);
            }
            isPage = true;
          }
          else
          {
            destPath = Utils.deriveActionName(forwardPath, servletExt);
            isPage = true;
          }
          // The derived id is tried first, then the raw forward path. If neither is a component,
          // the diagram cannot draw the forward, so the model is reloaded.
          destination = (Vertex) model.getComponent(destPath);
          if (destination == null)
          {
            destination = (Vertex) model.getComponent(forwardPath);
            if (destination == null)
            {
              reloadModel();
              getDiagram().refreshDiagram();
              return;
            }
          }
        }
        // A forward with no path attribute, or one whose parent action is not in the model, is
        // skipped without a transition.
        if (source == null || destination == null)
        {
          continue;
        }
        StrutsForwardTransition newForward = new StrutsForwardTransition();
        StrutsForwardTransitionImpl newForwardImpl =
          new StrutsForwardTransitionImpl(new ForwardImpl(event.getModel().getBaseModel(), element));
        newForward.setModelComponentImpl(newForwardImpl);
        newForward.initTransition(source, destination);
        // Ensure forward doesn't already exist.
        ModelComponent comp = model.getComponent(newForwardImpl.getId());
        if (comp == null)
        {
          try
          {
            model.addComponent(newForward);
          }
          catch (Exception e)
          {
          }
        }
      }
    }
  }

  /**
   * Mirrors handleAdd for removed elements. Action vertices are removed while the model is flagged
   * as following the XML, and forward transitions are found by element identity and removed.
   * During undo or redo, a removed forward triggers a reload and ends processing.
   */
  private void handleRemove(final XmlModelEvent event)
  {
    final Model model = getModel().getModel();
    NodeChangeDetails details = event.getNodeChangeDetails();
    if (details == NodeChangeDetails.NO_DETAILS_AVAILABLE)
    {
      return;
    }

    Set removedNodes = details.getRemovedNodes();
    Iterator iter = removedNodes.iterator();
    Node currNode = null;
    Element element = null;
    while (iter.hasNext())
    {
      // TODO: use instanceof check
    	currNode = (Node) iter.next();
      element = DomUtils.asElement(currNode);
      if (element == null) 
      { 
        continue;
      }

      if (isAction(element))
      {
        String path = element.getAttributeNS(null, "path");
        StrutsAction action = (StrutsAction) model.getComponent(path);
        if (action != null)
        {
          // Any in-place edit open on the action's shape is cancelled before the vertex
          // disappears.
          abortRedactor(path);
          // The file holds the removal already, so the model and the diagram only follow it:
          // forwards of other actions to this one stay in the file.
          getModel().mFollowingXml = true;
          try
          {
            model.removeComponent(action);
          }
          finally
          {
            // Reset in finally so the flag is cleared even if removeComponent throws.
            getModel().mFollowingXml = false;
          }
        }
        // During undo or redo, the shape for the path is repainted, and the remaining removed
        // nodes are not processed.
        if (event.isInUndoOrRedo())
        {
          notifyDiagramShape(path);
          return;
        }
      }
      else if (isForward(element))
      {
        if (event.isInUndoOrRedo())
        {
          reloadModel();
          getDiagram().refreshDiagram();
          return;
        }
        StrutsForwardTransition forwardComp = getForwardModelComponent(element);
        if (forwardComp != null)
        {
          model.removeComponent(forwardComp);
        }
      }
    }
  }
  
  /**
   * Shapes are looked up by the forward name, which several actions can share, so the match is
   * made by comparing the transition's DOM element to the removed element by identity. Returns
   * null when no shape matches.
   */
  private StrutsForwardTransition getForwardModelComponent(final Element forwardElement)
  {
    final String forwardName = forwardElement.getAttributeNS(null, "name");

    StrutsDiagram diagram = getDiagram();
    ShapeSet forwardShapes = diagram.getShape(forwardName);
    if (forwardShapes == null)
    {
      return null;
    }
    Iterator iter = forwardShapes.shapes(StrutsForward.class);
    StrutsForward currForward = null;
    Forward testElement = null;
    StrutsForwardTransition currForwardComp = null;
    while (iter.hasNext())   
    {
      currForward = (StrutsForward) iter.next();
      currForwardComp = (StrutsForwardTransition) currForward.getModelComponent();
      testElement = ((StrutsForwardTransitionImpl) currForwardComp.getModelComponentImpl()).getForward();
      if (testElement.getElement() == forwardElement)
      {
        return currForwardComp;
      }
    }

    return null;
  }

  /**
   * Exceptions from aborting the edit are ignored so the removal can go ahead.
   */
  private void abortRedactor(final String nodePath)
  {
    BasePageFlowNode diagramNode = getNode(nodePath);
    if (diagramNode == null)
    {
      return;
    }
    
    BaseRedactor redactor = diagramNode.getActiveRedactor();
    if (redactor != null)
    {
      try
      {
        redactor.abortRedact();
      } 
      catch (CWException cwe)
      {
        // ignore
      }
    }
  }

  /**
   * Reloads at once if the diagram is visible; otherwise the editor is told to reload when it is
   * next activated. mIsReloaded is set in both cases, even if the immediate reload throws, so
   * modelChanged skips the incremental passes.
   */
  private void reloadModel() 
  {
    StrutsDiagram diagram = getDiagram();
    if (isDiagramShowing())
    {
      try
      {
        ((StrutsModel) getModel().getModel()).reloadModel();
      }
      catch (Exception ex)
      {
      }
    }
    else
    {
      ((PageFlowEditor) diagram.getApplicationContext()).setReloadModelWhenActivated(true);
    }
    mIsReloaded = true;
  }
  
  private boolean isDiagramShowing() 
  {
    StrutsDiagram diagram = getDiagram();
    return StrutsDiagramUtils.isStrutsDiagramShowing(diagram);  
  }
  
  /**
   * Rebinds the action vertex to a new ActionImpl over the edited element, so the vertex reads the
   * current attributes; a null component or implementation leaves things unchanged.
   */
  private void replaceAction(final StrutsAction actionComponent,
                             final Element actionElement,
                             final XmlModel xmlModel)
  {
    StrutsActionImpl origAction = null;
    if (actionComponent != null)
    {
      origAction =(StrutsActionImpl) actionComponent.getModelComponentImpl();
    }
    if (origAction != null)
    {
      origAction.setAction(new ActionImpl(xmlModel, actionElement));
    }
  }

  /**
   * Returns the first shape registered under the id, or null if there is none.
   */
  private BasePageFlowNode getNode(final String nodeId)
  {
    ShapeSet shapes = getDiagram().getShape(nodeId, true);
    if (shapes == null || shapes.isEmpty())
    {
      return null;
    }

    return (BasePageFlowNode) shapes.getElement(0);
  }

  /**
   * A visible diagram gets the change and a redraw at once. A hidden one has the shape queued on
   * the editor so it is updated on activation. Failures in notifyChange are ignored so that the
   * redraw still happens.
   */
  private void notifyDiagramShape(final String nodeId)
  {
    ShapeSet shapes = getDiagram().getShape(nodeId, true);
    if (shapes == null || shapes.isEmpty())
    {
      return;
    }

    BasePageFlowNode shape = (BasePageFlowNode) shapes.getElement(0);
    if (shape == null)
    {
      return;
    }
    
    if (isDiagramShowing())
    {
      try
      {
        shape.notifyChange();
      }
      catch (Exception ex)
      {
        // ignore
      }
      getDiagram().redraw();
    }
    else
    {
      StrutsEditor editor = (StrutsEditor) getDiagram().getApplicationContext();
      editor.notifyWhenActivated(shape);
    }
  }
  
  /**
   * Applies the same visible-or-deferred rule to every StrutsForward shape under the name, then
   * refreshes the diagram once after the loop rather than once per forward.
   */
  private void notifyForwards(final String nodeId)
  {
    ShapeSet shapes = getDiagram().getShape(nodeId);
    if (shapes == null || shapes.isEmpty())
    {
      return;
    }
    Iterator iter = shapes.shapes(StrutsForward.class);
    if (iter == null)
    {
      return;
    }
    StrutsForward forward = null;
    StrutsEditor editor = (StrutsEditor) getDiagram().getApplicationContext();
    // Read once so that every forward in the loop takes the same branch.
    boolean diagramShowing = isDiagramShowing(); 
    while (iter.hasNext())
    {
      forward = (StrutsForward) iter.next();
      if (diagramShowing)
      {
        try
        {
          forward.notifyChange();
        }
        catch (Exception ex)
        {
          // ignore
        }
      }
      else
      {
        editor.notifyWhenActivated(forward);  
      }
    }
    if (diagramShowing)
    {
      getDiagram().refreshDiagram();
    }
  }

  /**
   * Compares by identity the event's model with the model that the descriptor node yields for the
   * project; any missing piece makes the event count as foreign.
   */
  private boolean isEventForThisModel(final XmlModelEvent event)
  {
    // get this model implementation object
    StrutsModelImpl model = getModel();
    if (model == null)
    {
      return false;
    }
    // get the struts config for this model
    StrutsConfigNode node = model.getDescriptorNode();
    Project project = model.getProject();
    // get the model associated with the event
    AbstractModel xmlModel = event.getModel();
    if (xmlModel == null || node == null || project == null)
    {
      return false;
    }

    // If the model associated with the event is also the model associated
    // with the node passed, then we have considered this event
    return xmlModel == node.getModel(project);
  }

  /**
   * True from the moment a change is queued until its Runnable finishes; it is read and written
   * only on the paths shown in this class.
   */
  private boolean mIsChanging = false;
  /**
   * Set by reloadModel during a queued change and reset at the start of each one.
   */
  private boolean mIsReloaded = false;
  private StrutsModelImpl mModelImpl;
  /**
   * Cached by getDiagram once a diagram is found.
   */
  private StrutsDiagram mDiagram = null;
}
