/*
 * The English bundle for the index-based Struts messages. Its index constants and contents array
 * are identical to StrutsArb's, entry for entry. It has no static helpers, so callers still use
 * StrutsArb's static methods and StrutsArb's constants to read it. Any entry added to StrutsArb
 * must be added here at the same position. If the two arrays fall out of step, one index selects
 * different messages depending on which bundle is loaded.
 */
package oracle.adfdt.controller.struts;

import oracle.ide.util.ArrayResourceBundle;

public final class StrutsArb_en extends ArrayResourceBundle
{
  // The following constants are indices into the contents array.
  public final static int STRUTS_EXT_GROUP_NAME = 0;
  public final static int STRUTS_EXT_GROUP_DESCRIPTION = 1;
  public final static int STRUTS_ICON = 2;
  public final static int STRUTS_ITEM_NAME = 3;
  public final static int STRUTS_ITEM_DESC = 4;  
  public final static int LINK_WARNING_TITLE = 5;
  public final static int LINK_WARNING_MESSAGE = 6;
  public final static int CANNOT_DROP_WARNING_TITLE = 7;
  public final static int CANNOT_DROP_WARNING_MESSAGE = 8;  
  public final static int CANNOT_DROP_WARNING_MESSAGE2 = 9;  
  public final static int CANNOT_DROP_WARNING_MESSAGE3 = 10;   
  public final static int CONFIGURE_STRUTS_PROJECT = 11;
  public final static int STRUTS_NOT_FOUND = 12;  
  public final static int START_LABEL = 13;
  public final static int START_TOOLTIP_TEXT = 14;  
  public final static int STRUTS_ACTION_SHAPE = 15;
  public final static int STRUTS_FORWARD_SHAPE = 16;
  public final static int STRUTS_PAGELINK_SHAPE = 17;
  public final static int STRUTS_PAGEFORWARD_SHAPE = 18;  
  public final static int STRUTS_DATAACTION_SHAPE = 19;  
  public final static int STRUTS_DATAPAGE_SHAPE = 20;  
  public final static int STRUTS_SWITCHACTION_SHAPE = 21;  

  /**
   * Returns the array whose positions are the lookup keys for this bundle.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Same 22 entries in the same order as StrutsArb.contents; index 9 and 10 keep their {0}
   * placeholders so StrutsArb's format overloads behave the same.
   */
  private final static Object[] contents =
  {
    "Struts Development",    
    "Add Struts framework components to a web application project. Struts is an open source framework from Apache Software Foundation that relies on Java Servlets, JavaServer Pages (JSP), and JSP custom tag libraries to promote the Model-View-Controller (Model 2) design paradigm in web application projects.",
    "images/webdiagram.png",
    "Struts Controller Page Flow (struts-config.xml)",
    "Creates new Struts page flow and adds Struts support to the project. The files added include ApplicationResources.properties, struts-config.xml, and web.xml.\n\n To enable this option, you must select a project or a file within a project in the Application Navigator. ",    
    "Set Page Path",
    "Please double click on the source page before creating a link.\nA page must be created before a link is made.",    
    "Cannot Drop Page",
    "This page cannot be dropped in this diagram \nbecause it is not in the html root directory\n\n",    
    "{0} cannot be dropped in this diagram because it is in another module\n\n",
    "A page forward action exists with the same base name as {0}\n\n",    
    "Your current project is not configured to run Struts. Would you like to add Struts to your project?",
    "Struts Not Found",  
    "start", 
    "Specifies the starting point of this Struts application", 
    "Struts Action",
    "Forward",
    "Page Link",
    "Page Forward",
    "Data Action",
    "Data Page",
    "Switch Action"
  };
}
