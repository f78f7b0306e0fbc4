package oracle.adfdt.controller.struts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.model.MessageResources;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.AddinManager;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.OrderedProperties;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.jsp.libraries.JspLibraryProjectUtils;

/**
 * The purpose of this class is to initialize a project for struts development,
 * adding the necessary properties and configurations to support the development
 * of struts projects.
 * <p>
 * There are two main methods in this class, configureStrutsProject(Project, boolean)
 * and configureStrutsProject(Project, StrutsConfigNode, boolean).  This class can
 * be used to initialize a project that will contain a struts config file or to
 * initialize a project with the struts config file already set up.  If you want to
 * create a default struts config file in the project, use the
 * configureStrutsProject(Project, boolean) method.  Otherwise, use the other
 * configureStrutsProject method and pass it the struts config file to use.
 * When the project is configured using the first method with no struts config,
 * a default struts config file will be created on the filesystem and added
 * to the project.  But when configuring the project using a known,
 * pre-existing struts config file on the filesystem, use the other configureStrutsProject
 * method and passing it the struts config node.
 *
 */
public class StrutsProjectConfigurer
{
    /**
     * Constructor.
     */
    public StrutsProjectConfigurer()
    {
        super();
    }

    /**
     * Add the JSP and Struts runtime libraries to the project.
     * @param project the project
     */
    public static final void addLibraries(
        Project         project
        )
    {
        JProjectUtil.addLibraries(
            project,
            new String[] {
                JSP_LIB,
                "Struts Runtime"
                }
            );
    }


    /**
     * Add the Struts HTML tag library to the project.
     * @param project the project
     */
    public static final void addTagLibraries(Project project)
    {
        JspLibrary library = JSPTagUtils.getJspLibrary("Struts HTML");
        // Nothing is added unless the "Struts HTML" library is both registered and also found for
        // this project by name and version. Otherwise the project is left unchanged.
        if (library != null)
        {
            library = JspLibraryProjectUtils.findLibrary(
                library.getName(),
                library.getVersion(),
                project
                );
            if (library != null)
            {
                JSPTagUtils.updateProjectWithTagLibrary(library, project);
            }
        }
    }


    /**
     * Add and configure the ActionServlet for the specified module name and
     * configuration URI.
     * @param project the project node to work with
     * @param moduleName the name of the module to configure
     * @param configUri the relative URI for the struts configuration file
     * @return the WebApp instance that was updated, or null when web.xml could not be created
     */
    public static final WebApp addStrutsToDescriptor(
        Project     project,
        String      moduleName,
        String      configUri
        )
    {
        // All three arguments are required; a null in any of them throws before web.xml is
        // touched.
        if ((project == null) || (moduleName == null) || (configUri == null))
        {
            throw new IllegalArgumentException();
        }

        WebAppNode node = null;
        boolean       save = false;

        // Create or modify the web.xml file, and add struts to the
        // configuration.
        // First find the web.xml, if it exists.
        node = WebAppNode.findInElement(project);
        if (node == null)
        {
            try
            {
                node = WebAppNode.findOrCreateIn(project);
                save = true;
            } catch (IOException ioex)
            {
                Utils.showException(ioex);
                return null;
            }
        }

        WebApp webApp = Utils.getWebApp(node);

        // See if it already defines the ActionServlet.
        Servlet servlet = Utils.getActionServlet(webApp);
        if (servlet == null)
        {
            // The servlet name "action" must match the name used in the "*.do" mapping below.
            servlet = webApp.addServlet(
                "action",
                "org.apache.struts.action.ActionServlet",
                true // add load on startup
                );
        }

        // Check to see if the module name is "config" or starts with "config/".
        if (!moduleName.equals("config") && !moduleName.startsWith("config/"))
        {
            // Any other name gets that prefix and a slash, so "mod" and "/mod" both become the
            // init-param name "config/mod", and "configX" becomes "config/configX".
            if (!moduleName.startsWith("/"))
            {
                moduleName = "/" + moduleName;
            }
            moduleName = "config" + moduleName;
        }
        String value = Utils.getActionServletInitParamValue(servlet, moduleName);
        if (Utils.isDefined(value))
        {
            if (!value.equals(configUri))
            {
                // The value is left unchanged when it already equals configUri or contains it
                // followed by a space or comma or at its end; otherwise ", " plus configUri is
                // appended. For example, with "/WEB-INF/a.xml, /WEB-INF/b.xml", adding
                // "/WEB-INF/a.xml" changes nothing because "/WEB-INF/a.xml," is present.
                if ((value.indexOf(configUri) < 0) ||
                    ((value.indexOf(configUri + " ") < 0) &&
                        (value.indexOf(configUri + ",") < 0) && !value.endsWith(configUri)))
                {
                    // addInitParam adds a second param of the name, so the old one goes first.
                    servlet.removeInitParam(moduleName);
                    servlet.addInitParam(moduleName, value + ", " + configUri);
                }
            }
        }
        else
        {
            servlet.addInitParam(moduleName, configUri);
        }

        // Map the ActionServlet to *.do.
        webApp.addServletMapping("action", "*.do");

        try
        {
            node.commit();
        } catch (IOException ioex)
        {
            // Commit failures are shown.
            Utils.showException(ioex);
        } finally
        {
            // save is true only when web.xml was created by this call. An existing descriptor is
            // committed but not saved here, and a commit failure does not stop the save.
            if (save)
            {
                try
                {
                    node.save();
                } catch (IOException ioex)
                {
                    Utils.showException(ioex);
                }
            }
        }

        return webApp;
    }

