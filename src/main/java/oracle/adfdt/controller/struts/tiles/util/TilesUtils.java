package oracle.adfdt.controller.struts.tiles.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.adfdt.controller.struts.model.PlugIn;
import oracle.adfdt.controller.struts.model.SetProperty;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.tiles.model.Definition;
import oracle.adfdt.controller.struts.tiles.model.TilesDefinitions;
import oracle.adfdt.controller.struts.tiles.navigator.TilesDefinitionsNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * Static helpers that find Tiles configuration through the Tiles plugin in struts-config or the
 * Tiles servlet in web.xml, and edit the plugin's definitions-config value.
 */
public class TilesUtils {
  /**
   * Separates entries in a definitions-config value, such as "/WEB-INF/a.xml,/WEB-INF/b.xml".
   */
  public static final String TILES_DEF_DELIMITER = ",";

  public static final String SYSTEM_ID =
      "http://jakarta.apache.org/struts/dtds/tiles-config_1_1.dtd";
  public static final String PUBLIC_ID =
      "-//Apache Software Foundation//DTD Tiles Configuration 1.1//EN";
  public static final String TILES_SERVLET =
      "tiles";
  public static final String TILES_SERVLET_CLASS_NAME =
      "org.apache.struts.tiles.TilesServlet";
  public static final String TILES_DEFINITIONS_CONFIG =
      "definitions-config";
  public static final String TILES_DEFINITIONS_FACTORY =
      "definitions-factory";
  public static final String TILES_DEFINITIONS_DEBUG=
      "definitions-debug";
  public static final String TILES_DEFINITIONS_PARSER_DETAILS=
      "definitions-parser-details";
  public static final String TILES_DEFINITIONS_PARSER_VALIDATE=
      "definitions-parser-validate";
  public static final String TILES_MODULE_AWARE=
      "module-aware";
  public static final String TILES_PLUGIN_CLASS_NAME =
      "org.apache.struts.tiles.TilesPlugin";
  public static final String TILES_DEFINITIONS_TAG =
      "tiles-definitions";
  public static final String DEFINITION_TAG =
      "definition";
  public static final String CONTROLLER_CLASS_ATTR =
      "controllerClass";
  public static final String CONTROLLER_URL_ATTR =
      "controllerUrl";
  public static final String EXTENDS_ATTR =
      "extends";
  public static final String NAME_ATTR =
      "name";
  public static final String PATH_ATTR =
      "path";
  
  /**
   * Collects the definitions of all Tiles definitions files configured for the
   * Tiles plugin and returns, for each named definition, a URL built from its
   * name relative to the HTML root directory.
   * @param project
   * @param config
   */
  public static List findTilesDefinitionUrls(Project project,
                                             StrutsConfig config) {
    // Returns null when no definitions file is configured, but an empty list when the files exist
    // and hold no definitions.
    List nodes = findTilesDefinitionsNodes(project, config);
    if (nodes == null || nodes.isEmpty())
      return null;
    Iterator nodesIter = nodes.iterator();
    ArrayList defList = new ArrayList();
    while ( nodesIter.hasNext() ) {
       TilesDefinitionsNode tilesConfig = (TilesDefinitionsNode)nodesIter.next();
       TilesDefinitions tilesDefs = 
                    tilesConfig.findTilesDefinitions(JDevXmlContext.getXmlContext(tilesConfig, project));
       if ( tilesDefs == null )
            continue;
       List definitions = tilesDefs.findDefinitions();
       if ( definitions == null )
            continue;
       defList.addAll(definitions);
    }

    // Unnamed definitions are skipped, so the result can be shorter than defList.
    ArrayList urls = new ArrayList(defList.size());
    URL htmlDirURL =
      J2eeSettings.getInstance(project).getHtmlRootDirectory();
    if ( defList.isEmpty() )
       return urls;
    Iterator iter = defList.iterator();
    while ( iter.hasNext() ) {
       Definition defintion = (Definition)iter.next();
       String name =defintion.getName();
       if (!Utils.isDefined(name))
           continue;
      // Each name is resolved against the HTML root; a definition named "main.layout" becomes that
      // root's URL with "main.layout" appended.
      URL url = URLFactory.newURL(htmlDirURL, name);
      urls.add(url);
    }
    return urls;
  }

