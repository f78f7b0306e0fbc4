package oracle.adfdt.controller.struts.ui;

import javax.swing.SwingUtilities;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * PageBuilderModel allows one to create and/or pick a page
 * If a page is selected, it updates the action to refer to it and
 * optionally opens the page in an editor.
 */
public final class PageBuilderModel implements BaliWizardState {
    private Context _ctx;
    private StrutsConfigNode _configNode;
    private boolean _isOpenEditor;
    private Action _action;
    private String _pageName;
    private JEWTDialog _dlg;

    /**
     * The page name goes through setPageName, the same path the panel uses when it writes back.
     */
    public PageBuilderModel(Context ctx, StrutsConfigNode node,
                             String pageName, Action action) {
        _ctx = ctx;
        _configNode = node;
        setPageName(pageName);
        _action = action;
    }

    /**
     * The project comes from the context on every call and is not cached.
     */
    public final Project getProject() {
        return _ctx.getProject();
    }

    /**
     * Set the wizard dialog under which this wizard is displayed.
     */
    public void setBuilderDialog(JEWTDialog dlg) {
        _dlg = dlg;
    }

    /**
     * Return the wizard dialog under which this wizard is displayed.
     */
    public JEWTDialog getBuilderDialog() {
        return _dlg;
    }

    /**
     * Commit post-processing.
     */
    public void commitWizardState() {

        // Edit the page flow
        final Node pageNode = postProcess();

        // open the editor
        if (isOpenEditor() && pageNode !=null) {
            // The editor is opened after the current event is handled, not while the commit is
            // still running. It opens only when the box was checked and a page node came back.
            SwingUtilities.invokeLater( new Runnable() {
                public void run() {
                    EditorUtil.openExplicitDefaultEditorInFrame(pageNode);
                }
            });
        }
    }

    public String getPageName() {
        return _pageName;
    }

    public void setPageName(String pageName) {
        _pageName = pageName;
    }

    public boolean isOpenEditor() {
        return _isOpenEditor;
    }

    public void setOpenEditor(boolean isOpenEditor) {
        _isOpenEditor = isOpenEditor;
    }

    /**
     * Returns null, leaving the action untouched, when no page name is set or the derived path is
     * undefined. Otherwise it writes the path to the first matching action kind, checked in this
     * order: data forward, then page forward, then include. An action of none of these kinds is
     * left unchanged, but the page node is still looked up and returned.
     */
    private Node postProcess() {

        String forward = getPageName();
        if ( forward == null )
            return null;

        Project project = getProject();

        // The stored name is turned into a page path according to the project's technology scope
        // before anything is checked or written.
        forward = Utils.derivePagePath(
                        TechnologyScopeConfiguration.
                                        getInstance(project).
                                        getTechnologyScope(),
                        forward);

        // Checked after derivation, because a non-null name can still derive to an undefined path.
        if (!Utils.isDefined(forward))
            return null;

        // forward is valid--update the action with the page name
        if (ModelUtils.isDataForwardAction(project,_action)) {
            // Write the data forward action
            _action.setParameter(forward);
        }  else if (ModelUtils.isPageForward(_action)) {
            // Update the forward of the page forward action
            _action.setForward(forward);
        }  else if (ModelUtils.isIncludeAction(_action)) {
            // Update the include of the include action
            _action.setInclude(forward);
        }

        // Edit the page flow
        return Utils.getPageNode(_ctx.getProject(),
                                 _configNode, _action,
                                 true);
    }
}
