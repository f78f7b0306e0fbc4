/*
 * Records a project's class, source and doc paths when constructed, and later, in
 * sendChangeNotifications, compares them with the current values. Each path that differs becomes a
 * PropertyChangeEvent carrying the recorded value and the new one. All such events are fired
 * together in one UpdateMessage for the project, and nothing is fired when no path changed. The
 * recorded values are never refreshed, so repeated calls keep reporting changes against the
 * construction-time paths.
 */
package oracle.adfdt.controller.struts.util;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 *  This holds the original specified project state.  It won't see
 *  subsequent changes, so when notifications are sent it will report the 
 *  changes vs. the original if they were changed.
 */
public class ProjectState
{
  private Project _project;
  private URLPath _origClsPath = null;
  private URLPath _origSrcPath = null;
  private URLPath _origDocPath = null;

  public ProjectState(Project project)
  {
    _project = project;
    _origClsPath = PathsConfiguration.getInstance(project).getClassPath();
    _origSrcPath = PathsConfiguration.getInstance(project).getSourcePath();
    _origDocPath = PathsConfiguration.getInstance(project).getDocPath();
  }

  /**
   * Sends project change notifications.
   */
  public void sendChangeNotifications()
  {
    ArrayList list = new ArrayList();
    URLPath newVal = PathsConfiguration.getInstance(_project).getClassPath();
    // ModelUtil.areDifferent decides whether the class path counts as changed; the same test is
    // applied to the source and doc paths below.
    if (ModelUtil.areDifferent(_origClsPath, newVal))
    { 
      PropertyChangeEvent pce = 
      new PropertyChangeEvent(_project, "classPath", 
                              _origClsPath, newVal);
      list.add( pce );
    }
       
    newVal = PathsConfiguration.getInstance(_project).getSourcePath();
    if (ModelUtil.areDifferent(_origSrcPath, newVal))
    {
      PropertyChangeEvent pce = 
      new PropertyChangeEvent(_project, "sourcePath", 
                              _origSrcPath, newVal);
      
      list.add( pce );
    }

    newVal = PathsConfiguration.getInstance(_project).getDocPath();
    if (ModelUtil.areDifferent(_origDocPath, newVal))
    {
      PropertyChangeEvent pce = 
      new PropertyChangeEvent(_project, "docPath", 
                              _origDocPath, newVal);      
      list.add( pce );
    }


    // An update goes out only when at least one path changed, and it carries one to three events
    // in class, source, doc order.
    if ( list.size() > 0 )
    {
      UpdateMessage.firePropertiesChanged(
                       _project, 
                      (PropertyChangeEvent[])
                        list.toArray( new PropertyChangeEvent[ list.size() ] ), 
                       this);
    }
  }  
}