  /**
   * Finds a Tiles definition element with the given name 
   * @param project
   * @param config
   * @param name
   */
  public static Definition findTilesDefinition(Project project,
                                                          StrutsConfig config, String name) {
    List nodes = findTilesDefinitionsNodes(project, config);
    if (nodes == null || nodes.isEmpty())
      return null;
    Iterator iter = nodes.iterator();
    // Files are searched in definitions-config order, so a name defined in several files resolves
    // to the earliest one.
    while ( iter.hasNext() ) {
       TilesDefinitionsNode tilesConfig = (TilesDefinitionsNode)iter.next();
       TilesDefinitions tilesDefs = 
                    tilesConfig.findTilesDefinitions(JDevXmlContext.getXmlContext(tilesConfig, project));
       if ( tilesDefs == null )
            continue;
       Definition    defintion = 
                    tilesDefs.findDefinition(name);
       if ( defintion != null )
         return defintion;
    }
    return null;
  }

  /**
   * Get the TilesDefinitionsNode (i.e. tiles.xml file) where the given tiles definition is located 
   */
  public static TilesDefinitionsNode findTilesDefinitionNode(Project project, StrutsConfig config, String name) {
    // Same search as findTilesDefinition, but returns the file that holds the match instead of the
    // definition.
    List nodes = findTilesDefinitionsNodes(project, config);
    if (nodes == null || nodes.isEmpty())
      return null;
    TilesDefinitionsNode definitionsNode = null;
    Iterator iter = nodes.iterator();
    while ( iter.hasNext() ) {
       TilesDefinitionsNode tilesConfig = (TilesDefinitionsNode)iter.next();
       TilesDefinitions tilesDefs = 
                    tilesConfig.findTilesDefinitions(JDevXmlContext.getXmlContext(tilesConfig, project));
       if ( tilesDefs == null )
            continue;
       Definition    defintion = 
                    tilesDefs.findDefinition(name);
       if ( defintion != null ) {
         definitionsNode = tilesConfig;
         break;
       }
    }
    return definitionsNode;
  }
  /**
   * Finds the org.apache.struts.tiles.TilesPlugin <plug-in> element of the given struts-config document;
   * if there is more than one, the first one is returned.
   * @param config the StrutsConfig object
   * @return the PlugIn object representing the <plug-in> element
   */
  public static PlugIn findTilesPlugIn(StrutsConfig config) {
    if (config == null)
      return null;
    List plugins = config.findPlugIns();
    if (plugins == null || plugins.isEmpty())
      return null;
    PlugIn tilesPlugIn = null;
    Iterator iter = plugins.iterator();
    while (iter.hasNext()){
      PlugIn plugIn = (PlugIn) iter.next();
      if (plugIn == null)
         continue;
      String className = plugIn.getClassName();
      // Matched on the exact class name; the first match ends the search.
      if (TILES_PLUGIN_CLASS_NAME.equals(className)) {
        tilesPlugIn = plugIn;
        break;
      }
    }
    return tilesPlugIn;
  }

  ////////////////////////////////////////////////////////////////////////////
  //private methods
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Finds all Tiles Definitions configuration nodes TilesDefinitionsNode 
   * @param config
   * @param project
   */
  private static List findTilesDefinitionsNodes(Project project,
                                                         StrutsConfig config) {

    PlugIn tilesPlugIn = findTilesPlugIn(config);
    SetProperty prop = tilesPlugIn == null ? null : tilesPlugIn.findSetProperty(TILES_DEFINITIONS_CONFIG);
    String defs;
    // A definitions-config property on the plugin takes precedence; the Tiles servlet's init-param
    // in web.xml is read when there is no plugin or it has none.
    if ( prop == null ) {
      Servlet servlet = findTilesServlet(project);
      if ( servlet == null )
         return null;
      // tiles initialized in the web.xml otherwise
      Param param  = servlet.findInitParam(TILES_DEFINITIONS_CONFIG);
      if ( param == null )
          return null;                   
      defs = param.getParamValue();
    }
    else
      defs = prop.getValue();
    if (!Utils.isDefined(defs))
       return null;
     // Each comma-separated entry is trimmed and resolved against the HTML root, so "
     // /WEB-INF/a.xml, /WEB-INF/b.xml" gives two URLs.
     StringTokenizer tokenizer = new StringTokenizer(defs.trim(), TILES_DEF_DELIMITER);
     URL htmlRootDir= J2eeSettings.getInstance(project).getHtmlRootDirectory();
     Node tilesConfig = null;
     ArrayList nodes = new ArrayList(tokenizer.countTokens());
     while ( tokenizer.hasMoreTokens() ) {
        String def = tokenizer.nextToken().trim();
        URL defUrl = URLFactory.newURL(htmlRootDir, def);
        if (defUrl == null)
            continue;
        tilesConfig = null;
        try {

          // An existing file goes through the generic factory and may come back as another node
          // type; a missing file is forced to a TilesDefinitionsNode. Factory exceptions are
          // ignored.
          if ( URLFileSystem.exists(defUrl)) {
               tilesConfig = NodeFactory.findOrCreate(defUrl);
          } else
               tilesConfig = NodeFactory.findOrCreate(TilesDefinitionsNode.class,defUrl);
         } 
          catch (Exception ex) {
          }
          // Only TilesDefinitionsNode instances are kept, so files the IDE opened as another node
          // type are dropped.
          if ( tilesConfig != null && tilesConfig instanceof TilesDefinitionsNode)
              nodes.add(tilesConfig);
     }
     return nodes;
  }
  
