/*
 * Builds a URL chooser for picking a forward target within a single struts-config. The constructor
 * preselects a URL, reads the given node's action mappings, and adds its Tiles definition URLs
 * followed by one URL per action path. Editors read the Tiles URLs through getTilesDefs after
 * construction.
 */
package oracle.adfdt.controller.struts.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Project;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/**
 * A URLChooser that does not show any extra root URLs (such as for JARs or zips)
 * and lists the Action mappings as "extra root URLs"
 */
public class StrutsURLChooser extends URLChooser {

    public StrutsURLChooser(Context context, StrutsConfigNode strutsNode, URL url) {

        // With no struts node the chooser is left uninitialised and tilesDefs stays null.
        if (strutsNode == null) {
            return;
        }

        DialogUtil.initURLChooser(this, null);

        Project prj = context.getProject();

        WebApp app = Utils.getWebApp(prj);

        J2eeSettings sts = J2eeSettings.getInstance(prj);
        URL webRoot = sts.getHtmlRootDirectory();

        if (url != null) {
            setSelectedURL(url);
        } else {
            setSelectedURL(webRoot);
        }

        // Only the configuration behind the given node is read; no other module is consulted.
        StrutsConfig strutsConfig = strutsNode.findStrutsConfig(prj, app);

        if (strutsConfig != null) {

            ActionMappings mappings = strutsConfig.findActionMappings();

            if (mappings != null) {

                List actions = mappings.findActions();

                ArrayList extraURLs = new ArrayList();

                // tilesDefs is only assigned when both the config and its action mappings exist;
                // otherwise getTilesDefs returns null.
                tilesDefs = TilesUtils.findTilesDefinitionUrls(prj, strutsConfig);
                
                // Tiles URLs are added before the action URLs, so they come first in the list.
                if (tilesDefs != null && !tilesDefs.isEmpty()) {
                    extraURLs.addAll(tilesDefs);
                }

                int size = actions.size();
                String extension = Utils.getServletExtension(app);
                for (int i = 0; i < size; i++) {
                    Action action = (Action) actions.get(i);
                    String path = action.getPath();
                    // Action paths get no module prefix and no slash added. For example, "/login"
                    // with extension ".do" becomes "/login.do" under the web root, and paths that
                    // are not defined are skipped.
                    if (Utils.isDefined(path)) {
                        if (Utils.isDefined(extension)) {
                            path = path + extension;
                        }
                        URL actionUrl = URLFactory.newURL(webRoot, path);
                        extraURLs.add(actionUrl);
                    }
                }

                // Replaces the chooser's default extra roots with the Tiles and action URLs.
                setExtraURLs((URL[]) extraURLs.toArray(new URL[0]));
            }
        }
    }

    private List tilesDefs;

    public List getTilesDefs() {
        return tilesDefs;
    }
    
}
