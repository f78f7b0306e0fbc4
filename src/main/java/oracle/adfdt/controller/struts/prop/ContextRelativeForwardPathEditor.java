/*
 * Property editor for forward paths whose chooser lists targets across all modules. When the
 * edited document is a struts-config node, it builds a StrutsModuleURLChooser and keeps its node
 * and Tiles URLs. The inherited setAsURL uses those stored values to keep Tiles definitions
 * unchanged.
 */
package oracle.adfdt.controller.struts.prop;

import java.net.URL;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.net.StrutsModuleURLChooser;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.net.URLChooser;

/**
 * A property editor that has as autocomplete action targets
 *          the html pages related to the current forward's module
 */
public class ContextRelativeForwardPathEditor extends ForwardPathEditor {

    
    protected URLChooser createURLChooser(URL url) {
        if (getContext() != null) {
            XMLSourceNode srcNode = getContext().getIdeDocument();
            if (srcNode instanceof StrutsConfigNode) {
                // _node and _tilesDefs are stored before returning, since setAsURL only does the
                // web-root relative conversion when _node is set.
                _node = (StrutsConfigNode) srcNode;
                StrutsModuleURLChooser chooser =
                    new StrutsModuleURLChooser(JDevXmlContext.createContext(getContext()), _node, url);
                _tilesDefs = chooser.getTilesDefs();
                return chooser;
            }
        }
        // Reached when there is no context or the document is not a struts-config node.
        return super.createURLChooser(url);
    }

}
