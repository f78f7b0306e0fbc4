/*
 * Form for an Action's path, parameter, class name, unknown value and a single target, which is
 * either a type class, a forward path or an include path. A choice box picks the target kind and
 * flips a CardLayout between the type combo and two text fields. The type combo's Vector model is
 * filled from ActionBuilderModel and from the action mapping lists of the StrutsManager listeners.
 * setModel loads an Action, commit builds a fresh Action from the fields, and isOk tells whether
 * the path and the chosen target are both filled; ActionPanel embeds this panel and drives its
 * fields through the getters.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.StrutsConstants;
import oracle.adfdt.controller.struts.legacyModel.Action;
import oracle.adfdt.controller.struts.ui.ActionBuilderModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.palette.PaletteEditorContext;

public class AddActionPanel  extends JPanel implements ActionListener, StrutsConstants {
  /**
   * Shared manager whose listeners supply action mapping class names to populateListenerList.
   */
  private final  StrutsManager _mgr = StrutsManager.getInstance();

 
  private final JLabel _pathLbl = new JLabel();
  private final JLabel _parameterLbl = new JLabel();

  /**
   * Index 0, 1 and 2 mean type, forward and include in every method here.
   */
  private final String[] choices = { "Type", "Forward", "Include"};

  private final JComboBox _choiceBox = new JComboBox(choices);
  private final Vector<String> _typeModel = new Vector<String>();
  private final JComboBox _typeFld = new JComboBox(_typeModel);
  private final JTextField _forwardFld = new JTextField();
  private final JTextField _includeFld = new JTextField();

  private final JTextField _pathFld = new JTextField();
  private final JTextField _parameterFld = new JTextField();
  private final JTextField _classNameFld = new JTextField();
  private final JLabel _classNameLbl = new JLabel();
  private final JTextField _unknownFld = new JTextField();
  private final JLabel _unknownLbl = new JLabel();

  private final GridBagLayout gridBagLayout1 = new GridBagLayout();
  /**
   * Set by setModel but replaced by a fresh Action in commit, so commit never changes the Action
   * that was loaded.
   */
  private Action _action = null;
  private final JButton _browseBtn       = new JButton();
  private final JButton _browseTypeBtn   = new JButton();

  private final PaletteEditorContext _editorContext = new PaletteEditorContext();

  private final JPanel _cardPanel = new JPanel();
  /**
   * Shows one of the TYPE, FORWARD and INCLUDE cards registered in jbInit.
   */
  private CardLayout cardLayout1 = new CardLayout();

  /**
   * Returns the choice index, not a type name: 0 type, 1 forward, 2 include.
   */
  public int getType() {
    return _choiceBox.getSelectedIndex();
  }

  public AddActionPanel() {
    ResourceUtils.resButton(_browseBtn, Struts.getString(7));
    ResourceUtils.resButton(_browseTypeBtn, Struts.getString(7));
    _browseBtn.addActionListener(this);
    // Editable so a class name can be typed, which isOk reads through the combo editor when
    // nothing is selected.
    _typeFld.setEditable(true);
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Type takes precedence over forward and forward over include. The type is appended to whatever
   * the model already holds and the known classes are merged after it, so earlier entries stay
   * unless clear ran first.
   */
  public void setModel(Action action) {
    _action = action;
    setPath(action.getPath());
    setParameter(action.getParameter());
    setClassName(action.getClassName());
    setUnknown(action.getUnknown());
    if (action.getType() != null) {
      _typeModel.add(action.getType());
      populateListenerList();
      _choiceBox.setSelectedIndex(0);
      _typeFld.setSelectedItem(action.getType());
    } else if (action.getForward() != null) {
      _choiceBox.setSelectedIndex(1);
      _forwardFld.setText(action.getForward());
    } else if (action.getInclude() != null) {
      _choiceBox.setSelectedIndex(2);
      _includeFld.setText(action.getInclude());
    } else {
      _choiceBox.setSelectedIndex(0);
    }
  }

  /**
   * Builds a new Action each call. An empty path or parameter and a blank class name or unknown
   * are left unset; e.g. a class name '  ' is skipped, but ' Foo' is stored with its space.
   */
  public Action commit(){
    _action = new Action();
    if (getPath().length() > 0)
      _action.setPath(getPath());
    if (getParameter().length() > 0)
      _action.setParameter(getParameter());
    if( getClassName().trim().length() > 0)
      _action.setClassName(getClassName());
    if( getUnknown().trim().length() > 0)
      _action.setUnknown(getUnknown());
    _setTheType();
    return _action;
  }

  /**
   * Enables the fields and the target browse button; the labels and the path browse button are
   * left as they are.
   */
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    _pathFld.setEnabled(enabled);
    _parameterFld.setEnabled(enabled);
    _classNameFld.setEnabled(enabled);
    _unknownFld.setEnabled(enabled);
    _choiceBox.setEnabled(enabled);
    _typeFld.setEnabled(enabled);
    _forwardFld.setEnabled(enabled);
    _includeFld.setEnabled(enabled);
    _browseTypeBtn.setEnabled(enabled);

  }

  /**
   * Leaves one empty type entry selected, so the type card starts blank; _action is not reset.
   */
  public void clear() {
    setPath("");
    setParameter("");
    setClassName("");
    setUnknown("");
    _choiceBox.setSelectedIndex(0);
    _typeModel.removeAllElements();
    _typeModel.add("");
    _typeFld.setSelectedIndex(0);
    _includeFld.setText("");
    _forwardFld.setText("");
  }

  /**
   * Grid layout: labels in column 0 and fields in column 1 for rows path, parameter, class name
   * and unknown, then row 4 holds the choice box, the card panel and the browse button in column
   * 2.
   */
  private void jbInit() throws Exception {
    this.setLayout(gridBagLayout1);
    ResourceUtils.resLabel(_pathLbl, _pathFld, Struts.getString(4));
    ResourceUtils.resLabel(_parameterLbl, _parameterFld, Struts.getString(13));
    ResourceUtils.resLabel(_classNameLbl, _classNameFld, Struts.getString(41));
    ResourceUtils.resLabel(_unknownLbl, _unknownFld,Struts.getString(69));
    ResourceUtils.resButton(_browseTypeBtn, Struts.getString(7));
    _cardPanel.setLayout(cardLayout1);

    this.add(_parameterFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_pathFld, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 51, 0));
    this.add(_pathLbl, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_classNameLbl, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 51, 0));
    this.add(_classNameFld, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_unknownLbl, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_unknownFld, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_cardPanel, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_choiceBox, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_parameterLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_browseTypeBtn, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
      ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));

    // The names must match the strings actionPerformed passes to CardLayout.show; TYPE, added
    // first, is the card shown initially, matching index 0.
    _cardPanel.add("TYPE", _typeFld);
    _cardPanel.add("INCLUDE", _includeFld);
    _cardPanel.add("FORWARD", _forwardFld);
    _choiceBox.addActionListener(this);
    _browseTypeBtn.addActionListener(this);
    // Fills the type list once at construction.
    populateListenerList();
  }

  public void setPath(String path) {
    _pathFld.setText(path);
  }

  public String getPath() {
    return _pathFld.getText();
  }

  public JTextField getPathFld() {
    return _pathFld;
  }

  public void setParameter(String param) {
    _parameterFld.setText(param);
  }

  public String getParameter() {
    return _parameterFld.getText();
  }

  public JTextField getParameterFld() {
    return _parameterFld;
  }

  public String getChoiceName() {
    return (String) _choiceBox.getSelectedItem(); 
  }

  /**
   * Replaces the list with the given type, merges known classes after it, then selects index 0 so
   * the given type is the one shown.
   */
  public void setType(String type) {
    _typeModel.removeAllElements();
    _typeModel.add(type);
    populateListenerList();   
    _typeFld.setSelectedIndex(0); 
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == _browseBtn) {
      String selection =
        GlobalForwardDialog.showDialog(this, ActionMappingsPanel.FORWARDS);
      if (selection != null){
        // A leading slash is added when missing; e.g. 'index.jsp' becomes '/index.jsp'.
        if (!selection.startsWith("/"))
          selection = "/" + selection;
        _pathFld.setText(selection);
      }
    } 
    else if (e.getSource() == _browseTypeBtn) {
     // The choice index decides which browser opens and which field gets the result.
     int index = _choiceBox.getSelectedIndex();
     if (index == 0){
       String actionSelected = 
         ClassPackageBrowserV2.browseClassOrPackage(this, Ide.getActiveProject(), 
         2, new StrutsClassFilter("org.apache.struts.action.Action"));
       if(actionSelected != null ) {  
         // The count is read before adding, so it equals the new entry's index; e.g. with 3
         // entries the pick lands at index 3. populateListenerList only appends names not yet
         // present, so that index still points at the pick.
         int no = _typeFld.getItemCount();
          _typeModel.add(actionSelected);
          populateListenerList();   
          _typeFld.setSelectedIndex(no); 
       }  
     } else {
      Context context = Ide.getMainWindow().getIdeMainWindowView().getContext();
      URL docURL = _editorContext.showWebDocumentDialog(context);
      if (docURL != null) {
        String relative = _editorContext.getRelativeString(context, docURL);
        // A relative path without a leading slash gets one, e.g. 'page.jsp' becomes '/page.jsp'; a
        // null result is passed to the field unchanged.
        if (relative != null && !relative.startsWith("/"))
          relative = "/" + relative;       
        // Only index 1 or 2 writes a field here.
        if (index == 1)
          _forwardFld.setText(relative);
        else 
          if (index == 2)
            _includeFld.setText(relative);
      }
     }
    } else {
      // Otherwise the event is taken to come from the choice box, and the card matching its index
      // is shown.
      int index = _choiceBox.getSelectedIndex();
      if (index == 0)
        cardLayout1.show(_cardPanel, "TYPE");
      else if (index == 1)
        cardLayout1.show(_cardPanel, "FORWARD");
      else
        cardLayout1.show(_cardPanel, "INCLUDE");
    }
  }

  /**
   * Keeps only the selected target on the new Action and nulls the other two; an index other than
   * 0 or 1 is treated as include.
   */
  private final void _setTheType() {
    int index = _choiceBox.getSelectedIndex();
    if (index == 0) {
      _action.setForward(null);
      _action.setInclude(null);
      _action.setType((String)_typeFld.getSelectedItem());
    } else if (index ==1) {
      _action.setForward(_forwardFld.getText());
      _action.setInclude(null);
      _action.setType(null);
    } else {
      _action.setForward(null);
      _action.setInclude(_includeFld.getText());
      _action.setType(null);
    }
  }

  /**
   * Unlike setEnabled, toggles every direct child, labels and the card panel included, but not the
   * cards inside the card panel.
   */
  public void enabled(boolean enable) {
    Component comps[] = getComponents();
    int count = comps.length;
    for (int i = 0; i < count; i++)
      comps[i].setEnabled(enable);
  }

  /**
   * Needs a non-blank path plus a non-blank target for the chosen kind. With no selection in the
   * editable combo, the editor text is used; e.g. choice 0 with typed text ' ' and path '/a' gives
   * false, while 'com.x.A' with path '/a' gives true.
   */
  public final boolean isOk() {
    boolean ok = false;
    int index = _choiceBox.getSelectedIndex();
    String type = (String)_typeFld.getSelectedItem();
    if (type == null)
      type = (String)_typeFld.getEditor().getItem();
    if (index == 0 && type != null && type.trim().length() > 0) {
      ok = true;
     } else if (index == 1 && _forwardFld.getText().trim().length() > 0) {
      ok = true;
    } else if (index == 2 && _includeFld.getText().trim().length() > 0) {
      ok = true;
    }
    if (ok && getPath().trim().length() == 0)
      ok = false;
    return ok;
  }

  public JComboBox getTypeFld(){
    return _typeFld;
  }

  public JTextField getIncludeFld(){
    return _includeFld;
  }

  public JTextField getForwardFld(){
    return _forwardFld;
  }

  public JComboBox getChoiceBox(){
    return _choiceBox;
  }

  /**
   * Appends the ActionBuilderModel class names, then each listener's action mappings, skipping
   * names already in the model, so existing entries keep their positions.
   */
  public final void populateListenerList() {
    // first add the action classes known to the builder model
    List actionClasses = ActionBuilderModel.getActionClassNames();
    Iterator classIter = actionClasses.iterator();
    String actionClassName; 
    while(classIter.hasNext()){
      actionClassName = (String)classIter.next();
      if (!_typeModel.contains(actionClassName)) 
        _typeModel.add(actionClassName); 
    }
    Iterator iter = _mgr.getListeners();
    while (iter.hasNext()) {
      StrutsListener l = (StrutsListener)iter.next();
      Iterator list = l.getActionMappingList();
      if (list != null) {   
        while (list.hasNext()) {
         String classe = (String)list.next();
          if (!_typeModel.contains(classe)) 
            _typeModel.add(classe);      
        }
        // Index 0 is reselected after each listener that supplies a non-null list.
        _typeFld.setSelectedIndex(0); 
      }
    }
  }

  /**
   * Returns the backing Vector itself, the same list the type combo was built on.
   */
  public Vector getTypeModel() {
    return _typeModel;
  }

  public String getClassName(){
    return _classNameFld.getText();
  }
  public void setClassName(String t) {
    _classNameFld.setText(t);
  }

  public String getUnknown(){
    return _unknownFld.getText();
  }
  public void setUnknown(String t) {
    _unknownFld.setText(t);
  }
}
