/*
 * Edits one legacy Struts Action in a tabbed panel: the general fields and the type, forward or
 * include target sit in an embedded AddActionPanel, with further tabs for the form bean, forwards,
 * exceptions and set-property rows. setModel loads all five tabs from the given Action and fills
 * the property-name combo of the table from setter methods found through the active project's
 * JavaManager. commit writes the tabs back into that same Action object and returns it. The panel
 * is disabled after construction and enabled by setModel, and commit relies on an earlier setModel
 * because _action is null until then.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.Action;
import oracle.adfdt.controller.struts.legacyModel.Forward;
import oracle.adfdt.controller.struts.legacyModel.SetProperty;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.palette.PaletteEditorContext;
import oracle.jdeveloper.xml.j2ee.Param;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

public class ActionPanel  extends JPanel implements ActionListener, FocusListener {
  private final JLabel _pathLbl = new JLabel();
  private final JLabel _parameterLbl = new JLabel();

  /**
   * Labels for a separate choice box; indexes 0, 1 and 2 match the type, forward and include cache
   * slots read by actionPerformed and written by focusLost.
   */
  private final String[] choices = {Struts.getString(24), Struts.getString(51), Struts.getString(52)};

  private final JComboBox _choiceBox = new JComboBox(choices);
  private final JTextField _choiceFld = new JTextField();
  private final JPanel _paramPanel = new JPanel();
  private final JTextField _pathFld = new JTextField();
  private final JTextField _parameterFld = new JTextField();
  private final BorderLayout borderLayout1 = new BorderLayout();
  private final ActionFormBean _actionFormBean = new ActionFormBean();
  private final DataSourceTable _table =
    new DataSourceTable(Struts.getString(11), Struts.getString(12));
  private final ForwardsPanel _forwardsPanel = new ForwardsPanel();
  private final JTabbedPane _tabbedPane = new JTabbedPane();
  /**
   * Cached text for each choice index, swapped into _choiceFld when the choice box changes;
   * setModel resets all three to empty.
   */
  private String _type = "";
  private String _include = "";
  private String _forward = "";
  /**
   * Action being edited; null until setModel, and commit mutates this same instance instead of
   * building a new one.
   */
  private Action _action = null;
  private final JButton _browseBtn = new JButton();
  private final JButton _browseTypeBtn = new JButton();
  private final PaletteEditorContext _editorContext = new PaletteEditorContext();
  /**
   * Holds path, parameter, class name, unknown and the target; setModel and commit reach its
   * fields through its getters.
   */
  private AddActionPanel _testPanel = new AddActionPanel();
  private final SubExceptionsPanel _subPanel = new SubExceptionsPanel();

  /**
   * The tab order is fixed here. jbInit then builds the layout and leaves everything disabled
   * until setModel; an exception from jbInit is only printed.
   */
  public ActionPanel() {
    _tabbedPane.addTab(Struts.getString(14), _testPanel);
    _tabbedPane.addTab(Struts.getString(15), _actionFormBean);
    _tabbedPane.addTab(Struts.getString(16), _forwardsPanel);
    _tabbedPane.addTab(Struts.getString(17), _subPanel);
    _tabbedPane.addTab(Struts.getString(10), _table);
    _browseBtn.addActionListener(this);
    try {
      jbInit();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Order matters: _testPanel is cleared before its fields are refilled, so values from a
   * previously loaded action do not survive.
   */
  public void setModel(Action action) {
    setEnabled(true);
    _tabbedPane.setEnabled(true);
    _type = "";
    _include = "";
    _forward = "";
    _action = action;
    // set the special Add panel
    _testPanel.clear();

    _testPanel.getPathFld().setText(action.getPath());
    _testPanel.getParameterFld().setText(action.getParameter());
    // set the className from the action
    _testPanel.setClassName(action.getClassName());
    _testPanel.setUnknown(action.getUnknown());

    // Type wins over forward and forward over include; e.g. an action with both a type and a
    // forward shows only the type, under choice index 0 left by clear().
    if (action.getType() != null) {
      _testPanel.setType(action.getType());
    } else if (action.getForward() != null) {
      _testPanel.getChoiceBox().setSelectedIndex(1);
      _testPanel.getForwardFld().setText(action.getForward());
    } else if (action.getInclude() != null) {
      _testPanel.getChoiceBox().setSelectedIndex(2);
      _testPanel.getIncludeFld().setText(action.getInclude());
    } else {
      // With no target at all the type choice is shown, holding the single empty entry that
      // clear() left selected.
      _testPanel.getChoiceBox().setSelectedIndex(0);
    }

    _actionFormBean.clear();
    // Form bean choices come from the shared ActionMappingsPanel.FORM_BEANS field rather than from
    // the action.
    _actionFormBean.setFormBeans(ActionMappingsPanel.FORM_BEANS);
    _actionFormBean.setAction(action);
    _forwardsPanel.clear();
    Forward[] forwards = _action.getForwardArr();
    _forwardsPanel.setForwards(forwards);
    _table.clear();
    SetProperty[] properties = _action.getProperties();
    _table.setProperties(properties);
    // Runs after setProperties, so the property-name combo is rebuilt each time an action is
    // loaded.
    getSettersFromActionConfig();
    _subPanel.clear();
    _subPanel.load(action);
  }

  /**
   * An empty path is still written as an empty string, while an empty parameter, class name or
   * unknown becomes null. The parameter is tested untrimmed, so '  ' is kept; class name and
   * unknown are trimmed only for the test, so ' Foo' is stored with its space.
   */
  public Action commit() {
    _actionFormBean.commit();
    _action.setPath(_testPanel.getPath());

    if (_testPanel.getParameter().length() > 0)
      _action.setParameter(_testPanel.getParameter());
    else
      _action.setParameter(null);

    if (_testPanel.getClassName().trim().length() > 0)
      _action.setClassName(_testPanel.getClassName());
    else
      _action.setClassName(null);

    if (_testPanel.getUnknown().trim().length() > 0)
      _action.setUnknown(_testPanel.getUnknown());
    else
      _action.setUnknown(null);

    // Nulls the two unselected targets, so the action ends with exactly one of type, forward or
    // include.
    setTheType();
    _action.setForwardArr(_forwardsPanel.getForwards());
    _subPanel.commit(_action);
    _action.setProperties(_table.getProperties());
    return _action;
  }

  /**
   * Only _tabbedPane, inside the titled _paramPanel, is placed on this panel; the labels and
   * buttons just get their resource text and listeners.
   */
  private void jbInit() throws Exception {
    setLayout(new BorderLayout());
    ResourceUtils.resLabel(_pathLbl, _pathFld, Struts.getString(4));
    ResourceUtils.resLabel(_parameterLbl, _parameterFld,
                           Struts.getString(13));

    _paramPanel.setBorder(BorderFactory.createTitledBorder(Struts.getString(10)));
    _paramPanel.setLayout(borderLayout1);
    ResourceUtils.resButton(_browseBtn, Struts.getString(7));
    ResourceUtils.resButton(_browseTypeBtn, Struts.getString(8));
    _paramPanel.add(_tabbedPane, BorderLayout.CENTER);
    add(_paramPanel, BorderLayout.CENTER);
    _choiceBox.addActionListener(this);
    _choiceFld.addFocusListener(this);
    // setEnabled is overridden, so this disables every tab, which setModel later turns back on.
    setEnabled(false);
    _testPanel.setEnabled(false);
    _tabbedPane.setEnabled(false);
    _actionFormBean.enableAll(false);
    _actionFormBean.enablePanel(false);
    _browseTypeBtn.addActionListener(this);

  }

  public void setPath(String path) {
    _pathFld.setText(path);
  }

  /**
   * Reads the live field of _testPanel, so it reflects edits that commit has not yet written.
   */
  public String getPath() {
    return _testPanel.getPathFld().getText();
  }

  public String getParameter() {
    return _testPanel.getParameterFld().getText();
  }

  /**
   * Dispatches on the event source: the path browse button, the target browse button, or otherwise
   * the choice box.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == _browseBtn) {
      String selection =
        GlobalForwardDialog.showDialog(this, ActionMappingsPanel.FORWARDS);
      if (selection != null) {
        // A leading slash is added when missing; e.g. a selection 'home.jsp' becomes '/home.jsp',
        // while '/home.jsp' is kept.
        if (!selection.startsWith("/"))
          selection = "/" + selection;
        _testPanel.getPathFld().setText(selection);
      }
    }
    else
    if (e.getSource() == _browseTypeBtn) {
      // The choice index of _testPanel picks the browser: 0 opens a class browser filtered by a
      // StrutsClassFilter on the Struts Action class, any other index opens the web document
      // dialog.
      int index = _testPanel.getChoiceBox().getSelectedIndex();
      if (index ==0) {
        String actionSelected =
          ClassPackageBrowserV2.browseClassOrPackage(this,
                                                     Ide.getActiveProject(),
                                                     2,
                                                     new StrutsClassFilter("org.apache.struts.action.Action"));
        if(actionSelected != null ){
           _testPanel.setType(actionSelected);
        }
      } else {
        URL docURL =
          _editorContext.showWebDocumentDialog(Ide.getMainWindow().getIdeMainWindowView().getContext());
        if (docURL != null) {
          // Unlike AddActionPanel, no leading slash is added to the relative path here.
          String relative =
            _editorContext.getRelativeString(Ide.getMainWindow().getIdeMainWindowView().getContext(),
                                             docURL);
          // Any index other than 1 writes to the include field.
          if (index == 1)
            _testPanel.getForwardFld().setText(relative);
          else
            _testPanel.getIncludeFld().setText(relative);
        }
      }
    }
    else {
      // Shows the cached text of the newly chosen slot; focusLost is what saves edits back into
      // the cache.
      int index = _choiceBox.getSelectedIndex();
      if (index == 0)
        _choiceFld.setText(_type);
      else if (index == 1)
        _choiceFld.setText(_forward);
      else
        _choiceFld.setText(_include);
    }
  }

  /**
   * Index 0 takes the selected item of the type combo; any index other than 0 or 1 is treated as
   * include.
   */
  private void setTheType() {
    int index = _testPanel.getChoiceBox().getSelectedIndex();
    if (index == 0) {
      _action.setForward(null);
      _action.setInclude(null);
      _action.setType((String)_testPanel.getTypeFld().getSelectedItem());
    } else if (index ==1) {
      _action.setForward(_testPanel.getForwardFld().getText());
      _action.setInclude(null);
      _action.setType(null);
    } else {
      _action.setForward(null);
      _action.setInclude(_testPanel.getIncludeFld().getText());
      _action.setType(null);
    }
  }

  /**
   * Saves the field text into the slot for the current choice index, so switching back later
   * restores it.
   */
  public void focusLost(FocusEvent e) {
    int index = _choiceBox.getSelectedIndex();
    if (index == 0)
      _type = _choiceFld.getText();
    else if (index == 1)
      _forward = _choiceFld.getText();
    else
      _include = _choiceFld.getText();
  }

  public void focusGained(FocusEvent e) {
  }

  /**
   * Passes the state on to the tabbed pane and every tab panel, so one call covers the whole
   * editor.
   */
  public void setEnabled(boolean enable) {
    super.setEnabled(enable);
    _tabbedPane.setEnabled(enable);
    _table.setEnabled(enable);

    _testPanel.setEnabled(enable);
    _actionFormBean.setEnabled(enable);
    _forwardsPanel.setEnabled(enable);
    _subPanel.setEnabled(enable);
  }
  public void clearTable() {
    _table.clear();
  }

  /**
   * Clears every tab but leaves _action and the enabled state unchanged.
   */
  public void clearAll() {
    _table.clear();
    _testPanel.clear();
    _actionFormBean.clear();
    _forwardsPanel.clear();
    _subPanel.clear();
  }

  // Reads the mapping class name of the "action" servlet from web.xml,
  // then always adds the setters of the default ActionConfig.
  private void getSettersFromActionConfig(){
    // The active project supplies both the class lookup and the web.xml that is read.
    Project project = Ide.getActiveProject();
    JavaManager mgr = JavaManager.getJavaManager(project);
    WebAppNode _webapp = WebAppNode.findInElement(project);
    WebApp node = null;
    // An IOException is printed and node stays null, which skips the custom class but still loads
    // ActionConfig below.
    try {
      node = _webapp.getWebApp();
    } catch (IOException e) {
      e.printStackTrace();
    }
    if (node !=null) {
      Servlet s = node.findServlet("action");
      // Without a servlet named action or without its mapping init-param, only the default class
      // is read.
      Param p = s != null ? s.findInitParam("mapping") : null;
      if ( p != null) {
        String className = p.getParamValue();
        getMethods(className, mgr);
      }
    }
    // Runs in every case, after any custom mapping class.
    getMethods("org.apache.struts.config.ActionConfig", mgr);
   }

  /**
   * Turns each setter of the named class into a property name by dropping set and lowercasing the
   * next letter; e.g. setRoles gives roles. A class that JavaManager cannot find leaves the table
   * untouched.
   */
  private void getMethods(String className, JavaManager mgr) {
    ArrayList list = new ArrayList();
    JavaClass cls = mgr.getClass(className);
    if (cls != null) {
      Collection methods = cls.getMethods();
      Iterator iter = methods.iterator();
      while (iter.hasNext()) {
        JavaMethod mthd = (JavaMethod)iter.next();
        String methodName = mthd.getName();
        if (methodName.startsWith("set")) {
          String mth = methodName.substring(3);
          String c = mth.substring(0,1).toLowerCase();
          String newMthd = c + mth.substring(1);
          list.add(newMthd);
        }
      }
      _table.addComboBox(_table.getTable().getColumnModel().getColumn(0),
                         (String[])list.toArray(new String[list.size()]));
      // The default name is set only when the class was found.
      _table.setDefaultName("application");
    }
  }
}
