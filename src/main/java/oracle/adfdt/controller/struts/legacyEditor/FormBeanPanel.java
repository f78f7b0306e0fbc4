/*
 * Edits a form bean's name, type, class name and a dynamic flag. The type is an editable combo box
 * built on a Vector. That Vector is filled, without duplicates, with form class names from
 * ActionFormBuilderModel and then with the form bean lists of the StrutsManager listeners. The
 * Browse button opens a class browser limited to ActionForm subclasses, and a chosen class becomes
 * the type. setType empties the list, puts the given type first, merges the known classes back in
 * and selects index 0, so the given type ends up selected.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.ui.ActionFormBuilderModel;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;

public class FormBeanPanel extends JPanel implements ActionListener
{
  public FormBeanPanel()
  {
    super();
    try
    {
      // An exception during layout is printed, and construction still completes.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.setLayout(gridBagLayout1);

    ResourceUtils.resLabel( _nameLbl, _nameFld, Struts.getString( 3 ));
    ResourceUtils.resLabel( _typeLbl, _typeFld, Struts.getString( 24 ));
    ResourceUtils.resLabel( _classNameLbl, _classNameFld, Struts.getString( 41 ));
    ResourceUtils.resButton( _dynamicBox, Struts.getString( 26 ));
    ResourceUtils.resButton( _browseBtn, Struts.getString( 7 ));

    // Grid rows: 0 is the name, 1 is the type with Browse in column 2, 2 is the class name, 3 is
    // the check box. Only the name and type fields take extra width, though the class name field
    // still fills its cell.
    this.add(_browseBtn, new GridBagConstraints(2,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0));
    this.add(_typeFld, new GridBagConstraints(1,1,1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,5,5,5),0,0));
    this.add(_nameFld, new GridBagConstraints(1,0,1,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,5,5,5),0,0));
    this.add(_typeLbl, new GridBagConstraints(0,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0));
    this.add(_nameLbl, new GridBagConstraints(0,0,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0));
    this.add(_classNameLbl, new GridBagConstraints(0,2,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0));
    this.add(_classNameFld, new GridBagConstraints(1,2,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(5,5,5,5),0,0));
    this.add(_dynamicBox, new GridBagConstraints(0,3,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0));
    _browseBtn.addActionListener(this);
    // An editable combo lets a type outside the list be typed; getType then falls back to the
    // editor's text.
    _typeFld.setEditable(true);
    // Runs after the field initializers, so the Vector and combo box already exist.
    _populateListenerList();
  }

  /**
   * Overrides Component.setName, so this panel's component name is the name field's text.
   */
  public void setName(String name)
  {
    _nameFld.setText(name);
  }

  public String getName()
  {
    // Unlike setName, the value is trimmed: "  myForm " comes back as "myForm".
    return _nameFld.getText().trim();
  }

  public void setType(String type)
  {
    // The combo box was built on this Vector, and these edits act on the Vector directly rather
    // than through the combo's model.
    _typeModel.removeAllElements();
    _typeModel.add(type);
    _populateListenerList();
    _typeFld.setSelectedIndex(0);
  }

  public String getType()
  {
    // Prefers the selected item, then the editor's text, and returns "" only when both are null.
    String str = (String)_typeFld.getSelectedItem();
    if (str == null)
    {
      str = (String)_typeFld.getEditor().getItem();
      if (str==null) return "";
    }
    return str;
  }

  public JComboBox getTypeFld()
  {
    return _typeFld;
  }
  public JTextField getNameFld()
  {
    return _nameFld;
  }
  public JButton getBrowseBtn()
  {
    return _browseBtn;
  }

  public void setDynamic(boolean d)
  {
    _dynamicBox.setSelected(d);
  }
  public boolean getDynamic()
  {
    return _dynamicBox.isSelected();
  }
  public JCheckBox getDynamicBox()
  {
    return _dynamicBox;
  }

  public void setClassName(String c)
  {
    _classNameFld.setText(c);
  }

  public String getClassName()
  {
    return _classNameFld.getText();
  }

  public JTextField getClassNameFld()
  {
    return _classNameFld;
  }

   public void actionPerformed(ActionEvent e)
   {
      // The panel listens only to the Browse button, so every event here is taken as a browse
      // request.
      String actionSelected = ClassPackageBrowserV2.browseClassOrPackage(this,
                            Ide.getActiveProject(),
                            2,
                            new StrutsClassFilter("org.apache.struts.action.ActionForm"));

      // A cancelled browse returns null and leaves the current type unchanged.
      if (actionSelected != null)
         setType(actionSelected);
   }

  public final void _populateListenerList()
  {
    // Builder class names are merged first, then each listener's list, in listener order; the
    // contains checks keep every name once.
    final List actionFormClasses = ActionFormBuilderModel.getFormClassNames();
    final Iterator classIter = actionFormClasses.iterator();
    while (classIter.hasNext())
    {
      final String actionFormClassName = (String)classIter.next();
      if (!_typeModel.contains(actionFormClassName))
        _typeModel.add(actionFormClassName);
    }

    for (final Iterator iter = _mgr.getListeners(); iter.hasNext();)
    {
      final StrutsListener l = (StrutsListener) iter.next();
      final Iterator list = l.getFormBeanList();
      if (list != null)
      {
        while (list.hasNext())
        {
          final String classe = (String) list.next();
          if (!_typeModel.contains(classe))
            _typeModel.add(classe);
        }
        // Index 0 is reselected after each listener that supplies a non-null list, so the first
        // entry of the list ends up selected.
        _typeFld.setSelectedIndex(0);
      }
    }
  }

  private final StrutsManager _mgr = StrutsManager.getInstance();
  private final JLabel _nameLbl = new JLabel();
  private final JLabel _typeLbl = new JLabel();
  private final JTextField _nameFld = new JTextField();
  private final Vector<String> _typeModel = new Vector<String>();
  /**
   * Declared after _typeModel, so the Vector exists when the combo box is built on it.
   */
  private final JComboBox _typeFld = new JComboBox(_typeModel);
  private final JButton _browseBtn = new JButton();
  private final GridBagLayout gridBagLayout1 = new GridBagLayout();
  private JCheckBox _dynamicBox = new JCheckBox();
  private JLabel _classNameLbl = new JLabel();
  private JTextField _classNameFld = new JTextField();
}