    /**
     * Convenience method that calls configureStrutsProject(Project, StrutsConfigNode,
     * String, boolean) with the default module name.
     * @param project the project to configure
     * @param strutsConfig the config file
     * @param openDiagram true to open the diagram
     * @return true if successful
     */
    public static final boolean configureStrutsProject(
        Project         project,
        StrutsConfigNode    strutsConfig,
        boolean         openDiagram
        )
    {
        return (configureStrutsProject(
            project,
            strutsConfig,
            "config",
            openDiagram
            ));
    }

    /**
     * Configures the specified project to act as a Struts project.  This requires
     * that certain descriptors and files get changed and/or created.  Requires
     * that known, pre-existing Struts configuration instance be passed in.
     * In addition, the project's runnable target will be set to the
     * configuration.
     * @param project the project
     * @param config the configuration file to use
     * @param openDiagram true to open the diagram
     * @param moduleName the name of the module to configure
     * @return true if successful, false if else
     */
    public static final boolean configureStrutsProject(
        Project         project,
        StrutsConfigNode    config,
        String          moduleName,
        boolean         openDiagram
        )
    {
        // Make sure that all of the required files and classes are
        // in the project.
        addLibraries(project);

        // Get the configuration's URI.  If the config is not defined,
        // use the convention value.
        String configUri = "/WEB-INF/struts-config.xml";
        if (config != null)
        {
            J2eeSettings settings = J2eeSettings.getInstance(project);
            URL url = settings.getHtmlRootDirectory();
            // The URI is taken relative to the project's HTML root directory, so it has the form
            // web.xml expects, like the "/WEB-INF/..." default.
            configUri = Utils.extractRelativeUri(url, config.getURL());
        }

        // Add configuration to the descriptor
        WebApp webApp = addStrutsToDescriptor(
            project,
            (moduleName == null) ? "config" :
                moduleName,
            configUri);
        if (webApp == null)
        {
            return false;
        }

        // Add the struts configuration file.
        if (config == null)
        {
            // This must follow addStrutsToDescriptor, because addStrutsConfig takes the first
            // config URL from the web.xml that call just updated. When no config was given, that
            // URL normally comes from the default "/WEB-INF/struts-config.xml".
            config = addStrutsConfig(project, webApp);
        }

        // The XML declaration and the Struts 1.2 DOCTYPE are written and the file is saved,
        // whether the config was passed in or was just created.
        writeDefaultTags(config, project);
        
        Utils.setRunnableTarget(project, config);

        // Add the diagram.
        StrutsModelNode diagram = addStrutsDiagram(project, configUri);
        
        // Open the diagram.
        if (openDiagram) StrutsDiagramUtils.openDiagram(config);
        try
        {
            diagram.save();
        } catch (IOException ioex)
        {
            Utils.showException(ioex);
        }

        // Add resource bundle
        addResourceFile(project, webApp, config);
        
        // Add some tag libraries to the project
        addTagLibraries(project);
        // Returns true once web.xml is available. Later errors are shown through
        // Utils.showException rather than returned.
        return true;
    }

    /**
     * Convenience method that calls configureStrutsProject(Project, StrutsConfigNode,
     * String, boolean) with a null configuration and default module name.
     * @param project the project to configure
     * @param openDiagram true to open the diagram
     * @return true if successful
     */
    public static final boolean configureStrutsProject(
        Project         project,
        boolean         openDiagram
        )
    {
        return (configureStrutsProject(
            project,
            null,
            openDiagram
            ));
    }

