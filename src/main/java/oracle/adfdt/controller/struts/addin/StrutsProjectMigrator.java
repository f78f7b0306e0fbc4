package oracle.adfdt.controller.struts.addin;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.struts.StrutsProjectConfigurer;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramMigrator;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.tiles.util.TilesUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigrator;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectMigrator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * This class implements an extension for Node migration code. extension for 
 * NodeMigrators must implement the NodeMigrationHelper interface.
 * This particular extension renames and adds files, depending on the version number which 
 * is passed in.
 * An example is that old .sfm files are changed to the new .oxd_struts format.
 * For older versions the .oxd_struts diagram is backed up and then migrated.
 */
public class StrutsProjectMigrator extends NodeMigratorHelper 
{
    
  // old struts diagram name
  public static final String OLD_STRUTS_DIAGRAM_FILENAME = "StrutsPageFlow.sfm";

  /**
   * Install the helper with the generic struts migrator.
   */
  public static void initProjectMigrator()
  {
    // here get the Generic Migrator for all Nodes and add 
    // this class as a helper which can do migration
    StrutsProjectMigrator mig = new StrutsProjectMigrator();
    // If the generic project migrator is not registered, this helper is not installed and nothing
    // is reported.
    NodeMigrator strutsMigrator = 
      NodeMigrator.getNodeMigrator(ProjectMigrator.MIGRATOR_NAME);
    if (strutsMigrator != null)
      strutsMigrator.addHelper(mig);
  }


  /**
   * This method is called so that it can perform some additional migrations.
   * E.g add the tag libraries to Struts projects.
   * @param migInfo list of Nodes that are being migrated.
   * @param context context that may be set.
   */
  public void migrate(MigrationInfo[] migInfo, TraversableContext context)
  {
    MigrationInfo currInfo = null;

    // Only entries still pending are handled. Tag libraries are added after the model migration,
    // and only to Struts projects.
    for (int i = 0; i < migInfo.length; i++)
    {
      currInfo = migInfo[i];

      int status = currInfo.getMigrationStatus();
      if (status == MigrationInfo.MIGRATION_PENDING)
      {
        migrateModelNode(currInfo);
        Node node = currInfo.getNode();
        if (node instanceof Project)
        {
          Project project = (Project)node;
          if (Utils.isStrutsProject(project)) 
            StrutsProjectConfigurer.addTagLibraries(project);
        }
      }
    }
  }

