package oracle.adfdt.controller.struts.legacyEditor;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.MessageResource;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;

/**
 * Top level panel for the message resources of "message-resource"; when "selectedPanel" is 6,
 * the one whose parameter is "selected" is shown.
 */
public class MessageResourcePanel extends SectionPanel<MessageResource>
{
  public MessageResourcePanel()
  {
    super("Message Resources", "f1_strutsconfigmessageresources_html", "message-resource", 6,
      MessageResource::getParameter, MessageResource[]::new);
  }

  @Override
  protected DetailPanel newDetailPanel(boolean isForDialog)
  {
    return new Details(isForDialog);
  }

  /**
   * Panel for editing one message resource: parameter, class name, factory, key, null and its
   * set-properties.
   */
  private static class Details extends PropertiesDetails
  {
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_strutsconfigmessageresourcenew_html");
      _parameterFld = addLabeledTextField(Struts.getString(13));
      _classNameFld = addLabeledTextField(Struts.getString(41));
      _factoryFld = addLabeledTextField(Struts.getString(38));
      _keyFld = addLabeledTextField(Struts.getString(39));
      _nullBox = addCheckBox(Struts.getString(40));
      addPropertiesTab(isForDialog);
      if (isForDialog)
      {
        // OK follows the parameter, which a message resource needs.
        watchField(_parameterFld);
        // Struts returns null for a missing message unless told otherwise.
        _nullBox.setSelected(true);
      }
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
      loadProperties(resource.getProperties());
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
      resource.setProperties(committedProperties());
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

    private final JTextField _parameterFld;
    private final JTextField _classNameFld;
    private final JTextField _factoryFld;
    private final JTextField _keyFld;
    private final JCheckBox _nullBox;
  }
}
