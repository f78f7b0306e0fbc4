package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Dimension;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.GlobalException;
import oracle.adfdt.controller.struts.legacyModel.SetProperty;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;
import oracle.jdevimpl.deploy.j2ee.dd.MasterPanel;

/**
 * Top level panel for the global exceptions.
 */
public class GlobalExceptionsPanel extends MasterPanel
{
  public GlobalExceptionsPanel()
  {
    super("Global Exceptions", "f1_strutsconfigglobalexceptions_html");
  }

  /**
   * Lists the exceptions of "global-exceptions"; when "selectedPanel" is 4, the exception whose
   * type is "selected" is shown.
   */
  @Override
  public void onEntry(TraversableContext tc)
  {
    GlobalException[] exceptions = (GlobalException[])tc.find("global-exceptions");
    setDataList(exceptions);
    Integer selected = (Integer)tc.find("selectedPanel");
    if (selected.intValue() == 4)
    {
      String type = (String)tc.find("selected");
      if (Utils.isDefined(type) && exceptions != null)
      {
        for (int i = 0; i < exceptions.length; i++)
        {
          if (type.equals(exceptions[i].getType()))
          {
            updateList(exceptions[i], false);
            break;
          }
        }
      }
    }
  }

  @Override
  protected void onExitImpl(TraversableContext tc) throws TraversalException
  {
    tc.findAndReplace("global-exceptions", getDataList());
  }

  @Override
  protected DetailPanel newDetailPanel(boolean isForDialog)
  {
    return new Details(isForDialog);
  }

  @Override
  protected Comparable[] newDataList(int size)
  {
    return (Comparable[])(Object)new GlobalException[size];
  }

  @Override
  protected boolean shouldSortData()
  {
    // Exceptions keep the order of the file.
    return false;
  }

  /**
   * Panel for editing one exception: type, key, path, handler, scope, class name and its
   * set-properties.
   */
  private static class Details extends DetailPanel
  {
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_strutsconfigglobalexceptionnew_html");
      _typeFld = addLabeledTextField(Struts.getString(24));
      _keyFld = addLabeledTextField(Struts.getString(9));
      _pathFld = addLabeledTextField(Struts.getString(4));
      _handlerFld = addLabeledTextField(Struts.getString(25));
      _scopeFld = addLabeledTextField(Struts.getString(20));
      _classNameFld = addLabeledTextField(Struts.getString(41));
      JTabbedPane pane = new JTabbedPane();
      pane.add(Struts.getString(10), _table);
      addRowImpl(pane, 2, 1);
      if (isForDialog)
      {
        setPreferredSize(new Dimension(200, 200));
        // OK follows the type, which an exception needs.
        watchField(_typeFld);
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
      GlobalException exception = (GlobalException)data;
      _typeFld.setText(exception.getType());
      _keyFld.setText(exception.getKey());
      _pathFld.setText(exception.getPath());
      _handlerFld.setText(exception.getHandler());
      _scopeFld.setText(exception.getScope());
      _classNameFld.setText(exception.getClassName());
      _table.clear();
      _table.setProperties(exception.getProperties());
      _table.enableTable(true);
    }

    /**
     * Changes the given exception in place, or fills a new one when data is null. Empty text is
     * stored as null.
     */
    @Override
    protected Object commit(Object data) throws TraversalException
    {
      GlobalException exception = (data != null) ? (GlobalException)data : new GlobalException();
      exception.setType(text(_typeFld));
      exception.setKey(text(_keyFld));
      exception.setPath(text(_pathFld));
      exception.setHandler(text(_handlerFld));
      exception.setScope(text(_scopeFld));
      exception.setClassName(text(_classNameFld));
      SetProperty[] props = _table.getProperties();
      exception.setProperties(props.length > 0 ? props : null);
      return exception;
    }

    @Override
    protected String getDialogTitle()
    {
      return Struts.getString(46);
    }

    @Override
    protected boolean shouldEnableOK()
    {
      return text(_typeFld) != null;
    }

    private static String text(JTextField field)
    {
      return ModelUtil.nullifyIfEmpty(field.getText().trim());
    }

    private final JTextField _typeFld;
    private final JTextField _keyFld;
    private final JTextField _pathFld;
    private final JTextField _handlerFld;
    private final JTextField _scopeFld;
    private final JTextField _classNameFld;
    private final DataSourceTable _table =
      new DataSourceTable(Struts.getString(11), Struts.getString(12));
  }
}
