/*
 * Static helpers for the Struts page-flow diagram. They convert a struts-config descriptor URI
 * into its diagram file URI and back, and resolve the matching config, model and page nodes
 * through NodeFactory. They also read and save settings in the default core of the registered
 * "oxd_struts" diagram, and send a diagram action to its code, form bean or page. Most
 * diagram-based helpers reach the config node and project by casting the diagram's application
 * context to StrutsEditor. deriveDiagramUri and deriveDescriptorUri must stay in step so that a
 * config file and its diagram can find each other.
 */
package oracle.adfdt.controller.struts.diagram;

import java.io.IOException;
import java.net.URL;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.model.ModelComponentImpl;
import oracle.adfdt.controller.struts.StrutsArb;
import oracle.adfdt.controller.struts.addin.AddinArb;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsActionImpl;
import oracle.adfdt.controller.struts.diagram.model.StrutsModelImpl;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.tiles.navigator.TilesDefinitionsNode;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.registry.CoreProvider;
import oracle.bm.diagrammer.registry.DiagramRoot;
import oracle.bm.diagrammer.registry.RegisteredDiagram;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

public abstract class StrutsDiagramUtils extends DiagramUtils
{
  /**
   * Option codes passed to invokeGoto; they select which branch of its switch runs.
   */
  private static final int GOTO_CODE = 1;
  private static final int GOTO_BEAN = 2;
  private static final int GOTO_PAGE = 3;

  /**
   * Trims the name and splits off any query part with CommonUtils.getPathComponents. It appends
   * the extension unless the name already ends with it, turns spaces into underscores and puts the
   * query back. If the split gives "my action" and "?x=1" and the extension is ".do", the result
   * is "my_action.do?x=1". Names that Utils.isDefined rejects come back unchanged.
   */
  public static String deriveActionPath(String actionName, String servletExtension)
  {
    if (!Utils.isDefined(actionName))
      return actionName;


    actionName = actionName.trim();
    String[] actionPathComponents = CommonUtils.getPathComponents(actionName);
    actionName = actionPathComponents[0];
    String queryString = actionPathComponents[1];

    if (!actionName.endsWith(servletExtension))
      actionName = actionName + servletExtension;
    actionName = actionName.replace(' ', '_');

    if (queryString != null)
      actionName = actionName + queryString;
    return actionName;
  }

  /**
   * Same steps as the overload above, but the extension comes from Utils.getServletExtension for
   * the project.
   */
  public static String deriveActionPath(Project project, String actionName)
  {
    if (!Utils.isDefined(actionName))
      return actionName;

    String mappingExt = Utils.getServletExtension(project);
    actionName = actionName.trim();
    String[] actionNameComponents = CommonUtils.getPathComponents(actionName);
    actionName = actionNameComponents[0];
    String queryString = actionNameComponents[1];

    if (!actionName.endsWith(mappingExt))
      actionName = actionName + mappingExt;
    actionName = actionName.replace(' ', '_');

    if (queryString != null)
      actionName = actionName + queryString;
    return actionName;
  }

  /**
   * Reads one value from the default core of the "oxd_struts" registered diagram, the same map
   * that setStrutsIdeSetting writes.
   */
  public static Object getStrutsIdeSetting(String key) {
    RegisteredDiagram rd = DiagramRoot.getRegisteredDiagram("oxd_struts");
    InfoMap core = rd.getDefaultCoreProvider().getDefaultCore(rd);

    return core.get(key);
  }

  public static void setStrutsIdeSetting(String key, Object value) {
    RegisteredDiagram rd = DiagramRoot.getRegisteredDiagram("oxd_struts");
    CoreProvider provider = rd.getDefaultCoreProvider();
    InfoMap core = provider.getDefaultCore(rd);
    // After the put, the whole core is handed back to the same provider's saveCore, so that
    // provider persists the change.
    core.put(key, value);

    provider.saveCore(rd, core);
  }

