/*
 * Provides the wizard panel where the user picks or types the page an action should point to.
 * initializeFromState reads the PageBuilderModel and fills the editable combo box with candidate
 * names. It builds them from the model's page name and the file suffixes allowed by the project's
 * technology scope, led by the suffix last used for that project. The browse button opens a URL
 * chooser and puts the chosen file, relative to the HTML root, into the combo. Key and action
 * listeners enable OK on the dialog that PageBuilder stored in the model. validateAndWriteToState
 * writes the name and the open-editor flag back to the model, records the suffix in a static
 * per-project map, and detaches the listeners.
 */
package oracle.adfdt.controller.struts.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.resource.ComponentArb;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * PageBuilderPanel allows one to create and/or pick a page
 * based on technology configurations of the project.
 */
public class PageBuilderPanel extends JPanel implements BaliWizardPanel, ActionListener
{

    /**
     * A new chooser is created on every browse click, so it keeps no state between clicks.
     */
    private URLChooser _urlChooser;
    /**
     * Set in initializeFromState. It serves both as the key into _lastSelected and as the source
     * of the HTML root directory.
     */
    private Project _proj;
    private JCheckBox _openEditorBox = new JCheckBox();
    private JPanel _openEditorPanel = new JPanel(new GridBagLayout());
    /**
     * The selected item of this combo is the page name that gets written to the model.
     */
    private JComboBox  _pageName = new PagePicker();
    private JLabel _pageNameLabel = new JLabel();
    private JButton _browseButton = new JButton();
    private GridBagLayout _gridBagLayout1 = new GridBagLayout();
    /**
     * Added in jbInit and removed in validateAndWriteToState, so OK-button tracking stops once the
     * panel has been written to state.
     */
    private FieldKeyListener _pageNameKeyListener = new FieldKeyListener();
    private FieldActionListener _pageNameActionListener =
                                    new FieldActionListener();
    /**
     * Set in initializeFromState. updateOkButton reaches the dialog through it, so it must be set
     * before any listener fires.
     */
    private PageBuilderModel _savedState;
    // last selected extension, indexed by project
    private static HashMap _lastSelected = new HashMap();

        // possible extensions
        private static final String sJSP  = "JSP";
        /**
         * Compared by exact string against the sorted technology keys using binary search.
         */
        private static final String sUIX  = "UIX";
        private static final String sHTML = "HTML";
        private static final String sHTM  = "HTM";

        /**
         * Appended to the base page name to form the combo choices.
         */
        private static final String sjsp  = ".jsp";
        private static final String suix  = ".uix";
        private static final String shtml = ".html";
        private static final String shtm  = ".htm";

