package oracle.adfdt.controller.struts.addin;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Ide;
import oracle.ide.cmd.RenameMessage;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * The ProjectObserver reacts to Struts config files being added to, removed
 * from or renamed in a project.
 */
public class ProjectObserver extends oracle.adfdt.controller.util.ProjectObserver
{
  /**
   * Protected, so only this package or a subclass creates it; StrutsAddin.registerTechnologyScope
   * attaches one instance that serves every Project.
   */
  protected ProjectObserver()
  {
  }

  
  //---------------------------------------------------------------------------
  // notifiable methods
  //---------------------------------------------------------------------------

  
  protected void handleObjectOpened(Object observed, UpdateMessage update)
  {
  }

  
  /**
   * Only the first StrutsConfigNode in the update is handled, because both branches return, so
   * later config nodes in the same update are ignored. A file under the HTML root turns on the
   * "Struts" technology scope; a file outside it only raises an error dialog.
   */
  protected void handleChildAdded(Object observed, UpdateMessage update)
  {
    Project p = (Project) observed;

    Iterator addedObjectIter = update.getAddObjects().iterator();
    Object node = null;
    while (addedObjectIter.hasNext())
    {
      node = addedObjectIter.next();
      if (node instanceof StrutsConfigNode)
      {
        // verify the file is under the html root
        URL htmlDir = J2eeSettings.getInstance(p).getHtmlRootDirectory();
        URL configFileURL = ((StrutsConfigNode)node).getURL();
        if (URLFileSystem.isBaseURLFor(htmlDir, configFileURL))
        {
          String[] keys = new String[]{"Struts"};
          if (TechnologyScopeConfiguration.getInstance(p).updateTechnologyScope(keys))
          {
            return;
          }
        }
        else
        {
          showNotInHTMLRootError((StrutsConfigNode) node, htmlDir);
        }
        return;
      }
    }
  }

  
  /**
   * Handles only the first removed StrutsConfigNode, then returns. The order is: decide on library
   * removal, uncache the node, delete the diagram model if the file is gone, drop the libraries,
   * then remove the file's URI from the action servlet init param.
   */
  protected void handleChildRemoved(Object observed, UpdateMessage update)
  {
    Project p = (Project)observed;
    Iterator removedObjectIter = update.getRemoveObjects().iterator();
    Object node = null;
    boolean needToRemoveRuntimeLibraries = false;
    URL deletedStrutsConfigURL;
    while (removedObjectIter.hasNext())
    {
      node = removedObjectIter.next();
      if (node instanceof StrutsConfigNode)
      {
        // do we need to remove the struts libraries
        List<URL> oldURLs = Utils.findStrutsConfigURLs(p);
        // This list is read after the removal, so null or empty means the removed file was the
        // project's last Struts config; only then are the runtime libraries removed.
        if (oldURLs == null || oldURLs.isEmpty())
        {    
          needToRemoveRuntimeLibraries = true;
        }
        
        //get the deleted StrutsConfigNode
        deletedStrutsConfigURL = ((StrutsConfigNode) node).getURL();
            
        // drop the cached node for the removed file
        NodeFactory.uncache(deletedStrutsConfigURL);
            
        // the file no longer exists, so delete its diagram model as well
        if (!URLFileSystem.exists(deletedStrutsConfigURL))
        {
          // Reached only when the file is gone from disk. A file that is removed from the project
          // but still on disk keeps its diagram model.
          StrutsModelNode deletedModelNode = StrutsDiagramUtils.getModelNode(p, deletedStrutsConfigURL, false);
          if (deletedModelNode != null)
          {
            URLFileSystem.delete(deletedModelNode.getURL());
          }
        }
        // remove the toolkit if needed
        if (needToRemoveRuntimeLibraries)
        {
          JProjectUtil.removeLibraries(p, new String[]{"Struts Runtime"});
        }
        
        WebAppNode w = Utils.getWebAppNode(p);
        WebApp webApp = Utils.getWebApp(w);
        if (webApp != null)
        {
          // get the html root directory
          URL htmlRoot = J2eeSettings.getInstance(p).getHtmlRootDirectory();
          // get the uri for the deleted file, providing an absolute path
          String u = Utils.extractRelativeUri(htmlRoot ,deletedStrutsConfigURL);
          // A file outside the HTML root has no URI there, so no init param names it.
          if (u == null)
            return;
          // Init param entries are matched as root-relative URIs, e.g. "WEB-INF/a.xml" becomes
          // "/WEB-INF/a.xml".
          if (!u.startsWith("/"))
            u = "/" + u;
                
          // get the action servlet
          Servlet s = Utils.getActionServlet(webApp);
                
          // find init param for the deleted url
          String paramName = Utils.getActionServletInitParamName(s, u);
          // No init param names this file, so web.xml is left unchanged.
          if (paramName == null)
                {
            return;
                }
                
          String wholeValue = Utils.getActionServletInitParamValue(s, paramName);
          // A value longer than the URI lists other files as well, so only matching entries are
          // dropped. Entries are trimmed and compared ignoring case, and the rest are rejoined
          // with " ,". Example: "/a.xml, /b.xml, /c.xml" minus "/b.xml" gives "/a.xml ,/c.xml".
          // Otherwise the value is this file alone and the whole parameter is removed.
          if (wholeValue.length() > u.length())
                {
            StringTokenizer t = new StringTokenizer(wholeValue.trim(), ",");
            String newValue = "";
            while (t.hasMoreTokens())
            {
              String e = t.nextToken().trim();
              if (!e.equalsIgnoreCase(u))
              {
                if (newValue.length() > 0)
                {
                  newValue += " ,";
                }
                newValue += e;
              }
            }
            
            // The shortened list replaces the param of the same name. A commit failure is shown to
            // the user and not rethrown.
            s.removeInitParam(paramName);
            s.addInitParam(paramName, newValue);
            try
            {
              w.commit();
            }
            catch (Exception ex)
            {
              Utils.showException(ex);
            }
          }
          else
          {
            // remove the parameter
            s.removeInitParam(paramName);
            try
            {
              w.commit();
            }
            catch (Exception ex)
            {
              Utils.showException(ex);
            }
          }
        }
        return;
      }
    }
  }

  
  /**
   * Pre-rename messages are ignored, so the work happens once the rename is done. A new location
   * outside the HTML root only shows an error; nothing in web.xml or the diagram changes.
   */
  protected void handleChildRenamed(Object observed, UpdateMessage rename)
  {
    Node doc = RenameMessage.getRenamedNode(rename);
    if (!(doc instanceof StrutsConfigNode))
    {
      return;
    }
    StrutsConfigNode r = (StrutsConfigNode) doc;
    
    Project p = (Project)observed;
    
    // verify the file is under the html root
    URL htmlDir = J2eeSettings.getInstance(p).getHtmlRootDirectory();

    URL newURL = r.getURL();
    URL oldURL = RenameMessage.getOldURL(rename);

    if (!RenameMessage.isPreRenameMessage(rename))
    {
      if (URLFileSystem.isBaseURLFor(htmlDir, newURL))
      {
        // Unlike handleChildRemoved, no leading "/" is added before these URIs are matched.
        String newFileRelativeToHtmlRoot = Utils.extractRelativeUri(htmlDir, newURL);
        String oldFileRelativeToHtmlRoot = Utils.extractRelativeUri(htmlDir, oldURL);
        Servlet servlet = Utils.getActionServlet(Utils.getWebApp(p));
        String oldParamName;
        
        if (servlet != null)
        {
          // find the init param name that contains this file relative to the HTML root
          oldParamName = Utils.getActionServletInitParamName(servlet, oldFileRelativeToHtmlRoot);
          
          if (oldParamName == null)
          {
            // When no parameter names the old file, the "config" parameter is the one looked up
            // and rewritten.
            oldParamName = "config";
          }
                
          // get the init param value
          String wholeValue = Utils.getActionServletInitParamValue(servlet, oldParamName);
                
          if (wholeValue != null)
          {
            // If the value is exactly the old file it is replaced whole; otherwise only the first
            // occurrence inside the list is substituted.
            if (wholeValue.equals(oldFileRelativeToHtmlRoot))
            {
              // replace the init param value with the new file relative
              Utils.setActionServletInitParam(p, oldParamName, newFileRelativeToHtmlRoot);
            }
            else
            {
              // replace file name in the old list
              String newValue = wholeValue.replaceFirst(Pattern.quote(oldFileRelativeToHtmlRoot),
                                                        Matcher.quoteReplacement(newFileRelativeToHtmlRoot));
              Utils.setActionServletInitParam(p, oldParamName, newValue);
            }
          }
        }
        
        // The diagram is renamed even when no action servlet exists.
        renameModelNode(p, r, oldURL);
      }
      else
      {
        showNotInHTMLRootError(r, htmlDir);
      }
    }
  }

