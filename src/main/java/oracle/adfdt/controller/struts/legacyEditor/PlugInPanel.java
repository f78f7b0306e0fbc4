package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Dimension;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.PlugIn;
import oracle.adfdt.controller.struts.legacyModel.SetProperty;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;
import oracle.jdevimpl.deploy.j2ee.dd.MasterPanel;

/**
 * Top level panel for the plug-ins.
 */
public class PlugInPanel extends MasterPanel
{
  public PlugInPanel()
  {
    super("PlugIns", "f1_strutsconfigplugins_html");
  }

  /**
   * Lists the plug-ins of "plug-in"; when "selectedPanel" is 7, the plug-in whose class name is
   * "selected" is shown.
   */
  @Override
  public void onEntry(TraversableContext tc)
  {
    PlugIn[] plugIns = (PlugIn[])tc.find("plug-in");
    setDataList(plugIns);
    Integer selected = (Integer)tc.find("selectedPanel");
    if (selected.intValue() == 7)
    {
      String className = (String)tc.find("selected");
      if (Utils.isDefined(className) && plugIns != null)
      {
        for (int i = 0; i < plugIns.length; i++)
        {
          if (className.equals(plugIns[i].getClassName()))
          {
            updateList(plugIns[i], false);
            break;
          }
        }
      }
    }
  }

  @Override
  protected void onExitImpl(TraversableContext tc) throws TraversalException
  {
    tc.findAndReplace("plug-in", getDataList());
  }

  @Override
  protected DetailPanel newDetailPanel(boolean isForDialog)
  {
    return new Details(isForDialog);
  }

  @Override
  protected Comparable[] newDataList(int size)
  {
    return (Comparable[])(Object)new PlugIn[size];
  }

  @Override
  protected boolean shouldSortData()
  {
    // Plug-ins keep the order of the file, which is the order Struts starts them in.
    return false;
  }

  /**
   * Panel for editing one plug-in: its class name and set-properties.
   */
  private static class Details extends DetailPanel
  {
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_strutsconfigpluginnew_html");
      _classNameFld = addLabeledTextField(Struts.getString(41));
      JTabbedPane pane = new JTabbedPane();
      pane.add(Struts.getString(10), _table);
      addRowImpl(pane, 2, 1);
      if (isForDialog)
      {
        setPreferredSize(new Dimension(200, 200));
        // OK follows the class name, which a plug-in needs.
        watchField(_classNameFld);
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
      PlugIn plugIn = (PlugIn)data;
      _classNameFld.setText(plugIn.getClassName());
      _table.clear();
      _table.setProperties(plugIn.getProperties());
      _table.enableTable(true);
    }

    /**
     * Changes the given plug-in in place, or fills a new one when data is null. An empty class
     * name is stored as null.
     */
    @Override
    protected Object commit(Object data) throws TraversalException
    {
      PlugIn plugIn = (data != null) ? (PlugIn)data : new PlugIn();
      plugIn.setClassName(ModelUtil.nullifyIfEmpty(_classNameFld.getText().trim()));
      SetProperty[] props = _table.getProperties();
      plugIn.setProperties(props.length > 0 ? props : null);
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
      return _classNameFld.getText().trim().length() > 0;
    }

    private final JTextField _classNameFld;
    private final DataSourceTable _table =
      new DataSourceTable(Struts.getString(11), Struts.getString(12));
  }
}