    /**
     * This method adds a Struts configuration file to the specified project.
     * The Struts configuration file is the first one defined by the project's
     * web.xml file.  An existing file at that location is loaded and kept;
     * only when there is none is a new configuration file created there.
     * @param project the project to add the configuration file to
     * @param webApp the WebApp instance that defines the web deployment descriptor.
     * @return the newly added StrutsConfigNode
     */
    public static final StrutsConfigNode addStrutsConfig(
        Project project,
        WebApp  webApp
        )
    {
        // When web.xml defines no config URL, nothing is loaded or created and null is returned.
        URL url = Utils.getFirstStrutsConfigURL(
            project,
            webApp );

        StrutsConfigNode strutsNode = null;

        // If the first URL is null, then the URL is not defined yet.  An
        // existing file is loaded; otherwise a new configuration file is
        // created.
        if (url != null)
        {
            // load returns null when the factory has no node for the URL yet. It does not read
            // from disk.
            strutsNode = load(url, project);
            if ((strutsNode == null) && URLFileSystem.exists(url))
            {
                // An existing file that is not cached yet gets a node and is kept as it is.
                try
                {
                    NodeFactory.findOrCreate(StrutsConfigNode.class, url);
                    strutsNode = load(url, project);
                } catch (Exception ex)
                {
                    Utils.showException(ex);
                }
            }
            else if (strutsNode == null)
            {
                // create does not add the node to the project; the load that follows finds the new
                // node in the factory and adds it as a child.
                strutsNode = create(project, url);

                // Load the new file so the nodes are cached.
                load(url, project);
            }
        }

        if (strutsNode != null)
        {
            // Both a loaded node and a newly created one are opened before returning.
            strutsNode.ensureOpen();
        }

        return strutsNode;
    }

    /**
     * This method adds and opens a Struts model for diagramming the specified
     * struts configuration file.
     * @param project the project
     * @param configUri the relative URI of the configuration file
     * @return StrutsModelNode and open instance on a StrutsModel
     */
    public static final StrutsModelNode addStrutsDiagram(
        Project     project,
        String      configUri
        )
    {
        StrutsModelNode model = null;
        // A null project gives null, with no diagram created.
        if (project == null)
        {
            return model;
        }

        // Get or create the diagram model node.
        return (StrutsDiagramUtils.getModelNode(
            project,
            configUri,
            true));
    }

    /**
     * Returns the resource file defined in the specified configuration.
     * @param project the project
     * @param webApp the web.xml file
     * @param config the struts config file
     * @return the resource file
     */
    public static final String getResourcePathName(
        Project         project,
        WebApp          webApp,
        StrutsConfigNode    config
        )
    {
        if ((config == null) || (webApp == null))
        {
            return null;
        }

        StrutsConfig strutsConfig = config.getStrutsConfig(project, webApp);

        String resourceName = null;

        MessageResources resource = ModelUtils.findMainMessageResource(strutsConfig);

        if (resource != null)
        {
            resourceName = resource.getParameter();
        }
        else
        {
            // With a default package of "com.example" this gives
            // "com.example.ApplicationResources".
            resourceName = JavaProject.getInstance(project).getDefaultPackage() +
                "." + APP_RESOURCE_FILENAME;
            // The entry is written into the struts config and saved, so later calls find it
            // through findMainMessageResource and do not add it again.
            strutsConfig.addMessageResources(resourceName);

            try {
                config.save();
            } catch (IOException ioex)
            {
                Utils.showException(ioex);
            }
        }

        return resourceName;
    }

    /**
     * Adds the ApplicationResources file to the project as defined by the
     * struts configuration file.
     * @param project the project to add the file to
     * @param webApp the web.xml file
     * @param config the struts config file
     */
    public static final void addResourceFile(
        Project         project,
        WebApp          webApp,
        StrutsConfigNode    config
        )
    {
        String resourcePathName = getResourcePathName(
            project,
            webApp,
            config
            );
        if (resourcePathName != null)
        {
            updateApplicationResourcePropertiesFile(
                project,
                "oracle.struts",
                resourcePathName,
                DEFAULT_PROPERTIES_TEMPLATE);
        }
    }