    /**
     * Any exception from jbInit is printed and swallowed, which can leave the panel only partly
     * built.
     */
    public PageBuilderPanel()
    {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void actionPerformed(ActionEvent e) {
        _urlChooser = DialogUtil.newURLChooser();
        _urlChooser.setSelectionScope(0);
        String currentSelection = J2eeSettings.getInstance(_proj).
                                  getHtmlRootDirectory().getFile() +
                                  _pageName.getSelectedItem();
        URL selectedURL = URLFactory.newFileURL(currentSelection);
        _urlChooser.setSelectedURL(selectedURL);
        int ok = _urlChooser.showOpenDialog(Ide.getMainWindow());
        if (ok == 0) {
            URL[] selectedURLs = _urlChooser.getSelectedURLs();
            // Only the first selected URL is used.
            if (selectedURLs.length > 0) {
                String htmlDir = J2eeSettings.getInstance(_proj).
                                 getHtmlRootDirectory().getFile();
                String dest = selectedURLs[0].getFile();
                try {
                    // Strips the HTML root prefix. For example, with root "/p/public_html/" and
                    // dest "/p/public_html/pages/a.jsp", the result is "pages/a.jsp". A path
                    // outside the root is kept whole.
                    if (dest.startsWith(htmlDir))
                        dest = dest.substring(htmlDir.length());
                } catch (Exception ex) {
                    // On failure, the combo selection is left unchanged.
                    return;
                }
                _pageName.setSelectedItem ( dest );
            }
        }
    }

    /**
     * Use this API to define the default selection
     */
    public void setPageName( String pageName )
    {
        // The combo is editable, so a name that is not in the list is still shown as the
        // selection.
        _pageName.setSelectedItem ( pageName );
    }

    public String getPageName()
    {
        return (String)_pageName.getSelectedItem();
    }

    public void initializeFromState(BaliWizardState state) {
        _savedState = (PageBuilderModel) state;
        _proj = _savedState.getProject();
        // technology keys of the project's scope, sorted for binary search
        String [] keys =
            TechnologyScopeConfiguration.getInstance(_proj).getTechnologyScope().getTechnologyKeys();
        // Sorting is required before the binary searches below. It sorts the returned key array in
        // place.
        Arrays.sort(keys);

        boolean noVisualTechScopes = false;

        String pageName = _savedState.getPageName();
        String selectedExtension = null;

        // With a null page name the combo is left empty and nothing is selected.
        if (pageName != null) {
            String selected = null;
            int lastDot = pageName.lastIndexOf('.');
            // Splits off the extension. For "login.jsp", the base becomes "login",
            // selectedExtension ".jsp", and selected "login.jsp". A name without a dot leaves both
            // selected and selectedExtension null.
            if (lastDot >= 0) {
                selected = pageName;
                selectedExtension = pageName.substring(lastDot);
                pageName = pageName.substring(0,lastDot);
            }

            // Restore the last selected extension
            String lastSelected = (String)_lastSelected.get(_proj);
            // The extension last used for this project is added first, so it heads the list. It
            // also overrides the page's own extension.
            if (lastSelected != null) {

                // previous selection might be new to the tech scope
                _pageName.addItem ( pageName+lastSelected );
                selected = pageName+lastSelected;

                // previous selection overrides other defaults
                selectedExtension = lastSelected;
            }

            if (keys != null && keys.length != 0 &&
                ( Arrays.binarySearch(keys,sJSP) >= 0 ||
                  Arrays.binarySearch(keys,sUIX) >= 0 ||
                  Arrays.binarySearch(keys,sHTML) >= 0||
                  Arrays.binarySearch(keys,sHTM) >= 0 )) {
                // Each suffix the scope allows is added in the order jsp, html, htm, uix, skipping
                // the one already added from lastSelected. The first one added becomes the
                // selection if none was set. Example: base "login", scope JSP and UIX, no earlier
                // choice: the items are login.jsp and login.uix, and login.jsp is selected.
                if ( Arrays.binarySearch(keys,sJSP) >= 0 &&
                    (lastSelected==null || !lastSelected.equals(sjsp)) ) {

                    _pageName.addItem ( pageName+sjsp );
                    if (selected == null)
                        selected = pageName+sjsp;
                }

                if ( Arrays.binarySearch(keys,sHTML) >= 0 &&
                    (lastSelected==null || !lastSelected.equals(shtml)) ){
                    _pageName.addItem ( pageName+shtml );
                    if (selected == null)
                        selected = pageName+shtml;

                }

                if ( Arrays.binarySearch(keys,sHTM) >= 0 &&
                    (lastSelected==null || !lastSelected.equals(shtm)) ) {
                    _pageName.addItem ( pageName+shtm );
                    if (selected == null)
                        selected = pageName+shtm;
                }

                if ( Arrays.binarySearch(keys,sUIX) >= 0 &&
                    (lastSelected==null || !lastSelected.equals(suix)) ) {
                    _pageName.addItem ( pageName+suix );
                    if (selected == null)
                        selected = pageName+suix;
                }

            } else {
                // Neither of these visual tech scopes
                noVisualTechScopes = true;
            }

            if (selected != null)
                _pageName.setSelectedItem(selected);

            // Fallback used when the scope has none of the four technologies: offer .jsp and
            // .html.
            if (noVisualTechScopes && _savedState.getPageName() != null) {
               pageName = pageName != null ? pageName : _savedState.getPageName();
               // update the default extension combo choices
               _pageName.addItem( pageName+sjsp );
               _pageName.addItem( pageName+shtml );

               // If a default page selection wasn't made, do so with jsp
               if (selected == null) {
                  selected = pageName+sjsp;
               }

               // If there is no extension, .jsp is selected. Otherwise the base plus the known
               // extension is selected, even if that name is not one of the items.
               if (selectedExtension == null) {
                  _pageName.setSelectedItem(pageName+sjsp);
               } else {
                  _pageName.setSelectedItem(pageName+selectedExtension);
               }
            } else if (selectedExtension != null) {
               // Reapplies the chosen extension. For "a.uix" in a JSP-only scope with no earlier
               // choice, the list holds a.jsp, but a.uix stays selected.
               _pageName.setSelectedItem(pageName+selectedExtension);
            }
        }
    }

    public boolean validateAndWriteToState(BaliWizardState state) {
        PageBuilderModel model = (PageBuilderModel) state;
        String pageName = getPageName();
        // An empty or null name returns false and leaves the model and the listeners untouched.
        if ((pageName != null) && (pageName.length() > 0)) {
            model.setOpenEditor( _openEditorBox.isSelected() );
            model.setPageName(getPageName());

            // save off the extension of the last selected item
            // indexed by project
            int lastDot = pageName.lastIndexOf('.');
            // Keyed by project in a static map shared by all panels. A name without a dot leaves
            // the earlier entry in place.
            if (lastDot >= 0)
                _lastSelected.put(_proj,pageName.substring(lastDot));

            // remove listeners
            _pageName.getEditor().getEditorComponent().
                                removeKeyListener(_pageNameKeyListener);
            _pageName.removeActionListener(_pageNameActionListener);
            return true;
        }
        return false;
    }


    private void jbInit() throws Exception {

        // Add resource string
        ResourceUtils.resButton(_browseButton,
                        ComponentArb.getString(20));
        // Binds the label to the combo so the label's mnemonic moves focus to it.
        ResourceUtils.resLabel(_pageNameLabel,
                    _pageName,DialogArb.getString(DialogArb.NEWPAGE_LABEL));

        // Set combo box to be editable
        _pageName.setEditable ( true );

        // Action listener on the combobox
        _pageName.addActionListener(_pageNameActionListener);
        // Typing in an editable combo's text field does not fire combo action events until the
        // text is committed, so key releases are watched on the editor component.
        _pageName.getEditor().getEditorComponent().
                                addKeyListener (_pageNameKeyListener);

        ResourceUtils.resButton(_openEditorBox,
                        DialogArb.getString(DialogArb.OPEN_EDITOR_LABEL));
        // Opening the page in an editor is the default.
        _openEditorBox.setSelected ( true );

        _openEditorPanel.add ( _openEditorBox,
                               new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                                      GridBagConstraints.WEST,
                                                      GridBagConstraints.HORIZONTAL,
                                                      new Insets(0, 0, 0, 0),
                                                      0, 0));
        // Add listener to invoke the url chooser
        _browseButton.addActionListener (this);
        // Grid layout: row 0 holds the label across two columns; row 1 holds the combo, which
        // takes all extra width (weightx 1.0), and the browse button, set 12 px to its right; row
        // 2 holds the checkbox panel.
        setLayout(_gridBagLayout1);
        add(_pageNameLabel,
            new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.NONE,
                                   new Insets(0, 0, 5, 0),
                                   0, 0));
        add(_pageName,
            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                   GridBagConstraints.CENTER,
                                   GridBagConstraints.HORIZONTAL,
                                   new Insets(0, 0, 0, 0),
                                   0, 0));
        add(_browseButton,
            new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                   GridBagConstraints.CENTER,
                                   GridBagConstraints.NONE,
                                   new Insets(0, 12, 0, 0),
                                   0, 0));
        add(_openEditorPanel,
            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                   GridBagConstraints.WEST,
                                   GridBagConstraints.NONE,
                                   new Insets(0, 0, 0, 0),
                                   0, 0));
    }

    public void updateOkButton(String pageName)
    {
        boolean enable = false;
        // A blank or whitespace-only name disables OK. For example, "  " trims to length 0.
        if (pageName != null && pageName.trim().length() > 0)
        {
            enable = true;
        }
        // Relies on PageBuilder.buildDialog having stored the dialog in the model.
        _savedState.getBuilderDialog().setOKButtonEnabled(enable);
    }

    /**
     * A document that rejects any insert that would push its total length past m_iMaxLength.
     */
    class LimitTextLengthDoc extends DefaultStyledDocument
    {
        /**
         * Defaults to 0, so every non-empty insert is refused until setTextLength is called.
         */
        int m_iMaxLength;
        public  LimitTextLengthDoc()
        {
        }
        public void setTextLength(int iLength)
        {
            m_iMaxLength = iLength;
        }
        public void insertString(int offs, String text, AttributeSet 	attributes)
                throws BadLocationException
        {
            // The insert is dropped whole, never truncated. With a maximum of 10 and a current
            // length of 8, inserting "abc" gives 11, so nothing is inserted.
            if (getLength()+text.length() <= m_iMaxLength)
            {
                super.insertString(offs,text,attributes);
            }
        }
    };

    private class FieldKeyListener implements KeyListener
    {
        public void keyTyped(KeyEvent e)
        {
        }
        public void keyPressed(KeyEvent e)
        {
        }
        public void keyReleased(KeyEvent e)
        {
            // Reads the editor's uncommitted text rather than the selected item, so OK follows
            // each keystroke.
            updateOkButton( (String)_pageName.getEditor().getItem());
        }
    };

    private class FieldActionListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Fires on a selection change or a committed edit, using the combo's selected item.
            updateOkButton((String) _pageName.getSelectedItem() );
        }
    };

    /**
     * This is a JComboBox subclass that simply forwards a
     * request focus request to the editor component.
     */
    class PagePicker extends JComboBox
    {
        /**
         * Sends focus to the editor's text component so that typing goes straight into the field.
         * Does nothing when the combo has no editor.
         */
        public void requestFocus()
        {
          if (getEditor() != null)
            getEditor().getEditorComponent().requestFocus();
        }
    };

}
