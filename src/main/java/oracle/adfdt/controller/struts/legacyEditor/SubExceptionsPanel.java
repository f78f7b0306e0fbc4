package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.adfdt.controller.struts.legacyModel.Action;
import oracle.adfdt.controller.struts.legacyModel.GlobalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;

/**
 * The exceptions tab of an action: one table row per exception, with its type, key, path,
 * handler, scope and class name. A new row starts empty; rows without a type are dropped.
 */
final class SubExceptionsPanel extends JPanel implements ActionListener
{
  SubExceptionsPanel()
  {
    super(new GridBagLayout());
    ResourceUtils.resButton(_addBtn, Struts.getString(0));
    ResourceUtils.resButton(_removeBtn, Struts.getString(1));
    _addBtn.addActionListener(this);
    _removeBtn.addActionListener(this);
    _removeBtn.setEnabled(false);

    add(_addBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    add(_removeBtn, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    add(new JScrollPane(_table), new GridBagConstraints(0, 0, 4, 2, 1.0, 1.0,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 200, 130));
  }

  public void clear()
  {
    stopEditing();
    _model.setRowCount(0);
    _removeBtn.setEnabled(false);
    _loaded = null;
  }

  /**
   * Adds a row for each exception of the action.
   */
  public void load(Action action)
  {
    _loaded = action.getExceptions();
    int no = (_loaded != null) ? _loaded.length : 0;
    for (int i = 0; i < no; i++)
    {
      GlobalException ex = _loaded[i];
      if (ex != null)
      {
        _model.addRow(new Object[] { ex.getType(), ex.getKey(), ex.getPath(), ex.getHandler(),
          ex.getScope(), ex.getClassName() });
      }
    }
    _removeBtn.setEnabled(isEnabled() && _model.getRowCount() > 0);
  }

  /**
   * Sets the action's exceptions from the rows: empty cells are stored as null, and no rows leave
   * the action without exceptions. A row keeps the set-properties of the loaded exception of the
   * same type.
   */
  public void commit(Action action)
  {
    stopEditing();
    List<GlobalException> result = new ArrayList<GlobalException>();
    for (int row = 0; row < _model.getRowCount(); row++)
    {
      String type = cell(row, 0);
      if (type == null)
        continue;
      GlobalException ex = new GlobalException();
      ex.setType(type);
      ex.setKey(cell(row, 1));
      ex.setPath(cell(row, 2));
      ex.setHandler(cell(row, 3));
      ex.setScope(cell(row, 4));
      ex.setClassName(cell(row, 5));
      GlobalException old = findLoaded(type);
      if (old != null)
      {
        ex.setProperties(old.getProperties());
        ex.setId(old.getId());
      }
      result.add(ex);
    }
    action.setExceptions(result.isEmpty() ? null
      : result.toArray(new GlobalException[result.size()]));
  }

  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);
    _table.setEnabled(enable);
    _addBtn.setEnabled(enable);
    _removeBtn.setEnabled(enable && _model.getRowCount() > 0);
  }

  public void actionPerformed(ActionEvent e)
  {
    stopEditing();
    if (e.getSource() == _addBtn)
    {
      int row = _model.getRowCount();
      _model.addRow(new Object[6]);
      _table.setRowSelectionInterval(row, row);
      _table.editCellAt(row, 0);
    }
    else
    {
      int row = _table.getSelectedRow();
      if (row != -1)
        _model.removeRow(row);
      int count = _model.getRowCount();
      if (count > 0)
        _table.setRowSelectionInterval(count - 1, count - 1);
    }
    _removeBtn.setEnabled(_model.getRowCount() > 0);
  }

  /**
   * Ends an open cell edit, so the text being typed is in the model.
   */
  private void stopEditing()
  {
    if (_table.getCellEditor() != null)
      _table.getCellEditor().stopCellEditing();
  }

  private GlobalException findLoaded(String type)
  {
    int no = (_loaded != null) ? _loaded.length : 0;
    for (int i = 0; i < no; i++)
    {
      if (_loaded[i] != null && type.equals(_loaded[i].getType()))
        return _loaded[i];
    }
    return null;
  }

  private String cell(int row, int column)
  {
    Object o = _model.getValueAt(row, column);
    return (o != null) ? ModelUtil.nullifyIfEmpty(o.toString().trim()) : null;
  }

  /**
   * A column header from a field label of the bundle: "&Key:" gives "Key".
   */
  private static String header(int key)
  {
    String s = Struts.getString(key).replace("&", "");
    return s.endsWith(":") ? s.substring(0, s.length() - 1) : s;
  }

  private final DefaultTableModel _model = new DefaultTableModel(new Object[] { header(24),
    header(9), header(4), header(25), header(20), header(41) }, 0);
  private final JTable _table = new CustomTable(_model);
  private final JButton _addBtn = new JButton();
  private final JButton _removeBtn = new JButton();
  private GlobalException[] _loaded = null;
}
