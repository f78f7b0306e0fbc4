/*
 * Builds a page flow diagram model from a Struts configuration file and keeps the two in step.
 * Loading registers action vertices first and then forward transitions, whose endpoints are looked
 * up among vertices already in the model, with pages created for destinations that are missing. A
 * reload swaps in an empty component map and re-adds old pages, then old action and forward
 * objects where they still match, so existing references to them survive. Removal and paste write
 * back to the XML, selection is mirrored into the XML model's selection, and an XML listener is
 * attached in initialize and removed in diagramClosing.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentException;
import oracle.adfdt.controller.diagram.model.ModelComponentImpl;
import oracle.adfdt.controller.diagram.model.ModelImpl;
import oracle.adfdt.controller.diagram.model.Transition;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;

import org.w3c.dom.Node;

public class StrutsModelImpl extends ModelImpl {
  public StrutsModelImpl(Project project,
    StrutsConfigNode descriptorNode) {
    super();
    setProject(project);
    mDescriptorNode = descriptorNode;
  }

  /**
   * Errors from loading are not passed on, so a missing config leaves an empty model, while a
   * missing XML model stops initialization with an IllegalArgumentException before any listener is
   * attached.
   */
  public void initialize() {
    try {
      loadModel();
    }
    catch (Exception e) {
    }
    XmlModel model = getXmlModel();
    if (model == null) {
      throw new IllegalArgumentException("XML Model is null");
    }
    // The listener is kept in a field so diagramClosing can remove the same instance from the
    // cached XML model.
    mXmlModelListener = new StrutsXmlModelListener(this);
    model.addModelListener(mXmlModelListener);
  }

  ModelComponent createVertex(Action action) {
    ModelComponent comp = null;
    ModelComponentImpl impl = null;
    Object[] compAndImpl = getCompAndImpl(action);
    comp = (ModelComponent)compAndImpl[0];
    impl = (ModelComponentImpl)compAndImpl[1];
    return comp;
  }
  
  /**
   * The component and its impl are picked by getActionType; the impl is given this model and
   * initialized before being attached, and both are returned so a caller can use either one.
   */
  protected Object[] getCompAndImpl(Action action) {
    String type = getActionType(action);
    ModelComponent comp = null;
    ModelComponentImpl impl = null;

    if ("StrutsPage".equals(type))  {
      comp = new StrutsPageForward();
      impl = new StrutsPageForwardImpl(action);
    }
    else if ("StrutsSwitchAction".equals(type)) {
      comp = new SwitchAction();
      impl = new SwitchActionImpl(action);
    }
    else {
      comp = new StrutsAction();
      impl = new StrutsActionImpl(action);
    }

    if ((impl != null) && (comp != null)) {
      impl.setModel(this);
      impl.initialize();
      comp.setModelComponentImpl(impl);
    }
    return new Object[] {comp, impl};
  }

  /**
   * Tests run in order, so an action that is both a page forward and a switch action is classed as
   * a page.
   */
  protected String getActionType(Action action) {
    String type = null;
    if (ModelUtils.isPageForward(action)) {
      type = "StrutsPage";
    }
    else if (ModelUtils.isSwitchAction(getProject(), action)) {
      type = "StrutsSwitchAction";
    }
    else {
      type = "StrutsAction";
    }
    return type;
  }

  /**
   * Returns null when the action has no forward of that name or when either endpoint cannot be
   * resolved. The impl keeps the endpoints from extractSrcAndDest, while the component is linked
   * to whatever vertices the model holds under those endpoints' IDs.
   */
  private StrutsForwardTransition createForward(Action action, String forwardName) {
    StrutsForwardTransition comp = null;
    StrutsForwardTransitionImpl impl = null;

    Forward forward = action.findForward(forwardName);
    if (forward != null) {
      impl = new StrutsForwardTransitionImpl(forward);
      impl.setModel(this);

      // For a destination page not yet in the model, this call creates it and adds it to the model
      // as a side effect.
      Vertex[] srcAndDest = 
              StrutsForwardTransitionImpl.extractSrcAndDest(getProject(), 
                                     getStrutsConfig(false),
                                     this,
                                     forward);

      if ((srcAndDest[0] == null) ||
          (srcAndDest[1] == null)) {
        return null;
      }

      ((Transition)impl).initTransition(srcAndDest[0], srcAndDest[1]);
      comp = new StrutsForwardTransition();
      comp.setModelComponentImpl((ModelComponentImpl)impl);

      Model model = getModel();
      ModelComponent srcComp = 
        model.getComponent(((ModelComponent)srcAndDest[0]).getId());
      ModelComponent dstComp = 
        model.getComponent(((ModelComponent)srcAndDest[1]).getId());

      comp.initTransition((Vertex)srcComp, (Vertex)dstComp);
    }
    return comp;
  }

  /**
   * The page is not registered here; extractSrcAndDest adds it to the model itself.
   */
  StrutsPage createPage(String path) {
    StrutsPage page = null;
    StrutsPageImpl impl = null;
    page = new StrutsPage();
    impl = new StrutsPageImpl();
    impl.setPath(path);
    impl.setModel(this);
    page.setModelComponentImpl((ModelComponentImpl)impl);
    return page;
  }

  /**
   * Only Struts config elements change the XML, and not while a removal made in the XML is
   * followed. Actions are removed by path, forwards by name from their source action. Other
   * components leave the file untouched.
   */
  public void removeComponent(ModelComponentImpl impl) {
    // Nothing is written while mFollowingXml is set, so following a removal already made in the
    // XML does not try to remove it from the file again.
    if (impl instanceof StrutsConfigElement && !mFollowingXml) {
      StrutsConfig config = getStrutsConfig(false);
      // When the file has no action mappings section, nothing is removed.
      ActionMappings actionMappings = config.findActionMappings();
      if (actionMappings == null) {
        return;
      }
      if (impl instanceof StrutsActionImpl) {
        actionMappings.removeAction(((StrutsActionImpl)impl).getPath());
      }
      else if (impl instanceof StrutsForwardTransitionImpl) {
        // The forward is removed from the action found by the source node's path; if that action
        // is gone, the call does nothing.
        Vertex src = 
          ((StrutsForwardTransitionImpl)impl).getSourceNode();
        Action action = actionMappings.findAction(((StrutsAction)src).getPath());
        if (action != null) {
          String forwardName = 
            ((StrutsForwardTransitionImpl)impl).getName();
          action.removeForward(forwardName);
        }
      }
    }
  }

  /**
   * Returns null when the project or descriptor node is unset; with create true the config is
   * obtained through getStrutsConfig on the node, otherwise it is only looked up with
   * findStrutsConfig.
   */
  public StrutsConfig getStrutsConfig(boolean create) {
    Project project = getProject();
    if (project == null) {
      return null;
    }

    StrutsConfigNode configNode = getDescriptorNode();
    if (configNode == null) {
      return null;
    }

    XmlModel xmlModel = configNode.getXmlContext(project).getModel();
    if (create) {
      return configNode.getStrutsConfig(xmlModel);
    }
    return configNode.findStrutsConfig(xmlModel);
  }

  /**
   * Looks the config up through the project rather than through this file's XML model;
   * actionExists uses it when asked to search the merged file.
   */
  public StrutsConfig getMergedStrutsConfig() {
    StrutsConfigNode configNode = getDescriptorNode();
    if (configNode != null) {
      return configNode.findStrutsConfig(getProject());
    }
    return null;
  }

  public void setProject(Project project) {
    mProject = project;
  }
  
  public Project getProject() {
    return mProject;
  }
  
  public void setDescriptorNode(StrutsConfigNode descriptorNode) {
    mDescriptorNode = descriptorNode;
  }
  
  public StrutsConfigNode getDescriptorNode() {
    return mDescriptorNode;
  }

  public boolean isModelLoaded() {
     return mModelLoaded;
  }

  /**
   * Returns false when the chosen config or its mappings are absent, and true only when findAction
   * matches the path.
   */
  public boolean actionExists(String path, boolean searchMergedFile) {
    ActionMappings actions = null;
    if (searchMergedFile) {
      actions = getMergedStrutsConfig().findActionMappings();
    }
    else {
      StrutsConfig strutsConfig = getStrutsConfig(false);
      if (strutsConfig == null) {
        return false;
      }
      actions = strutsConfig.findActionMappings();
    }
    if (actions != null) {
      if (actions.findAction(path) != null) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Actions go in before forwards because forward endpoints are resolved from vertices already in
   * the model; the loaded flag is set only if both steps finish without throwing.
   */
  protected void loadModel() throws Exception {
    ArrayList actionsWithForwards = loadActions();
    loadForwards(actionsWithForwards);
    mModelLoaded = true;
  }

  /**
   * The old map is held aside and the model gets an empty one, so each component is rebuilt from
   * the XML. Pages are restored first so that forward destinations resolve to existing page
   * objects instead of new ones, and the loaded flag stays false until forwards are done.
   */
  public void reloadModel() throws Exception {
    mModelLoaded = false;
    Model model = getModel();
    List oldPages = model.getModelComponents(StrutsPage.class);
    Map oldComponents = model.getModelComponents();
    model.setModelComponents(new HashMap());

    reloadPages(oldPages);

    ArrayList actionsWithForwards = reloadActions(oldComponents);
    reloadForwards(actionsWithForwards, oldComponents);
    mModelLoaded = true;
  }

  /**
   * A page that cannot be added is skipped and the rest are still restored.
   */
  private void reloadPages(List oldPages) {
    StrutsModel model = (StrutsModel)getModel();
    for (int i=0; i<oldPages.size(); i++) {
      try {
        model.addComponent((ModelComponent)oldPages.get(i));
      }
      catch (Exception e) {
      }
    }
  }

  private ArrayList loadActions() {
    return reloadActions(null);
  }

  /**
   * Returns only the actions that have at least one forward, for reloadForwards to process. On
   * reload, when an old component exists and the fresh vertex has the same short label, the old
   * object is kept and given the fresh impl; when the labels differ the fresh vertex replaces it.
   * An action that fails to be added is skipped and its forwards are not collected.
   */
  private ArrayList reloadActions(Map oldComponents) {

    ArrayList actionsWithForwards = new ArrayList();

    StrutsConfig strutsConfig = getStrutsConfig(false);
    if (strutsConfig == null) {
      return actionsWithForwards;
    }
    
    ActionMappings mappings = strutsConfig.findActionMappings();
    if (mappings == null) {
      return actionsWithForwards;
    }

    StrutsModel model = (StrutsModel)getModel();
    List actions = mappings.findActions();
    List forwards = null;
    Action currAction = null;
    ModelComponent strutsAction = null; 

    int size = actions.size();
    for (int i=0; i < size; i++) {

      currAction = (Action)actions.get(i);
      if (oldComponents != null) {
        // Old components are looked up using the action path as the key.
        strutsAction = (ModelComponent)oldComponents.get(currAction.getPath());
        if (strutsAction != null) {
          StrutsAction newModelComponent = 
            (StrutsAction)createVertex(currAction);
          if (!(newModelComponent.getShortLabel().equals(strutsAction.getShortLabel()))) {
            strutsAction = newModelComponent;
          }
          else {
            strutsAction.setModelComponentImpl(newModelComponent.getModelComponentImpl());
          }
        }
        else {
          strutsAction = createVertex(currAction);
        }
      }
      else {
        strutsAction = createVertex(currAction);
      }

      try {
        model.addComponent(strutsAction);
      }
      catch (Exception e) {
        continue;
      }

      forwards = currAction.findForwards();
      if ((forwards != null) &&
          (forwards.size() > 0)) {
        actionsWithForwards.add(currAction);
      }

    }
    return actionsWithForwards;
  }

  private void loadForwards
    (ArrayList actionsWithForwards) {
    reloadForwards(actionsWithForwards, null);
  }

  /**
   * Forwards without a defined name are skipped. On reload the old forward is found under
   * generateId of the action path and name, so action "/login" with forward "success" is looked up
   * as "/login_success".
   */
  private void reloadForwards
    (ArrayList actionsWithForwards, 
     Map oldComponents) {
     
    if ((actionsWithForwards == null) 
           || (actionsWithForwards.isEmpty()))  {
      return;
    }

    StrutsModel model = (StrutsModel)getModel();
    Action currAction = null;
    List forwards = null;
    String actionPath = null;
    ModelComponent strutsForward = null;
    ModelComponent newForward = null;
    Forward currForward = null;

    for (int j = 0, jsz = actionsWithForwards.size(); j < jsz; j++) {
      currAction = (Action)actionsWithForwards.get(j);
      actionPath = currAction.getPath();
      forwards = currAction.findForwards();
      currForward = null;
      Vertex[] srcAndDest = null;

      if (forwards == null) {
        continue;
      }
      
      for (int k = 0, ksz = forwards.size(); k < ksz; k++) {
        currForward = (Forward)forwards.get(k);
        String name = currForward.getName();

        if (!Utils.isDefined(name)) {
          continue;
        }

        if (oldComponents != null) {
          srcAndDest = 
                  StrutsForwardTransitionImpl.extractSrcAndDest(getProject(), 
                                                                getStrutsConfig(false), 
                                                                this, 
                                                                currForward);

          String id = StrutsForwardTransitionImpl.generateId(actionPath, name);
          strutsForward = (ModelComponent)oldComponents.get(id);
          newForward = createForward(currAction, name);
          
          // With no old forward, the fresh one is used, and it may be null and so not added; with
          // an old one but no fresh one the forward is dropped; otherwise the old object is kept
          // with the fresh impl.
          if (strutsForward == null) {
            strutsForward = newForward;
          }
          else if (strutsForward != null) {
            if (newForward == null) {
              continue;
            }
            strutsForward.setModelComponentImpl
                          (newForward.getModelComponentImpl());
          }
        }
        else {
          strutsForward = createForward(currAction, name);
        }
        if (strutsForward != null) {
          try {
            model.addComponent(strutsForward);
          }
          catch (Exception e) {
            continue;
          }
        }

      }  // for (... forwards)
    } // for (... actionsWithForwards)
    return;
  }

  /**
   * Components that are not Struts config elements clear the XML selection; actions and forwards
   * select their own element. Each change runs in its own transaction, and the finally block rolls
   * back one that did not commit; any failure just abandons the selection.
   */
  public void selectComponent(ModelComponent component) {
    XmlModel xmlModel = getXmlModel();
    if (xmlModel == null) {
      return;
    }

    if (component == null) {
      return;
    }

    ModelComponentImpl impl = component.getModelComponentImpl();
    if (impl == null) {
      return;
    }

    Node node = null;
    String txnDescription = null;
    
    if (!(component instanceof StrutsConfigElement)) {
      Selection selection = xmlModel.getSelection();
      txnDescription = "Clearing Selection";
      try {
        xmlModel.startTransaction(txnDescription);
        selection.clear();
        xmlModel.commitTransaction(true);
      }
      catch (Exception e) {
        return;
      }
      finally {
        if (xmlModel.isInTransaction()) {
          xmlModel.rollbackTransaction();
        }
      } 
      return;
    }
    
    if (component instanceof StrutsAction) {
      node = ((StrutsActionImpl)impl).getAction().getElement();
    }
    else if (component instanceof StrutsForwardTransition) {
      node = ((StrutsForwardTransitionImpl)impl).getForward().getElement();
    }

    if (node != null) {
      Selection selection = xmlModel.getSelection();
      txnDescription = "Selecting " + component.getId();
      try {
        xmlModel.startTransaction(txnDescription);
        selection.set(node);
        xmlModel.commitTransaction(true);
      }
      catch (Exception e) {
        return;
      }
      finally {
        if (xmlModel.isInTransaction()) {
          xmlModel.rollbackTransaction();
        }
      } 
    }
  }               

  /**
   * The base paste runs first, then the Struts-specific handling on the same impl.
   */
  protected void paste(ModelComponentImpl componentImpl) throws Exception {
    super.paste(componentImpl);
    pasteInternal(componentImpl);
  }

  /** 
   * Only actions and forwards can be pasted; any other component type
   * is rejected. A pasted action is given a unique path and, if it has
   * a forward attribute, a copied forward name.
   */
  private void pasteInternal(ModelComponentImpl componentImpl)
            throws ModelComponentException {
    StrutsConfig config = null;
    Action action = null;
    Forward forward = null;
    if (componentImpl instanceof StrutsActionImpl) {
      action = ((StrutsActionImpl)componentImpl).getAction();
    }
    else if (componentImpl instanceof StrutsForwardTransitionImpl) {
      forward = ((StrutsForwardTransitionImpl)componentImpl).getForward();
    }
    else {
      throw new ModelComponentException
          ("The model type cannot be pasted: " +
           componentImpl);
    }

    if ((action == null) &&
        (forward == null)) {
      return;
    }

    if ((config = getStrutsConfig(false)) == null) {
      return;
    }

    ActionMappings mappings = config.getActionMappings();

    // A pasted forward stops here, so only a pasted action changes the file.
    if (action == null) {
      return;
    }

    if (mappings == null) {
      return;
    }

    // A forward attribute keeps a leading slash outside the prefix: "/page.jsp" becomes
    // "/copy_of_page.jsp" and "main" becomes "copy_of_main"; the value "unknown" is not copied.
    String oldPath = action.getPath();
    String newPath = deriveActionNameForPaste(oldPath);
    String oldName = action.getForward();
    String newName = null;
    boolean pasteName = false;
    if (Utils.isDefined(oldName) &&
         !(oldName.equals("unknown"))) {
      pasteName = true;
      char[] chars = oldName.toCharArray();
      boolean leadingSlash = (chars[0] == '/');
      newName = (leadingSlash ? oldName.substring(1) : oldName);
      newName = "copy_of_" + newName;
      if (leadingSlash) {
        newName = "/" + newName;
      }
    }

    // The clone is added under the new unique path, and the pasted impl is then pointed at the
    // clone instead of the original action.
    Action newAction = mappings.cloneAndAddAction(action, newPath);
    if (pasteName) {
      newAction.setForward(newName);
    }

    // A copy never keeps the unknown flag; it is cleared by setting it to null.
    if (newAction.isUnknown()) {
      newAction.setUnknown(null);
    }

    ((StrutsActionImpl)componentImpl).setAction(newAction);
  }

  /**
   * Fetched from the descriptor node once and cached until diagramClosing; stays null while no
   * descriptor node is set.
   */
  private XmlModel getXmlModel() {
    if (mXmlModel == null) {
      StrutsConfigNode node = getDescriptorNode();
      if (node != null) {
        Project project = getProject();
        mXmlModel = node.getModel(getProject());
      }
      else {
        return null;
      }
    }
    return mXmlModel;
  }

  /**
   * Loops while the candidate exists in the merged config. Each round strips all slashes from the
   * current candidate, prefixes "copy_of_" and passes the result through Utils.deriveActionName,
   * restoring a leading slash if the original had one; so "/edit" first tries a name built from
   * "copy_of_edit", and if that exists too, from "copy_of_copy_of_edit".
   */
  private String deriveActionNameForPaste(String originalName) {
    Project project = getProject();
    String actionName = originalName;
    String actionBase = "copy_of_";
    String fullName = "";
    boolean leadingSlash = actionName.startsWith("/");
    while (actionExists(actionName, true)) {
      fullName = actionBase + actionName.replaceAll("/", "");
      actionName = Utils.deriveActionName(project, fullName);
      if (leadingSlash && !(actionName.startsWith("/"))) {
        actionName = "/" + actionName;
      }
    }
    return actionName;
  }

  /**
   * Detaches the listener added in initialize and clears the cached XML model, so a later
   * getXmlModel fetches it again from the descriptor node.
   */
  public void diagramClosing(PageFlowDiagram pageFlowDiagram) {
    super.diagramClosing(pageFlowDiagram);
    mXmlModel.removeModelListener(mXmlModelListener);
    mXmlModel = null;
  }

  /**
   * The navigator node the config and XML model are obtained from; while null, getStrutsConfig and
   * getXmlModel return null.
   */
  private StrutsConfigNode mDescriptorNode = null;
  private Project mProject = null;
  private XmlModel mXmlModel;
  private StrutsXmlModelListener mXmlModelListener;
  /**
   * False while loading or reloading, true once both actions and forwards are in place.
   */
  private boolean mModelLoaded = false;
  // Set while a removal made in the XML is followed; the file is then left as it is.
  boolean mFollowingXml = false;
}
