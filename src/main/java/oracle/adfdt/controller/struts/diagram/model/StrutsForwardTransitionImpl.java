package oracle.adfdt.controller.struts.diagram.model;

import oracle.adfdt.controller.diagram.model.IModelComponent;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelImpl;
import oracle.adfdt.controller.diagram.model.TransitionImplAdapter;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.util.Assert;

/**
 * Diagram transition backed by one Forward element in struts-config.xml. Its ID is never stored:
 * it is always rebuilt from the source node's ID and the forward name, so renaming the forward
 * changes the ID.
 */
public class StrutsForwardTransitionImpl extends TransitionImplAdapter
  implements StrutsConfigElement, NameHolder, PathHolder {

  public StrutsForwardTransitionImpl() {
    super();
  }

  public StrutsForwardTransitionImpl(Forward forward) {
    super();
    setForward(forward);
  }

  /**
   * Initializes the component. Verifies that the forward exists;
   * if it doesn't, the forward is created.
   *
   * @see oracle.adfdt.controller.diagram.model.ModelComponentImpl#initialize()
   */
  public void initialize() {
    Forward f = null;
    try {
      f = getForward();
      if (f == null) {
        f = createForward();
        // Both a null result and any exception end in a RuntimeException naming this component's
        // ID.
        if (f == null) {
          throw new RuntimeException("Could not find or create Element: " + getId());
        }
        setForward(f);
      }
    }
    catch (Exception e) {
      Assert.printStackTrace(e);
      throw new RuntimeException("Could not find or create Element: " + getId() +
        "\n   Original Message: " + e);
    }
  }

  /**
   * Returns the page being forwarded to.
   *
   * @return the page being forwarded to
   * @see oracle.adfdt.controller.struts.diagram.model.PathHolder#getPath()
   */
  public String getPath() {
    String path = null;
    Forward f = getForward();

    if (f != null) {
      path = f.getPath();
    }
    return path;
  }

  /**
   * Sets the page being forwarded to. Causes the underlying struts-config.xml
   * file to change.
   *
   * @param path the page being forwarded to
   * @see oracle.adfdt.controller.struts.diagram.model.PathHolder#setPath(java.lang.String)
   */
  public void setPath(String path) {
    Forward f = getForward();
    String oldPath = f.getPath();

    // The path must be non-null and a forward must already be set. The XML is only written when
    // the value actually changes.
    if (!path.equals(oldPath)) {
      f.setPath(path);
    }
  }

  /**
   * Returns the <code>StrutsForwardTransition</code> class.
   *
   * @return the <code>StrutsForwardTransition</code> class
   *
   * @see ModelComponentImpl#getComponentClass()
   */
  protected Class getComponentClass() {
    return StrutsForwardTransition.class;
  }

  /**
   * Forwards are drawn without an image.
   *
   * @return null
   *
   * @see oracle.adfdt.controller.diagram.model.ModelComponentImpl#getImageLocation()
   */
  public String getImageLocation() {
    return null;
  }

  /**
   * Returns an empty tool tip.
   *
   * @return an empty string
   */
  public String getToolTip() {
    return "";
  }

  /**
   * Sets the name of the forward.
   *
   * @param name the name of the forward
   * @see oracle.adfdt.controller.struts.diagram.model.NameHolder#setName(java.lang.String)
   */
  public void setName(String name) {
    // The ID is captured before the rename because it is built from the name. For example, source
    // "/login" with name "success" gives "/login_success". Renaming to "ok" gives "/login_ok", and
    // references are rewritten to match.
    String originalId = getId();
    Forward forward = getForward();

    forward.setName(name);

    Model model = getModel().getModel();
    model.sanitizeRef(originalId, getId());
  }

  /**
   * Returns the name of the forward.
   *
   * @return the name of the forward
   * @see oracle.adfdt.controller.struts.diagram.model.NameHolder#getName()
   */
  public String getName() {
    Forward forward = getForward();
    return ((forward != null) ? forward.getName() : null);
  }

  /**
   * Returns the label of the forward, which is its ID. This is different
   * than getName(), which returns the value stored in the
   * struts-config.xml file.
   *
   * @return the ID of this component
   */
  public String getLabel() {
    return getId();
  }

  /**
   * The ID of this component is made up of the ID of the source node, plus
   * "_", plus the name of the forward.
   *
   * @return the ID of this component
   */
  public String getId() {
    return generateId(((IModelComponent)getSourceNode()).getId(), 
                         getName());
  }

  /**
   * Example: source "/login" and forward "success" give "/login_success". A null name becomes
   * "null" through string concatenation.
   */
  public static String generateId(String sourcePath, String forwardName) {
    return sourcePath + "_" + forwardName;
  }
  
  /**
   * Sets the label by setting the name of the forward stored in the
   * struts-config.xml file.
   *
   * @param label the name of the forward
   */
  public void setLabel(String label) {
    setName(label);
  }

  /**
   * Does nothing.
   *
   * @param id ignored
   * @see oracle.adfdt.controller.diagram.model.IModelComponent#setId(java.lang.String)
   */
  public void setId(String id) {
    // IDs are always derived in getId, so an explicit ID cannot be stored.
    ;
  }

  /**
   * Returns the source and destination for this forward.
   * A null entry in the returned array means that the source or
   * destination component could not be found.
   *
   * @param project the project whose struts-config.xml will be updated
   * @param strutsConfig the StrutsConfig created from the file
   * @param impl the StrutsModelImpl
   * @param forward the forward to be parsed
   */
  public static Vertex[] extractSrcAndDest
    (Project project,
     StrutsConfig strutsConfig,
     StrutsModelImpl impl,
     Forward forward) {
    Vertex[] returnArray = null;
    String servletExtension = Utils.getServletExtension(project);
    Model model = impl.getModel();
    Action action = forward.getParentAction();
    String name = action.getPath();

    name = Utils.deriveActionName(name, servletExtension);

    Vertex src = (Vertex)model.getComponent(name.trim());
    String fullPath = forward.getPath();
    String path = fullPath;
    // Strips any query string before classifying the target, so "/edit.do?id=3" is looked up as
    // "/edit.do".
    int index = fullPath.indexOf("?");
    if (index != -1) {
      path = fullPath.substring(0, index);
    }
    Vertex dest = null;
    // A path ending in the servlet extension, or with no dot at all, is treated as an action.
    // Anything else is a page or a Tiles definition.
    if (path.endsWith(servletExtension) ||
        (path.indexOf('.') < 0)) {
      path = Utils.deriveActionName(path, servletExtension);
      dest = (Vertex)model.getComponent(path);
    }
    else {
      // Only plain page paths are rewritten against the technology scope. A Tiles definition name
      // is looked up unchanged.
      if (TilesUtils.findTilesDefinition(project, strutsConfig, path) == null) {
        TechnologyScopeConfiguration tsc = 
          TechnologyScopeConfiguration.getInstance(project);
        path = Utils.derivePagePath(tsc.getTechnologyScope(), path);
      }

      // The following code ensures that the path is set properly,
      // even if the path does not exist in the project.
      dest = (Vertex)model.getComponent(path);
      // A missing page is created so the forward still has a destination. A failed add is ignored,
      // and the new page is still returned.
      if (dest == null) {
        dest = impl.createPage(path);
        try {
          model.addComponent((StrutsPage)dest);
        }
        catch (Exception e) {
          ;
        }
      }
    }

    //
    // Hook up the source and destination components
    //
    returnArray = new Vertex[2];
    // Always two entries, source first. Either may be null when no component is registered under
    // the derived name.
    returnArray[0] = src;
    returnArray[1] = dest;
    return returnArray;
  }

  /**
   * Creates a forward, if one doesn't already exist.
   *
   * @throws Exception if something goes wrong creating the forward
   * @return the forward
   */
  protected Forward createForward() throws Exception {
    // The source node must be a StrutsAction. The new name is unique among that action's forwards.
    StrutsConfig strutsConfig = getStrutsConfig(true);
    ActionMappings actionMappings = strutsConfig.getActionMappings();
    Action action = 
      actionMappings.findAction(((StrutsAction)getSourceNode()).getPath());

    String path = null;
    // A destination action is referenced by its action path plus the servlet extension. A
    // destination page is referenced by its own path.
    if (getDestNode() instanceof StrutsAction) {
      Action dest = 
        actionMappings.findAction(((StrutsAction)getDestNode()).getPath());
      path = 
          StrutsDiagramUtils.deriveActionPath(dest.getPath(), 
                                              Utils.getServletExtension(getProject()));
    }
    else {
      path = ((StrutsPage)getDestNode()).getPath();
    }

    String name = StrutsDiagramUtils.getUniqueForwardName(action);
    return action.addForward(name, path);
  }

  /**
   * Returns the contents of the struts-config.xml file.
   *
   * @param createFlag if true, creates struts-config.xml if it does not exist;
   * if false, does nothing
   *
   * @return the StrutsConfig
   */
  protected StrutsConfig getStrutsConfig(boolean createFlag) {
    StrutsModelImpl model = (StrutsModelImpl)getModel();
    return model.getStrutsConfig(createFlag);
  }

  /**
   * Returns the project.
   *
   * @return the project
   */
  protected Project getProject() {
    StrutsModelImpl model = (StrutsModelImpl)getModel();
    return model.getProject();
  }

  /**
   * Returns the associated forward.
   *
   * @return the forward
   */
  public Forward getForward() {
    return mForward;
  }

  /**
   * Sets the associated forward.
   *
   * @param forward the forward
   */
  public void setForward(Forward forward) {
    // The first assignment only stores the forward. A later one re-derives both endpoints from the
    // new forward. If the derived ID changes, model references move from the old ID to the new
    // one.
    if (mForward == null) {
      mForward = forward;
    }
    else {
      // Must be read before mForward is replaced, because getId depends on the current forward's
      // name.
      String oldId = getId();
      mForward = forward;
      Vertex[] hooks = 
        extractSrcAndDest(getProject(), 
                          getStrutsConfig(false),
                          (StrutsModelImpl)getModel(),
                          forward);
      setSourceNode(hooks[0]);
      setDestNode(hooks[1]);

      String newId = getId();
      // see if the ID has changed, if so, update any refs
      if (!oldId.equals(newId)) {      
        ModelImpl modelImpl = getModel();
        Model model = null;
        if ((modelImpl == null) ||
            ((model = modelImpl.getModel()) == null)) {
          ;
        }
        else {
          model.sanitizeRef(oldId, newId);
        }
      }
    }
  }

  private Forward mForward = null;  // Associated XML node
}
