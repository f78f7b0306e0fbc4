/*
 * Backs the wizard that creates a Struts configuration file. It puts the file in a WEB-INF
 * directory under the project's HTML root and fills in a default file name. It also keeps the
 * module name the user picks. The module names already in the project are read from the project
 * that initializeFromContext sets, and are kept for the rest of the model's life. When the new
 * node arrives in postProcess, it is saved first, and only after a successful save is the project
 * configured for Struts with the stored module name.
 */
package oracle.adfdt.controller.struts.addin;

import java.net.URL;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.adfdt.controller.struts.StrutsProjectConfigurer;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.model.J2eeSettings;

public class StrutsConfigFileModel extends FileBuilderModel
{
    private static final String STRUTS_CONFIGURATION_FILE = "Struts Configuration File";
    private static final String  EXT = ".xml";

    private Context      _ctx;
    private String       _moduleName;  
    /**
     * Cached module names, filled on the first getModuleNames call and never refreshed after that.
     */
    private List       _modules;
    
    /**
     * The ext argument is ignored, so the extension is always .xml.
     */
    public StrutsConfigFileModel(Context ctx, String ext)
    {
        this(ctx);
    }

    public StrutsConfigFileModel(Context ctx)
    {
        super(ctx, EXT);
        this._ctx = ctx;
    }

    /**
     * Appends 1, 2, ... to the localized prefix until the name is not taken. For example, with
     * prefix P and existing modules P1 and P2, the loop tries P1, then P2, and returns P3.
     */
    public String getInitialModuleName() {
        List mods = getModuleNames();
        String prefix = AddinArb.getString(AddinArb.DEFAULT_MODULE_NAME);
        int i=1;
        String name = prefix + i;

        while (mods.contains(name)) {
            i++;
            name = prefix + i;
        }
        return name;
    }

    public String getModuleName() {
        return _moduleName;
    }

    /**
     * Reads the project's module names only once, so a later change of project or modules does not
     * show up here.
     */
    public List getModuleNames() {
        if (_modules == null) {
            _modules = Utils.getModuleNames(getProject());
        }
        return _modules;
    }
    
    public void setModuleName(String name) {
        _moduleName = name;
    }
    
    public String getBuilderType() {
        return STRUTS_CONFIGURATION_FILE;
    }

    public String getFileType()
    {
        return AddinArb.getString(AddinArb.STRUTS_CONFIG_FILE_TYPE);
    }
    
    protected String getBaseName()
    {
        return AddinArb.getString(AddinArb.STRUTS_CONFIG_FILE_BASE);
    }
    
    /**
     * Initialize the model using the input context.
     *
     * @param ctx the input context
     */
    protected void initializeFromContext(Context ctx)
    {
        Project project = ctx.getProject();
        setProject(project);
        // The default location for a struts configuration file is the WEB-INF directory under the web
        // content root. 
        J2eeSettings settings = J2eeSettings.getInstance(project);
        URL dir = settings.getHtmlRootDirectory();
        URL webInf = URLFactory.newDirURL(dir, "WEB-INF");

        // Creates WEB-INF when it is missing, so the directory handed to setDirectory exists.
        if (!URLFileSystem.exists(webInf)) {
            URLFileSystem.mkdir(webInf);
        }
        setDirectory(webInf);
        // Call this to generate a default filename within the directory
        getSourceModel().generateDefaultFileName(getBaseName());
    }


    // Upon creating the struts-config file, save it and configure the
    // project for Struts.
    @Override
    protected void postProcess (final Node node) {
      if (node instanceof StrutsConfigNode) {
        final StrutsConfigNode sn = (StrutsConfigNode)node;
        try {
            node.save();
        } catch (Exception e) {
          // a failed save is reported and the project is not configured
          Utils.showException(e);
          return;
        }
        // Configuration is queued on the Swing event thread, so it runs after this callback
        // returns and after the save above has finished.
        SwingUtilities.invokeLater ( new Runnable() {
            public void run() {
                StrutsProjectConfigurer.configureStrutsProject(_ctx.getProject(), sn, 
                    getModuleName(), true);
            }
        });
      } else {
          super.postProcess(node);
      }
    }
   
   protected SourceModel createSourceModel() {
       return new FileSourceModel(this) {
        @Override
        public Class getNodeType()
        {
            return StrutsConfigNode.class;
        }

        // Resolves the new file against the project's web content set.
        public String getContentSetKey() {
            return J2eeSettings.WEB_CONTENT_SET_KEY;
        }

        public int getDefaultNameStartIndex()
        {
            return -1;
        }
        };
    }
}
