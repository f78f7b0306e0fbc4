package oracle.adfdt.controller.struts.legacyEditor;

import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.GlobalException;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;

/**
 * Top level panel for the global exceptions of "global-exceptions"; when "selectedPanel" is 4,
 * the exception whose type is "selected" is shown.
 */
public class GlobalExceptionsPanel extends SectionPanel<GlobalException>
{
  public GlobalExceptionsPanel()
  {
    super("Global Exceptions", "f1_strutsconfigglobalexceptions_html", "global-exceptions", 4,
      GlobalException::getType, GlobalException[]::new);
  }

  @Override
  protected DetailPanel newDetailPanel(boolean isForDialog)
  {
    return new Details(isForDialog);
  }

  /**
   * Panel for editing one exception: type, key, path, handler, scope, class name and its
   * set-properties.
   */
  private static class Details extends PropertiesDetails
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
      addPropertiesTab(isForDialog);
      if (isForDialog)
      {
        // OK follows the type, which an exception needs.
        watchField(_typeFld);
      }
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
      loadProperties(exception.getProperties());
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
      exception.setProperties(committedProperties());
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

    private final JTextField _typeFld;
    private final JTextField _keyFld;
    private final JTextField _pathFld;
    private final JTextField _handlerFld;
    private final JTextField _scopeFld;
    private final JTextField _classNameFld;
  }
}
