package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.Action;
import oracle.adfdt.controller.struts.legacyModel.FormBean;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;

/**
 * The form bean tab of an action: the form bean's name and the action attributes that go with it
 * (attribute, scope, validate, input, prefix, suffix). The fields after the name only apply when a
 * form bean is named, so they follow the name box.
 */
public class ActionFormBean extends JPanel implements ActionListener
{
  public ActionFormBean()
  {
    _nameFld.setEditable(true);
    ResourceUtils.resLabel(_nameLbl, _nameFld, Struts.getString(55));
    ResourceUtils.resLabel(_attributeLbl, _attributeFld, Struts.getString(21));
    ResourceUtils.resLabel(_scopeLbl, _scopeFld, Struts.getString(20));
    ResourceUtils.resLabel(_validateLbl, _validateFld, Struts.getString(18));
    ResourceUtils.resLabel(_inputLbl, _inputFld, Struts.getString(19));
    ResourceUtils.resLabel(_prefixLbl, _prefixFld, Struts.getString(22));
    ResourceUtils.resLabel(_suffixLbl, _suffixFld, Struts.getString(23));

    setLayout(new GridBagLayout());
    addRow(0, _nameLbl, _nameFld);
    addRow(1, _attributeLbl, _attributeFld);
    addRow(2, _scopeLbl, _scopeFld);
    addRow(3, _validateLbl, _validateFld);
    addRow(4, _inputLbl, _inputFld);
    addRow(5, _prefixLbl, _prefixFld);
    addRow(6, _suffixLbl, _suffixFld);
    // Pushes the rows to the top.
    add(new JPanel(), new GridBagConstraints(0, 7, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
      GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    _nameFld.addActionListener(this);
  }

  private void addRow(int row, JLabel label, Component field)
  {
    add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
  }

  /**
   * Empties every field and forgets the action, so commit does nothing until setAction.
   */
  public void clear()
  {
    _action = null;
    _nameFld.removeAllItems();
    _nameFld.addItem("");
    _nameFld.setSelectedIndex(0);
    _attributeFld.setText("");
    _scopeFld.setSelectedIndex(0);
    _validateFld.setSelectedIndex(0);
    _inputFld.setText("");
    _prefixFld.setText("");
    _suffixFld.setText("");
  }

  /**
   * Offers the names of the given form beans, after an empty entry for "no form bean". A null
   * array offers only the empty entry.
   */
  public void setFormBeans(FormBean[] beans)
  {
    _nameFld.removeAllItems();
    _nameFld.addItem("");
    int no = (beans != null) ? beans.length : 0;
    for (int i = 0; i < no; i++)
    {
      String name = beans[i].getBeanName();
      if (ModelUtil.hasLength(name))
        _nameFld.addItem(name);
    }
    _nameFld.setSelectedIndex(0);
  }

  /**
   * Shows the action's values; commit writes back into this action. A name or value missing from
   * the choices is added to them, so it is kept as it was.
   */
  public void setAction(Action action)
  {
    _action = action;
    select(_nameFld, action.getName());
    _attributeFld.setText(valueOf(action.getAttribute()));
    select(_scopeFld, action.getScope());
    select(_validateFld, action.getValidate());
    _inputFld.setText(valueOf(action.getInput()));
    _prefixFld.setText(valueOf(action.getPrefix()));
    _suffixFld.setText(valueOf(action.getSuffix()));
    enablePanel(isEnabled());
  }

  /**
   * Writes the fields into the action given to setAction; empty values are stored as null.
   */
  public void commit()
  {
    if (_action == null)
      return;
    _action.setName(nullify((String)_nameFld.getSelectedItem()));
    _action.setAttribute(nullify(_attributeFld.getText()));
    _action.setScope(nullify((String)_scopeFld.getSelectedItem()));
    _action.setValidate(nullify((String)_validateFld.getSelectedItem()));
    _action.setInput(nullify(_inputFld.getText()));
    _action.setPrefix(nullify(_prefixFld.getText()));
    _action.setSuffix(nullify(_suffixFld.getText()));
  }

  /**
   * Enables or disables every field, the form bean name included.
   */
  public void enableAll(boolean enable)
  {
    _nameFld.setEnabled(enable);
    enableBeanFields(enable);
  }

  /**
   * Enables the panel: the name box always, the other fields only when a form bean is named.
   * Disabling turns all of them off.
   */
  public void enablePanel(boolean enable)
  {
    _nameFld.setEnabled(enable);
    enableBeanFields(enable && ModelUtil.hasLength(nullify((String)_nameFld.getSelectedItem())));
  }

  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);
    enablePanel(enable);
  }

  /**
   * A change of the form bean name turns the fields that depend on it on or off.
   */
  public void actionPerformed(ActionEvent e)
  {
    enablePanel(isEnabled());
  }

  private void enableBeanFields(boolean enable)
  {
    _attributeFld.setEnabled(enable);
    _scopeFld.setEnabled(enable);
    _validateFld.setEnabled(enable);
    _inputFld.setEnabled(enable);
    _prefixFld.setEnabled(enable);
    _suffixFld.setEnabled(enable);
  }

  private static void select(JComboBox box, String value)
  {
    String item = valueOf(value);
    for (int i = 0; i < box.getItemCount(); i++)
    {
      if (item.equals(box.getItemAt(i)))
      {
        box.setSelectedIndex(i);
        return;
      }
    }
    box.addItem(item);
    box.setSelectedItem(item);
  }

  private static String valueOf(String s)
  {
    return (s != null) ? s : "";
  }

  private static String nullify(String s)
  {
    return (s != null) ? ModelUtil.nullifyIfEmpty(s.trim()) : null;
  }

  private Action _action = null;

  private final JLabel _nameLbl = new JLabel();
  private final JComboBox _nameFld = new JComboBox(new String[] { "" });
  private final JLabel _attributeLbl = new JLabel();
  private final JTextField _attributeFld = new JTextField();
  private final JLabel _scopeLbl = new JLabel();
  private final JComboBox _scopeFld = new JComboBox(new String[] { "", "request", "session" });
  private final JLabel _validateLbl = new JLabel();
  private final JComboBox _validateFld = new JComboBox(new String[] { "", "true", "false" });
  private final JLabel _inputLbl = new JLabel();
  private final JTextField _inputFld = new JTextField();
  private final JLabel _prefixLbl = new JLabel();
  private final JTextField _prefixFld = new JTextField();
  private final JLabel _suffixLbl = new JLabel();
  private final JTextField _suffixFld = new JTextField();
}
