package oracle.adfdt.controller.struts.legacyEditor;

import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.PlugIn;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;

/**
 * Top level panel for the plug-ins of "plug-in", in the order Struts starts them in; when
 * "selectedPanel" is 7, the plug-in whose class name is "selected" is shown.
 */
public class PlugInPanel extends SectionPanel<PlugIn>
{
  public PlugInPanel()
  {
    super("PlugIns", "f1_strutsconfigplugins_html", "plug-in", 7,
      PlugIn::getClassName, PlugIn[]::new);
  }

  @Override
  protected DetailPanel newDetailPanel(boolean isForDialog)
  {
    return new Details(isForDialog);
  }

  /**
   * Panel for editing one plug-in: its class name and set-properties.
   */
  private static class Details extends PropertiesDetails
  {
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_strutsconfigpluginnew_html");
      _classNameFld = addLabeledTextField(Struts.getString(41));
      addPropertiesTab(isForDialog);
      if (isForDialog)
      {
        // OK follows the class name, which a plug-in needs.
        watchField(_classNameFld);
      }
    }

    @Override
    protected void load(Object data)
    {
      PlugIn plugIn = (PlugIn)data;
      _classNameFld.setText(plugIn.getClassName());
      loadProperties(plugIn.getProperties());
    }

    /**
     * Changes the given plug-in in place, or fills a new one when data is null. An empty class
     * name is stored as null.
     */
    @Override
    protected Object commit(Object data) throws TraversalException
    {
      PlugIn plugIn = (data != null) ? (PlugIn)data : new PlugIn();
      plugIn.setClassName(text(_classNameFld));
      plugIn.setProperties(committedProperties());
      return plugIn;
    }

    @Override
    protected String getDialogTitle()
    {
      return Struts.getString(42);
    }

    @Override
    protected boolean shouldEnableOK()
    {
      return text(_classNameFld) != null;
    }

    private final JTextField _classNameFld;
  }
}
