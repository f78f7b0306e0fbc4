/*
 * Groups a FormBeanPanel and two DataSourceTable instances as three tabs, and forwards name, type
 * and row calls to them. The "Properties" tab is a Property/Value table; the "Form Properties" tab
 * uses four headers. clearAll empties both tables, blanks the name, type and class name and
 * disables the bean controls; enabled turns those controls back on but leaves the tables as they
 * are.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import java.util.ArrayList;

import javax.swing.JTabbedPane;

public class FormBeanTabPane extends JTabbedPane
{
  public FormBeanTabPane ()
  {
    super ();
    addTab ( "Bean" , _beanPanel );
    addTab ( "Properties" , _table );
    addTab ( "Form Properties" , _formTable );
  }

  /**
   * Overrides Component.setName and getName, so the tab pane's name is the bean's name.
   */
  public void setName ( final String name )
  {
    _beanPanel.setName ( name );
  }

  public String getName ()
  {
    return _beanPanel.getName ();
  }

  public void setType ( final String type )
  {
    _beanPanel.setType ( type );
  }

  public String getType ()
  {
    return _beanPanel.getType ();
  }

  public void addParameter ( final String name  ,
                             final String value )
  {
    _table.addParameter ( name ,
                          value );
  }

  public void addFormParameter ( final String[] strs )
  {
    // The array is fitted to the four form columns, padded with null when short.
    _formTable.addParameter ( strs );
  }

  public ArrayList getParameters ()
  {
    return _table.getParameters ();
  }

  public ArrayList getFormParameters ()
  {
    return _formTable.getParameters ();
  }

  public void clearTable ()
  {
    _table.clear ();
    _formTable.clear ();
  }

  public void enabled ()
  {
    // Re-enables the same five bean controls that clearAll disables.
    _beanPanel.getTypeFld ().setEnabled ( true );
    _beanPanel.getNameFld ().setEnabled ( true );
    _beanPanel.getBrowseBtn ().setEnabled ( true );
    _beanPanel.getDynamicBox ().setEnabled ( true );
    _beanPanel.getClassNameFld ().setEnabled ( true );
  }

  public void clearAll ()
  {
    _table.clear ();
    _formTable.clear ();
    _beanPanel.setName ( "" );
    // setType("") puts "" first in the type list and selects it, with the known classes after it.
    _beanPanel.setType ( "" );
    _beanPanel.getTypeFld ().setEnabled ( false );
    _beanPanel.getNameFld ().setEnabled ( false );
    _beanPanel.getBrowseBtn ().setEnabled ( false );
    _beanPanel.getDynamicBox ().setEnabled ( false );
    _beanPanel.setClassName ( "" );
    _beanPanel.getClassNameFld ().setEnabled ( false );
  }

  public final FormBeanPanel getFormBeanPanel ()
  {
    return _beanPanel;
  }

  private final FormBeanPanel _beanPanel     = new FormBeanPanel ();
  private final DataSourceTable _table           = new DataSourceTable ( "Property" ,
                                                                            "Value"    );
  /**
   * Declared before _formTable so it is initialized first. Only columns 0 and 1 get the in-cell
   * text editor from DataSourceTable.
   */
  private String[] _headers = new String[] { "Name" , "Type" , "Initial" , "Classname" };
  private final DataSourceTable _formTable           = new DataSourceTable ( _headers );

}