  /**
   * Uses the current naming convention, in which directories in the diagram name are kept as real
   * path segments.
   */
  public static StrutsConfigNode getStrutsConfigNode(Project project, URL modelNodeURL)
  {
    return getStrutsConfigNode(project, modelNodeURL, false);
  }

  /**
   * Uses the older convention, in which "_SEP_" in the diagram file name stands for a directory
   * separator.
   */
  public static StrutsConfigNode getStrutsConfigNodeOld(Project project, URL modelNodeURL)
  {
    return getStrutsConfigNode(project, modelNodeURL, true);
  }

  /**
   * Turns the diagram URL into a URI relative to the base diagram directory and maps it to a
   * descriptor URI. It then resolves that URI against the project's HTML root. Returns null when
   * the resolved node is not a StrutsConfigNode, or when findOrCreate throws one of the two caught
   * exceptions, which are swallowed.
   */
  private static StrutsConfigNode getStrutsConfigNode(Project project, URL modelNodeURL, boolean oldFileConvention)
  {
    StrutsConfigNode retNode = null;
    URL diagramPath = DiagramUtils.getBaseDiagramPath(project);
    String modelNodeUri = Utils.extractRelativeUri(diagramPath, modelNodeURL);
    // Reading the first character needs a non-empty relative URI; the slash is dropped so the
    // name-to-descriptor rules see a bare relative name.
    if (modelNodeUri.toCharArray()[0] == '/') // Remove first slash
      modelNodeUri = modelNodeUri.substring(1);
    String strutsConfigUri = oldFileConvention ? deriveDescriptorUriOld(modelNodeUri) :
                                                 deriveDescriptorUri(modelNodeUri);
    try
    {
      URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
      URL configNodeURL = URLFactory.newURL(htmlRoot,
                                            strutsConfigUri.trim());
      Object node = NodeFactory.findOrCreate(configNodeURL);
      if (node instanceof StrutsConfigNode)
        retNode = (StrutsConfigNode)node;
    }
    catch (InstantiationException ex)
    {
    }
    catch (IllegalAccessException ex)
    {
    }
    return retNode;
  }

  public static String deriveDescriptorUri(String modelNodeUri)
  {
    return deriveDescriptorUri(modelNodeUri, false);
  }

  public static String deriveDescriptorUriOld(String modelNodeUri)
  {
    return deriveDescriptorUri(modelNodeUri, true);
  }

  /**
   * Derives the Struts config node uri from the Struts model node uri
   */
  private static String deriveDescriptorUri(String modelNodeUri, boolean oldFileConvention)
  {
    // The default diagram name, with or without a leading slash, maps to the fixed default
    // descriptor. Any other name keeps its dot, loses the "oxd_struts" suffix and gains "xml". For
    // example, "admin/config.oxd_struts" becomes "admin/config.xml". Under the old convention,
    // "sub_SEP_a.oxd_struts" becomes "sub/a.xml".
    if (!"StrutsPageFlow.oxd_struts".equals(modelNodeUri) &&
        !"/StrutsPageFlow.oxd_struts".equals(modelNodeUri))
    {
      int extIndex = modelNodeUri.lastIndexOf("oxd_struts");
      if (extIndex != -1)
        modelNodeUri = modelNodeUri.substring(0, extIndex);

      if (oldFileConvention)
        modelNodeUri = modelNodeUri.replaceAll("_SEP_", "/");
      modelNodeUri = modelNodeUri + "xml";
    }
    else
    {
      modelNodeUri = "/WEB-INF/struts-config.xml";
    }
    return modelNodeUri;
  }

  public static final StrutsModelNode getModelNode(Project project,
                                                  String configNodeUri,
                                                  boolean create)
  {
    URL diagramPath = getBaseDiagramPath(project);
    return getModelNode(project, configNodeUri, diagramPath, create);
  }

