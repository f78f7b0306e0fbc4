package oracle.adfdt.controller.struts.addin;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import oracle.adfdt.controller.struts.ExtensionResources;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsConfigPageFlowFolderContentLevelFilter;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.palette.StrutsPaletteListener;
import oracle.adfdt.controller.struts.util.StrutsDialogConfigurer;
import oracle.adfdt.controller.struts.util.StrutsDialogConfigurerImpl;
import oracle.adfdt.controller.util.NodeFactoryObserver;
import oracle.bali.xml.addin.CheckSyntaxController;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.gui.jdev.explorer.XmlExplorer;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.standalone.OracleStandaloneMetadataFactory;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFile;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileException;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileRegistry;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider;
import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.ContentLevel;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.ide.palette.PaletteManager;
import oracle.ide.xml.XMLRecognizer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.model.JProjectTechnologyNotifier;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdevimpl.webapp.pageflow.technology.PageFlowTechnologyRegistry;
import oracle.jdevimpl.xml.DescriptorNode;

/**
 * Struts addin
 */
public class StrutsAddin
  implements Addin, Controller
{

  // name of the 'Struts Config' layout
  private static final String LAYOUT_NAME = "XML";
  /**
   * Stays null if the metadata file fails to load in initialize, so getMetadataProvider can return
   * null.
   */
  private static StandaloneMetadataProvider sProvider;
  private static StrutsDialogConfigurer sDialogConfigurer;
  public static StrutsDialogConfigurer getDialogConfigurer()
  {
    return sDialogConfigurer;
  }
  /**
   * Instance method writing a static field shared by all instances; until initialize runs,
   * getDialogConfigurer returns null.
   */
  public void setDialogConfigurer(StrutsDialogConfigurer configurer)
  {
    sDialogConfigurer = configurer;
  }
  public static MetadataProvider getMetadataProvider()
  {
    return sProvider;
  }
  
  //---------------------------------------------------------------------------
  // Addin Methods
  //---------------------------------------------------------------------------


  /**
   * Performs all addin initialization. This includes initializing the
   * metadata, registering DTDs, registering nodes, creating menus, etc.
   */
  public void initialize()
  {
    registerStrutsDtd();
    
    // Load the Struts metadata file and build a metadata provider from it
    URL url = StrutsAddin.class.getResource("StrutsMetadata.xml");
    // A metadata load failure is shown in a dialog and initialization continues without a
    // provider.
    try
    {
      // use a StandaloneMetadataFile to create the metadata provider.
      StandaloneMetadataFile file =
        OracleStandaloneMetadataFactory.createStandaloneMetadataFile(url);
      StandaloneMetadataFileRegistry registry =
        new StandaloneMetadataFileRegistry();
      registry.addStandaloneMetadataFile(file);
      sProvider = new StandaloneMetadataProvider(MetadataRegistry.getInstance().getBaseMetadataProvider(), registry);
    }
    catch (StandaloneMetadataFileException smfe)
    {
      ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), smfe);
    }
    
    // Any XML file whose root element is struts-config becomes a StrutsConfigNode, and the static
    // listener is attached to every such node.
    XMLRecognizer.mapRootElementToClass("struts-config", StrutsConfigNode.class);
    Node.addNodeListenerForType(StrutsConfigNode.class, STRUTS_CONFIG_NODE_LISTENER);
        
    // Listen for the save command. This is used to write out any changes in the
    // diagram when the corresponding file node is saved.
    registerTechnologyScope();
    // The controller is added only if the action exists; handleEvent then filters on this same
    // command id.
    IdeAction save = IdeAction.find(11);
    if (save != null)
    {
      save.addController(this);
    }

    XMLEditorAddin xmlAddin = (XMLEditorAddin)
      AddinManager.getAddinManager().getAddin(XMLEditorAddin.class);
    EditorManager editorManager = EditorManager.getEditorManager();
    
    // Editor registration, document info and the preferred layout are all skipped if either the
    // editor manager or the XML editor addin is missing.
    if ((editorManager != null) && (xmlAddin != null))
    {
      // Use the XML editor adapter to register StrutsConfigNode
      // for the ".xml" extension
      XMLEditorAddin.register(StrutsConfigNode.class, ".xml", null, false);

      // Register a document info for Struts config file nodes.
      Recognizer.registerDocumentInfo(
        StrutsConfigNode.class, new DocumentInfo(AddinArb.getString(
                                                   AddinArb.STRUTS_CONFIG_FILE_TYPE), AddinArb.getInstance(), 
                                                 6));

      // Register the XML editor as the preferred editor for all Struts 
      // config page nodes at runtime
      editorManager.registerPreferredLayoutListener(
        StrutsConfigNode.class, xmlAddin.getEditorClass(), LAYOUT_NAME, StrutsLayout.getInstance());
    }
    
    DescriptorNode.registerDescriptorNode(
      StrutsConfigNode.class,
      DeployArb.getString(55),
      null,
      null);
    
    // create the Struts explorer and add its context menu listener
    StrutsExplorer explorer = getStrutsExplorer();
    // getStrutsExplorer is protected so a subclass can supply its own explorer; each call returns
    // a new instance.
    explorer.getContextMenu().addContextMenuListener(
      new StrutsContextMenuListener());

    PaletteManager.getPaletteManager().addPaletteDisplayableListener(
      sStrutsPaletteListener);

    // Register a struts migrator
    StrutsProjectMigrator.initProjectMigrator();

    // adding a copy listener to the compiler
    if (oracle.ide.compiler.Compiler.getCompiler() != null)
    {
      // The copy listener is attached only when a compiler is present.
      oracle.ide.compiler.Compiler.getCompiler().addCopyListener(
        new StrutsCopyListener(StrutsConfigNode.class));
    }
    
    setDialogConfigurer(StrutsDialogConfigurerImpl.getInstance());
    // register the page flow folder filter as an asynchronous content level filter
    ContentLevel.addAsynchronousContentLevelFilter(
        StrutsConfigPageFlowFolderContentLevelFilter.getInstance());
  }

  public void shutdown()
  {
    // nothing to do
  }

  public boolean canShutdown()
  {
    return true;
  }

  //--------------------------------------------------------------------------
  // Controller Methods
  //--------------------------------------------------------------------------

  /**
  * Handler to detect a save so that any changes in the
  * model associated with the Struts Config node are written out when the
  * Struts Config node is saved, and the other way round
  */
  public boolean handleEvent(IdeAction action, Context context)
  {
    // Returns false on every path, so the event is never reported as handled here; the save goes
    // on and this controller only adds syncing.
    if (context == null) return false;
    
    int cmd = action.getCommandId();
    // A save on either side saves the other. Saving a config node saves its model and redraws the
    // diagram; saving a model node saves its config node. An IOException ends that step and the
    // command continues.
    if (cmd == 11) // save command
    {
      Element element = context.getElement();
      if (element instanceof StrutsConfigNode)
      {
        StrutsModelNode modelNode = ((StrutsConfigNode)element).getModelNode();
        if (modelNode != null)
        {
          try
          {
            modelNode.save();
            if (modelNode.getDiagram() != null)
            {
              ((StrutsDiagram) modelNode.getDiagram()).redraw();
            }
          }
          catch (IOException ioex)
          {
            ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ioex);
          }
        }
      }
      else if (element instanceof StrutsModelNode)
      {
        StrutsConfigNode configNode = ((StrutsModelNode)element).getStrutsConfigNode();
        if (configNode != null)
        {
          try
          {
            configNode.save();
          }
          catch (IOException ioex)
          {
            ExceptionDialog.showExceptionDialog (Ide.getMainWindow (), ioex);
          }
        }
      }
    }
    return false;
  }

  /**
   * Returns false, so this controller never decides whether the action is enabled.
   */
  public boolean update(IdeAction action, Context context)
  {
    return false;
  }

  /**
   * register the struts config file dtd and register it with the validator
   *
   */
  private void registerStrutsDtd()
  {
    // DTDs are looked up in jakarta-struts/lib under the parent of the product home directory. A
    // missing file skips that version, and the custom syntax plugin is registered only when the
    // 1.2 DTD exists.
    File home = new File(Ide.getProductHomeDirectory());
    String parent = home.getParent();    
    File dtd = new File(parent, "jakarta-struts/lib/struts-config_1_2.dtd");
    URL dtdUrl;
    
    if (dtd.exists())
    {
      dtdUrl = URLFactory.newFileURL(dtd);
      
    // register custom validation plug-in
      CheckSyntaxController.registerForCustomValidation(
        StrutsConfigNode.class, new StrutsCheckSyntaxPlugin(StrutsConfigNode.class));
      
      try
      {
      // If the system id is already registered, the exception is swallowed and the public id
      // mapping below is skipped as well.
      DtdRegistry.registerSystemId(
      "http://struts.apache.org/dtds/struts-config_1_2.dtd",
      dtdUrl, true, true);
      
      DtdRegistry.registerPublicId(
      "-//Apache Software Foundation//DTD Struts Configuration 1.2//EN",
      "http://struts.apache.org/dtds/struts-config_1_2.dtd");
      
      }
      catch (DtdRegistry.DuplicateSystemIdException dsidex)
      {
      }
    }
    
    // Also register 1.1 dtd
    File dtd_1_1 =
      new File(parent, "jakarta-struts/lib/struts-config_1_1.dtd");
    
    // 1.1 is registered independently of whether 1.2 was found.
    if (dtd_1_1.exists())
    {
      dtdUrl = URLFactory.newFileURL(dtd_1_1);      
      try
      {
      DtdRegistry.registerSystemId(
      "http://jakarta.apache.org/struts/dtds/struts-config_1_1.dtd",
      dtdUrl,
      true,
      true);
      
      DtdRegistry.registerPublicId(
      "-//Apache Software Foundation//DTD Struts Configuration 1.1//EN",
      "http://jakarta.apache.org/struts/dtds/struts-config_1_1.dtd");
      }
      catch (DtdRegistry.DuplicateSystemIdException dsidex)
      {
      }
    }    
  }
 
  private void registerTechnologyScope()
  {
    PageFlowTechnologyRegistry pageFlowTechnologyRegistry = PageFlowTechnologyRegistry.getInstance();

    pageFlowTechnologyRegistry.registerPageFlowTechnology(
      "Struts",
      ExtensionResources.get("STRUTS_TECH"), 
      ExtensionResources.get("STRUTS_TECH_DESC"), 
      "webdiagram.png");
    
    // A single observer serves all projects through NodeFactoryObserver. The "Struts" key used
    // here must match the key ProjectObserver passes to updateTechnologyScope.
    ProjectObserver projectObserver = new ProjectObserver();
    NodeFactory.attach(new NodeFactoryObserver(projectObserver), Project.class);
    // register the Struts listener for Project technology changes
    JProjectTechnologyNotifier.registerTechnologyListener(
      "Struts", StrutsTechnologyListener.getInstance());
  }

  protected StrutsExplorer getStrutsExplorer()
  {
    return new StrutsExplorer();
  }


  //---------------------------------------------------------------------------
  //
  // Inner classes
  //
  //---------------------------------------------------------------------------

  /**
   * The explorer used for Struts config files
   */
   protected static class StrutsExplorer extends XmlExplorer
   {
   }

  /**
   * Created once at class initialization, so the same palette listener is registered no matter how
   * many addin instances exist.
   */
  private static final StrutsPaletteListener sStrutsPaletteListener =
    new StrutsPaletteListener();

  // listener registered for all struts config nodes
  private static final NodeListener STRUTS_CONFIG_NODE_LISTENER = new StrutsConfigNodeListener();
}
