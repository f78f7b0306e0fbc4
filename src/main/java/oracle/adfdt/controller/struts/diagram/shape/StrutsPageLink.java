package oracle.adfdt.controller.struts.diagram.shape;

import oracle.adfdt.controller.diagram.PageFlowDiagramListener;
import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.diagram.shape.PageLink;
import oracle.adfdt.controller.struts.diagram.model.StrutsPageTransition;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.ide.model.Node;

public class StrutsPageLink extends PageLink implements PageFlowDiagramListener,
                                                        ModelComponentClient {
    public StrutsPageLink(ElementReference elemRef, EdgeTargetElement src, EdgeTargetElement dst) {
        super(elemRef, src, dst);
    }

    public StrutsPageLink(InfoMap rootNode) {
        super(rootNode);
    }

    public boolean isIncluded() {
        // False when no model component can be resolved.
        boolean returnValue = false;

        StrutsPageTransition link = (StrutsPageTransition)getModelComponent();

        if (link != null)
            returnValue = link.isIncluded();

        return returnValue;
    }

    public void setIncluded(boolean included) {
        StrutsPageTransition link = (StrutsPageTransition)getModelComponent();

        // Without a model component nothing changes and no notification is sent. Notification
        // failures are ignored.
        if (link != null) {
            link.setIncluded(included);
            try {
                notifyChange();
            } catch(Exception ex) {
                // we don't care
            }
        }
    }
    
    @Override
    public boolean connect() {
        final boolean value = super.connect();
        
        // if this is a new edge and it isn't included
        // then synch the page from the diagram
        if (value && !isIncluded()) {
            final Page page = (Page)getSrcNode();
            if (page != null) {
                Node node = null;
                try {
                    // The page document is created if absent. A failure leaves node null, which
                    // skips the sync.
                    node = page.getPageNode(true);
                } catch (Exception ex) {
                }

                if (node != null) {
                    final Diagram diagram = getDiagram();
                    
                    // this will happen on load because the diagram isn't set when the edge is created during load
                    // in this scenario the diagram is already synchronized.
                    if (diagram == null) {
                        // This returns false even though the base connect succeeded.
                        return false;
                    }
                    // The application context must be a PageFlowEditor.
                    final boolean editorActivatedOnce = ((PageFlowEditor)diagram.getApplicationContext()).hasBeenActivatedOnce();
                    
                    // by definition if it's a page link then the source is a page

                    // but only sync the page if this is an export - if it's an import
                    // then the page already contains the link so there's no point
                    // generating the new page from the diagram.
                    if ((page instanceof BaseStrutsNode) && (editorActivatedOnce)) {
                        // send the page to the node to be synchronized with the diagram
                        // this overrides all markup in the original page and creates a new page
                        ((BaseStrutsNode)page).synchJSPFromDiagram();
                    }
                }
            }
        }
        
        return value;
    }
}
