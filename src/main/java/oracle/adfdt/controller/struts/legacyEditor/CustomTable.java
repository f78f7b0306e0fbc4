package oracle.adfdt.controller.struts.legacyEditor;

import javax.swing.JTable;
import javax.swing.table.TableModel;

class CustomTable extends JTable
{
  CustomTable ( final TableModel tableModel )
  {
    super ( tableModel );
  }


  /**
   * Enables tab traversal. If a table has no cells, it is not focusable.
   */
  public boolean isFocusable ()
  {
    // With no rows there is nothing to edit, so Tab traversal skips the table.
    return ( getRowCount () > 0 );
  }
}
