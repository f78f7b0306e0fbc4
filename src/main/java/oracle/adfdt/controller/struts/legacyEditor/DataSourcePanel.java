/*
 * Edits the list of data source entries as a master list with a detail form. onEntry takes a
 * DataSource array from the traversable context under "strutsconfig-datasource", hands it to the
 * inherited master list, and, when the context's "selectedPanel" is 0 and it names a key, selects
 * the entry with that key. The nested Details panel shows one DataSource in three text fields and
 * a property table; commit writes them back, turning empty text into null. onExitImpl stores the
 * edited list under the same context key, so onEntry and onExitImpl must agree on that key.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.DataSource;
import oracle.adfdt.controller.struts.legacyModel.SetProperty;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;
import oracle.jdevimpl.deploy.j2ee.dd.MasterPanel;

/**
 * This class contains the panel that is displayed when DataSource is selected.
 */
public class DataSourcePanel extends MasterPanel
{
  public DataSourcePanel ()
  {
    super ( "Data Sources",
            "f1_strutsconfigdatasources_html" );
  }

  public void onEntry ( final TraversableContext tc )
  {
    // The search loop below reads source.length, so this lookup has to return an array whenever
    // the context also names a key.
    final DataSource[] source = ( DataSource[] ) tc.find ( "strutsconfig-datasource" );
    setDataList ( source );
    // Unboxing requires "selectedPanel" to be present in the context; preselection by key happens
    // only when its value is 0.
    final Integer selected = ( Integer ) tc.find ( "selectedPanel" );
    if ( selected.intValue () == 0 )
    {
      final String key = ( String ) tc.find ( "selected" );
      if ( Utils.isDefined ( key ) )
      {
        // Linear search by key. It stops at the first match, so with duplicate keys the earliest
        // entry wins; with no match, the list stays as setDataList left it.
        for ( int i = 0; i < source.length; i++ )
        {
          if ( key.equals ( source[ i ].getKey () ) )
          {
            // The false sort flag has no effect, because the override below always passes
            // shouldSortData() instead.
            updateList ( source[ i ] ,
                         false       );
            break;
          }
        }
      }
    }
  }

  /**
   * Invoked before this master panel is exited. The fragment tc is used to pass in whatever properties
   * this master panel needs to process its work. In this case we need these properties:
   * <ul><li><b>"strutsconfig-datasource"</b> </li></ul>
   *
   * @param tc
   */
  protected void onExitImpl ( final TraversableContext tc ) throws TraversalException
  {
    // Replaces the array stored under the same key that onEntry read, so additions and edits made
    // in the detail panel reach the caller.
    tc.findAndReplace ( "strutsconfig-datasource" ,
                        getDataList ()              );
  }


  protected DetailPanel newDetailPanel ( final boolean isForDialog )
  {
    return new Details ( isForDialog );
  }

  protected Comparable[] newDataList ( final int size )
  {
    // Allocates a DataSource[] so the list holds DataSource elements. The cast through Object
    // makes the compiler accept the array as Comparable[]; at runtime the cast succeeds only if
    // DataSource is Comparable.
    return ( Comparable[] ) ( Object ) new DataSource[ size ];
  }

  protected boolean shouldSortData ()
  {
    // With false, entries keep the order they had in the context array.
    return false;
  }


  public void updateList ( final Object selected ,
                           final boolean sort )
  {
    // The caller's sort argument is ignored, so the list is never sorted here.
    super.updateList ( selected ,
                       shouldSortData () );
    // A null selection means nothing is shown, so DataSourceTable children are emptied. Only the
    // detail panel's direct children are scanned, not components nested deeper.
    if ( selected == null )
    {
      final Component[] comps = getDetailPanelDirectly().getComponents ();
      for ( int i = 0; i < comps.length; i++ )
      {
        final Object o = comps[ i ];
        if ( o instanceof DataSourceTable )
          ( ( DataSourceTable ) o ).clear ();
      }
    }
  }