    /**
     * Add the application resource properties file to the project and updates
     * it.  The entries for the file are taken from the template
     * from the struts extension. Any entries that are not in the file
     * will be added.
     */
    protected static void updateApplicationResourcePropertiesFile(
        Project  project,
        String  extensionId,
        String  resourcePathName,
        String  template
        )
    {
        // Template properties file instance.
        OrderedProperties templateProperties =
            getApplicationTemplateProperties(extensionId, template);
        
        // Get the properties file.
        Element targetPropertiesNode = getTargetApplicationPropertiesNode(project, resourcePathName);
        
        // Temporary properties instance for compositing.
        OrderedProperties targetProperties = getPropertiesFromNode(targetPropertiesNode, IdeUtil.getIdeIanaEncoding());
        
        // Add any that aren't done yet.
        Enumeration e = (Enumeration)templateProperties.propertyNames();
        boolean propertiesAdded = false;
        while (e.hasMoreElements())
        {
            String key = (String)e.nextElement();
            // Only keys missing from the file are added. Existing values are kept even when the
            // template has a different value for that key.
            if (targetProperties.getProperty(key) == null) 
            {
                propertiesAdded = true;
                targetProperties.setProperty(key, templateProperties.getProperty(key));
            }
        }
        
        // The file is only rewritten when at least one key was added.
        if (propertiesAdded) savePropertiesToNode(targetPropertiesNode, targetProperties);
        
        // Add the node to the project.
        if (!project.containsChild(targetPropertiesNode))
            project.add(targetPropertiesNode, true);
    }
    
    private static void writeDefaultTags(
        StrutsConfigNode    configNode,
        Project         project
        )
    {
        XmlModel model = configNode.getModel(project);
        // The declared encoding is the IDE encoding, the same one used for the properties file
        // text.
        model.getDomModel().setXmlDeclarationInfo(
            new XmlDeclarationInfo(
                XmlDeclarationInfo.VERSION_1_0,
                IdeUtil.getIdeIanaEncoding(),
                null
                ));

        model.getDomModel().setDocType(
            "struts-config",
            "-//Apache Software Foundation//DTD Struts Configuration 1.2//EN",
            "http://struts.apache.org/dtds/struts-config_1_2.dtd"
            );
        configNode.getStrutsConfig();
        try
        {
            configNode.save();
        } catch(IOException ioex)
        {
            Utils.showException(ioex);
        }
    }
    
    /**
     * Get the properties file node for the ApplicationResources file.  It will
     * either be an actual properties file node or a general text file node.
     * @param project     project
     * @param resourceFileName   name of the resource file, including the
     *                    package
     * @return Node       properties file node or text file node
     */
    private static Element getTargetApplicationPropertiesNode(
        Project project, 
        String resourceFileName)
    {
        Element node = null;
        URLPath urlPath = PathsConfiguration.getInstance(project).getProjectSourcePath();
        URL firstEntry = urlPath.getFirstEntry();
        
        // The dotted name becomes a path under the first source path entry:
        // "com.example.ApplicationResources" resolves to
        // "com/example/ApplicationResources.properties".
        String resource = resourceFileName.replace('.', '/');
        URL propURL = URLFactory.newURL(firstEntry, resource + PROPERTY_FILE_EXT);

        // Find or create the file
        try
        {
            if (URLFileSystem.exists(propURL))
            {
                // An existing file gets whatever node type the factory assigns to it, which
                // decides whether it can be read and written below.
                node = NodeFactory.findOrCreate(propURL);
            }
            else
            {
                // Create a new properties file.
                node = NodeFactory.findOrCreate(DeployableTextNode.class, propURL);
            }
        }
        catch (Exception ex)
        {
            Utils.showException(ex);
        }
        
        return node;
    }
    
    /**
     * Gets the properties for the given properties file.  If it is
     * a text node, then the text will be loaded into a properties instance
     * for compositing.
     * @param propertiesNode properties file node
     * @param ianaEncoding not used: the buffer already holds characters
     * @return OrderedProperties instance with the file contents
     */
    private static OrderedProperties getPropertiesFromNode(Element propertiesNode, String ianaEncoding)
    {
        OrderedProperties props = new OrderedProperties();
        // Only text nodes are read. Any other node type yields empty properties, so every template
        // key counts as missing.
        if (propertiesNode instanceof DeployableTextNode)
        {
            DeployableTextNode textNode = (DeployableTextNode)propertiesNode;
            try
            {
                TextBuffer textBuffer = textNode.acquireTextBuffer();
                char[] chars = textBuffer.getChars(0, textBuffer.getLength());
                String contents = new String(chars);
                // The buffer already holds characters, so they are read as they are.
                props.load(new StringReader(contents));
            }
            catch(Exception ex)
            {
                Utils.showException(ex);
            }
            
            // The buffer is released after a failed load as well, because the release sits outside
            // the try.
            textNode.releaseTextBuffer();
        }
        return props;
    }
    