  /**
   * The diagram path is built by plain string concatenation onto the directory's file path, so the
   * directory path must end with a separator. With directory "/proj/model/" and config
   * "/WEB-INF/struts-config.xml", the result is "/proj/model/StrutsPageFlow.oxd_struts". If the
   * node found is not a StrutsModelNode, the casts throw ClassCastException.
   */
  public static final StrutsModelNode getModelNode(Project project,
                                                   String configNodeUri,
                                                   URL diagramDirURL,
                                                   boolean create)
  {
    StrutsModelNode retNode = null;
    String diagramUri = deriveDiagramUri(configNodeUri);
    if (diagramUri.toCharArray()[0] == '/') // Remove first slash
      diagramUri = diagramUri.substring(1);
    URL diagramNodeURL = URLFactory.newFileURL(diagramDirURL.getFile().trim() + diagramUri.trim());

    // When create is true, the node is looked up or created, and the swallowed exceptions leave
    // null. Otherwise only NodeFactory.find is used.
    if (create)
    {
      try
      {
        retNode = (StrutsModelNode)NodeFactory.findOrCreate(diagramNodeURL);
      }
      catch (InstantiationException ex)
      {
      }
      catch (IllegalAccessException ex)
      {
      }
    }
    else
    {
      retNode = (StrutsModelNode)NodeFactory.find(diagramNodeURL);
    }
    return retNode;
  }

  /**
   * Derives the Struts model node name from the Struts map node name
   */
  public static StrutsModelNode getModelNode(Project project, StrutsConfigNode node)
  {
    // Always passes create as true, so the model node is made when it does not exist yet.
    return getModelNode(project, node.getURL(), true);
  }

  public static final StrutsModelNode getModelNode(Project project,
                                                   URL configNodeURL,
                                                   boolean create)
  {
    // The config URL is made relative to the HTML root, as the reverse mapping resolves it; a null
    // project or no relative URI gives null.
    String configNodeUri = null;
    if (project != null)
    {
        configNodeUri = Utils.extractRelativeUri
                        (J2eeSettings.getInstance(project).getHtmlRootDirectory(), configNodeURL);
    }
    if (configNodeUri == null) return null;
    return getModelNode(project, configNodeUri, create);
  }

  /**
   * Tries "success" first, then "forward1", "forward2" and so on until the action has no forward
   * by that name. If "success" and "forward1" are taken, the result is "forward2".
   */
  public static String getUniqueForwardName(Action parent)
  {
    String currentName = "success";
    int i = 1;
    while (parent.findForward(currentName) != null)
    {
      currentName = "forward" + i++;
    }
    return currentName;
  }

  /**
   * Accepts whatever the base diagram accepts, except a StrutsConfigNode.
   */
  public static boolean canBeDroppedOnDiagram(Object element)
  {
    if (DiagramUtils.canBeDroppedOnDiagram(element) &&
        !(element instanceof StrutsConfigNode))
    {
      return true;
    }
    return false;
  }

  public static void gotoBean(Context context, StrutsAction action)
  {
    invokeGoto(context, action, GOTO_BEAN);
  }

  public static void gotoCode(Context context, StrutsAction action)
  {
    invokeGoto(context, action, GOTO_CODE);
  }

  /**
   * Only the page option yields a value: the page path returned by Utils.gotoPage.
   */
  public static String gotoPage(Context context, StrutsAction action)
  {
    return invokeGoto(context, action, GOTO_PAGE);
  }

  /**
   * Adds the module prefix of the diagram's config node to the path. When the application context
   * is null, Utils.getPathWithModuleName is called with a null project and a null config node.
   */
  public static String getPathWithModuleName(StrutsDiagram diagram, String path)
  {
    StrutsEditor editor = (StrutsEditor)diagram.getApplicationContext();
    StrutsConfigNode configNode = null;
    Project project = null;
    if (editor != null){
      configNode = editor.getStrutsConfigNode();
      project = editor.getProject();
    }
    return Utils.getPathWithModuleName(project, configNode, path);
  }

