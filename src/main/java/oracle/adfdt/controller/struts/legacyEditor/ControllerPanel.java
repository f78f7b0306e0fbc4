package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.Controller;
import oracle.adfdt.controller.struts.legacyModel.SetProperty;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;

/**
 * The controller section: a config holds at most one controller, so this page edits that one
 * directly instead of listing items. When the config has none, one is made for editing; it is
 * handed back only if something was set in it.
 */
public class ControllerPanel extends JPanel implements Traversable
{
  public ControllerPanel()
  {
    super(new BorderLayout());
    JPanel general = section(Struts.getString(43));
    _classNameFld = addField(general, 0, Struts.getString(27));
    _processorClassFld = addField(general, 1, Struts.getString(28));
    _contentTypeFld = addField(general, 2, Struts.getString(29));
    _localeBox = addCheckBox(general, 3, Struts.getString(31));
    _nocacheBox = addCheckBox(general, 4, Struts.getString(32));

    JPanel upload = section(Struts.getString(33));
    _multipartClassFld = addField(upload, 0, Struts.getString(34));
    _tempDirFld = addField(upload, 1, Struts.getString(35));
    _bufferSizeFld = addField(upload, 2, Struts.getString(36));
    _maxFileSizeFld = addField(upload, 3, Struts.getString(37));

    JPanel fields = new JPanel(new GridBagLayout());
    fields.add(general, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
      GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    fields.add(upload, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
      GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    add(fields, BorderLayout.NORTH);

    JTabbedPane pane = new JTabbedPane();
    pane.add(Struts.getString(10), _table);
    add(pane, BorderLayout.CENTER);
  }

  /**
   * Shows the "controller" of the dialog's data, or a new one when there is none.
   */
  public void onEntry(TraversableContext tc)
  {
    _controller = (Controller)tc.find("controller");
    if (_controller == null)
    {
      _controller = new Controller();
      _absent = true;
    }
    _classNameFld.setText(_controller.getClassName());
    _processorClassFld.setText(_controller.getProcessorClass());
    _contentTypeFld.setText(_controller.getContentType());
    _localeBox.setSelected(isOn(_controller.getLocale(), true));
    _nocacheBox.setSelected(isOn(_controller.getNocache(), false));
    _multipartClassFld.setText(_controller.getMultipartClass());
    _tempDirFld.setText(_controller.getTempDir());
    _bufferSizeFld.setText(_controller.getBufferSize());
    _maxFileSizeFld.setText(_controller.getMaxFileSize());
    _table.clear();
    _table.setProperties(_controller.getProperties());
  }

  /**
   * Writes the fields into the controller (empty text as null) and puts it back under
   * "controller"; a controller made here that is still empty is put back as null.
   */
  public void onExit(TraversableContext tc) throws TraversalException
  {
    _controller.setClassName(text(_classNameFld));
    _controller.setProcessorClass(text(_processorClassFld));
    _controller.setContentType(text(_contentTypeFld));
    _controller.setLocale(flagValue(_localeBox.isSelected(), _controller.getLocale(), true));
    _controller.setNocache(flagValue(_nocacheBox.isSelected(), _controller.getNocache(), false));
    _controller.setMultipartClass(text(_multipartClassFld));
    _controller.setTempDir(text(_tempDirFld));
    _controller.setBufferSize(text(_bufferSizeFld));
    _controller.setMaxFileSize(text(_maxFileSizeFld));
    SetProperty[] props = _table.getProperties();
    _controller.setProperties(props.length > 0 ? props : null);

    boolean empty = _absent && new Controller().equals(_controller);
    tc.findAndReplace("controller", empty ? null : _controller);
  }

  /**
   * Whether a Struts boolean attribute reads as on; an absent value gives the default.
   */
  static boolean isOn(String value, boolean byDefault)
  {
    return byDefault ? StrutsConfigEditor.isStrutsTrueDefaultValue(value)
                     : StrutsConfigEditor.isStrutsTrueValue(value);
  }

  /**
   * The attribute value for a checkbox: the old value when the box still reads the same, else
   * null when the box is back at the default, else "true" or "false".
   */
  static String flagValue(boolean checked, String old, boolean byDefault)
  {
    if (checked == isOn(old, byDefault))
      return old;
    return (checked == byDefault) ? null : String.valueOf(checked);
  }

  private static String text(JTextField field)
  {
    return ModelUtil.nullifyIfEmpty(field.getText().trim());
  }

  private static JPanel section(String title)
  {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setBorder(BorderFactory.createTitledBorder(title));
    return panel;
  }

  private static JTextField addField(JPanel panel, int row, String label)
  {
    JTextField field = new JTextField();
    JLabel lbl = new JLabel();
    ResourceUtils.resLabel(lbl, field, label);
    panel.add(lbl, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    panel.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    return field;
  }

  private static JCheckBox addCheckBox(JPanel panel, int row, String label)
  {
    JCheckBox box = new JCheckBox();
    ResourceUtils.resButton(box, label);
    panel.add(box, new GridBagConstraints(0, row, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
      GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    return box;
  }

  private final JTextField _classNameFld;
  private final JTextField _processorClassFld;
  private final JTextField _contentTypeFld;
  private final JCheckBox _localeBox;
  private final JCheckBox _nocacheBox;
  private final JTextField _multipartClassFld;
  private final JTextField _tempDirFld;
  private final JTextField _bufferSizeFld;
  private final JTextField _maxFileSizeFld;
  private final DataSourceTable _table =
    new DataSourceTable(Struts.getString(11), Struts.getString(12));

  private Controller _controller = null;
  /** True once the dialog's data held no controller. */
  private boolean _absent = false;
}
