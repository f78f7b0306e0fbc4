/*
 * A panel showing an editable table in a scroll pane, with Add and Remove buttons beside it; rows
 * live in a DefaultTableModel and are read back as lists of Object[] rows. The constructors take
 * either bare headers, a name and value header pair, or that pair plus an item list. The item list
 * turns column 0 into an editable combo box and supplies the default name for new rows. Picking an
 * item in that combo asks each StrutsListener of the StrutsManager singleton for a value to put in
 * column 1 of the selected row. Reading methods first stop any active cell edit so typed text
 * reaches the model.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.adfdt.controller.struts.legacyModel.SetProperty;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.resource.WizardsArb;

final class DataSourceTable extends JPanel implements ActionListener
{
  public DataSourceTable (final String  name ,
                         final String  value,
                         String[] items     )
  {
    // The two-argument constructor builds the model and table first. A non-null item list must
    // then have at least one element, since _items[0] is read and the combo selects index 0.
    this ( name , value );
    _items = items;
    if (_items != null) {
       addComboBox(_paramTbl.getColumnModel().getColumn(0), _items);
       setDefaultName(_items[0]);
    }
  }

  /**
   * Column count equals headers.length, with no combo box. jbInit sets editors on columns 0 and 1,
   * so at least two headers are needed; an exception from jbInit is caught and the panel is left
   * as far as it got.
   */
  public DataSourceTable (final String[] headers)
  {
    super ();
    _model = new DefaultTableModel(headers, 0);
    _paramTbl = new CustomTable( _model );

    this._headers = headers;

    try
    {
      jbInit ();
    }
    catch ( Exception e )
    {
    }
  }


  public DataSourceTable ( final String name  ,
                           final String value )
  {
    super ();
    _name = name;
    _value = value;

    final String[] headers = new String[] { name , value };
    // The headers are kept so clear() can rebuild an empty model with the same columns.
    this._headers = headers;

    _model = new DefaultTableModel ( headers , 0 );
    _paramTbl = new CustomTable ( _model );

    try
    {
      jbInit();
    }
    catch ( final Exception e )
    {
    }
  }

  private void jbInit() throws Exception
  {
    ResourceUtils.resButton ( _addParamBtn , Struts.getString ( 0 ) );
    ResourceUtils.resButton ( _removeParamBtn , Struts.getString ( 1 ) );

    // Each column gets its own editor instance, because a CustomCellEditor holds the text field it
    // last created.
    final CustomCellEditor ccell = new CustomCellEditor();
    _paramTbl.getColumnModel().getColumn(0).setCellEditor( ccell );
    final CustomCellEditor ccell2 = new CustomCellEditor();
    _paramTbl.getColumnModel().getColumn(1).setCellEditor( ccell2 );

    // The row height matches a default text field's preferred height, so the in-cell editors fit.
    _paramTbl.setRowHeight( CustomCellEditor.getHeight() );
    // With this off, swapping in a new model in clear() keeps the existing columns and their
    // editors.
    _paramTbl.setAutoCreateColumnsFromModel (false);

    _addParamBtn.addActionListener( this );
    _removeParamBtn.addActionListener( this );

    // The buttons sit in grid column 4, rows 0 and 1. The scroll pane spans columns 0 to 3 over
    // both rows and takes all extra space, with a minimum padding of 200 by 130.
    this.setLayout(gridBagLayout1);
    this.add(_addParamBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
          ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_removeParamBtn, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
          ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_jScrollPane1, new GridBagConstraints(0, 0, 4, 2, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 200, 130));
    _jScrollPane1.getViewport().add(_paramTbl, null);

    // Remove starts disabled because the table starts empty.
    _removeParamBtn.setEnabled( false );

  }

  public void addComboBox(TableColumn t, String[] elements) {
       final JComboBox typeBox = new JComboBox(elements);
       // Editable, so names outside the list can be typed. This panel listens to the combo, which
       // drives the JComboBox branch of actionPerformed.
       typeBox.setEditable(true);
       typeBox.addActionListener(this);
       typeBox.setSelectedIndex(0);
       final DefaultCellEditor boxedit = new DefaultCellEditor(typeBox);
       t.setCellEditor(boxedit);
       final DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
       dtcr.setToolTipText(WizardsArb.getString(130));
       t.setCellRenderer(dtcr);
       final TableCellRenderer tcr = t.getHeaderRenderer();
       // The header tooltip is set only when the column already has a DefaultTableCellRenderer as
       // its header renderer.
       if (tcr instanceof DefaultTableCellRenderer) {
          ((DefaultTableCellRenderer)tcr).setToolTipText(WizardsArb.getString(130));
       }
       // Once set, this flag is never cleared, and every later addParameter() uses the default
       // name for column 0.
       usesComboBox = true;
  }

  public void removeParameter()
  {
    // Stops an active edit first, so the editor's value is not written to a row index that shifts
    // after removal.
    if ( _paramTbl != null &&
         _paramTbl.getCellEditor () != null    )
      _paramTbl.getCellEditor ().stopCellEditing ();
    final int row = _paramTbl.getSelectedRow ();
    if ( row != -1 )
      _model.removeRow ( row );

    // After removal the last row is selected, not the neighbour. For example, with 3 rows,
    // removing row 0 leaves 2 rows with row 1 selected.
    final int rowCount = _paramTbl.getRowCount ();
    if ( rowCount == 0 )
    {
      _removeParamBtn.setEnabled ( false );
    }
    else
    {
      _removeParamBtn.setEnabled ( true );
      _paramTbl.setRowSelectionInterval ( rowCount - 1 ,
                                          rowCount - 1 );
    }
  }

  public void addParameter()
  {
    final int rowCount = _paramTbl.getRowCount ();
    final int columnCount = _paramTbl.getColumnCount ();
    final String[] str = new String[ columnCount ];
    for ( int i = 0; i < str.length; i++ )
    {
      // Placeholder text is the column name plus the new row index. With headers Property and
      // Value and 2 existing rows, the new row is ("Property2","Value2").
      str[ i ] = _paramTbl.getColumnName ( i ) + rowCount;
    }
    if (usesComboBox)
       str[0] = getDefaultName();
    _model.addRow ( str );
    _paramTbl.setRowSelectionInterval ( rowCount ,
                                        rowCount );
    //-- Start editing the first column of the new row
    _paramTbl.editCellAt ( rowCount , 0 );
    _removeParamBtn.setEnabled ( true );
  }

  public void addParameter(String[] str)
  {
    final int rowCount = _paramTbl.getRowCount ();
    // DefaultTableModel fits the array to the column count, padding short arrays with null and
    // dropping extra cells; the new row is selected but no editing starts.
    _model.addRow ( str );
    _paramTbl.setRowSelectionInterval ( rowCount ,
                                        rowCount );
    _removeParamBtn.setEnabled ( true );
  }

  /**
   * Adds a parameter in the table.
   * @param value1
   * @param value2
   */
  public void addParameter(final String value1, final String value2)
  {
    final int rowCount = _paramTbl.getRowCount ();
    final Object[] newEmpty = new Object[]{value1, value2};
    // Appends without changing the selection or starting an edit, which suits bulk loading.
    _model.addRow ( newEmpty );
    _removeParamBtn.setEnabled ( true );
  }

  public void clear()
  {
    // Replacing the model drops all rows at once; _headers keeps the same column names.
    _model = new DefaultTableModel ( _headers, 0 );
    _paramTbl.setModel( _model );
    _removeParamBtn.setEnabled ( false );
    // If the table has a JCombo, we have to redesign it.
    if (_items != null)
       addComboBox(_paramTbl.getColumnModel().getColumn(0), _items);

  }

  public ArrayList getParameters()
  {
    // Without this, text still in an open editor would be missing from the result.
    _commitTable ();
    final int rows = _paramTbl.getRowCount ();
    final ArrayList list = new ArrayList ();
    final int columns = _paramTbl.getColumnCount ();
    // Each row becomes an Object[] of every column in model order; an empty table gives an empty
    // list.
    for ( int i = 0; i < rows; i++ )
    {
      final Object[] paramObj = new Object[ columns ];
      for ( int j = 0; j < columns; j++ )
      {
        final Object obj = _model.getValueAt ( i ,
                                               j );
        paramObj[ j ] = obj;
      }
      list.add ( paramObj );
    }
    return list;
  }


  public boolean canContinue()
  {
    return false;
  }


  public void actionPerformed(ActionEvent e)
   {
      if (e.getSource() == _addParamBtn)
      {
         addParameter();
      }
      else if (e.getSource() == _removeParamBtn)
      {
         removeParameter();
      }
      else if (e.getSource() instanceof JComboBox)
      {
         final JComboBox box = (JComboBox)e.getSource();
         // Nothing happens when no row is selected, as when setSelectedIndex runs in addComboBox
         // on an empty table.
         final int row = _paramTbl.getSelectedRow();
         if (row != -1)
         {
            // Every listener whose property map contains the chosen item writes column 1, so a
            // later listener overwrites an earlier one.
            for (final Iterator iter = _strutsManager.getListeners();
                 iter.hasNext();)
            {
               final StrutsListener listener = (StrutsListener) iter.next();
               final Map map = listener.getProperties();
               final String method = (String) box.getSelectedItem();
               if (map != null && method != null && map.containsKey(method))
               {
                  final String value = (String)map.get(method);
                  _model.setValueAt(value, row, 1);
               }
            }
            // A value left null gets a placeholder, for example "Value2" on row 2.
            if (_model.getValueAt(row, 1)==null) // The first time we select a box
               _model.setValueAt("Value" + row, row, 1);
         }
      }
    }

  private final void _commitTable()
  {
    if (_paramTbl != null &&
        _paramTbl.getCellEditor() != null)
    {
      _paramTbl.getCellEditor().stopCellEditing();
    }
  }

  public javax.swing.JTable getTable() {
    return _paramTbl;
  }

  public oracle.adfdt.controller.struts.legacyModel.SetProperty [] getProperties() {
    if (_paramTbl != null &&
        _paramTbl.getCellEditor() != null)
    {
      _paramTbl.getCellEditor().stopCellEditing();
    }
    // Each row becomes a SetProperty with cell 0 as name and cell 1 as value, keeping empty
    // strings as they are. The casts require both cells to hold strings or null.
    final ArrayList properties = getParameters();
    final SetProperty[] setProperty = new SetProperty[properties.size()];
    final Iterator iter = properties.iterator();
    int count = 0;
    while (iter.hasNext()) {
      final Object obj[] = (Object[])iter.next();
      final String name = (String) obj[0];
      final String value = (String)obj[1];
      final SetProperty param = new SetProperty();
      param.setProperty(name);
      param.setValue(value);
      setProperty[count] = param;
      count++;
    }
    return setProperty;
  }

  public void setProperties(final SetProperty[] setProperty) {
    // Rows are appended to whatever the table already holds; a null array, and null elements, add
    // nothing.
    final int noProperties = setProperty != null ?
                              setProperty.length : 0;
    for (int i = 0; i < noProperties; i++) {
      final SetProperty param = setProperty[i];
      if (param != null) {
        addParameter(param.getProperty(), param.getValue());
      }
    }
  }

  public void setDefaultName(String s)
  {
    // The default stays "" until set, and it is used only when a combo box is installed.
    _defaultName = s;
  }

  public String getDefaultName()
  {
    return _defaultName;
  }

  /**
   * Enables/disables this entire field.
   */
  public void setEnabled( final boolean enabled )
  {
    // Unlike enableTable, this also switches the Remove button, whether or not the table has rows.
    super.setEnabled( enabled );
    _addParamBtn.setEnabled( enabled );
    _removeParamBtn.setEnabled( enabled );
    _paramTbl.setEnabled( enabled );
  }


  public void enableTable( final boolean enabled )
  {
    // Remove is left alone so its state keeps following whether rows exist.
    _addParamBtn.setEnabled( enabled );
    _paramTbl.setEnabled( enabled );
  }


  private final JButton _addParamBtn = new JButton();
  private final JButton _removeParamBtn = new JButton();
  private final JScrollPane _jScrollPane1 = new JScrollPane();
  private final ArrayList _paramList = new ArrayList();
  private final  GridBagLayout gridBagLayout1 = new GridBagLayout();
  private DefaultTableModel _model = null;
  private JTable _paramTbl = null;
  private String _name = null;
  private String _value = null;
  private String[] _items = null;
  private String[] _headers = null;
  /**
   * The singleton's listeners are asked for values when a combo item is picked.
   */
  private final StrutsManager _strutsManager = StrutsManager.getInstance();
  private boolean usesComboBox = false;
  private String _defaultName = "";


}