  /**
   * Resolves the page that a diagram action points to. Returns null when the action has no
   * StrutsActionImpl, the editor has no config node, or the impl holds no Action.
   */
  public static TextNode getPageNode(StrutsDiagram diagram,
                                     StrutsAction action,
                                     boolean create)
  {
    StrutsConfigNode configNode = null;
    Action actionComponent = null;
    TextNode returnNode = null;
    StrutsActionImpl impl = (StrutsActionImpl)action.getModelComponentImpl();
    if (impl != null){
      StrutsEditor editor = (StrutsEditor)diagram.getApplicationContext();
      configNode = editor.getStrutsConfigNode();
      if (configNode != null)
      {
        actionComponent = impl.getAction();
        if (actionComponent != null)
        {
          returnNode = Utils.getPageNode(editor.getContext().getProject(),
                                         configNode,
                                         actionComponent,
                                         create);
        }
      }
    }
    return returnNode;
  }

  /**
   * Drops any query string and adds the module prefix. The result is resolved against the HTML
   * root and looked up. When create is true and nothing is found, the node is found or created. A
   * new node is set up and saved, with any IOException on save ignored, and then added to the
   * project if the project allows it. For example, "/edit.jsp?id=3" is looked up as "/edit.jsp"
   * plus any module prefix.
   */
  public static TextNode getPageNode(StrutsDiagram diagram, String path, boolean create)
    throws Exception
  {
    URL url = null;
    TextNode node = null;
    if (diagram == null)
      return null;
    Project project = diagram.getApplicationContext().getProject();
    int questionMarkIndex = path.indexOf('?');
    // With no "?", the whole path is kept.
    if (questionMarkIndex == -1)
      questionMarkIndex = path.length();
    String lookupPath = path.substring(0, questionMarkIndex);
    lookupPath = getPathWithModuleName(diagram, lookupPath);

    URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
    url = URLFactory.newURL(htmlRoot, lookupPath);
    node = (TextNode)NodeFactory.find(url);

    if (create && node == null)
    {
      node = (TextNode)NodeFactory.findOrCreate(url);
      if (node.isNew())
      {
        Utils.initializePageNode(project, node);
        try
        {
          node.save();
        }
        catch (IOException ex2)
        {
        }
      }

      if (node != null && project.canAdd(node))
      {
        project.add(node, true);
      }
    }
    return node;
  }

  /**
   * Overload for diagram actions. Returns null when the model component is not a StrutsActionImpl.
   */
  public static String getUniqueForwardName(StrutsAction parentAction)
  {
    ModelComponentImpl actionImpl = parentAction.getModelComponentImpl();
    if (actionImpl instanceof StrutsActionImpl)
    {
      Action action = ((StrutsActionImpl)actionImpl).getAction();
      return getUniqueForwardName(action);
    }
    return null;
  }

