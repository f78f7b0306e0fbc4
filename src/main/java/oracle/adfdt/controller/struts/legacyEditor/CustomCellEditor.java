package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.table.TableCellEditor;
import javax.swing.text.Caret;

/**
 * An implementation of the
 * {@link javax.swing.table.TableCellEditor TableCellEditor} interface that
 * uses {@link javax.swing.JTextField JTextFields} as the table cell editor
 * component.
 */
public class CustomCellEditor extends AbstractCellEditor
  implements TableCellEditor
{
  // ----------------------------------- TableCellEditor Interface ------------------------------------


  /**
   * Gets the value currently contained in this this cell editor.
   *
   * @return the value currently contained in this table cell editor.
   */
  public Object getCellEditorValue ()
  {
    // Valid only while a field exists: getTableCellEditorComponent creates it and
    // cancelCellEditing clears it.
    return mTextField.getText ();
  }

  /**
   * Returns a component this cell editor can use in a table.
   *
   * @param      table
   *             The JTable that is asking the editor to edit.
   *             Can be <code>null</code>.
   *
   * @param      value
   *             The value of the cell to be edited.
   *             It is up to the specific editor to interpret and draw the value.
   *             For example, if value is the string "true",
   *             it could be rendered as a string or it could be rendered as a check box that is checked.
   *             <code>null</code> is a valid value.
   *
   * @param      isSelected
   *             True if the cell is to be rendered with selection highlighting.
   *
   * @param      row
   *             The row of the cell being edited.
   *
   * @param      column
   *             The column of the cell being edited.
   *
   * @return     The component that was prepared to edit this cell, in this case, a <code>JTextField</code>.
   */
  public Component getTableCellEditorComponent ( final JTable  table      ,
                                                 final Object  value      ,
                                                 final boolean isSelected ,
                                                 final int     row        ,
                                                 final int     column     )
  {
    // Each edit gets a new field, so text, selection and caret state never carry over from one
    // cell to the next. A null cell value is shown as an empty field.
    mTextField = new MyTextField ( value != null ? value.toString () : "" );
    return mTextField;
  }








  // ----------------------------------- Public Methods -----------------------------------------------


  /**
   * The height this component prefers to be.
   *
   * @return     An integer specifying the height of this component.
   */
  public static int getHeight ()
  {
    // Measured on a fresh default field, so the height follows the current look and feel. The
    // table uses it as its row height so the editor fits inside a row.
    return new JTextField ().getPreferredSize ().height;
  }



  /**
   * Cancels the editing process, and invalidates the contents of the editable
   * field.
   */
  public void cancelCellEditing ()
  {
    // Drops the field so the cancelled edit is not reused. The superclass then tells the table's
    // listeners that editing was cancelled.
    mTextField = null;
    super.cancelCellEditing ();
  }








  // ----------------------------------- Inner Classes ------------------------------------------------

  private static class MyTextField extends JTextField
  {
    /**
     * Text field that takes the focus and selects all of its text as soon as the table adds it.
     */
    MyTextField ( final String initialValue )
    {
      super ( initialValue );
    }


    /**
     * Runs when the table adds the editor as a child. The focus is requested only after
     * super.addNotify, once the field is displayable. Selecting all text means typing replaces the
     * old value instead of appending to it.
     */
    public void addNotify ()
    {
      super.addNotify ();
      requestFocus ();
      selectAll ();
    }


    /**
     * Updates this text field's L&F to the current L&F defaults and keeps
     * track of a BasicCaret.
     *
     * If the current caret is not a BasicCaret then a new BasicCaret is set.
     *
     * @see JTextField#updateUI
     */
    public void updateUI ()
    {
      // The caret is checked only after super.updateUI, because installing the look and feel UI
      // may replace it.
      super.updateUI ();
      final Caret caret = getCaret ();
      if ( !( caret instanceof BasicTextUI.BasicCaret ) )
      {
        setCaret ( new BasicTextUI.BasicCaret () );
      }
    }

  }








  // ----------------------------------- Private Attributes -------------------------------------------

  private JTextField mTextField = null;

}