  /**
   * This class implements the Detail class for DataSource.
   */
  private static class Details extends DetailPanel
  {
    Details ( final boolean isForDialog )
    {
      super ( isForDialog ,
              "f1_strutsconfigdatasourcenew_html" );
      // A dialog gets a fixed 200x200 preferred size and starts with the table usable. The
      // embedded form keeps the table disabled until load enables it.
      if ( isForDialog )
      {
        setPreferredSize ( new Dimension ( 200 , 200 ) );
        table.enableTable ( true );
      }
      else
      {
        table.enableTable ( false );
      }

      // The order of these calls gives the row order of key, type and class name in the form.
      _keyFld = addLabeledTextField ( Struts.getString ( 9 ) );
      _typeFld = addLabeledTextField ( Struts.getString ( 24 ) );
      _classNameFld = addLabeledTextField ( Struts.getString ( 41 ) );

      final JTabbedPane pane = new JTabbedPane ();
      pane.add ( Struts.getString ( 10 ) , table );
      addRowImpl ( pane , 2 , 1 );

    }

    protected void enableComponents ( final boolean enable )
    {
      // Disabling also empties the table, so a disabled form shows no rows from the previous
      // selection.
      if ( !enable )
        table.clear ();
      super.enableComponents ( enable );
    }

    protected void load ( final Object data )
    {
      // The data must be a DataSource, or the cast fails.
      final DataSource source = ( DataSource ) data;
      _keyFld.setText ( source.getKey () );
      _typeFld.setText ( source.getType () );
      _classNameFld.setText ( source.getClassName () );

      final SetProperty[] props = source.getProperties ();
      // A null property array is treated as zero rows.
      final int no = ( props != null ) ? props.length : 0;

      // Clearing first keeps rows from the previously shown entry from piling up.
      table.clear ();
      for ( int i = 0; i < no; i++ )
      {
        table.addParameter ( props[ i ].getProperty () ,
                             props[ i ].getValue ()    );
      }

      table.enableTable ( true );
    }

    protected Object commit ( final Object data ) throws TraversalException
    {
      // A null argument means a new entry, so a fresh DataSource is filled; otherwise the given
      // object is changed in place and returned.
      final DataSource source = ( data != null ) ? ( DataSource ) data : new DataSource ();
      source.setKey ( ModelUtil.nullifyIfEmpty ( _keyFld.getText () ) );
      source.setType ( ModelUtil.nullifyIfEmpty ( _typeFld.getText () ) );
      source.setClassName ( ModelUtil.nullifyIfEmpty ( _classNameFld.getText () ) );

      final ArrayList list = table.getParameters ();
      final Iterator iter = list.iterator ();
      // Each table row becomes one SetProperty, with the name in cell 0 and the value in cell 1.
      // For example, rows ("user","admin") and ("password","") give two properties, and the second
      // one's value is null.
      final SetProperty[] property = new SetProperty[ list.size () ];
      int no = 0;
      while ( iter.hasNext() )
      {
        final Object[] obj = ( Object[] ) iter.next ();
        final String name = ( String ) obj[ 0 ];
        final String value = ( String ) obj[ 1 ];
        final SetProperty props = new SetProperty ();
        props.setProperty ( ModelUtil.nullifyIfEmpty ( name ) );
        props.setValue ( ModelUtil.nullifyIfEmpty ( value ) );
        property[ no ] = props;
        no++;
      }
      source.setProperties ( property );

      return source;
    }

    protected String getDialogTitle ()
    {
      return Struts.getString ( 50 );
    }

    protected boolean shouldEnableOK () {
      // OK stays enabled whatever the fields hold.
      return true;
    }

    /**
     * Offered as choices in the combo box of the name column; the first one, "autoCommit", becomes
     * the default name for new rows.
     */
    private final String[] _items = new String[]
      {
        "autoCommit"      ,
        "description"     ,
        "driverClass"     ,
        "maxCount"        ,
        "minCount"        ,
        "user"            ,
        "password"        ,
        "url"
      };

    private JTextField _keyFld = null;
    private JTextField _typeFld = null;
    private JTextField _classNameFld = null;

    /**
     * Field initializers run in textual order, so _items is already set when this table is built;
     * declaring it after this line would pass null and leave out the combo box.
     */
    private DataSourceTable table = new DataSourceTable ( Struts.getString ( 11 )  ,
                                                          Struts.getString ( 12 )  ,
                                                          _items );
  }
}