  /**
   * Migration for Struts project nodes.
   * This migration will kick off the following actions:
   *<li> This method migrates Tiles entries stored in web.xml file into struts 
   *     configuration file.
   *<li> If a StrutsPageFlow.sfm file exists in the directory it will try
   *     renaming it to the new extension.
   *<li> For versions before 10.1.3 the diagram is backed up and migrated.
   * @param info the MigrationInfo object for recording the status of the migration
   */
  private void migrateModelNode(MigrationInfo info)
  {
    Node node = info.getNode();
    // log pages are for displaying info about migration 
    LogPage page = LogManager.getLogManager().getMsgPage();

    // Nodes that are not projects are not touched.
    if (node instanceof Project)
    {
      Project project = (Project)node;
      StrutsConfigNode configNode ;

      // only migrate tiles for workspaces with tiles definitions
      migrateTiles(project);
      // For version "905" the old .sfm diagram is renamed to .oxd_struts first. This lets the
      // pre-10.1.3 step below find it under the new name.
      String versionAsString = info.getVersion();
      // need to process version 905 to change the name
      // of the diagram
      if (versionAsString.equals("905")) 
      {
        configNode = Utils.getStrutsConfigNode(project);
        if (configNode != null)
        {
          String configNodeUri = configNode.getURL().getFile();
          URL diagramPath = DiagramUtils.getBaseDiagramPath(project);
          URL diagramNodeURL = 
            URLFactory.newURL(diagramPath, OLD_STRUTS_DIAGRAM_FILENAME);
              
          StrutsModelNode oldModelNode = 
            StrutsDiagramUtils.getModelNode(project, configNodeUri, diagramNodeURL, true);

          if (oldModelNode != null)
          {
            URL newDiagramNodeURL = 
              URLFactory.newURL(diagramPath, 
                                "StrutsPageFlow.oxd_struts");
            // The rename happens only when a model node was found for the old diagram file.
            URLFileSystem.renameTo(diagramNodeURL, newDiagramNodeURL);
          }
        }
      }

      // only migrate versions before 10.1.3
      if (!info.isVersionPost1013())
      {
        configNode = Utils.getStrutsConfigNode(project);

        // if there is no config node, do nothing
        if (configNode != null)
        {
          // Here the config URI is taken relative to the HTML root directory. The 905 step above
          // uses the full file path instead.
          String configNodeUri = 
            Utils.extractRelativeUri(J2eeSettings.getInstance(project).getHtmlRootDirectory(),
                                     configNode.getURL());

          URL diagramPath = DiagramUtils.getBaseDiagramPath(project);
          URL diagramNodeURL = 
            URLFactory.newURL(diagramPath, 
                              "StrutsPageFlow.oxd_struts");

          StrutsModelNode oldModelNode = 
            StrutsDiagramUtils.getModelNode(project, configNodeUri, diagramPath, true);

          if (oldModelNode != null)
          {
            // A project with a config but no diagram file ends migration here.
            if (!(URLFileSystem.exists(diagramNodeURL)))
            {
              // no diagram to migrate
              return; 
            }

            page.log(AddinArb.format(AddinArb.MIGRATE_MESSAGE, 
                                     diagramNodeURL.getPath()));
            // The backup gets the old version as a suffix, e.g. version "905" gives
            // "StrutsPageFlow.oxd_struts_905".
            URL copyDiagramNodeURL = 
              URLFactory.newURL(diagramPath, 
                                "StrutsPageFlow.oxd_struts" + "_" + info.getVersion());

            page.log(AddinArb.format(AddinArb.BACKINGUP_MESSAGE, 
                                     diagramNodeURL.getPath(),
                                     copyDiagramNodeURL.getPath()));
            try
            {
              // A failed copy aborts before the diagram is changed, so the file is never migrated
              // without a backup.
              URLFileSystem.copy(diagramNodeURL, copyDiagramNodeURL);
            }
            catch (IOException e)
            {
              page.log(AddinArb.format(AddinArb.BACKUP_ERROR,
                                       copyDiagramNodeURL.getPath()));
              Utils.showException(e);
              // abort
              return;
            }

            // The diagram is migrated in place to the fixed target 10120. Message 25 logs success
            // and message 26 logs failure.
            if (!migratev1DiagramFile(project, diagramNodeURL, 10120))
            {
              page.log(AddinArb.format(AddinArb.MIGRATION_ERRORMESSAGE,
                                       diagramNodeURL.getPath()));
            }
            else
              page.log(AddinArb.format(AddinArb.SUCCESS_MESSAGE,
                                       diagramNodeURL.getPath()));
          }
        }
      }
    }

      
  }

  private boolean migratev1DiagramFile(Project project, URL diagramfile,
                                      int version)
  {
    StrutsDiagramMigrator diagramMigrator =
      new StrutsDiagramMigrator(project, diagramfile, version);
    return diagramMigrator.migrateDiagramFile();
  }

  /**
   * this method takes the definitions-config attribute (definitions-path) 
   * in the web.xml file and puts its value in the struts-config.xml file under the plugin tag.
   */
  private void migrateTiles(Project project)
  {
    // The definitions-config value is moved into the Tiles plug-in of struts-config, then the
    // TilesServlet is removed from web.xml. The method stops early if there is no Struts config
    // node or no config.
    WebAppNode webAppNode = WebAppNode.findInElement(project);
    if (webAppNode != null)
    {
      Servlet servlet = TilesUtils.findTilesServlet(project);
      if (servlet != null)
      {
          Param param = servlet.findInitParam("definitions-config");
          if (param != null)
          {
            String defs = param.getParamValue();

            if (defs != null)
            {
              StrutsConfigNode configNode = Utils.getStrutsConfigNode(project);
              if (configNode == null)
                return;
              JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(configNode, project);
              StrutsConfig config = Utils.getStrutsConfig(xmlContext);
              // check that we found an instance of the config node.
              if (config == null) 
              {
                return;
              }
              TilesUtils.addOrUpdateTilesPlugin(project, defs);
            }
          }
          // Servlet removal runs even when the init parameter or its value is missing.
          try
          {
            WebApp webApp = Utils.getWebApp(webAppNode);
            // if the tiles servlet as already been removed from 
            // the web.xml file, then do nothing.
            ElementList servlets = webApp.getServlets();
            if (servlets == null)
              return;
            else if (servlets.isEmpty())
              return;

            Servlet serv = null;
            Iterator servletItor = servlets.iterator();
            while (servletItor.hasNext())
            {
              serv = (Servlet)servletItor.next();
              String servletClass = serv.getServletClass(); 
              if ("org.apache.struts.tiles.TilesServlet".equals(servletClass))
              {
               // Only the first servlet whose class is TilesServlet is removed, followed by a
               // commit. An IOException rolls the web.xml node back.
               servletItor.remove();
               webAppNode.commit();
               return;
              }
            }        
          }
          catch (IOException e)
          {
            webAppNode.rollback();
          }
        }
      }
    }       
}
