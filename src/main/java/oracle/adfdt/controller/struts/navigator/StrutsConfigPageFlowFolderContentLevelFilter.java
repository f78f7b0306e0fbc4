package oracle.adfdt.controller.struts.navigator;

import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.index.QueryCriteria;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.pageflow.navigator.IndexedPageFlowFolderContentLevelFilter;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementSynchronizer;

/**
 * A filter that shows all the elements of a project that are relevant for the Page Flow Diagram
 */
public class StrutsConfigPageFlowFolderContentLevelFilter extends IndexedPageFlowFolderContentLevelFilter {
    
    /**
     * Created eagerly at class load, so the constructor's node listener is registered once for the
     * lifetime of this class.
     */
    private final static StrutsConfigPageFlowFolderContentLevelFilter INSTANCE = new StrutsConfigPageFlowFolderContentLevelFilter();

    /**
     * Returns singleton instance
     */
    public static StrutsConfigPageFlowFolderContentLevelFilter getInstance() {
        // Always the same instance; callers share its state and the listener registered in the
        // constructor.
        return INSTANCE;
    }
    
    /***
     * Protect to avoid instantiation outside the class
     */
    private StrutsConfigPageFlowFolderContentLevelFilter() {
        // The super constructor needs a PageFlowElementFactory
        super(StrutsConfigPageFlowElementFactory.getInstance());
        // Keeps page flow elements in step with StrutsConfigNode changes. Every new instance would
        // register one more listener, which is why the constructor is private.
        Node.addNodeListenerForType(StrutsConfigNode.class,
                                    new PageFlowElementSynchronizer(StrutsConfigPageFlowElementFactory.getInstance()));
        
    }
    
    /***
     * Returns true when the project has a struts-config node.
     * @inheritdoc
     */
    public boolean hasPageFlowElements(Project project) {
        // Reports true only when a struts-config node is found for the project, so a project
        // without one shows no Struts page flow elements.
        StrutsConfigNode strutsConfigNode = Utils.getStrutsConfigNode(project);
        return strutsConfigNode != null ? true : false;
    
    }

    /**
     * This is used to query the IDE index for pageflow elements.
     * @inheritdoc
     */
    public QueryCriteria createQueryCriteria() {
        // Returns the shared criteria object from StrutsIndexUtils rather than a copy, so changes
        // to it affect every index query.
        return StrutsIndexUtils.getQueryCriteria();
    }
        
}
