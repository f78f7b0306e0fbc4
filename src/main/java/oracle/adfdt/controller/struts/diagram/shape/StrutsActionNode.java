/*
 * Diagram shape for a Struts action that reads and writes the StrutsAction model component behind
 * it through getModelComponent. Nearly every accessor catches all exceptions, so getters fall back
 * to null and setters leave the model unchanged on failure. Edits that call notifyChange lead to
 * notifyChangeInternal, which normalises the stored path and then offers to turn the node into a
 * page forward once a forward is set. The node registers as a page-flow diagram listener in
 * initShape and deregisters in diagramClosing. The navigation methods open the linked page, Java
 * class or form bean through StrutsDiagramUtils.
 */
package oracle.adfdt.controller.struts.diagram.shape;

import java.awt.Color;
import java.awt.Frame;

import javax.swing.JOptionPane;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.model.IStrutsPage;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsModel;
import oracle.adfdt.controller.struts.diagram.registry.RStrutsActionNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.data.UnresolvedElementException;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.util.alert.CWException;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class StrutsActionNode extends BaseStrutsNode
{
  public StrutsActionNode(ElementReference elemRef)
  {
    super(elemRef);
  }
  public StrutsActionNode(InfoMap rootNode)
  {
    super(rootNode);
  }

  /**
   * Initializes the shape and registers this node as a listener on its diagram.
   * @throws CWException if an error occurs
   */
  @Override
  public void initShape(boolean onCreate, boolean onAddToDiagram) throws CWException
  {
    super.initShape(onCreate, onAddToDiagram);
    // Registration runs after the base initialisation; if getDiagram still returns null, no
    // listener is added.
    initListeners();
  }

  private void initListeners()
  {
    PageFlowDiagram diagram = (PageFlowDiagram)getDiagram();
    if (diagram != null)
    {
      diagram.addPageFlowDiagramListener(this);
    }
  }

  private void removeListeners(PageFlowDiagram diagram)
  {
    diagram.removePageFlowDiagramListener(this);
  }

  /**
   * The displayed name is the action path itself, so renaming goes through the same checks as
   * setPath.
   */
  public String getName()
  {
    return getPath();
  }

  public void setName(String name)
  {
    setPath(name);
  }

  @Override
  public String getPath()
  {
    String returnValue = null;
    try
    {
      // Any failure, including a ClassCastException when the component is not a StrutsAction,
      // falls through to the catch and yields null.
      ModelComponent mc = getModelComponent();
      returnValue = ((StrutsAction)mc).getPath();
    }
    catch(Exception e)
    {
      returnValue = null;
    }
    return returnValue;
  }

  public String getPagePath()
  {
    // An include target wins over the action path: with include "/a.jsp" this returns "/a.jsp";
    // with no include it returns the action path.
    String include = getInclude();
    if (Utils.isDefined(include)) return include;
    return getPath();
  }

  /**
   * Rejected values return silently: undefined text, "/", ".x" and "/.x" are all ignored, while
   * "/foo" goes on to the duplicate check.
   */
  public void setPath(String aPath)
  {
    //if path is undefined, the root, or starts with a dot then cancel
    if (!Utils.isDefined(aPath) || "/".equals(aPath) || (aPath.charAt(0) == '.') || (aPath.startsWith("/.")))
    {
      return;
    }
    Diagram diagram = getDiagram();
    // Without a diagram there is no project to normalise the path against, so nothing is changed.
    if (diagram == null) return;
    try
    {
      // Clearing the cache makes getModelComponent resolve the component again instead of reusing
      // a stale one.
      setCachedModelComponent(null);
      ModelComponent mc = getModelComponent();
      //demangle action path
      aPath = Utils.deriveActionName(diagram.getApplicationContext().getProject(), aPath);
      StrutsModel model = (StrutsModel)mc.getModel();
      // The lookup uses the already-normalised path, so two spellings that normalise to the same
      // name count as duplicates.
      ModelComponent comp = model.getStrutsAction(aPath);
      // Finding this node's own component is allowed, so setting a path to its current value is
      // not reported as a clash.
      if (comp != null && comp != mc)
      {
        // The clashing path fills the {0} slot of the message, and the model is left untouched.
        JOptionPane.showMessageDialog(Ide.getMainWindow(), Res.format(Res.SET_PATH_TEXT, aPath),
                                      Res.getString(Res.SET_PATH_TITLE),
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      ((StrutsAction)mc).setPath(aPath);
      // Listeners are notified only after the new path is stored; any exception before this point
      // skips both steps.
      notifyChange();
    }
    catch(UnresolvedElementException ure)
    {
    }
    // catch and eat more mayhem
    catch(Exception e)
    {
    }
  }

  protected String getPathForForward()
  {
    String path = getPath();
    if (path != null)
    {
      // The action name becomes a request path using the project's servlet extension; a null path
      // stays null.
      path = StrutsDiagramUtils.deriveActionPath(path, Utils.getServletExtension(getDiagram().getApplicationContext().getProject()));
    }
    return path;
  }

  @Override
  protected String getLinkPath()
  {
    return getPathForForward();
  }

  public String getActionClass()
  {
    String actionClass = null;
    try
    {
      ModelComponent mc = getModelComponent();
      actionClass = ((StrutsAction)mc).getType();
    }
    catch(Exception e)
    {
      actionClass = null;
    }
    return actionClass;
  }

  public void setActionClass(String actionClass)
  {
    try
    {
      ModelComponent mc = getModelComponent();
      ((StrutsAction)mc).setType(actionClass);
    }
    catch(Exception e)
    {
    }
  }

  public String getForward()
  {
    String returnValue = null;
    try
    {
      ModelComponent mc = getModelComponent();
      returnValue = ((StrutsAction)mc).getForward();
    }
    catch(Exception e)
    {
      returnValue = null;
    }
    return returnValue;
  }

  public void setForward(String forward)
  {
    try
    {
      ModelComponent mc = getModelComponent();
      ((StrutsAction)mc).setForward(forward);
      // The change is announced only if the write succeeded; an unresolved element leaves the
      // model and listeners as they were.
      notifyChange();
    }
    catch(UnresolvedElementException ure)
    {
      // Act as if we didn't make the change
    }
    catch(Exception e)
    {
      //eat mayhem
    }
  }

  public String getInclude()
  {
    String returnValue = null;
    try
    {
      ModelComponent mc = getModelComponent();
      returnValue = ((StrutsAction)mc).getInclude();
    }
    catch(Exception e)
    {
      returnValue = null;
    }
    return returnValue;
  }

  public void setInclude(String include)
  {
    try
    {
      ModelComponent mc = getModelComponent();
      ((StrutsAction)mc).setInclude(include);
      // Same pattern as setForward: notification follows only a successful write.
      notifyChange();
    }
    catch(UnresolvedElementException ure)
    {
      // Act as if we didn't make the change
      return;
    }
    catch(Exception e)
    {
      //eat mayhem
    }
  }

  public String getParameter()
  {
    try
    {
      ModelComponent mc = getModelComponent();
      // Returns the action's parameter, or null when the component cannot be read as a
      // StrutsAction.
      return ((StrutsAction)mc).getParameter();
    }
    catch(Exception e)
    {
      return null;
    }
  }

  public void setParameter(String parameter)
  {
    try
    {
      ModelComponent mc = getModelComponent();
      ((StrutsAction)mc).setParameter(parameter);
      notifyChange();
    }
    catch(Exception e)
    {
    }
  }

  public String getActionMappingClass()
  {
    try
    {
      ModelComponent mc = getModelComponent();
      // Returns the action's class-name attribute (read with getClassName), as distinct from the
      // type returned by getActionClass.
      return ((StrutsAction)mc).getClassName();
    }
    catch(Exception e)
    {
      return null;
    }
  }

  @Override
  public void invokeAction(Frame modalContext)
  {
    // The modal frame argument is not used; a defined include opens that page, otherwise the
    // action's Java class is opened.
    String include = getInclude();
    if (Utils.isDefined(include))
    {
      gotoPage(null);
    }
    else
    {
      gotoCode();
    }
  }

  /**
   * Opens the page associated with this action.
   */
  public void gotoPage(Frame modalContext)
  {
    String pagePath = null;
    try
    {
      // Failures while resolving the context or opening the page are swallowed, so the call does
      // nothing on error.
      AppContext appContext = getDiagram().getApplicationContext();
      pagePath = StrutsDiagramUtils.gotoPage(appContext.getContext(), (StrutsAction)getModelComponent());
    }
    catch(Exception e)
    {
      return;
    }
  }

  public boolean isTilesDefinition()
  {
    ModelComponent mc = getModelComponent();
    // Only components implementing IStrutsPage can be tiles definitions; any other component
    // yields false.
    if (mc != null && mc instanceof IStrutsPage)
    {
      return ((IStrutsPage) mc).isTilesDefinition();
    }
    return false;
  }

  /**
   * On a change, normalizes the action path and then either handles morphing into a page
   * forward or defers that until the diagram is activated.
   */
  @Override
  protected void notifyChangeInternal() throws Exception
  {
    String path = getPath();
    Project project = null;
    PageFlowDiagram diagram = (PageFlowDiagram)getDiagram();
    // Without a diagram, nicePath equals path, so no rewrite happens below.
    String nicePath = path;
    if(diagram != null)
    {
      project = diagram.getApplicationContext().getProject();
      nicePath = Utils.deriveActionName(project, path);
    }

    if (path != null &&
        nicePath != null)
    {
      // The path is rewritten only when normalisation changes it, which avoids calling setPath on
      // every change.
      if (!path.equals(nicePath))
      {
        setPath(nicePath);
      }
    }

    if (diagram != null)
    {
      // Morphing shows dialogs, so it runs only while the diagram is visible; otherwise the editor
      // is asked to call back once it is activated.
      if (diagram.isVisible())
      {
        handleMorph();
      }
      else
      {
        ((PageFlowEditor)diagram.getApplicationContext()).notifyWhenActivated(this);
      }
    }
  }

  protected void handleMorph() throws Exception
  {
    String forward = getForward();
    // Morphing needs a defined forward, no morph already in progress, and a node that is not
    // already a StrutsPageNode.
    if (!RStrutsActionNode.isMorphing() &&
        Utils.isDefined(forward) &&
        !(this instanceof StrutsPageNode))
    {
      DiagramEdge[] srcEdges = getSrcEdges();
      int result = JOptionPane.YES_OPTION;
      // The user is asked only when outgoing edges would be lost; with no edges the result stays
      // YES and the node morphs without a prompt.
      if (srcEdges != null && srcEdges.length > 0)
      {
        result = JOptionPane.showConfirmDialog(Ide.getMainWindow(),
                                               Res.format(Res.MORPH_CONFIRM_TEXT, getPath()),
                                               Res.getString(Res.MORPH_CONFIRM_TITLE),
                                               JOptionPane.YES_NO_OPTION,
                                               JOptionPane.WARNING_MESSAGE);
      }

      if (result == JOptionPane.YES_OPTION)
      {
        ((RStrutsActionNode)(Object)getRegisteredShape()).morph("StrutsPage", this);
      }
      // Answering No keeps the action and clears its forward; closing the dialog returns
      // CLOSED_OPTION, so neither branch runs.
      if (result == JOptionPane.NO_OPTION)
      {
        setForward("");
      }
    }
  }

  /**
   * This will try to find the java class and open it in an editor.
   */
  public void gotoCode()
  {
    // The class is read before and after opening the editor, so a change of action type made there
    // triggers notifyChange.
    String origClassname = getActionClass();
    try
    {
      AppContext appContext = getDiagram().getApplicationContext();
      Project project = appContext.getProject();
      if (project == null)
      {
        return;
      }
      StrutsDiagramUtils.gotoCode(appContext.getContext(), (StrutsAction)getModelComponent());
    }
    catch(Exception e)
    {
      return;
    }
    try
    {
      String classname = getActionClass();
      // A null class name throws here and is caught, so no notification is sent.
      if (!classname.equals(origClassname))
      {
        notifyChange();
      }
    }
    catch(Exception ex)
    {
      //eat mayhem
    }
  }

  public void gotoBean()
  {
    // Unlike the other accessors there is no null or exception guard, so calling this on a shape
    // without a diagram throws.
    Context context = getDiagram().getApplicationContext().getContext();
    StrutsDiagramUtils.gotoBean(context, (StrutsAction)getModelComponent());
  }

  public String getBeanName()
  {
    String beanName = null;
    Diagram diagram = getDiagram();
    Project project = null;
    if (diagram != null)
    {
      project = diagram.getApplicationContext().getProject();
    }
    // Without a project the form bean is not read, and the result is null.
    if (project == null) return beanName;
    try
    {
      StrutsAction strutsAction = (StrutsAction)getModelComponent();
      return strutsAction.getFormBean();
    }
    catch(Exception e)
    {
      return null;
    }
  }

  public void setBeanName(String beanName)
  {
    Diagram diagram = getDiagram();
    Project project = null;
    if (diagram != null)
    {
      project = diagram.getApplicationContext().getProject();
    }
    if (project == null) return;

    try
    {
      StrutsAction action = (StrutsAction)getModelComponent();
      // The form bean is written without calling notifyChange, unlike setForward or setPath.
      action.setFormBean(beanName);
    }
    catch(Exception e)
    {
      //eat mayhem
    }
  }

  public String findRelatedFormBeanType()
  {
    String typeName = "";
    return typeName;
  }

  public ModelComponent findRelatedFormBean()
  {
    return null;
  }

  protected Node getClassNode(String clazz) throws Exception
  {
    // Resolves a class name to its Java source node within the diagram's project; errors propagate
    // to the caller.
    return Utils.getJavaSourceNode(getDiagram().getApplicationContext().getProject(),
                                                  clazz);
  }

  @Override
  public void diagramClosing(PageFlowDiagram diagram)
  {
    // The base handling runs first, then this node stops listening to the closing diagram.
    super.diagramClosing(diagram);
    removeListeners(diagram);
  }

  protected Color getThumbnailFillColor()
  {
    return sThumbnailFillColor;
  }

  /**
   * Fill colour for this node's thumbnail, pure green at RGB (0, 134, 0).
   */
  private static final Color sThumbnailFillColor = new Color(0, 134, 0);  // green
  private static boolean mActionMorphing = false;
}
