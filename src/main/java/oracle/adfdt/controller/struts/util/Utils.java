package oracle.adfdt.controller.struts.util;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.RejectedExecutionException;

import oracle.adfdt.controller.struts.addin.StrutsAddin;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.FormBean;
import oracle.adfdt.controller.struts.model.MessageResources;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.ui.ActionFormBuilder;
import oracle.adfdt.controller.struts.view.ViewManager;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.adfdt.controller.util.RunDocument;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.index.Index;
import oracle.ide.index.IndexManager;
import oracle.ide.index.LockFailedException;
import oracle.ide.index.QueryCriteria;
import oracle.ide.index.QueryFailedException;
import oracle.ide.model.DeployableTextNode;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScope;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.TextNode;
import oracle.ide.net.NameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.runner.Debugger;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * Struts utility methods
 */
public class Utils extends CommonUtils {
    /**
     * Finds struts-config file in the given project.
     *
     * @param project the project whose struts-config files are to be found. given
     * project must not be null.
     *
     * @return the collection of struts-config file URLs.
     */
    public static List<URL> findStrutsConfigURLs(Project project) {
        // The index must always be released (see finally below), and unlocked once it has been
        // locked.
        IndexManager im = IndexManager.getIndexManager();
        Index index = im.getIndex(project);
        List<URL> struts_config_urls = new LinkedList<URL>();

        // Interruption, lock, query and rejection failures are all swallowed. The caller then gets
        // an empty list, never null.
        try {
            // Attempt to lock the index we just found..
            // Note that you *MUST* use a try-finally block to ensure that the
            // index is unlocked..
            index.lock();

            try {
                // Files are found by their struts-config root element, so files not registered in
                // web.xml are included too.
                URL strutsConfigs[] = index.blockingQuery(QUERY_CRITERIA);
                struts_config_urls.addAll(Arrays.asList(strutsConfigs));
            } finally {
                // Reached only after lock succeeded. If locking fails, unlock is skipped but
                // release still runs.
                index.unlock();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (QueryFailedException e) {
        } catch (LockFailedException e) {
        } catch (RejectedExecutionException e) {
        } finally {
            index.release();
        }

        return struts_config_urls;
    }

    /**
     * checks if the given project is a struts project or not
     * @param project the project that has to be checked
     * @return <code>true</code> if given <code>project</code> is a struts project
     * <code>false</code> otherwise.
     */
    public static boolean isStrutsProject(Project project) {
        // A project counts as a Struts project only if its default module has at least one
        // resolvable config node.
        List nodes = getAllStrutsConfigNodes(project);

        if ((nodes == null) || (nodes.size() == 0)) {
            return false;
        }

        return true;
    }

    /**
     * Gets a <code>StrutsConfig<code> object from the given <code>context</code>.
     * @param context the <code>JDevXmlContext</code> which can be the
     * <code>struts-config.xml</code> (a valid context) or other (e.g, in a Jsp context).
     * @return a valid <code>StrutsConfig</code> object if the
     * context is valid struts context; <code>null</code> otherwise.
     * @see StrutsConfig
     */
    public static StrutsConfig getStrutsConfig(JDevXmlContext context) {
        if (context == null) {
            return null;
        }

        XMLSourceNode docNode = context.getIdeDocument();

        if ((docNode != null) && (docNode instanceof StrutsConfigNode)) {
            Project project = context.getProject();
            StrutsConfigNode node = (StrutsConfigNode)docNode;
            WebApp webApp = getWebApp(project);

            if ((project != null) && (webApp != null)) {
                // Patch for module support
                String module = getModuleName(project, webApp, node.getURL());

                // An empty module name means the file belongs to the default module, registered
                // under the "config" param.
                if (!isDefined(module)) {
                    module = "config";
                }

                URLPath paths = getStrutsConfigURLs(project, webApp, module);

                // the module is configured with more than one struts-config file
                if ((paths != null) && (paths.size() != 0) && (paths.size() != 1)) {
                    return node.getStrutsConfig(project, webApp);
                }

                return node.getStrutsConfig(context.getModel());
            }

            // Without a project or web.xml, the config comes from the current XML model only.
            return node.getStrutsConfig(context.getModel());
        }

        return null;
    }

    /**
     * Gets the collection of struts config nodes associated with the given
     * project and module name, if any.
     * @param project the project node to look the struts-config file for. Given project must be non-null.
     * @param moduleName the module name (or mapping) string used to determine the specific
     * module config file (e.g. <i>/config/admin</i>
     * @return the collection of struts config nodes, or <code>null</code> if none exist.
     */
    public static List getStrutsConfigNodes(Project project,
        WebApp webApp, String moduleName) {
        if (project == null) {
            throw new IllegalArgumentException(
                "null project");
        }

        // A null or empty module name falls back to the default module "config".
        if (!isDefined(moduleName)) {
            moduleName = "config";
        }

        if (webApp == null) {
            webApp = getWebApp(project);
        }

        URLPath paths = getStrutsConfigURLs(project, webApp, moduleName);

        // Null when web.xml, the action servlet, its param or the HTML root is missing. An empty
        // list means the param exists but no URL became a node.
        if (paths == null) {
            return null;
        }

        Iterator it = paths.iterator();
        List scns = new ArrayList();

        while (it.hasNext()) {
            URL url = (URL)it.next();
            StrutsConfigNode scn = getStrutsConfigNode(project, url);

            // URLs that cannot be turned into a StrutsConfigNode are dropped, so the list may be
            // shorter than the param.
            if (scn != null) {
                scns.add(scn);
            }
        }

        return scns;
    }

    /**
     * Gets the first struts-config node specified by the first <code>config</code>
     * <code>param-value</code> in the <code>web-app\servlet\param</code> tag set
     * in the <code>web-app</code> node.
     * @param project the project node that should contain a struts-config node
     * @param webApp the ONLY one <code>web-app</code> node parsed from
     * <code>WEB-INF/web.xml</code> file
     * @return a valid struts-config node; <code>null</code> if no web.xml file,
     * or there is no <i>action</i> servlet tag set, or the <code>param-value</code> of
     * the first <i>config</i> <code>param-name</code> is not valid.
     * @see StrutsConfigNode
     */
    public static StrutsConfigNode getStrutsConfigNode(Project project,
        WebApp webApp) {
        // Unlike the URL overload, null arguments return null rather than throwing.
        if ((project == null) || (webApp == null)) {
            return null;
        }

        URL strutsConfigURL = getFirstStrutsConfigURL(project, webApp);

        if (strutsConfigURL == null) {
            return null;
        }

        return getStrutsConfigNode(project, strutsConfigURL);
    }

    /**
     * Gets the first struts-config node specified by the first <code>config</code>
     * <code>param-value</code> in the <code>web-app\servlet\param</code> tag set
     * in the <code>web-app</code> node.
     * @param project the project node that should contain a struts-config node
     * @return a valid struts-config node; <code>null</code> if there is no web.xml file,
     * or there is no <i>action</i> servlet tag set, or the <code>param-value</code> of
     * any <i>config</i> <code>param-name</code> is not valid.
     * @see StrutsConfigNode
     */
    public static StrutsConfigNode getStrutsConfigNode(Project project) {
        return getStrutsConfigNode(project, getWebApp(project));
    }

    /**
     * Gets the struts-config node for the given struts-config file URL.
     * @param project the project node; must not be <code>null</code>
     * @param configURL the specific <param-value> of a struts-config file in the
     * <code>web-app</code> node; must not be <code>null</code>
     * @return a valid struts-config node; <code>null</code> if the
     * file cannot be parsed into struts-config node successfully.
     * @see StrutsConfigNode
     */
    public static StrutsConfigNode getStrutsConfigNode(Project project,
        URL configURL) {
        // Both arguments are required; null throws IllegalArgumentException.
        if ((project == null) || (configURL == null)) {
            throw new IllegalArgumentException();
        }

        Object node = null;

        try {
            // An existing file gets whatever node type its content maps to; a non-StrutsConfigNode
            // leads to null below. A missing file gets an unsaved StrutsConfigNode.
            if (URLFileSystem.exists(configURL)) {
                node = NodeFactory.findOrCreate(configURL);
            } else {
                node = NodeFactory.findOrCreate(StrutsConfigNode.class,
                        configURL);
            }
        } catch (Exception e) {
            // Any exception from node lookup or creation yields null.
            node = null;
        }

        if ((node != null) && (node instanceof StrutsConfigNode)) {
            return (StrutsConfigNode)node;
        }
        return null;
    }

    /**
     * Gets the collection of URLs specified by <code>config</code>
     * <code>param-value</code> in the <code>web-app\servlet\param</code> tag set
     * in the <code>web-app</code> node.
     * @param project the project node
     * @param webApp the ONLY one <code>web-app</code> node parsed from
     * <code>WEB-INF/web.xml</code> file; if <code>null</code>, <code>null</code> is returned
     * @param moduleName the string to use to determine the specific
     * config file (e.g. <i>/config/admin</i>
     * @return the collection of URLs each of which points to a valid struts-config file,
     * or <code>null</code>.
     */
    public static final URLPath getStrutsConfigURLs(Project project,
        WebApp webApp, String moduleName) {
        // Patch for module support
        if ((webApp == null) || (moduleName == null)) {
            return null;
        }

        // Module names are turned into init-param names: "admin" becomes "config/admin". "config"
        // in any case, and anything already starting with "config/" (case-sensitive), is left as
        // is.
        if (!moduleName.equalsIgnoreCase("config") &&
                !moduleName.startsWith("config/")) {
            moduleName = "config/" + moduleName;
        }

        // The param value may be a comma-separated list, e.g. "/WEB-INF/struts-config.xml,
        // /WEB-INF/extra.xml". Each entry becomes one URL.
        String uris = getActionServletInitParamValue(getActionServlet(webApp),
                moduleName);
        URL j2eeURL = J2eeSettings.getInstance(project).getHtmlRootDirectory();

        // A missing or empty param, or a project without an HTML root, yields null rather than an
        // empty path.
        if ((uris == null) || (uris.length() == 0) || (j2eeURL == null)) {
            return null;
        }

        // Tokens are trimmed, and empty tokens between consecutive commas are skipped by
        // StringTokenizer. Each token is resolved against the HTML root directory.
        StringTokenizer st = new StringTokenizer(uris.trim(), ",");
        int tokenCount = 0;
        String[] tokens = new String[st.countTokens()];

        while (st.hasMoreTokens()) {
            tokens[tokenCount++] = st.nextToken().trim();
        }

        URLPath paths = new URLPath(tokenCount);

        for (int i = 0; i < tokenCount; i++) {
            URL url = URLFactory.newURL(j2eeURL, tokens[i]);

            // Tokens that cannot be resolved are dropped, so the path may hold fewer entries than
            // the param lists, or none.
            if (url != null) {
                paths.add(url);
            }
        }

        return paths;
    }

    /**
     * Default-module config nodes come first, then each module's in init-param order. Returns
     * null, not empty, when there is no web.xml or no default-module config; modules are not
     * examined in that case.
     */
    public static List getAllStrutsConfigNodes(Project project) {
        WebApp webApp = getWebApp(project);

        if (webApp == null) {
            return null;
        }

        List scns = getStrutsConfigNodes(project, webApp,
                "config");

        if ((scns == null) || scns.isEmpty()) {
            return null;
        }

        List modules = getModuleNames(webApp);

        if ((modules == null) || modules.isEmpty()) {
            return scns;
        } else {
            Iterator it = modules.iterator();

            while (it.hasNext()) {
                String val = (String)it.next();
                // Module names arrive without "config/"; getStrutsConfigURLs adds it back.
                List moduleConfigNodes = getStrutsConfigNodes(project, webApp,
                        val);

                if ((moduleConfigNodes != null) && !moduleConfigNodes.isEmpty()) {
                    scns.addAll(moduleConfigNodes);
                }
            }
        }

        return scns;
    }

    /**
     * Gets the first struts-config file URL specified by the first <code>config</code>
     * <code>param-value</code> in the <code>web-app\servlet\param</code> tag set
     * in the <code>web-app</code> node.
     * @param project the project node
     * @param webApp the ONLY one <code>web-app</code> node parsed from
     * <code>WEB-INF/web.xml</code> file
     * @return a valid struts-config file URL or <code>null</code> if no web.xml file,
     * or there is no <i>action</i> servlet tag set, or no <i>config</i>
     * <code>param-name</code>, or any <code>param-value</code> of
     * any <i>config</i> <code>param-name</code> is not valid.
     */
    public static final URL getFirstStrutsConfigURL(Project project,
        WebApp webApp) {
        // Only the default module is consulted; module configs are never returned here.
        URLPath paths = getStrutsConfigURLs(project, webApp,
                "config");

        if (paths != null) {
            return paths.getFirstEntry();
        }

        return null;
    }

    /**
     * Gets the action servlet specified from the web-app node
     * @param webApp the WebApp node parsed from web.xml file (<code>WEB-INF/web.xml</code>)
     * @return the action servlet specified from the web-app node or <code>null</code> if there's no action servlet specified
     * in the given <code>webApp</code>
     */
    public static Servlet getActionServlet(WebApp webApp) {
        if (webApp != null) {
            // The controller servlet is found only under the fixed name "action"; a servlet
            // registered under any other name is not seen.
            return webApp.findServlet("action");
        }
        return null;
    }

    /**
     * Sets a parameter on the <i>action</i> servlet
     * for the given <code>webAppNode</code>, replacing any existing value.
     * @param webAppNode the web application deployment descriptor node
     * @param initParamName the servlet initialization parameter name
     * @param initParamValue the servlet initialization parameter value
     */
    public static void setActionServletInitParam(WebAppNode webAppNode,
        String initParamName, String initParamValue) {
        // Any null argument, a missing web.xml or a missing action servlet makes this a no-op.
        if ((initParamName == null) || (initParamValue == null) ||
                (webAppNode == null)) {
            return;
        }

        WebApp webApp = getWebApp(webAppNode);

        if (webApp == null) {
            return;
        }

        Servlet actionServlet = getActionServlet(webApp);

        if (actionServlet == null) {
            return;
        }

        String value;
        value = getActionServletInitParamValue(actionServlet, initParamName);

        // Removing first leaves the servlet with a single param of this name instead of two.
        if (value != null) {
            //need to remove existing MODULE NAME param first
            actionServlet.removeInitParam(initParamName);
        }

        actionServlet.addInitParam(initParamName, initParamValue);

        // Commit failures are shown; the in-memory change stays.
        try {
            webAppNode.commit();
        } catch (Exception ex) {
            showException(ex);
        }
    }

    /**
     * Sets a parameter on the <i>action</i> servlet
     * for the {@link WebApp} parsed from web.xml file of the given <code>project</code>,
     * replacing any existing value.
     * @param project the project that has a {@link WebApp} parsed from web.xml
     * @param initParamName the servlet initialization parameter name
     * @param initParamValue the servlet initialization parameter value
     */
    public static void setActionServletInitParam(Project project,
        String initParamName, String initParamValue) {
        if (project == null) {
            return;
        }

        WebAppNode webAppNode = getWebAppNode(project);
        setActionServletInitParam(webAppNode, initParamName, initParamValue);
    }

    public static final String getActionServletInitParamName(WebApp webApp,
        String initParamValue) {
        if (webApp != null) {
            return getActionServletInitParamName(getActionServlet(webApp),
                initParamValue);
        }
        return null;
    }

    public static final String getActionServletInitParamName(
        Servlet actionServlet, String initParamValue) {
        if ((actionServlet == null) || (initParamValue == null)) {
            return null;
        }

        ElementList params = actionServlet.getInitParams();

        for (int count = 0; count < params.size(); count++) {
            Param param = (Param)params.get(count);

            if (param != null) {
                String paramValue = param.getParamValue();

                // Matching is by substring, so a value listing several files (e.g.
                // "/WEB-INF/a.xml,/WEB-INF/b.xml") is found when asked for "/WEB-INF/b.xml". The
                // first param in declaration order that contains the value wins.
                if (initParamValue.equals(paramValue) ||
                        paramValue.indexOf(initParamValue) >= 0) {
                    return param.getParamName();
                }
            }
        }

        return null;
    }

    public static String getActionServletInitParamValue(
        Servlet actionServlet, String initParamName) {
        if ((actionServlet == null) || (initParamName == null)) {
            return null;
        }

        Param param = actionServlet.findInitParam(initParamName);

        if (param != null) {
            return param.getParamValue();
        }

        return null;
    }

    public static String derivePagePath(TechnologyScope scope,
        String targetPath) {
        String targetName = targetPath;

        // Null or empty paths are returned unchanged, without a leading slash.
        if (isDefined(targetName)) {
            targetName = CommonUtils.derivePagePath(scope, targetName);

            if (!targetName.startsWith("/")) {
                targetName = "/" + targetName;
            }
        }

        return targetName;
    }

    public static String deriveActionName(String targetName,
        String servletExt) {
        if (!isDefined(targetName)) {
            return targetName;
        }

        targetName = targetName.trim();

        String[] comps = CommonUtils.getPathComponents(targetName);
        targetName = comps[0];

        // The name is cut at the first occurrence of the extension, e.g. "x.dox.do" with ".do"
        // gives "x".
        if (targetName.endsWith(servletExt)) {
            targetName = targetName.substring(0, targetName.indexOf(servletExt));
        }

        // Spaces are replaced only after trimming, so only inner spaces become underscores.
        targetName = targetName.replace(' ', '_');

        return targetName;
    }

    public static String deriveActionName(Project project, String targetName) {
        return deriveActionName(targetName, getServletExtension(project));
    }

    /**
     * Searches the web application deployment descriptor to determine the
     * servlet extension for the Struts controller servlet. This will
     * typically be ".do" but will vary based on web application configuration.
     * Returns {@link #getServletExtension(WebApp)}.
     * @param project <code>Project</code> from which to extract the IDE's
     * web application node.
     * @return the extension for the Struts controller servlet, or
     * <code>null</code> if the project has no web application.
     */
    public static String getServletExtension(Project project) {
        WebApp webApp = Utils.getWebApp(project);

        if (webApp != null) {
            return getServletExtension(webApp);
        }

        return null;
    }

    /**
     * Searches a given web application deployment descriptor to determine the
     * servlet extension for the Struts controller servlet. This will
     * typically be ".do" but will vary based on web application configuration.
     * @param webApp {@link WebApp} to search.
     * @return the extension for the Struts controller servlet. Returns ".do"
     * if none cannot be determined.
     */
    public static String getServletExtension(WebApp webApp) {
        if (webApp == null) {
            throw new IllegalArgumentException("null WebApp");
        }

        // Default to the same ".do" used by the servlet...
        String rtn_string = getServletExtension(webApp,
                "action");

        // A missing "action" mapping, or an empty extension, falls back to ".do".
        if (!isDefined(rtn_string)) {
            rtn_string = ".do";
        }

        return rtn_string;
    }

    public static String getServletExtension(WebApp webApp, String servletName) {
        ElementList maps;

        if (webApp == null) {
            throw new IllegalArgumentException();
        }

        maps = webApp.getServletMappings();

        if (maps != null) {
            Iterator iter = maps.iterator();

            while (iter.hasNext()) {
                ServletMapping map = (ServletMapping)iter.next();

                if (map.getServletName().equals(servletName)) {
                    // <servlet-mapping>
                    //   <servlet-name>action</servlet-name>
                    //   <url-pattern>*.do</url-pattern>
                    //  </servlet-mapping>
                    String mapping = map.getUrlPattern();
                    int n = mapping.indexOf(".");

                    return (n >= 0) ? mapping.substring(n) : null;
                }
            }
        }

        return null;
    }

    /**
     * Opens a Java editor window on the Java class associated with the
     * Struts <paramref name="action">action</paramref>.
     * @param context <code>Context</code> to use.
     * @param action {@link Action} to which the code is related.
     */
    public static void gotoCode(Context context, Action action) {
        StrutsAddin.getDialogConfigurer().gotoCode(context, action);
    }

    /**
     * Opens a Java editor window on the {@link FormBean} class associated with
     * the Struts <code>Action</code>. If no Form Bean dialog exists, then a
     * {@link ActionFormBuilder} is invoked to create a new form bean class.
     * @param context <code>Context</code> to use
     * @param action {@link Action} to which the code is related.
     * @param formBean {@link FormBean} associated with the Action.
     */
    public static void gotoBean(Context context, Action action,
        FormBean formBean) {
        String className = null;
        Node node = null;
        Project project = context.getProject();

        if (formBean != null) {
            className = formBean.getType();
        }

        if (className != null) {
            node = getJavaSourceNode(project, className);
        }

        // The existing source is opened only when the form bean type resolves to a source node.
        // Otherwise the builder runs, even with a null form bean.
        if (isDefined(className) && (node != null)) {
            // Open editor on this file...
            showEditor(project, node);
        } else {
            // The builder reads its inputs from static setters, so both must be set before invoke.
            ActionFormBuilder.setAction(action);
            ActionFormBuilder.setFormBean(formBean);

            ActionFormBuilder afb = new ActionFormBuilder();
            afb.invoke(context);
        }
    }

    /**
     * Opens a Java editor window on the {@link FormBean} class associated with
     * the Struts <code>Action</code>. If no Form Bean dialog exists, then a
     * {@link ActionFormBuilder} is invoked to create a new form bean class.
     * @param context <code>Context</code> to use
     * @param action {@link Action} to which the code is related.
     */
    public static void gotoBean(Context context, Action action) {
        FormBean formBean = ModelUtils.findRelatedFormBean(context, action);

        gotoBean(context, action, formBean);
    }

    /**
     * Launches the HTML page associated with a Struts <code>Forward</code>
     * object.  If the HTML page does not actually exist, then the
     * page wizard is invoked to create the HTML page file.
     * @param context <code>Context</code> to use
     * @param action {@link Action} to which the code is related.
     * @return The relative path of the existing HTML page, or the new forward
     * derived from invoking the page wizard; <code>null</code> if no new
     * forward is derived from the page wizard.
     */
    public static String gotoPage(Context context, StrutsConfigNode scn,
        Action action) {
        String forward = null;
        Project project = context.getProject();
        Node node = getPageNode(project, scn, action, false);

        if (node == null) {
            // Launch the Page Wizard using the Action's forward or include
            // path as the initial value...
            forward = ModelUtils.getActionPath(project, action);

            String include = action.getInclude();
            URL pageURL = null;

            // The action path is used when the forward is missing, when it is "unknown" with no
            // include, or when the include is "unknown". Otherwise a defined include takes
            // precedence over the forward.
            if (!isDefined(forward) ||
                    (("unknown".equals(forward)) && !isDefined(include)) ||
                    ("unknown".equals(include))) {
                forward = action.getPath();
            } else if (isDefined(include) && !"unknown".equals(include)) {
                forward = include;
            }

            // The module prefix puts the page under the module's folder. getNormalizedPagePath
            // strips it again before the value is stored in the action.
            forward = getPathWithModuleName(project, scn, forward);
            pageURL = getValidURL(project, forward);

            URL rootDir = J2eeSettings.getInstance(project)
                                      .getHtmlRootDirectory();
            // Null when the page URL does not lie under the HTML root. In that case no wizard runs
            // and null is returned.
            forward = extractRelativeUri(rootDir, pageURL);

            if (forward != null) {
                final int pageType = 1;
                boolean hideHtml = ModelUtils.isDataForwardAction(project,
                        action);

                forward = invokePageWizard(null, context, pageURL.toString(),
                        pageType, hideHtml);

                if (forward != null) {
                    pageURL = URLFactory.newURL(forward);
                    forward = extractRelativeUri(rootDir, pageURL);
                    forward = getNormalizedPagePath(project, scn, forward);

                    // The new page is stored in exactly one of parameter, forward or include,
                    // tested in that order.
                    if (ModelUtils.isDataForwardAction(project, action)) {
                        action.setParameter(forward);
                    } else if (ModelUtils.isPageForward(action)) {
                        action.setForward(forward);
                    } else if (ModelUtils.isIncludeAction(action)) {
                        action.setInclude(forward);
                    }
                }
            }
        } else {
            showEditor(project, node);

            URL rootDir = J2eeSettings.getInstance(project)
                                      .getHtmlRootDirectory();
            forward = extractRelativeUri(rootDir, node.getURL());
        }

        return forward;
    }

    /**
     * Removes the leading "/" + module folder from the path, e.g. "/admin/page.jsp" with module
     * "admin" gives "/page.jsp". A path outside the module folder is returned unchanged.
     */
    static final String getNormalizedPagePath(Project project,
        StrutsConfigNode scn, String pagePath) {
        String normalizedPath = pagePath;

        if ((pagePath != null) && (scn != null)) {
            WebApp webApp = getWebApp(project);

            if (webApp != null) {
                String moduleName = getModuleName(project, webApp, scn.getURL());

                if (isDefined(moduleName) && pagePath.startsWith("/" + moduleName + "/")) {
                    normalizedPath = pagePath.substring(moduleName.length() + 1);
                }
            }
        }

        return normalizedPath;
    }

    public static String getPathWithModuleName(Project project,
        StrutsConfigNode scn, String pathValue) {
        if (pathValue == null) {
            return null;
        }

        if (scn == null) {
            return pathValue;
        }

        WebApp webApp = getWebApp(project);

        if (webApp == null) {
            return pathValue;
        }

        String moduleName = Utils.getModuleName(project, webApp, scn.getURL());

        // The module is prefixed with no separator added: module "admin" and "/page.jsp" give
        // "admin/page.jsp".
        if (isDefined(moduleName)) {
            pathValue = moduleName + pathValue;
        }

        return pathValue;
    }

    public static List getModuleNames(Project project) {
        return getModuleNames(getWebApp(project));
    }

    /**
     * Never returns null; missing web.xml or action servlet gives an empty list.
     */
    public static List getModuleNames(WebApp webApp) {
        ArrayList modules = new ArrayList();

        if (webApp == null) {
            return modules;
        }

        Servlet action_servlet = getActionServlet(webApp);

        if (action_servlet == null) {
            return modules;
        }

        ElementList params = action_servlet.getInitParams();
        final int size = params.size();

        for (int count = 0; count < size; count++) {
            Param param = (Param)params.get(count);

            if (param != null) {
                String paramName = param.getParamName();

                if (paramName != null) {
                    paramName = paramName.trim();

                    // "config/admin" gives "admin"; other params such as "configFactory" are
                    // not modules.
                    if (paramName.startsWith("config/")) {
                        // get rid of "config/" to have the module name
                        modules.add(paramName.substring("config".length() +
                                1));
                    }
                }
            }
        }

        return modules;
    }

    /**
     * The module name is the last segment of the matching param name: "config/sub/admin" gives
     * "admin". The default "config" param, or no match, gives "".
     */
    public static String getModuleName(Project project, WebApp webApp,
        URL configURL) {
        String moduleName = getModuleParam(project, webApp, configURL);

        if ((moduleName != null) &&
                !moduleName.equalsIgnoreCase("config")) {
            int lastIndex = moduleName.lastIndexOf("/");

            return moduleName.substring(lastIndex + 1, moduleName.length());
        }

        return "";
    }

    public static String getModuleParam(Project project, WebApp webApp,
        URL configURL) {
        URL rootDir = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        // The config file is made root-relative with a leading slash, then matched by substring
        // against the action servlet's param values.
        String config = extractRelativeUri(rootDir, configURL);

        if (config == null) {
            return null;
        }

        if (!config.startsWith("/")) {
            config = "/" + config;
        }

        return getActionServletInitParamName(getActionServlet(webApp), config);
    }

    public static TextNode getPageNode(Project project, StrutsConfigNode scn,
        Action action, boolean create) {
        URL txtnodeURL = null;
        String forward = ModelUtils.getActionPath(project, action);

        // An "unknown" forward is left without a module prefix.
        boolean isUnknown = "unknown".equals(forward);

        if (!isUnknown) {
            forward = getPathWithModuleName(project, scn, forward);
        }

        // The Tiles definition is looked up with the full forward, before only its first path
        // component is kept.
        Node jspNode = TilesUtils.findTilesDefinitionNode(project,
                scn.findStrutsConfig(project), forward);

        forward = CommonUtils.getPathComponents(forward)[0];

        if (!isDefined(forward)) {
            return null;
        }

        URL rootDir = J2eeSettings.getInstance(project).getHtmlRootDirectory();

        // A defined forward is guaranteed here, so when creating, this branch runs only for an
        // "unknown" forward.
        if (create && (!isDefined(forward) || isUnknown)) {
            String pagePath = action.getPath();

            if (!isDefined(pagePath)) {
                pagePath = Res.getString(0);
            }

            pagePath = getPathWithModuleName(project, scn, pagePath);

            TechnologyScope scope = TechnologyScopeConfiguration.getInstance(project)
                                                               .getTechnologyScope();
            NameGenerator namer = createNameGenerator(scope, pagePath);
            // The page URL comes from the name generator under the HTML root, and only its file
            // name is then stored in the action.
            txtnodeURL = URLFactory.newUniqueURL(rootDir, namer);

            forward = URLFileSystem.getFileName(txtnodeURL);

            if (!isDefined(forward)) {
                return null;
            }

            if (ModelUtils.isDataForwardAction(project, action)) {
                action.setParameter(forward);
            } else if (ModelUtils.isPageForward(action)) {
                action.setForward(forward);
            } else if (ModelUtils.isIncludeAction(action)) {
                action.setInclude(forward);
            }
        } else if (jspNode == null) {
            txtnodeURL = URLFactory.newURL(rootDir, forward);
        } else {
            txtnodeURL = jspNode.getURL();
        }

        // find returns only nodes already cached, so a file on disk may still yield null here.
        TextNode txtNode = (TextNode)NodeFactory.find(txtnodeURL);
        boolean nodeShouldExistButNotCachedYet = false;

        // A file that exists but is not yet loaded is loaded even when create is false.
        if ((txtNode == null) && URLFileSystem.exists(txtnodeURL)) {
            nodeShouldExistButNotCachedYet = true;
        }

        if (nodeShouldExistButNotCachedYet || (create && (txtNode == null))) {
            try {
                // Any failure, including a node that is not a TextNode, leaves txtNode unchanged.
                txtNode = (TextNode)NodeFactory.findOrCreate(txtnodeURL);
            } catch (Exception ex) {
            }

            // Only a newly created node is initialised and saved; save errors are ignored. The
            // node is added to the project whenever the project accepts it.
            if (create && (txtNode != null)) {
                // Initialize a new node...
                if (txtNode.isNew()) {
                    initializePageNode(project, txtNode);

                    try {
                        txtNode.save();
                    } catch (IOException ex) {
                    }
                }

                if (project.canAdd(txtNode)) {
                    project.add(txtNode, true);
                }
            }
        }

        return txtNode;
    }

    public static void addResourceEntry(Project project, String key,
        String value) {
        URLPath sourcePaths = PathsConfiguration.getInstance(project)
                                                .getSourcePath();
        URL path = sourcePaths.getFirstEntry();

        Iterator packages = JavaProject.getInstance(project)
                                       .getRecentPackages().iterator();

        if (packages.hasNext()) {
            String packageName = (String)packages.next();
            String packagePath = packageName.replace('.', '/');
            String resFileNamePath = null;
            StrutsConfigNode scnn = getStrutsConfigNode(project);
            List messageResources = scnn.getStrutsConfig().findMessageResources();

            if ((messageResources != null) && !messageResources.isEmpty()) {
                MessageResources mResource = (MessageResources)messageResources.get(0);
                // The resource parameter is a dotted name, e.g. "com.x.Res" becomes
                // "com/x/Res.properties" under the first source root.
                String resourceFileName = mResource.getParameter();
                resourceFileName = resourceFileName.replace('.', '/') +
                    ".properties";
                resFileNamePath = resourceFileName;
            } else {
                resFileNamePath = packagePath + "/" + APP_RESOURCE_FILENAME +
                    ".properties";
            }

            URL resourceFile = URLFactory.newURL(path, resFileNamePath);

            try {
                DeployableTextNode resourceNode = null;

                if (URLFileSystem.exists(resourceFile)) {
                    resourceNode = (DeployableTextNode)NodeFactory.findOrCreate(resourceFile);
                } else {
                    resourceNode = (DeployableTextNode)NodeFactory.findOrCreate(DeployableTextNode.class,
                            resourceFile);
                }

                TextBuffer buffer = resourceNode.acquireTextBuffer();
                try {
                // The leading newline keeps the entry on its own line even when the file does not
                // end with one.
                String textToAdd = "\n" + key + "=" + value;
                LineMap lineMap = buffer.getLineMap();
                final int lineCount = lineMap.getLineCount();

                for (int i = 0; i < lineCount; i++) {
                    final int start = lineMap.getLineStartOffset(i);
                    final int end = lineMap.getLineEndOffset(i);
                    final int length = end - start;
                    String line = buffer.getString(start, length);
                    int eq = line.indexOf('=');

                    // Comment lines and lines without '=' are ignored. The key is the trimmed text
                    // before the first '=', so entries using ':' or a space as separator are not
                    // recognised.
                    if (!line.startsWith("#") && (eq >= 0)) {
                        line = line.substring(0, eq).trim();

                        // The key is already in the bundle, so nothing is added.
                        if (line.equals(key)) {
                            // need not add the entry
                            return;
                        }
                    }
                }

                buffer.append(textToAdd.toCharArray());
                } finally {
                    resourceNode.releaseTextBuffer();
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Adds the servlet extension for the Struts controller servlet
     * to the end of the target Action (if necessary)
     * @param project the project whose web application defines the extension
     * @param targetName the action target name
     * @return The <paramref name="targetName">targetName</paramref> itself
     * with the controller servlet extension added to the end, if necessary,
     * and spaces replaced by underscores.
     */
    public static String deriveActionPath(Project project, String targetName) {
        if (!isDefined(targetName)) {
            return targetName;
        }

        String mappingExt = getServletExtension(project);
        targetName = targetName.trim();

        // The extension is appended, then spaces are replaced: "list users" with ".do" gives
        // "list_users.do".
        if ((mappingExt != null) && !targetName.endsWith(mappingExt)) {
            targetName = targetName + mappingExt;
        }

        targetName = targetName.replace(' ', '_');

        return targetName;
    }

    public static void setStartingPath(Context context, StrutsConfigNode node,
        String startingPath) {
        boolean action = false;

        // get the web application node
        Project project = context.getProject();
        WebAppNode webAppNode = getWebAppNode(project);
        WebApp webApp = getWebApp(webAppNode);

        if (webApp == null) {
            return;
        }

        // If startingPath names an action in this config, that action becomes the default and the
        // config file is run. Otherwise startingPath becomes the welcome file and that page is
        // run.
        StrutsConfig config = node.findStrutsConfig(project, webApp);

        if (config != null) {
            ActionMappings mappings = config.findActionMappings();

            if ((mappings != null) && (mappings.findAction(startingPath) != null)) {
                //now change the starting path, which should be derived
                //from the mapping in the web.xml
                startingPath = Utils.deriveActionPath(project, startingPath);

                action = true;
            }
        }

        if (!action) {
            Utils.setWelcomeFile(webAppNode, startingPath, true);
        } else {
            //set the action name as the default forward
            String actionName = Utils.deriveActionName(project, startingPath);
            setDefaultAction(config, actionName);
        }

        URL url = null;

        if (action) {
            url = node.getURL();
        } else {
            // Only page paths get the module prefix before being resolved under the HTML root.
            startingPath = Utils.getPathWithModuleName(project, node,
                    startingPath);

            URL rootDir = J2eeSettings.getInstance(project)
                                      .getHtmlRootDirectory();

            url = URLFactory.newURL(rootDir, startingPath);
        }

        if (url != null) {
            setRunnableTarget(project, url);
        }
    }

    private static void setDefaultAction(StrutsConfig config, String actionName) {
        Action defaultAction;

        //when a new value is about to be set, need to clean up the old
        //value first
        while ((defaultAction = getDefaultAction(config)) != null) {
            defaultAction.setUnknown(null);
        }

        //now assign the new value
        ActionMappings mappings = config.getActionMappings();

        if (mappings == null) {
            return;
        }

        // If no action has this name, the config is left with no default action at all.
        defaultAction = mappings.findAction(actionName);

        if (defaultAction != null) {
            defaultAction.setUnknown(Boolean.TRUE);
        }
    }

    private static final Action getDefaultAction(StrutsConfig config) {
        ActionMappings mappings = config.findActionMappings();

        if (mappings == null) {
            return null;
        }

        Iterator it = mappings.findActions().iterator();

        while (it.hasNext()) {
            Action action = (Action)it.next();

            if ((action != null) && action.isUnknown()) {
                return action;
            }
        }

        return null;
    }

    public static void addRunAndDebugToContextMenu(ContextMenu popup,
        Context context) {
        Debugger debugger = Debugger.getDebugger();

        if (debugger != null) {
            RunDocument fakeDocument = new FakeDocument(context);
            // The placeholder document goes into a copied context, so the caller's node and
            // selection are left untouched.
            Context fakeContext = new Context(context);
            fakeContext.setNode(fakeDocument);
            fakeContext.setSelection(new Element[] { fakeDocument });
            debugger.addRunAndDebugToContextMenu(popup, fakeContext);
        }
    }

    private static URL getValidURL(Project project, String fileName) {
        URL url = null;

        if (project != null) {
            URL rootDir = J2eeSettings.getInstance(project)
                                      .getHtmlRootDirectory();
            // Creates the HTML root directory if needed before the page URL is built under it.
            URLFileSystem.mkdirs(rootDir);

            fileName = derivePagePath(TechnologyScopeConfiguration.getInstance(project)
                                                                  .getTechnologyScope(),
                    fileName);

            url = URLFactory.newURL(rootDir, fileName);
        }

        return url;
    }

    public static final void initializePageNode(Project project, TextNode node) {
        ViewManager.initializeNode(project, node);
    }

    // Index query for documents whose root element is struts-config
    private static final QueryCriteria QUERY_CRITERIA = new QueryCriteria();
    static {
        // Matches documents whose XML root element is struts-config.
        QUERY_CRITERIA.put("xml.root.element", "struts-config");
    }

    // Non-translatable constants
    public static final String APP_RESOURCE_FILENAME = "ApplicationResources";
}
