package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import oracle.adfdt.controller.struts.legacyModel.Action;
import oracle.adfdt.controller.struts.legacyModel.FormBean;
import oracle.adfdt.controller.struts.legacyModel.Forward;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;

/**
 * Top level panel for the action mappings. The selected action is edited in an ActionPanel; a
 * new one is made in an AddActionPanel.
 */
public class ActionMappingsPanel extends SectionPanel<Action>
{
  /**
   * The dialog's form beans and global forwards, read on each entry, for the action's form bean
   * tab and the forward chooser.
   */
  static FormBean[] FORM_BEANS = null;
  static Forward[] FORWARDS = null;

  public ActionMappingsPanel()
  {
    super("Action Mappings", "f1_strutsconfigactionmappings_html",
      "strutsconfig-actionmappings", 1, Action::getPath, Action[]::new);
  }

  /**
   * Lists the actions of "strutsconfig-actionmappings" and reads the form beans and global
   * forwards as the other sections left them; when "selectedPanel" is 1, the action whose path is
   * "selected" is shown.
   */
  @Override
  public void onEntry(TraversableContext tc)
  {
    FORM_BEANS = (FormBean[])tc.find("form_beans");
    FORWARDS = (Forward[])tc.find("struts_config_global_forwards");
    super.onEntry(tc);
  }

  @Override
  protected DetailPanel newDetailPanel(boolean isForDialog)
  {
    return new Details(isForDialog);
  }

  /**
   * In the dialog, an AddActionPanel for a new action's path, parameter and kind; embedded, an
   * ActionPanel with all tabs of the selected action.
   */
  private static class Details extends DetailPanel
  {
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_strutsconfigactionmappingnew_html");
      setLayout(new BorderLayout());
      _isDialog = isForDialog;
      if (isForDialog)
      {
        _addPanel = new AddActionPanel();
        _actionPanel = null;
        add(_addPanel, BorderLayout.CENTER);
        // OK follows the path and the type, forward or include.
        watchField(_addPanel.getPathFld());
        watchField(_addPanel.getForwardFld());
        watchField(_addPanel.getIncludeFld());
        watchComboBox(_addPanel.getChoiceBox());
        watchComboBox(_addPanel.getTypeFld());
        _addPanel.getTypeFld().getEditor().getEditorComponent().addKeyListener(new KeyAdapter()
        {
          public void keyReleased(KeyEvent e)
          {
            updateOKButton();
          }
        });
      }
      else
      {
        _addPanel = null;
        _actionPanel = new ActionPanel();
        add(_actionPanel, BorderLayout.CENTER);
        setBorder(null);
      }
    }

    @Override
    protected void enableComponents(boolean enable)
    {
      if (!_isDialog && !enable)
      {
        _actionPanel.clearAll();
        _actionPanel.setEnabled(false);
      }
      super.enableComponents(enable);
    }

    @Override
    protected void load(Object data)
    {
      Action action = (Action)data;
      if (_isDialog)
        _addPanel.setModel(action);
      else
        _actionPanel.setModel(action);
    }

    /**
     * Embedded, the ActionPanel writes all tabs into the action it shows. In the dialog a new
     * action is made; given an existing one, only the fields of the dialog are copied onto it.
     */
    @Override
    protected Object commit(Object data) throws TraversalException
    {
      if (!_isDialog)
        return _actionPanel.commit();
      Action created = _addPanel.commit();
      if (data == null)
        return created;
      Action action = (Action)data;
      action.setPath(created.getPath());
      action.setParameter(created.getParameter());
      action.setClassName(created.getClassName());
      action.setUnknown(created.getUnknown());
      action.setType(created.getType());
      action.setForward(created.getForward());
      action.setInclude(created.getInclude());
      return action;
    }

    @Override
    protected String getDialogTitle()
    {
      return Struts.getString(53);
    }

    @Override
    protected boolean shouldEnableOK()
    {
      return !_isDialog || _addPanel.isOk();
    }

    private final boolean _isDialog;
    private final AddActionPanel _addPanel;
    private final ActionPanel _actionPanel;
  }
}
