/*
 * Builds a URL chooser for picking a forward target that can reach every module of a Struts web
 * application. The constructor selects a starting URL, then walks each struts-config URL in the
 * project, turning each action path into a URL under the web root with its module prefix and
 * servlet extension. It also collects each config's Tiles definition URLs and adds them after all
 * the action URLs. Editors read the collected Tiles URLs through getTilesDefs once the chooser has
 * been built.
 */
package oracle.adfdt.controller.struts.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/**
 * A URLChooser that does not show any extra root URLs (such as for JARs or zips)
 * and lists the Action mappings as "extra root URLs"
 */
public class StrutsModuleURLChooser extends URLChooser {

    /**
     * Holds the Tiles definition URLs from all struts-config files. It starts as an empty list, so
     * getTilesDefs never returns null, even when the constructor returns early.
     */
    private List _tilesDefs = new ArrayList();

    public StrutsModuleURLChooser(Context context, StrutsConfigNode strutsNode, URL url) {

        // Without a struts node the chooser is left uninitialised, with no selected URL and no
        // extra URLs.
        if (strutsNode == null) {
            return;
        }

        DialogUtil.initURLChooser(this, null);

        Project prj = context.getProject();

        // The caller's URL is preselected; otherwise browsing starts at the project's HTML root
        // directory.
        if (url != null) {
            setSelectedURL(url);
        } else {
            J2eeSettings sts = J2eeSettings.getInstance(prj);
            URL webRoot = sts.getHtmlRootDirectory();
            setSelectedURL(webRoot);
        }

        List allStrutsConfigs = Utils.findStrutsConfigURLs(prj);

        if (allStrutsConfigs != null && !allStrutsConfigs.isEmpty()) {

            ArrayList extraURLs = new ArrayList();

            // get the parsed web-app from the project
            WebApp app = Utils.getWebApp(prj);

            Iterator allConfigs = allStrutsConfigs.iterator();
            while (allConfigs.hasNext()) {
                URL current = (URL) allConfigs.next();
                try {
                    // A failure at any step here skips only this config; the loop goes on with the
                    // next URL.
                    StrutsConfigNode config = (StrutsConfigNode) NodeFactory.findOrCreate(current);

                    StrutsConfig strutsConfig = config.findStrutsConfig(prj, app);

                    // Tiles URLs are gathered before the null check below, so a config whose model
                    // is missing still adds its Tiles URLs.
                    List tilesFiles = TilesUtils.findTilesDefinitionUrls(prj, strutsConfig);
                    
                    if (tilesFiles != null && !tilesFiles.isEmpty()) {
                        _tilesDefs.addAll(tilesFiles);
                    }

                    // find out this config's module name
                    String modName = Utils.getModuleName(prj, app, config.getURL());

                    if (strutsConfig != null) {
                        addActions(prj, strutsConfig, modName, extraURLs);
                    }

                } catch (Exception e) {
                    // go and process the rest
                }
            }

            // Tiles URLs go after all the action URLs, so action entries come first in the list.
            if (!_tilesDefs.isEmpty()) {
                extraURLs.addAll(_tilesDefs);
            }
        
            // The extra URLs replace the chooser's default extra roots. They are only set when at
            // least one struts-config URL was found.
            setExtraURLs((URL[]) extraURLs.toArray(new URL[0]));
        }
    }
    
    /**
     * Adds one URL per action that has a defined path, resolved against the web root. For example,
     * module "/admin", path "login" and extension ".do" give "/admin/login.do". Module "" with
     * path "/login" gives "/login.do".
     */
    private void addActions(Project project, StrutsConfig model, String module, List urls) {
        J2eeSettings sts = J2eeSettings.getInstance(project);
        URL webRoot = sts.getHtmlRootDirectory();
        ActionMappings mappings = model.findActionMappings();
        if (mappings != null) {
            List actions = mappings.findActions();
            int size = actions.size();
            String extension = Utils.getServletExtension(project);
            for (int i = 0; i < size; i++) {
                Action action = (Action) actions.get(i);
                String path = action.getPath();
                if (Utils.isDefined(path)) {
                     // if path does not start with a slash,
                     // we add one and append to the module name
                    path = module + 
                       (path.startsWith("/") ?  "" : "/") + //$NON-NLS-1$ //$NON-NLS-2$
                         path;
                    if (Utils.isDefined(extension)) {
                        path = path + extension;
                    }
                    URL url = URLFactory.newURL(webRoot, path);
                    urls.add(url);
                }
            }
        }
    }

    /**
     * Returns the live list that the constructor filled, not a copy.
     */
    public List getTilesDefs() {
        return _tilesDefs;
    }

}