  /**
   * Used to determine whether the context node has been set to the struts-config.xml node,
   * in which case, if the config file has more than 100 actions in it, the user is asked
   * whether to open it in the xml editor instead of the diagram.
   * @param context
   * @param node - The context node. If null, this will be obtained from the context
   */
  public static boolean handleOpenLargeDiagram(Context context, Node node)
  {
    if (node == null)
    {
      node = context.getNode();
    }

    boolean ret = false;
    if (node != null && node instanceof StrutsConfigNode &&
        !isPageFlowEditorOpen((StrutsConfigNode)node))
    {
      // Handle opening a struts-config.xml node that is not already shown
      // in a page flow editor
      StrutsConfigNode configNode = (StrutsConfigNode)node;
      String recentEditor = getRecentEditor(configNode);
      // Handles only config nodes last opened in the page-flow editor or one of the two named
      // model addins, or nodes with no recorded editor. For other recent editors the method
      // returns false.
      if (recentEditor == null ||
          StrutsEditor.class.getName().equals(recentEditor) ||
          "oracle.adfdt.controller.struts.diagram.StrutsModelAddin".equals(recentEditor) ||
          "oracle.adfdt.controller.struts.diagram.db.ADFStrutsModelAddin".equals(recentEditor))
      {
        int numActions = configNode.getNumActions();
        // With 100 or fewer actions nothing is asked and false is returned, so the usual opening
        // path still applies.
        if (numActions > 100)
        {
          int conf = MessageDialog.confirmOrCancel(Ide.getMainWindow(),
                               AddinArb.format(AddinArb.OPEN_SOURCE_CONFIRM_TEXT,
                                               URLFileSystem.getFileName(configNode.getURL()),
                                               numActions+""),
                               AddinArb.getString(AddinArb.OPEN_SOURCE_CONFIRM_TITLE),
                               null);
          // A result of 1 opens the source in the code editor and returns true. A result of -1
          // returns true with nothing opened. Any other result opens the diagram and returns what
          // openDiagram reports.
          if (conf == 1)
          {
            EditorManager editorManager = EditorManager.getEditorManager();
            Context ctxForEditorOpen = context;
            // The code editor opens on the context's node, so a copy of the context is pointed at
            // the config node and the caller's context stays as it is.
            if (!(context.getNode() instanceof StrutsConfigNode))
            {
              ctxForEditorOpen = new Context(context);
              ctxForEditorOpen.setNode(configNode);
            }
            editorManager.openEditor
              (new OpenEditorOptions(ctxForEditorOpen, CodeEditor.class));
            ret = true;
          }
          else if(conf == -1)
            ret = true;
          else
            ret = DiagramUtils.openDiagram(configNode);
        }
      }
    }
    return ret;
  }

  /**
   * Navigates to the code, the form bean or the page of the given
   * StrutsAction on the page flow diagram.
   * @param context
   * @param action
   * @param gotoOption
   * @return the page path when navigating to the page, otherwise null
   */
  private static String invokeGoto(Context context, StrutsAction action, int gotoOption)
  {
    String assertMessage = null;
    StrutsConfigNode configNode = null;
    String pagePath = null;
    StrutsActionImpl impl = (StrutsActionImpl)action.getModelComponentImpl();
    if (impl != null){
      Action actionComponent = impl.getAction();
      if (actionComponent != null){
        switch (gotoOption) {
          case GOTO_CODE :
            Utils.gotoCode(context, actionComponent);
            break;
          case GOTO_BEAN:
            Utils.gotoBean(context, actionComponent);
            break;
          case GOTO_PAGE:
            // Page navigation also needs the descriptor node, which is taken from the action's
            // owning StrutsModelImpl.
            configNode = ((StrutsModelImpl)impl.getModel()).getDescriptorNode();
            pagePath = Utils.gotoPage(context, configNode, actionComponent);
            break;
          default :
            assertMessage = "Unknown gotoOption specified";
        }
      }
      else{
        assertMessage = "Action ModelComponentImpl: " + action.getId() + " does not have component set";
      }
    }
    else{
      assertMessage = "Action: " + action.getId() + " does not have ModelComponentImpl set";
    }
    return pagePath;
  }

  /**
   * Looks the name up among the tiles definitions of the diagram's struts config. Returns null
   * when the name, the diagram or the editor's config node is null.
   */
  public static TilesDefinitionsNode findTilesDefinitionNode(String name, StrutsDiagram diagram){
    if (name == null)
      return null;
    if (diagram == null)
      return null;
    StrutsEditor editor = (StrutsEditor)diagram.getApplicationContext();
    StrutsConfigNode configNode = editor.getStrutsConfigNode();
    if (configNode == null)
      return null;
    Project project = editor.getProject();
    return TilesUtils.findTilesDefinitionNode(project, configNode.getStrutsConfig(project),name);
  }

  /**
   * True only when TilesUtils finds a tiles definition with that name in the diagram's struts
   * config.
   */
  public static boolean isTilesDefinition(String name, StrutsDiagram diagram)
  {
    if (name == null)
      return false;
    if (diagram == null)
      return false;
    StrutsEditor editor = (StrutsEditor)diagram.getApplicationContext();
    StrutsConfigNode configNode = editor.getStrutsConfigNode();
    if (configNode == null)
      return false;
    Project project = editor.getProject();
    return TilesUtils.findTilesDefinition(project, configNode.getStrutsConfig(project),name) != null;
  }