    /**
     * Saves the properties instance to the node.  If the node is a text
     * file node, the data will be written to its text buffer and saved.
     * @param propertiesNode file node for the data being saved
     * @param props properties instance to save.
     */
    private static void savePropertiesToNode(Element propertiesNode, Properties props)
    {
        // Only text nodes are written. For any other node type the merged properties are not
        // stored anywhere.
        if (propertiesNode instanceof DeployableTextNode)
        {
            DeployableTextNode textNode = (DeployableTextNode)propertiesNode;
            TextBuffer textBuffer = textNode.acquireTextBuffer();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            
            try
            {
                props.store(out, "");
            }
            catch(Exception ex)
            {
                Utils.showException(ex);
            }
            
            String contents = out.toString();
            
            // The whole buffer is replaced with the output of store, so comments and layout
            // written by hand in the file are not kept.
            textBuffer.removeToEnd(0);
            textBuffer.insert(0, contents.toCharArray());
            
            textNode.releaseTextBuffer();
            
            try
            {
                textNode.save();
            }
            catch(IOException ioex)
            {
                Utils.showException(ioex);
            }
        }
    }

    
    /**
     * Loads the properties file for the application resources template
     * properties file template.  This is cached when it is first called.
     * @param extensionId string name of the extension
     * @param template file name of the template
     * @return OrderedProperties the instance of the properties file.
     */    
    private static OrderedProperties getApplicationTemplateProperties(
            String extensionId, 
            String template)
    {
        // Get the cached instance.
        OrderedProperties props = (OrderedProperties)sPropertiesTemplates.get(template);
        // The cache key is the template path alone, so a template loaded for one extension id is
        // returned for any other id that uses the same path.
        if (props != null) return props;
        
        // Need to load a new one.
        props = new OrderedProperties();

        AddinManager addinManager = AddinManager.getAddinManager();
        URL propertiesURL = addinManager.getExtensionUserHomeURL(extensionId);
        propertiesURL = URLFactory.newURL(propertiesURL, template);
        // Get the properties file.
        InputStream in = null;
        try
        {
            in = URLFileSystem.openInputStream(propertiesURL);
            props.load(in);
        }
        catch (Exception ex)
        {
            // Whatever was read, including nothing after a failure, is cached and returned on
            // later calls without reading the file again.
            Utils.showException(ex);
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException ioex)
                {
                }
            }
        }
        
        // Cache it.
        if (props != null) sPropertiesTemplates.put(template, props);
        
        return props;
    }
    
    /**
     * Loads a struts configuration into the project.
     * @param url    the StrutsConfig url
     * @param project the project instance
     * @return the StrutsConfigNode found for the URL, or null if none is found
     */
    private static final StrutsConfigNode load(
        URL url,
        Project project
        )
    {
        Node node = NodeFactory.find(url);
        if (node != null)
        {
            boolean contains = project.containsChild(node);
            if (!contains)
            {
                project.add(node, true);
            }
        }
            
        return (StrutsConfigNode) node;
    }

    /**
     * Create a new struts configuration file node, deleting any existing
     * file at the location first.
     * @param project the project to add to
     * @param url the location to save to
     * @return the newly created StrutsConfigNode object
     */
    private static final StrutsConfigNode create(Project project,
        URL url)
    {
        if (url == null)
        {
            return null;
        }
        
        StrutsConfigNode node = null;

        // The node is dropped from the factory cache before the file is deleted, so findOrCreate
        // builds a fresh StrutsConfigNode instead of handing back the cached one for the old file.
        NodeFactory.uncache(url);
        if (URLFileSystem.exists(url))
        {
            // Any existing file at this URL is deleted, so this must only be reached when no node
            // for it could be loaded.
            URLFileSystem.delete(url);
        }

        // If the delete did not remove the file, no node is created and null is returned.
        if (!URLFileSystem.exists(url))
        {
            try {
                node = (StrutsConfigNode) NodeFactory.findOrCreate(StrutsConfigNode.class, url);
            } catch (Exception ex)
            {
                // If the node can't be found or created, then there is no
                // hope.  The remainder of the struts setup will fail.
                Utils.showException(ex);
                return null;
            }
        }

        return node;
    }

    /**
     * This cache is keyed by template path and filled by getApplicationTemplateProperties.
     */
    private static HashMap sPropertiesTemplates = new HashMap(2);
    
    private static final String JSP_LIB =
        "JSP Runtime";
    
    public static final String APP_RESOURCE_FILENAME = "ApplicationResources";
    
    public static final String PROPERTY_FILE_EXT = ".properties";
    
    public static final String DEFAULT_PROPERTIES_TEMPLATE =
        "templates/adf/controller/ApplicationResources.properties";
}
