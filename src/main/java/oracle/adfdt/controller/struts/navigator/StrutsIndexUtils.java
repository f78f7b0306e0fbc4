package oracle.adfdt.controller.struts.navigator;

import oracle.ide.index.QueryCriteria;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * Utility for the Struts offline index 
 */
public final class StrutsIndexUtils {
    
    private StrutsIndexUtils() {}
    
    /**
     * Returns the web content for this project.
     */
    public static ContentSet getContentSet(Project project) {
        ProjectContent projectContent = ProjectContent.getInstance(project);
        return projectContent.getContentSet(J2eeSettings.WEB_CONTENT_SET_KEY);
    }
    
    /**
     * Returns the shared instance; entries put into it change every later query that uses it.
     */
    public static QueryCriteria getQueryCriteria() {
        return QUERY_CRITERIA;
    }
    
    /**
     * QueryCriteria that finds struts-config files (xml files with a
     * struts-config root element) in the offline index.
     */
    public static final QueryCriteria QUERY_CRITERIA = new QueryCriteria();

    static {
        // This runs after the field initializer above because static initializers run in source
        // order. Moving the field below this block would make it null here.
        QUERY_CRITERIA.put("file.extension", ".xml");
        QUERY_CRITERIA.put("xml.root.element", "struts-config");
    }
    
}