  /**
   * Get Tiles servlet from the web.xml
   * @param project
   */
  public static Servlet findTilesServlet(Project project) {
     if ( project == null )
         return null;
     WebAppNode webAppNode = WebAppNode.findInElement(project);
     if ( webAppNode == null)
        return null;
     WebApp webApp = Utils.getWebApp(webAppNode);
     ElementList servlets = webApp.getServlets();
     if ( servlets == null || servlets.isEmpty())
        return null;
      Iterator iter = servlets.iterator();
      while ( iter.hasNext() ) {
          Servlet  servlet = (Servlet)iter.next();
          String className = servlet.getServletClass();
          // Matched on the exact servlet class; the servlet name is not checked.
          if ( TILES_SERVLET_CLASS_NAME.equals(className))
              return servlet;
      }
    return null;
  }


  /**
   * Adds the Tiles plugin to the struts-config file, or updates its
   * definitions-config property if the plugin already exists.
   * @param project
   * @param newdefs
   */
  public static void addOrUpdateTilesPlugin( Project project, String newdefs) {

     StrutsConfigNode configNode = Utils.getStrutsConfigNode(project);
     if (configNode == null )
        return;
    // create tiles plugin
     JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(configNode, project);
     StrutsConfig config =Utils.getStrutsConfig( xmlContext );
    if (config == null)
       return;
     // test if tiles plugin is defined
     PlugIn pl = findTilesPlugIn( config );
     if ( pl  == null ){
        // A new plugin gets definitions-config, and module-aware and definitions-parser-validate
        // are both set to "true".
        pl = config.addPlugIn(TILES_PLUGIN_CLASS_NAME); 
        pl.addSetProperty(TILES_DEFINITIONS_CONFIG, newdefs);
        pl.addSetProperty(TILES_MODULE_AWARE, Boolean.TRUE.toString() );
        pl.addSetProperty(TILES_DEFINITIONS_PARSER_VALIDATE, Boolean.TRUE.toString());
     } else {
       // tiles plugin exist, update definition file attribute 
       SetProperty prop = pl.findSetProperty(TILES_DEFINITIONS_CONFIG);
       if ( prop == null )
            pl.addSetProperty(TILES_DEFINITIONS_CONFIG, newdefs);
       else {
            String defs = prop.getValue();
            if ( !Utils.isDefined(defs))
                prop.setValue(newdefs);
            else {
               String newVal = updateDefinitionsList(defs, newdefs);
               // Written back only when an entry was appended, so an unchanged value causes no
               // edit.
               if ( !defs.equals(newVal))
                    prop.setValue(newVal);
            }
       }
     }
  }
  
  /**
   * Appends to the list of Tiles definitions (XML files) each entry of
   * newdefs that it does not already contain
   * @param defs
   * @param newdefs
   */
  private static String updateDefinitionsList( String defs, String newdefs ) {
      // Presence is tested per trimmed entry. With defs "/WEB-INF/a.xml" and newdefs
      // "/WEB-INF/b.xml,/WEB-INF/a.xml", the result is "/WEB-INF/a.xml,/WEB-INF/b.xml".
      if ( defs == null )
           return null;
      StringTokenizer tk = new StringTokenizer( newdefs.trim(), TILES_DEF_DELIMITER );
      while ( tk.hasMoreTokens() ) {
              String uri = tk.nextToken().trim();
              if ( uri.length() == 0 ||
                   java.util.Arrays.asList(defs.trim().split("\\s*" + TILES_DEF_DELIMITER + "\\s*")).contains(uri))
                  continue;
            defs += TILES_DEF_DELIMITER+uri;
        }
     return defs;
  }
}