  public static String deriveDiagramUri(String descriptorNodeUri)
  {
    return deriveDiagramUri(descriptorNodeUri, false);
  }

  public static String deriveDiagramUriOld(String descriptorNodeUri)
  {
    return deriveDiagramUri(descriptorNodeUri, true);
  }

  /**
   * Derives the Struts model node uri from the Struts map node uri
   */
  private static String deriveDiagramUri(String descriptorNodeUri, boolean oldFileConvention)
  {
    // The inverse of deriveDescriptorUri. The default descriptor maps to the default diagram name.
    // Any other URI loses everything from its last ".xml" and gains ".oxd_struts". For example,
    // "/WEB-INF/admin.xml" becomes "/WEB-INF/admin.oxd_struts", and getModelNode later strips the
    // leading slash.
    if ("/WEB-INF/struts-config.xml".equals(descriptorNodeUri))
    {
      return "StrutsPageFlow.oxd_struts";
    }
    else
    {
      int xmlIndex = descriptorNodeUri.lastIndexOf(".xml");
      if (xmlIndex != -1)
        descriptorNodeUri = descriptorNodeUri.substring(0, xmlIndex);

      // remove /WEB-INF dir if present
      if (oldFileConvention)
      {
        // In the old convention, "/WEB-INF/sub/a.xml" becomes "sub/a" here, and then
        // "sub_SEP_a.oxd_struts" further down.
        descriptorNodeUri = descriptorNodeUri.replaceFirst("/WEB-INF/", "");

        // The length check keeps a lone "/" as it is.
        if (descriptorNodeUri != null &&
            descriptorNodeUri.toCharArray()[0] == '/' && descriptorNodeUri.length() > 1) // Remove first slash
          descriptorNodeUri = descriptorNodeUri.substring(1);
        descriptorNodeUri = descriptorNodeUri.replaceAll("/", "_SEP_");
      }

      descriptorNodeUri = descriptorNodeUri + '.';
      descriptorNodeUri = descriptorNodeUri + "oxd_struts";
    }
    return descriptorNodeUri;
  }

  /**
   * True only when the diagram's editor exists, is visible and is not showing its XML editor.
   */
  public static final boolean isStrutsDiagramShowing(StrutsDiagram diagram)
  {
    if (diagram == null) return false;

    StrutsEditor editor = (StrutsEditor)diagram.getApplicationContext();
    if ((editor != null) &&
         editor.isVisible() &&
        !DiagramUtils.isXMLEditorActive(editor.getContext()))
    {
       return true;
    }
    else
    {
       return false;
    }
  }

  public static final String getPresentationName(String shapeType)
  {
    // Names from the base class win. Otherwise the known Struts shape types map to StrutsArb
    // resource strings. An unknown type returns whatever the base lookup gave.
    String presentationName = DiagramUtils.getPresentationName(shapeType);

    if (Utils.isDefined(presentationName))
    {
      return presentationName;
    }
    else
    {

      if ("StrutsAction".equals(shapeType))
      {
        presentationName = StrutsArb.getString(15);
      }
      else if ("StrutsForward".equals(shapeType))
      {
        presentationName = StrutsArb.getString(16);
      }
      else if ("StrutsPageLink".equals(shapeType))
      {
        presentationName = StrutsArb.getString(17);
      }
      else if ("StrutsPage".equals(shapeType))
      {
        presentationName = StrutsArb.getString(18);
      }
      else if ("StrutsDataAction".equals(shapeType))
      {
        presentationName = StrutsArb.getString(19);
      }
      else if ("StrutsDataForwardAction".equals(shapeType))
      {
        presentationName = StrutsArb.getString(20);
      }
      else if ("StrutsSwitchAction".equals(shapeType))
      {
        presentationName = StrutsArb.getString(21);
      }

      return presentationName;
    }
  }
}
