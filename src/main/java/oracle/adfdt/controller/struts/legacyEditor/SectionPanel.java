package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Dimension;
import java.util.function.Function;
import java.util.function.IntFunction;

import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import oracle.adfdt.controller.struts.legacyModel.SetProperty;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;
import oracle.jdevimpl.deploy.j2ee.dd.MasterPanel;

/**
 * Top level panel for one section of the config whose items are read from and written back to
 * the context under one key, in the order of the file. When "selectedPanel" is the panel's index,
 * the item whose key is "selected" is shown.
 */
abstract class SectionPanel<T> extends MasterPanel
{
  SectionPanel(String title, String helpId, String listKey, int index,
    Function<T, String> keyGetter, IntFunction<T[]> newArray)
  {
    super(title, helpId);
    _listKey = listKey;
    _index = index;
    _keyGetter = keyGetter;
    _newArray = newArray;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onEntry(TraversableContext tc)
  {
    T[] items = (T[])tc.find(_listKey);
    setDataList(items);
    Integer selected = (Integer)tc.find("selectedPanel");
    if (selected.intValue() == _index)
    {
      String key = (String)tc.find("selected");
      if (Utils.isDefined(key) && items != null)
      {
        for (int i = 0; i < items.length; i++)
        {
          if (key.equals(_keyGetter.apply(items[i])))
          {
            updateList(items[i], false);
            break;
          }
        }
      }
    }
  }

  @Override
  protected void onExitImpl(TraversableContext tc) throws TraversalException
  {
    tc.findAndReplace(_listKey, getDataList());
  }

  @Override
  protected Comparable[] newDataList(int size)
  {
    return (Comparable[])(Object)_newArray.apply(size);
  }

  @Override
  protected boolean shouldSortData()
  {
    // Items keep the order of the file.
    return false;
  }

  private final String _listKey;
  private final int _index;
  private final Function<T, String> _keyGetter;
  private final IntFunction<T[]> _newArray;

  /**
   * Panel for editing one item: its fields, then a tab with its set-properties.
   */
  abstract static class PropertiesDetails extends DetailPanel
  {
    PropertiesDetails(boolean isForDialog, String helpId)
    {
      super(isForDialog, helpId);
    }

    /**
     * Adds the set-properties tab below the fields added so far; in the dialog the panel gets its
     * preferred size and an empty table to fill.
     */
    protected void addPropertiesTab(boolean isForDialog)
    {
      JTabbedPane pane = new JTabbedPane();
      pane.add(Struts.getString(10), _table);
      addRowImpl(pane, 2, 1);
      if (isForDialog)
        setPreferredSize(new Dimension(200, 200));
      _table.enableTable(isForDialog);
    }

    @Override
    protected void enableComponents(boolean enable)
    {
      if (!enable)
        _table.clear();
      super.enableComponents(enable);
    }

    protected void loadProperties(SetProperty[] props)
    {
      _table.clear();
      _table.setProperties(props);
      _table.enableTable(true);
    }

    /**
     * The rows of the table, or null when there are none.
     */
    protected SetProperty[] committedProperties()
    {
      SetProperty[] props = _table.getProperties();
      return props.length > 0 ? props : null;
    }

    /**
     * The trimmed text of the field, or null when it is empty.
     */
    protected static String text(JTextField field)
    {
      return ModelUtil.nullifyIfEmpty(field.getText().trim());
    }

    private final DataSourceTable _table =
      new DataSourceTable(Struts.getString(11), Struts.getString(12));
  }
}
