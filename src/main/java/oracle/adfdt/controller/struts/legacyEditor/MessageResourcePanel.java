package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.MessageResource;
import oracle.adfdt.controller.struts.legacyModel.SetProperty;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;
import oracle.jdevimpl.deploy.j2ee.dd.MasterPanel;

/**
 * Top level panel for the message resources.
 */
public class MessageResourcePanel extends MasterPanel
{
  public MessageResourcePanel()
  {
    super("Message Resources", "f1_strutsconfigmessageresources_html");
  }

  /**
   * Lists the message resources of "message-resource"; when "selectedPanel" is 6, the one whose
   * parameter is "selected" is shown.
   */
  @Override
  public void onEntry(TraversableContext tc)
  {
    MessageResource[] resources = (MessageResource[])tc.find("message-resource");
    setDataList(resources);
    Integer selected = (Integer)tc.find("selectedPanel");
    if (selected.intValue() == 6)
    {
      String parameter = (String)tc.find("selected");
      if (Utils.isDefined(parameter) && resources != null)
      {
        for (int i = 0; i < resources.length; i++)
        {
          if (parameter.equals(resources[i].getParameter()))
          {
            updateList(resources[i], false);
            break;
          }
        }
      }
    }
  }

  @Override
  protected void onExitImpl(TraversableContext tc) throws TraversalException
  {
    tc.findAndReplace("message-resource", getDataList());
  }

  @Override
  protected DetailPanel newDetailPanel(boolean isForDialog)
  {
    return new Details(isForDialog);
  }

  @Override
  protected Comparable[] newDataList(int size)
  {
    return (Comparable[])(Object)new MessageResource[size];
  }

  @Override
  protected boolean shouldSortData()
  {
    // Message resources keep the order of the file.
    return false;
  }

  /**
   * Panel for editing one message resource: parameter, class name, factory, key, null and its
   * set-properties.
   */
  private static class Details extends DetailPanel
  {
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_strutsconfigmessageresourcenew_html");
      _parameterFld = addLabeledTextField(Struts.getString(13));
      _classNameFld = addLabeledTextField(Struts.getString(41));
      _factoryFld = addLabeledTextField(Struts.getString(38));
      _keyFld = addLabeledTextField(Struts.getString(39));
      _nullBox = addCheckBox(Struts.getString(40));
      JTabbedPane pane = new JTabbedPane();
      pane.add(Struts.getString(10), _table);
      addRowImpl(pane, 2, 1);
      if (isForDialog)
      {
        setPreferredSize(new Dimension(200, 200));
        // OK follows the parameter, which a message resource needs.
        watchField(_parameterFld);
        // Struts returns null for a missing message unless told otherwise.
        _nullBox.setSelected(true);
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
      MessageResource resource = (MessageResource)data;
      _parameterFld.setText(resource.getParameter());
      _classNameFld.setText(resource.getConfigClass());
      _factoryFld.setText(resource.getFactoryClass());
      _keyFld.setText(resource.getMessageKey());
      _nullBox.setSelected(ControllerPanel.isOn(resource.getReturnNull(), true));
      _table.clear();
      _table.setProperties(resource.getProperties());
      _table.enableTable(true);
    }

    /**
     * Changes the given message resource in place, or fills a new one when data is null. Empty
     * text is stored as null.
     */
    @Override
    protected Object commit(Object data) throws TraversalException
    {
      MessageResource resource = (data != null) ? (MessageResource)data : new MessageResource();
      resource.setParameter(text(_parameterFld));
      resource.setConfigClass(text(_classNameFld));
      resource.setFactoryClass(text(_factoryFld));
      resource.setMessageKey(text(_keyFld));
      resource.setReturnNull(
        ControllerPanel.flagValue(_nullBox.isSelected(), resource.getReturnNull(), true));
      SetProperty[] props = _table.getProperties();
      resource.setProperties(props.length > 0 ? props : null);
      return resource;
    }

    @Override
    protected String getDialogTitle()
    {
      return Struts.getString(44);
    }

    @Override
    protected boolean shouldEnableOK()
    {
      return text(_parameterFld) != null;
    }

    private static String text(JTextField field)
    {
      return ModelUtil.nullifyIfEmpty(field.getText().trim());
    }

    private final JTextField _parameterFld;
    private final JTextField _classNameFld;
    private final JTextField _factoryFld;
    private final JTextField _keyFld;
    private final JCheckBox _nullBox;
    private final DataSourceTable _table =
      new DataSourceTable(Struts.getString(11), Struts.getString(12));
  }
}
