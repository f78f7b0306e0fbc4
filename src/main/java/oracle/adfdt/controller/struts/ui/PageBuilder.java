package oracle.adfdt.controller.struts.ui;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.jdeveloper.wizard.common.BaliWizard;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * PageBuilder allows one to create and/or pick a page
 * If a page is selected, it updates the action to refer to it and
 * optionally opens the page in an editor.
 */
public class PageBuilder extends BaliWizard {
    private StrutsConfigNode _configNode;
    private String _pageName;
    private Action _action;
    private static final String sHelpId = "f1_pfmpageforward_html";

    /**
     * The arguments are only stored here. They reach the wizard state when buildState creates the
     * model.
     */
    public PageBuilder(StrutsConfigNode node, String pageName, Action action) {
        wizName = DialogArb.getString(DialogArb.PAGE_PANEL_TITLE);
        _configNode = node;
        _pageName = pageName;
        _action = action;
    }

    /**
     * The help topic is registered on the panel itself, so help opened from the page field shows
     * the page-forward topic.
     */
    protected BaliWizardPanel buildPanel(Context context, BaliWizardState state) {
        PageBuilderPanel panel = new PageBuilderPanel();
        HelpSystem.getHelpSystem().registerTopic(panel, getHelpID());
        return panel;
    }

    protected JEWTDialog buildDialog(Context context, BaliWizardState state) {
        JEWTDialog dlg = super.buildDialog(context, state);

        // use the model class to save the state
        ((PageBuilderModel)state).setBuilderDialog(dlg);

        return dlg;
    }

    protected String getDialogTitle() {
        return DialogArb.getString(DialogArb.PAGE_PANEL_TITLE);
    }

    protected String getHeaderDescription() {
        return DialogArb.getString(DialogArb.PAGE_PANEL_TOP);
    }

    protected String getHelpID() {
        return sHelpId;
    }

    /**
     * Final so the state stays a PageBuilderModel, which buildDialog and PageBuilderPanel both
     * cast to.
     */
    protected final BaliWizardState buildState(Context context) {
        return new PageBuilderModel(context, _configNode, _pageName, _action);
    }
}
