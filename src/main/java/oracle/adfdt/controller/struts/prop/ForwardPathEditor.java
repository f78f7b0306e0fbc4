package oracle.adfdt.controller.struts.prop;

import java.net.URL;
import java.util.List;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.net.StrutsURLChooser;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.inspector.editors.JDevHtmlRootURIEditor;
import oracle.ide.model.Project;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

/** Property editor for choosing forward paths
 * which can be html pages or actions paths (which can have different extensions mapped to
 * the actions servlet.) */
public class ForwardPathEditor extends JDevHtmlRootURIEditor {

    /**
     * Only a StrutsConfigNode document gets the action-aware chooser. Any other document uses the
     * plain HTML root chooser.
     */
    protected URLChooser createURLChooser(URL url) {
        if (getContext() != null) {
            XMLSourceNode srcNode = getContext().getIdeDocument();
            if (srcNode instanceof StrutsConfigNode) {
                _node = (StrutsConfigNode) srcNode;
                StrutsURLChooser chooser =
                    new StrutsURLChooser(JDevXmlContext.createContext(getContext()), _node, url);
                _tilesDefs = chooser.getTilesDefs();
                return chooser;
            }
        }
        return super.createURLChooser(url);
    }
    
    /**
     * Tiles composite definitions should be set as is, even when they
     * are beneath the html root.
     */
    public void setAsURL(URL url) {
        // _node is set only by createURLChooser, so before a chooser is created every URL goes to
        // the superclass.
        if (getContext() != null && _node != null) {

            // If a struts config node is found, handle the Action case.
            if ("file".equals(url.getProtocol())) {
                Project prj = getContext().getProject();
                J2eeSettings sts = J2eeSettings.getInstance(prj);
                URL webRoot = sts.getHtmlRootDirectory();
                String path = URLFileSystem.toRelativeSpec(url, webRoot);
                
                // normalize the action path
                if (_tilesDefs == null || !_tilesDefs.contains(url)) {
                    if(!path.startsWith("/")) {
                        path = "/" + path;
                    }
                }
                setAsText(path);
                return;
            }
        }
        super.setAsURL(url);
    }
    
    protected StrutsConfigNode _node;
    protected List _tilesDefs;

}
