/*
 * Drives the new-file wizard for Tiles definitions files and finishes the file once it is created.
 * initializeFromContext places the file in the WEB-INF folder under the project's HTML root,
 * creating that folder if needed, and derives a default name from the tiles-defs base. After the
 * IDE creates the node, postProcess queues a TilesConfiguration task. That task writes the XML
 * declaration and doctype, adds one definition named after the file, registers the file with the
 * Struts Tiles plug-in in a Struts project, saves, and adds the Struts Runtime library.
 * addTilesPlugin and updateDefinitionsList keep the plug-in's comma-separated definitions-config
 * list free of duplicates.
 */
package oracle.adfdt.controller.struts.tiles.addin;

import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

import oracle.adfdt.controller.struts.model.PlugIn;
import oracle.adfdt.controller.struts.model.SetProperty;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.tiles.model.TilesDefinitions;
import oracle.adfdt.controller.struts.tiles.navigator.TilesDefinitionsNode;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectUtil;

public class TilesFileModel extends FileBuilderModel
{
  /**
   * Fixed builder type that is not localized, unlike the value from getFileType.
   */
  private static final String TILES_DEFINITIONS_FILE = "Tiles Definitions File";

  private static final String EXT = ".xml";

  /**
   * Context the model was built from.
   */
  private Context _ctx;

  // The extension argument is ignored; the extension is always EXT.
  public TilesFileModel(Context ctx, String s)
  { 
    this(ctx);
  }

 
  public TilesFileModel(Context ctx)
  {
    super(ctx, EXT);
    _ctx = ctx;
  }

  public String getBuilderType()
  {
    return TILES_DEFINITIONS_FILE;
  }

  public String getFileType()
  {
    return TilesArb.getString(TilesArb.TILES_FILE_TYPE);
  }

  protected String getBaseName()
  {
    return TilesArb.getString(TilesArb.TILES_FILE_BASE);
  }

  protected void initializeFromContext(Context ctx)
  {
    Project proj = ctx.getProject();
    setProject(proj);

    // WEB-INF is resolved under the project's HTML root and created when absent before it becomes
    // the target directory.
    URL htmlRoot =J2eeSettings.getInstance(proj).getHtmlRootDirectory();
    URL webInf = URLFactory.newDirURL(htmlRoot, "WEB-INF");
    if (!URLFileSystem.exists(webInf))
    {
      URLFileSystem.mkdir(webInf);
    }
    setDirectory(webInf);

    getSourceModel().generateDefaultFileName(getBaseName());
  }

  @Override
  protected void postProcess(Node node)
  {
    // Only Tiles nodes are configured, and the task does not run within this call.
    // super.postProcess runs whatever the node type.
    if (node != null && node instanceof TilesDefinitionsNode)
    {
      // The new file is configured later on the event dispatch thread
      SwingUtilities.invokeLater(new TilesConfiguration(getProject(), (TilesDefinitionsNode)node));
    }
    super.postProcess(node);
  }

  protected SourceModel createSourceModel()
  {
    return new FileSourceModel(this)
      {
        public Class getNodeType()
        {
          return TilesDefinitionsNode.class;
        }

        public int getDefaultNameStartIndex()
        {
          return -1;
        }
      };
  }

  /**
   * Adds the Tiles plug-in to the struts-config of the project, or adds the
   * definitions file to the definitions-config property of an existing one.
   * 
   * @param defUri
   */
  private void addTilesPlugin(String defUri)
  {
    StrutsConfigNode configNode = Utils.getStrutsConfigNode(getProject());
    if (configNode == null)
      return;

    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(configNode, getProject());
    StrutsConfig config = Utils.getStrutsConfig(xmlContext);
    if (config == null)
    {
      return;
    }

    // A project with no Tiles plug-in gets a new one with three properties: definitions-config
    // pointing at the new file, module-aware set to true and definitions-parser-validate set to
    // true.
    PlugIn pl = TilesUtils.findTilesPlugIn(config);
    if (pl == null)
    {
      pl = config.addPlugIn("org.apache.struts.tiles.TilesPlugin");
      // add default properties
      pl.addSetProperty("definitions-config", defUri);
      pl.addSetProperty("module-aware", Boolean.TRUE.toString());
      pl.addSetProperty("definitions-parser-validate", Boolean.TRUE.toString());
    }
    else
    {
      // plugin is available, update the definitions property if present.
      SetProperty prop = pl.findSetProperty("definitions-config");
      if (prop == null)
      {
        pl.addSetProperty("definitions-config", defUri);
      }
      else
      {
        // A value that Utils.isDefined rejects is replaced outright. Otherwise the URI is merged
        // into the list, and the property is only rewritten when the list actually changed.
        String defs = prop.getValue();
        if (!Utils.isDefined(defs))
        {
          prop.setValue(defUri);
        }
        else
        {
          // check and update contents
          String newVal = updateDefinitionsList(defs, defUri);
          if (!defs.equals(newVal))
          {
            prop.setValue(newVal);
          }
        }
      }
    }
  }

