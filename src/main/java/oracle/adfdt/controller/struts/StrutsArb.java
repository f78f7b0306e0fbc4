/*
 * An index-based message bundle for the Struts extension. A static initializer loads a single
 * shared ArrayResourceBundle through BundleLoader, using this class's name and class loader. The
 * static format and getter methods pass an int index straight to that instance's Impl methods. The
 * int constants are positions in contents, so constant values and array order must change
 * together. Callers never create the class themselves: they use getInstance or the static helpers
 * with the constants below.
 */
package oracle.adfdt.controller.struts;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class StrutsArb extends ArrayResourceBundle
{
  /**
   * Set once during class initialization and then shared by every static helper.
   */
  private static final ArrayResourceBundle resources;

  /**
   * Runs before any static helper can execute. If BundleLoader returns something that is not an
   * ArrayResourceBundle, the cast fails and class initialization fails with
   * ExceptionInInitializerError.
   */
  static 
  {
      resources = (ArrayResourceBundle) 
                  BundleLoader.getBundle(StrutsArb.class.getName(), 
                                         StrutsArb.class.getClassLoader());
  }

  public static final ArrayResourceBundle getInstance()
  {
      return resources;
  }
  /**
   * The key of each entry is its position, so getContents order defines the index constants'
   * meaning.
   */
  protected Object[] getContents() { return contents; }
  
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
   * 22 entries, at indices 0 through 21, matching the constants above. Entries 9 and 10 are the
   * only ones with a {0} placeholder.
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

  /**
   * Each overload passes its arguments to formatImpl on the shared instance; {0} in the entry
   * refers to the first parameter.
   */
  public static String format(int index, Object[] params)
  {
      return resources.formatImpl(index, params);
  }
  public static String format(int index, Object param1)
  {
      return resources.formatImpl(index, param1);
  }

  public static String format(int index, Object param1, Object param2)
  {
      return resources.formatImpl(index, param1, param2);
  }

  public static String format(int index, Object param1, Object param2, 
                              Object param3)
  {
      return resources.formatImpl(index, param1, param2, param3);
  }

  /**
   * Looks up the entry at this position in the shared instance.
   */
  public static String getString(int key)
  {
      return resources.getStringImpl(key);
  }


  public static char getChar(int key)
  {
      return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key)
  {
      return resources.getIntegerImpl(key);
  }


  /**
   * STRUTS_ICON (2) is the one entry in contents that holds an image path rather than display
   * text.
   */
  public static Icon getIcon(int key)
  {
      return resources.getIconImpl(key);
  }

  public static Image getImage(int key)
  {
      return resources.getImageImpl(key);
  }
}
