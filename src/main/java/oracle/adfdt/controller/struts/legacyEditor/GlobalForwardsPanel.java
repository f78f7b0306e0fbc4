package oracle.adfdt.controller.struts.legacyEditor;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.Forward;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;

/**
 * Top level panel for the global forwards of "struts_config_global_forwards"; when
 * "selectedPanel" is 3, the forward named by "selected" is shown.
 */
public class GlobalForwardsPanel extends SectionPanel<Forward>
{
  public GlobalForwardsPanel()
  {
    super("Global Forwards", "f1_strutsconfigglobalforwards_html",
      "struts_config_global_forwards", 3, Forward::getName, Forward[]::new);
  }

  @Override
  protected DetailPanel newDetailPanel(boolean isForDialog)
  {
    return new Details(isForDialog);
  }

  /**
   * Panel for editing one forward: name, path, redirect, context-relative, class name and its
   * set-properties.
   */
  private static class Details extends PropertiesDetails
  {
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_strutsconfigglobalforwardnew_html");
      _nameFld = addLabeledTextField(Struts.getString(3));
      _pathFld = addLabeledTextField(Struts.getString(4));
      _redirectBox = addCheckBox(Struts.getString(5));
      _contextRelativeBox = addCheckBox(Struts.getString(73));
      _classNameFld = addLabeledTextField(Struts.getString(41));
      addPropertiesTab(isForDialog);
      if (isForDialog)
      {
        // OK follows the name and the path, which a forward needs.
        watchField(_nameFld);
        watchField(_pathFld);
      }
    }

    @Override
    protected void load(Object data)
    {
      Forward forward = (Forward)data;
      _nameFld.setText(forward.getName());
      _pathFld.setText(forward.getPath());
      _redirectBox.setSelected(ControllerPanel.isOn(forward.getRedirect(), false));
      _contextRelativeBox.setSelected(ControllerPanel.isOn(forward.getContextRelative(), false));
      _classNameFld.setText(forward.getClassName());
      loadProperties(forward.getProperties());
    }

    /**
     * Changes the given forward in place, or fills a new one when data is null. Empty text is
     * stored as null.
     */
    @Override
    protected Object commit(Object data) throws TraversalException
    {
      Forward forward = (data != null) ? (Forward)data : new Forward();
      forward.setName(text(_nameFld));
      forward.setPath(text(_pathFld));
      forward.setRedirect(
        ControllerPanel.flagValue(_redirectBox.isSelected(), forward.getRedirect(), false));
      forward.setContextRelative(ControllerPanel.flagValue(_contextRelativeBox.isSelected(),
        forward.getContextRelative(), false));
      forward.setClassName(text(_classNameFld));
      forward.setProperties(committedProperties());
      return forward;
    }

    @Override
    protected String getDialogTitle()
    {
      return Struts.getString(45);
    }

    @Override
    protected boolean shouldEnableOK()
    {
      return text(_nameFld) != null && text(_pathFld) != null;
    }

    private final JTextField _nameFld;
    private final JTextField _pathFld;
    private final JCheckBox _redirectBox;
    private final JCheckBox _contextRelativeBox;
    private final JTextField _classNameFld;
  }
}