  /**
   * Returns defs with defUri appended after a comma unless a trimmed token already equals it. For
   * example, '/WEB-INF/a.xml' with '/WEB-INF/tiles-defs.xml' gives
   * '/WEB-INF/a.xml,/WEB-INF/tiles-defs.xml', while ' /WEB-INF/tiles-defs.xml' comes back
   * unchanged. A null defs yields null.
   */
  private String updateDefinitionsList(String defs, String defUri)
  {
    if (defs == null)
      return null;

    java.util.StringTokenizer tk = new java.util.StringTokenizer(defs.trim(), ",");

    boolean add = true;

    while (tk.hasMoreTokens())
    {
      String uri = tk.nextToken().trim();

      if (uri != null && uri.equals(defUri))
      {
        add = false;
        break;
      }
    }

    if (add)
    {
      // Appends to the untrimmed original value, so any surrounding whitespace in it is kept.
      defs = defs + "," + defUri;
    }

    return defs;
  }


  /**
   * Finishes a newly created Tiles file, using the project and node captured when postProcess ran.
   */
  private class TilesConfiguration implements Runnable
  {
    private Project _project;

    private TilesDefinitionsNode _tilesNode;

    public TilesConfiguration(Project project, TilesDefinitionsNode tilesNode)
    {
      _project = project;
      _tilesNode = tilesNode;
    }

    @Override
    public void run()
    {
      // set the dtd info
      XmlModel model = _tilesNode.getModel(_project);
      // The declaration uses XML 1.0 and the IDE's IANA encoding. The doctype names the Tiles 1.1
      // public and system ids that TilesAddin maps to the local DTD.
      model.getDomModel().setXmlDeclarationInfo(new XmlDeclarationInfo(XmlDeclarationInfo.VERSION_1_0,
                                                                       IdeUtil.getIdeIanaEncoding(), null));
      model.getDomModel().setDocType("tiles-definitions", "-//Apache Software Foundation//DTD Tiles Configuration 1.1//EN",
                                     "http://jakarta.apache.org/struts/dtds/tiles-config_1_1.dtd");

      // add one definition.
      TilesDefinitions root = _tilesNode.getTilesDefinitions(JDevXmlContext.getXmlContext(_tilesNode, _project));
      root.addDefinition(generateDefName());

      // Register the definitions file with the Tiles plug-in in a Struts project
      URL htmlRoot =J2eeSettings.getInstance(_project).getHtmlRootDirectory();
      // The URI is the file's location relative to the HTML root, which is the form added to
      // definitions-config.
      String uri = Utils.extractRelativeUri(htmlRoot, _tilesNode.getURL());

      if (Utils.isStrutsProject(_project))
      {
        addTilesPlugin(uri);
      }
      // Saving comes after the header and definition are set, so both are written. A failed save
      // is reported, and the library is still added afterwards.
      try
      {
        _tilesNode.save();
      }
      catch (java.io.IOException ioex)
      {
        Utils.showException(ioex);
      }

      JProjectUtil.addLibraries(_project, new String[] {"Struts Runtime"});
    }

    /**
     * Uses the node's short label without its extension, so 'tiles-defs.xml' becomes 'tiles-defs'.
     * A label that does not end in .xml is used unchanged.
     */
    private String generateDefName()
    {
      String name = _tilesNode.getShortLabel();
      if (name.endsWith(EXT))
      {
        name = name.substring(0, name.lastIndexOf("."));
      }
      return name;
    }
  }
}
