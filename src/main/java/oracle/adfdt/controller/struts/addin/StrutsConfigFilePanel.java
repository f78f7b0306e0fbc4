/*
 * Wizard page for choosing the name and location of a new Struts configuration file and,
 * optionally, whether it is a peer file or the file of a separate module. initializeFromState
 * copies the model's extension, type, directory and file name into the embedded new-file panel. It
 * then chooses either a text field or an editable combo for the module name and builds the layout.
 * validateAndWriteToState later writes the chosen URL back to the model, and also the trimmed
 * module name when the module option is selected. The module controls are enabled only while the
 * multiple-module radio is selected.
 */
package oracle.adfdt.controller.struts.addin;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.component.NewFilePanel;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public class StrutsConfigFilePanel extends JPanel implements BaliWizardPanel {
  private static final String _helpId = "f1_strutsconfigfilemoduleerr_html";

  private NewFilePanel _newFilePanel  = new NewFilePanel();
  private JRadioButton   _peerRadio = new JRadioButton();
  private JRadioButton   _multipleRadio = new JRadioButton();
  
  private ButtonGroup radioGroup = new ButtonGroup();
  private JLabel         _moduleLabel = new JLabel();
  private JTextField     _moduleText = new JTextField();
  private JComboBox      _moduleChoice = new JComboBox();
  private StrutsConfigFileModel  _savedState;
  /**
   * When false, only the file panel is shown and no module name is written to the model.
   */
  private boolean        _showOptionsForMultipleFiles = true;
  private JPanel      _configTypePanel = new JPanel(new GridBagLayout());
    
  /**
   * Set in initializeFromState when the project already has modules. It decides which module
   * control the other methods use, so it must be set before jbInit runs.
   */
  private boolean _showModuleCombo = false;

  /**
   * Turns off auto-fill on the file panel. The layout is built later, in initializeFromState, not
   * here.
   */
  public StrutsConfigFilePanel(boolean showOptionsForMultipleFiles)
  {
    super();
    // Turn off auto-fill in the file panel
    _newFilePanel.setSupportsAutoFill(false);
    _showOptionsForMultipleFiles = showOptionsForMultipleFiles;
  }
    
  public void initializeFromState(BaliWizardState state) {
    // The state must be a StrutsConfigFileModel, or the cast throws ClassCastException.
    _savedState = (StrutsConfigFileModel)state;

    _newFilePanel.setFileExtension(_savedState.getFileExtension());
    _newFilePanel.setFileType(_savedState.getFileType());
    _newFilePanel.setDirectoryURL(_savedState.getDirectory());
    _newFilePanel.setFileName(_savedState.getFileName());
    _newFilePanel.setCanOverwriteOpenNodes(true);
    _newFilePanel.setNewFileURLValidator(_savedState);

    if (_showOptionsForMultipleFiles) {
      List modNames = _savedState.getModuleNames();
      String defName = _savedState.getInitialModuleName();

      // With no existing modules, the text field is prefilled with the default name. Otherwise the
      // combo lists the default first and then the existing modules; for example, modules P1 and
      // P2 give the list P3, P1, P2.
      if (modNames.isEmpty()) {
        _moduleText.setText(defName);
      } else {
        // Copies the list so that inserting the default does not change the model's cached module
        // list.
        ArrayList newModNames = new ArrayList(modNames);
        newModNames.add(0, defName);
        _moduleChoice =  new JComboBox(newModNames.toArray(new String[] {}));
        _showModuleCombo = true;
      }
    }
    try {
      jbInit();
    } catch (Exception e) {
    }
  }

  public boolean validateAndWriteToState(BaliWizardState state) {
        StrutsConfigFileModel model = (StrutsConfigFileModel) state;
        try {
            URL auiURL =   _newFilePanel.getFileURL();
            // A null file URL makes validation fail without writing anything to the model.
            if (auiURL == null) {
                return false;
            }
            model.setURL(auiURL);
            // The module name is written only for the multiple-module choice. A peer file leaves
            // the model's module name as it was.
            if (_showOptionsForMultipleFiles &&  isMultipleModule()) {
                model.setModuleName(getModuleName());
            }
            return true;
        }
        catch (TraversalException te)
        {
            te.showMessageDialog(this);
            return false;
        }
  }

  private boolean isMultipleModule() {
    return _multipleRadio.isSelected();
  }

  
  /**
   * Reads the combo's selected item (which, since the combo is editable, may be typed text) or the
   * text field, and trims it. Blank input is rejected with a TraversalException that carries the
   * help topic.
   */
  private String getModuleName() throws TraversalException {
    String text = "";
    if (_showModuleCombo) {
        text = (String)_moduleChoice.getSelectedItem();
    } else {
        text = _moduleText.getText();
    }
    text = text.trim();
    if (!ModelUtil.hasLength(text)) {
        throw new TraversalException(AddinArb.getString(AddinArb.NULL_MODULE_NAME), 
                                         AddinArb.getString(AddinArb.NULL_MODULE_NAME_TITLE), _helpId);
    }
    return text;
  }
  private void jbInit() throws Exception {
    GridBagConstraints c = new GridBagConstraints();
    setLayout(new GridBagLayout());
    // Top row - file name
    c.gridy = 0;
    c.gridx = 0;
    c.gridwidth = 2;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0;
    c.fill = GridBagConstraints.BOTH;
    c.insets.set(0, 0, 0, 0);
    c.anchor = GridBagConstraints.FIRST_LINE_START;
    add(_newFilePanel, c);

    if (_showOptionsForMultipleFiles) {
        
        // Whichever module control is in use starts disabled, because the peer option is selected
        // by default further down.
        if (_showModuleCombo) {
            _moduleChoice.setEnabled(false);
            _moduleChoice.setEditable(true);
            ResourceUtils.resLabel(_moduleLabel, _moduleChoice, AddinArb.getString(AddinArb.MODULE_NAME));
        } else {
            _moduleText.setEnabled(false);
            ResourceUtils.resLabel(_moduleLabel, _moduleText, AddinArb.getString(AddinArb.MODULE_NAME));
        }
        radioGroup.add(_peerRadio);
        radioGroup.add(_multipleRadio);
        
        // One listener shared by both radios keeps the label and the active module control enabled
        // only while the multiple-module option is selected.
        ChangeListener  changeListener = new ChangeListener(){
            public void stateChanged(ChangeEvent e) {
              boolean enabled = _multipleRadio.isSelected();
              if (_showModuleCombo) {
                   _moduleChoice.setEnabled(enabled);
              } else {
                   _moduleText.setEnabled(enabled);
              }
              _moduleLabel.setEnabled(enabled);
            }
          };

        _peerRadio.addChangeListener(changeListener);
        _multipleRadio.addChangeListener(changeListener);
    
        _configTypePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(
        EtchedBorder.LOWERED), StringUtils.stripMnemonic(AddinArb.getString(AddinArb.STRUTS_WHAT_FILE))));

        ResourceUtils.resButton(_peerRadio, AddinArb.getString(AddinArb.STRUTS_PEER_FILE));
        ResourceUtils.resButton(_multipleRadio, AddinArb.getString(AddinArb.STRUTS_MULTIPLE_MODULE));

        // This selection fires the change listener added above, which keeps the module controls
        // disabled.
        _peerRadio.setSelected(true);

        // Config type panel - radio buttons and module name
        c.gridy = 0;
        c.gridx = 0;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.weightx = 0;
        c.weighty = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets.set(6, 16, 0, 0);
        c.anchor = GridBagConstraints.LINE_START;
        _configTypePanel.add(_peerRadio, c);

        c.gridy = 1;
        c.gridx = 0;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.weightx = 0;
        c.weighty = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets.set(6, 16, 0, 10);
        c.anchor = GridBagConstraints.LINE_START;
        _configTypePanel.add(_multipleRadio, c);

        c.gridy = 2;
        // The label and the module field share row 2, indented further than the radios; only the
        // field takes extra width.
        c.gridx = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 0;
        c.weighty = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets.set(6, 32, 16, 10);
        c.anchor = GridBagConstraints.LINE_START;
        _configTypePanel.add(_moduleLabel, c);

        c.gridx = 1;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1;
        c.weighty = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets.set(6, 8, 16, 10);
        c.anchor = GridBagConstraints.LINE_START;
        if (_showModuleCombo) {
            _configTypePanel.add(_moduleChoice, c);
        } else {
            _configTypePanel.add(_moduleText, c);
        }

        // Second row - the config type panel
        c.gridy = 1;
        // The options panel goes in row 1 of the outer grid, below the file panel, and spans both
        // columns.
        c.gridx = 0;
        c.gridwidth = 2;
        c.gridheight = 1;
        c.weightx = 1;
        c.weighty = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets.set(16, 0, 0, 0);
        c.anchor = GridBagConstraints.LINE_START;
        add(_configTypePanel, c);
    }
  }
} // StrutsConfigFilePanel
