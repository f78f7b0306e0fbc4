package oracle.adfdt.controller.struts.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.webapp.struts.StrutsConfigUtils;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/**
 * The <code>StrutsConfigUtilsImpl</code> class implements
 * the JDeveloper OTP utility interface to provide Struts actions 
 * integration by providing access to WebApp Module
 * objects.
 */
public class StrutsConfigUtilsImpl implements StrutsConfigUtils
{
  public StrutsConfigUtilsImpl()
  {
  }
  
  /**
   * Gets action paths.
   * @param context Context
   * @return list of action paths (see parent interface)
   */
  public final List getActionPaths(Context context)
  {
    // Every missing step (config node, model, mappings, or an empty action list) returns the
    // shared immutable empty list, never null, so callers can iterate the result but must not add
    // to it.
    Project project = context.getProject();
    WebApp webApp = Utils.getWebApp( project );
    StrutsConfigNode node = Utils.getStrutsConfigNode( project, webApp);
    if ( node == null ) 
    {
      return Collections.EMPTY_LIST;
    }
    StrutsConfig model = node.getStrutsConfig( context.getProject() );
    if ( model == null )
    {
      return Collections.EMPTY_LIST;
    }
    ActionMappings am = model.findActionMappings();            
    if ( am == null ) 
    {
      return Collections.EMPTY_LIST;
    }
    List actions = am.findActions();
    if (actions == null || actions.isEmpty())
    {
      return Collections.EMPTY_LIST;
    }

    ArrayList actionPaths = new ArrayList( actions.size() );      
    // Each path is trimmed and then gets the web app's servlet extension appended; with extension
    // se, the path " /login " becomes "/login" followed by se.
    String se = Utils.getServletExtension( webApp );
      
    for ( Iterator iter = actions.iterator(); iter.hasNext(); )
    {
      String path = ((Action)iter.next()).getPath();
      // Actions without a path are skipped, so the result can hold fewer entries than there are
      // actions.
      if ( path != null )
      {
        actionPaths.add( path.trim() + se );
      }       
    }
    
    return actionPaths;
  }
  
  /**
   * Gets forward names.
   * @param project Project     
   * @param actionPath action path
   * @return list of forward names (see parent interface)
   */
  public final List getForwardNames(Project project, String actionPath)
  {    
    // Unlike getActionPaths, a missing mapping, action or forward list returns null rather than an
    // empty list, so callers must tell null apart from empty.
    ActionMappings mappings = findActionMappings( project );
    if ( mappings == null )
    {
      return null;
    }
    
    Action action = mappings.findAction( actionPath );
    if ( action == null )
    {
      return null;
    }
    List forwards = action.findForwards();
    if ( forwards == null )
    {
      return null;
    }
    
    int fs = forwards.size();
    List retList = new ArrayList();
    
    for ( int i = 0; i < fs; i++ )
    {
      // Null entries are skipped; the names are collected in list order.
      Forward f = (Forward)forwards.get(i);
      if ( f != null )
        retList.add( f.getName() );   
    }
    
    return retList;
  }
  


  /**
   * Checks project support.
   * @param project Project
   * @return true if project supports Struts Actions
   */
  public final boolean isStrutsProject(Project project)
  {
    return Utils.isStrutsProject(project);
  }
  
  /**
    * Find the ActionMappings model
    *
    * @param project Project
    * @return Reference to the ActionMappings Model.
    */
  protected final ActionMappings findActionMappings(Project project)
  {
    // Any missing link in the chain from web app through config node to config ends the lookup
    // with null.
    WebApp webApp = Utils.getWebApp( project );
    if (webApp == null)
    {
      return null;
    }

    StrutsConfigNode configNode = Utils.getStrutsConfigNode( project, webApp ); 
    if (configNode == null)
    {
      return null;
    }
   
    // Get the StrutsConfig from the config node
    StrutsConfig config = configNode.findStrutsConfig( project, webApp );    
    if (config != null)
    {
      return config.findActionMappings();
    }

    return null;
  }
}
