/*
 * Modal picker that lists the Struts configuration nodes of one or more projects and returns the
 * ones the user selects. The constructor fills a multi-select list with one
 * StrutsConfigModelElement per node, and each label carries the project name when more than one
 * project is given. runDialog wraps the panel in a dialog and, on OK, stores the selected elements
 * for getSelected. Enter or a double click dismisses the dialog, and OK is enabled only while
 * something is selected. Rebuilding the list keeps the earlier selection by matching elements with
 * equals.
 */
package oracle.adfdt.controller.struts.addin;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.controls.KeyNavigationManager;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.Node;
import oracle.ide.util.ResourceUtils;

/**
 * A dialog that lists available struts-config files.
 */

final class StrutsConfigFiles extends JPanel implements KeyListener, ActionListener, ListSelectionListener {

  /**
   * Each entry must be a ProjectAndNodes, or the cast in populateFileList fails.
   */
  private List mConfigFiles;

  private DismissableJEWTDialog mContainer;
  private JList mFileList;
  private KeyNavigationManager mKeyNavigationManager;
  /**
   * Null until a run ends with OK; a cancelled run leaves the previous value in place.
   */
  private Object[] mSelected;

  public StrutsConfigFiles(List strutsConfigFiles) {
    mConfigFiles = strutsConfigFiles;
    mSelected = null;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Create and run the struts-config selection dialog.
   * @return true if the files were selected, false if cancelled
   */
  public boolean runDialog(Frame frame) {
    DismissableJEWTDialog dialog = new DismissableJEWTDialog(frame);
    // The container must be set before the dialog runs, so that selection changes can toggle OK.
    // setContainer also applies the current selection state at once.
    setContainer(dialog);
    dialog.setInitialFocus(mFileList);
    dialog.setContent(this);
    dialog.setResizable(true);
    
    boolean result = WizardLauncher.runDialog(dialog);

    // The selection is captured only on OK, as the list element objects themselves.
    if (result) {
      mSelected = mFileList.getSelectedValues();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns the array of selected struts-config list elements
   * @return An array of selected struts-config list elements.
   * @see runDialog(Frame)
   */
  public Object[] getSelected() {
    // Returns null if runDialog has never ended with OK.
    return mSelected;
  }


  // **** EVENT LISTENERS

  public void actionPerformed(ActionEvent ev) {
    // Any action event rebuilds the list from mConfigFiles and keeps the current selection.
    populateFileList();
  }

  public void valueChanged(ListSelectionEvent e) {
    whenSelectionChanges();
  }

  public void keyPressed(KeyEvent ev) {
    // Enter closes the dialog unless an earlier handler has already consumed the key.
    if (!ev.isConsumed()) {
      if (ev.getKeyCode() == KeyEvent.VK_ENTER) {
        getContainer().dismiss();
      }
    }
  }

  public void keyReleased(KeyEvent e) {
  }

  public void keyTyped(KeyEvent e) {
  }

  private void jbInit() throws Exception {
    GridBagLayout layout;
    layout = new GridBagLayout();
    setLayout(layout);

    Dimension dimension = new Dimension(400, 400);
    setSize(dimension);

    JLabel lblWindows = new JLabel();
    
    DefaultListModel listModel = new DefaultListModel();
    // JList subclass that passes each key event through the key navigation manager before and
    // after normal handling, and dismisses the dialog when Enter is pressed.
    final class MyList extends JList {
      public MyList(ListModel dataModel) {
        super(dataModel);
        enableEvents(AWTEvent.KEY_EVENT_MASK);
      }

      protected void processKeyEvent(KeyEvent e) {
        // The manager is created only after the list, so until then events skip it.
        if (mKeyNavigationManager != null) {
          mKeyNavigationManager.preProcessKeyEvent(e);
        }
        super.processKeyEvent(e);
        if (mKeyNavigationManager != null) {
          mKeyNavigationManager.postProcessKeyEvent(e);
        }
        if ((e.getID() == KeyEvent.KEY_PRESSED) && (e.getKeyCode() == KeyEvent.VK_ENTER)) {
          getContainer().dismiss();
        }
      }
    };

    mFileList = new MyList(listModel);
    mFileList.addListSelectionListener(this);
    
    mFileList.setCellRenderer(new DefaultListCellRenderer() {
      
      // Set on each render call and read by getToolTipText, which shows that node's long label.
      private StrutsConfigModelElement mCurrentModelElement;
      
      // Shows the element's text with its node's icon; every value must be a
      // StrutsConfigModelElement.
      public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                    boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        
        mCurrentModelElement = (StrutsConfigModelElement) value;
        String text = mCurrentModelElement.getText();
        setText(text);
        
        Node node = mCurrentModelElement.getNode();
        
        setIcon(node.getIcon());

        return this;
      }
      
      public String getToolTipText() {
        String tip;
        
        if (mCurrentModelElement != null) {
          Node node = mCurrentModelElement.getNode();
          tip = node.getLongLabel();
        }
        else {
          tip = super.getToolTipText();
        }
        
        return tip;
      }
    });
    mFileList.addKeyListener(this);
    mKeyNavigationManager = new KeyNavigationManager(new KeyNavigationManager.ListKeyAdapter(mFileList));

    // The list is filled before index 0 is selected, so the first element starts selected. With an
    // empty list, setSelectedIndex(0) selects nothing.
    populateFileList();
    
    // select first node in list
    mFileList.setSelectedIndex(0);

    ResourceUtils.resLabel(lblWindows, mFileList, AddinArb.getString(AddinArb.STRUTS_CONFIG_LIST_LABEL));

    mFileList.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
          if (e.getClickCount() == 2){
            getContainer().dismiss();
          }
        }
    });