  /**
   * Moves the diagram model file to the path derived from the config file's new location under the
   * base diagram directory; a diagram that is not open is found from the config's old URL. It does
   * nothing without a model node, when the model has no URL, or when the model already has the
   * derived URL.
   */
  private void renameModelNode(Project p, StrutsConfigNode strutsConfigNode, URL oldConfigURL)
  {
    StrutsModelNode strutsModel = strutsConfigNode.getModelNode();
    if (strutsModel == null)
      strutsModel = StrutsDiagramUtils.getModelNode(p, oldConfigURL, true);
    if (strutsModel != null )
    {
      URL newURL = strutsConfigNode.getURL();
      
      // derive the diagram URL that matches the renamed config file
      URL baseDiagramURL = StrutsDiagramUtils.getBaseDiagramPath(p);
      String fileRelativePath = Utils.extractRelativeUri(J2eeSettings.getInstance(p).getHtmlRootDirectory(), newURL);
      String pageFlowDiagRelative = StrutsDiagramUtils.deriveDiagramUri(fileRelativePath);
      // Plain string concatenation, so the separator between the base directory and the derived
      // URI must come from one of the two parts.
      URL newDiagramURL = URLFactory.newFileURL(baseDiagramURL.getFile().trim() + pageFlowDiagRelative.trim());
      URL oldDiagramURL = strutsModel.getURL();
      if ((oldDiagramURL != null) && !strutsModel.getURL().equals(newDiagramURL))
      {
        // it's possible that there is already an existing file at that URL
        // if so, clobber it
        if (URLFileSystem.exists(newDiagramURL))
        {
          // Freeing the target first lets the rename go through; any file already at the new URL
          // is lost.
          URLFileSystem.delete(newDiagramURL);
        }
                
        if (URLFileSystem.exists(oldDiagramURL))
        {
          URLFileSystem.renameTo(oldDiagramURL, newDiagramURL);
        }          
        // The model URL is switched even when no old file existed on disk.
        strutsModel.setURL(newDiagramURL);
      }
    }
  }

  /**
   * Used by both the add and the rename paths when a config file lies outside the HTML root.
   */
  private void showNotInHTMLRootError(StrutsConfigNode strutsConfigNode, URL htmlDir)
  {
    MessageDialog.error(Ide.getMainWindow(), AddinArb.format(AddinArb.NOT_IN_HTML_DIR_EXPLANATION, 
                                                             strutsConfigNode.getURL().toString(), htmlDir.toString()),
                        AddinArb.format(AddinArb.NOT_IN_HTML_DIR_TITLE, 
                                        strutsConfigNode.getShortLabel()),
                        "TODO: add help topic");
  }
}
