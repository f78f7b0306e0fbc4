package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.Forward;
import oracle.adfdt.controller.struts.legacyModel.SetProperty;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;
import oracle.jdevimpl.deploy.j2ee.dd.MasterPanel;

/**
 * Top level panel for the global forwards.
 */
public class GlobalForwardsPanel extends MasterPanel
{
  public GlobalForwardsPanel()
  {
    super("Global Forwards", "f1_strutsconfigglobalforwards_html");
  }

  /**
   * Lists the forwards of "struts_config_global_forwards"; when "selectedPanel" is 3, the forward
   * named by "selected" is shown.
   */
  @Override
  public void onEntry(TraversableContext tc)
  {
    Forward[] forwards = (Forward[])tc.find("struts_config_global_forwards");
    setDataList(forwards);
    Integer selected = (Integer)tc.find("selectedPanel");
    if (selected.intValue() == 3)
    {
      String name = (String)tc.find("selected");
      if (Utils.isDefined(name) && forwards != null)
      {
        for (int i = 0; i < forwards.length; i++)
        {
          if (name.equals(forwards[i].getName()))
          {
            updateList(forwards[i], false);
            break;
          }
        }
      }
    }
  }

  @Override
  protected void onExitImpl(TraversableContext tc) throws TraversalException
  {
    tc.findAndReplace("struts_config_global_forwards", getDataList());
  }

  @Override
  protected DetailPanel newDetailPanel(boolean isForDialog)
  {
    return new Details(isForDialog);
  }

  @Override
  protected Comparable[] newDataList(int size)
  {
    return (Comparable[])(Object)new Forward[size];
  }

  @Override
  protected boolean shouldSortData()
  {
    // Forwards keep the order of the file.
    return false;
  }

  /**
   * Panel for editing one forward: name, path, redirect, context-relative, class name and its
   * set-properties.
   */
  private static class Details extends DetailPanel
  {
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_strutsconfigglobalforwardnew_html");
      _nameFld = addLabeledTextField(Struts.getString(3));
      _pathFld = addLabeledTextField(Struts.getString(4));
      _redirectBox = addCheckBox(Struts.getString(5));
      _contextRelativeBox = addCheckBox(Struts.getString(73));
      _classNameFld = addLabeledTextField(Struts.getString(41));
      JTabbedPane pane = new JTabbedPane();
      pane.add(Struts.getString(10), _table);
      addRowImpl(pane, 2, 1);
      if (isForDialog)
      {
        setPreferredSize(new Dimension(200, 200));
        // OK follows the name and the path, which a forward needs.
        watchField(_nameFld);
        watchField(_pathFld);
      }
      _table.enableTable(isForDialog);
    }

    @Override
    protected void enableComponents(boolean enable)
    {
      if (!enable)
        _table.clear();
      super.enableComponents(enable);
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
      _table.clear();
      _table.setProperties(forward.getProperties());
      _table.enableTable(true);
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
      SetProperty[] props = _table.getProperties();
      forward.setProperties(props.length > 0 ? props : null);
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

    private static String text(JTextField field)
    {
      return ModelUtil.nullifyIfEmpty(field.getText().trim());
    }

    private final JTextField _nameFld;
    private final JTextField _pathFld;
    private final JCheckBox _redirectBox;
    private final JCheckBox _contextRelativeBox;
    private final JTextField _classNameFld;
    private final DataSourceTable _table =
      new DataSourceTable(Struts.getString(11), Struts.getString(12));
  }
}