    // Several files can be picked at once, and getSelectedValues returns them in list order.
    mFileList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    GridBagConstraints constraints = new GridBagConstraints();
    constraints.insets = new Insets(3, 3, 0, 0);
    constraints.gridx = 0;
    constraints.gridy = 0;

    constraints.anchor = GridBagConstraints.NORTHWEST;
    add(lblWindows, constraints);
    constraints.anchor = GridBagConstraints.CENTER;

    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.weightx = 1;
    constraints.weighty = 1;
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.BOTH;
    add(new JScrollPane(mFileList), constraints);

    // No container exists yet, so this call does nothing; setContainer repeats it once the dialog
    // is attached.
    whenSelectionChanges();
  }
  
  /**
   * Clears and rebuilds the model with one element per node of each project, skipping projects
   * whose node list is null or empty.
   */
  private void populateFileList() {
    DefaultListModel listModel = (DefaultListModel) mFileList.getModel();
    
    // remember selected items
    ListSelectionModel selectionModel = mFileList.getSelectionModel();
    // The selection is read before clear() empties the model, because clearing also drops the
    // selection.
    List oldSel = Arrays.asList(mFileList.getSelectedValues()); 
    
    // now add an element for each struts-config node of each project
    listModel.clear();
    int n = mConfigFiles.size();
    // The project prefix depends on the number of entries, not nodes. For example, two entries
    // give labels such as Proj: file, even if one of them has no nodes.
    boolean multiple = n > 1;
    // Capacity counts projects rather than nodes, so it is only a starting hint.
    listModel.ensureCapacity(n);
    for (int i = 0; i < n; i++) {
      ProjectAndNodes projectAndNodes = (ProjectAndNodes) mConfigFiles.get(i);
      List nodes = projectAndNodes.getNodes();
      if (nodes != null && !nodes.isEmpty()) {
        for (int j = 0; j < nodes.size(); ++j) {
          StrutsConfigNode strutsConfigFile = (StrutsConfigNode) nodes.get(j);
          
          StrutsConfigModelElement modelElement = new StrutsConfigModelElement(projectAndNodes.getProject(),
                                                                           strutsConfigFile);
          modelElement.setMultipleProject(multiple);
          
          listModel.addElement(modelElement);
          // reselect item if it was selected
          if (oldSel.contains(modelElement)) {
            // The element just added is last, so its index is the size minus one.
            int index = listModel.getSize() - 1;
            selectionModel.addSelectionInterval(index, index);
          }
          
        }
      }
        
    }
  }
  private void whenSelectionChanges() {
    DismissableJEWTDialog container = getContainer();
    // Before runDialog attaches a dialog, there is no OK button to update.
    if (container != null) {
      ListSelectionModel selectionModel = mFileList.getSelectionModel();
      // OK is enabled only when something is selected
      boolean selectionEmpty = selectionModel.isSelectionEmpty();
      container.setOKButtonEnabled(!selectionEmpty);
    }
  }

  private DismissableJEWTDialog getContainer() {
    return mContainer;
  }

  private void setContainer(DismissableJEWTDialog container) {
    mContainer = container;
    whenSelectionChanges();
  }

  /**
   * Dialog subclass that opens with the localized title and lets the list's Enter and double-click
   * handlers call dismissDialog(false).
   */
  private static final class DismissableJEWTDialog extends JEWTDialog {
    public DismissableJEWTDialog(Frame owner) {
      super(owner, AddinArb.getString(AddinArb.OPEN_STRUTS_CONFIG_FILES_TITLE), 3);
    }

    private void dismiss() {
      dismissDialog(false);
    }
  }
}
