package oracle.adfdt.controller.struts.navigator;

import javax.swing.Icon;

import oracle.adfdt.controller.struts.model.Action;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Displayable;

/**
 * Contains Displayable information about Action instances for use in 
 * StrutsConfigNode instances.
 */
public class ActionInfo implements Displayable
{
  /**
   * Constructor. Need to know the application's configured servlet extension from 
   * the extension map.
   * @param model The associated model.
   * @param action The corresponding action.
   * @param servletExtension The configured servlet extension that must be appended
   * to execute actions without a defined path/extension combination.
   */
  public ActionInfo( XmlModel model, Action action, String servletExtension )
  {
    // Set string properties...
    String path = action.getPath();
    // The label keeps the path exactly as written, leading slash included. Only the runnable path
    // is normalized. The path must be non-null and non-empty, since charAt(0) is read without a
    // check.
    setShortLabel(path);
    
    // if the first character is a '/', strip it off...
    if (path.charAt(0) == '/') 
    {
      _runnablePath = path.substring(1);
    }
    else 
    {
      _runnablePath = path;
    }
    
    // If the path does not already end with the servlet extension, append it...
    if ( servletExtension != null && !_runnablePath.endsWith(servletExtension) )
    {
      // For example, "/login" with ".do" becomes "login.do", and "/login.do" stays "login.do".
      // A null extension (no web.xml) appends nothing.
      _runnablePath += servletExtension;
    }

    // Get Icon for this Action element...
    XmlMetadataResolver resolver = model.getXmlMetadataResolver();
    try
    {
      // The read lock is released in finally even if icon lookup throws.
      model.acquireReadLock();
      _icon = resolver.getSmallIcon(action.getElement());
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  /**
   * Returns the short label for this instance.
   * @return The short label.
   */
  public String getShortLabel()
  {
    return _label;
  }

  /**
   * Set the short label for this instance.
   * @param value The short label.
   */
  protected void setShortLabel( String value )
  {
    // StrutsConfigNode calls this to put "* " in front of unknown actions. The long label and tool
    // tip both come from the short label, so the change shows in all three.
    _label = value;
  }
  
  /**
   * Get the long label for this instance.
   * @return The long label.
   */
  public String getLongLabel()
  {
    return getShortLabel();
  }

  /**
   * Get the Icon for this instance.
   * @return The Icon.
   */
  public Icon getIcon()
  {
    return _icon;
  }

  /**
   * Get the tool tip text for this instance.
   * @return The tool tip text.
   */
  public String getToolTipText()
  {
    return getLongLabel();
  }

  /**
   * Get the string representation of this instance.
   * @return The string representation of this instance.
   */
  public String toString()
  {
    return getShortLabel();
  }

  /**
   * Get the runnable path associated with this Action.
   * @return The path.
   */
  public String getRunnablePath()
  {
    return _runnablePath;
  }

  // 
  // Internal data members.
  //
  private String _label = "undefined";
  private String _runnablePath = "";
  private Icon _icon;
}
