/*
 * Registers the Struts page-flow diagram as the editor for StrutsConfigNode and sets up the
 * navigator menu listener. It also registers this class as a composite proxy, so a config file and
 * its diagram file are handled as one element, and registers the "Page Flow" preferred layout. The
 * static sAddinType records the class that initialized, which lets createModelImpl find that addin
 * instance and call its createModelImplInternal, so a subclass can supply its own model.
 */
package oracle.adfdt.controller.struts.diagram;

import java.net.URL;
import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.struts.addin.StrutsLayout;
import oracle.adfdt.controller.struts.diagram.model.StrutsModelImpl;
import oracle.adfdt.controller.struts.diagram.registry.RDiagram;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.bm.addinUtil.ModelAddin;
import oracle.bm.diagrammer.registry.RegisteredDiagramAddin;
import oracle.ide.AddinManager;
import oracle.ide.composite.CompositeFileElementProxy;
import oracle.ide.composite.CompositeFileElementRegistry;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

public class StrutsModelAddin extends ModelAddin
                              implements CompositeFileElementProxy
{
  private static final String LAYOUT_NAME = "Page Flow";

  public StrutsModelAddin()
  {
    this(new RDiagram());
  }

  protected StrutsModelAddin(RegisteredDiagramAddin rd)
  {
    super(rd);
  }

  public void initialize()
  {
    // Records the runtime class, which may be a subclass, so createModelImpl looks up this
    // instance through AddinManager.
    sAddinType = getClass();
    super.initialize();

    EditorManager editorManager = EditorManager.getEditorManager();
    editorManager.register(this, new Class[] { StrutsConfigNode.class });

    mStrutsNodeMenuListener.initialize();

    // Register our Composite Proxy.
    CompositeFileElementRegistry.registerCompositeProxy(this);

    editorManager.registerPreferredLayoutListener(StrutsConfigNode.class,
                                                   StrutsEditor.class,
                                                   LAYOUT_NAME,
                                                   StrutsLayout.getInstance());
  }
  // ********************************************************************************
  // CompositeFileElementProxy implementation
  // ********************************************************************************

  public Class getCompositeElementClass()
  {
    return StrutsConfigNode.class;
  }

  /**
   * The config file URL always comes first. The diagram file URL is added only when a model node
   * exists and its file exists on disk.
   */
  public URL[] getCompositeFileURLs(Element compositeElement)
  {
    ArrayList urls = new ArrayList();
    StrutsConfigNode configNode = (StrutsConfigNode)compositeElement;
    StrutsModelNode modelNode = configNode.getModelNode();
    urls.add(configNode.getURL());
    if (modelNode != null)
    {
      URL url = modelNode.getURL();
      if (URLFileSystem.exists(url))
      {
        urls.add(url);
      }
    }
    return (URL[])urls.toArray(new URL[0]);
  }

  /**
   * Depends on initialize having set sAddinType; the addin found is cast to StrutsModelAddin.
   */
  public static StrutsModelImpl createModelImpl(Project project,
                                                StrutsConfigNode configNode)
  {
    StrutsModelAddin modelAddin = (StrutsModelAddin)
      AddinManager.getAddinManager().getAddin(sAddinType);
    return modelAddin.createModelImplInternal(project, configNode);
  }

  protected StrutsModelImpl createModelImplInternal(Project project,
                                                StrutsConfigNode configNode)
  {
    return new StrutsModelImpl(project, configNode);
  }

  public static MenuActions getMenuActions()
  {
    return sMenuActions;
  }

  private static final MenuActions sMenuActions = new MenuActions();
  private final StrutsNodeMenuListener  mStrutsNodeMenuListener  = new StrutsNodeMenuListener();
  /**
   * Shared across all instances, so the last addin to initialize decides which one createModelImpl
   * uses.
   */
  protected static Class sAddinType;
}
