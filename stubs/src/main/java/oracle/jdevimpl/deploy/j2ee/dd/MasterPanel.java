// Stand-in for the IDE host: the master page of a descriptor editor: a list of items with New and Delete, and the detail page of the selected one.
package oracle.jdevimpl.deploy.j2ee.dd;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Selecting another item (or leaving the page) first writes the detail page into the item shown.
 * New asks for an item with the detail page in a dialog; Delete removes the selected item.
 */
public abstract class MasterPanel extends JPanel implements Traversable
{
  private final String _helpId;
  private final DefaultListModel<Object> _items = new DefaultListModel<Object>();
  private final JList<Object> _list = new JList<Object>(_items);
  private DetailPanel _detail;
  /** The index of the item the detail page shows, or -1. */
  private int _shown = -1;
  private boolean _adjusting;

  protected MasterPanel(String title, String helpId)
  {
    super(new BorderLayout(6, 6));
    _helpId = helpId;
    setName(title);
    setBorder(BorderFactory.createTitledBorder(title));
    _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _list.addListSelectionListener(e ->
    {
      if (!e.getValueIsAdjusting() && !_adjusting)
      {
        show(_list.getSelectedIndex());
      }
    });
    JButton add = new JButton("New...");
    add.setName("New");
    add.addActionListener(e -> addItem());
    JButton remove = new JButton("Delete");
    remove.setName("Delete");
    remove.addActionListener(e -> removeItem());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING));
    buttons.add(add);
    buttons.add(remove);
    JPanel master = new JPanel(new BorderLayout());
    master.add(new JScrollPane(_list), BorderLayout.CENTER);
    master.add(buttons, BorderLayout.SOUTH);
    add(master, BorderLayout.WEST);
  }

  public String getHelpID()
  {
    return _helpId;
  }

  /** Loads the page; the subclass reads its items from the context. */
  public void onEntry(TraversableContext tc)
  {
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    onExitImpl(tc);
  }

  /** Writes the items (getDataList) into the context. */
  protected abstract void onExitImpl(TraversableContext tc) throws TraversalException;

  /** A new detail page, for the dialog of New or embedded. */
  protected abstract DetailPanel newDetailPanel(boolean isForDialog);

  /** A new array of the items' type. */
  protected abstract Comparable[] newDataList(int size);

  protected boolean shouldSortData()
  {
    return true;
  }

  /** The embedded detail page, made on first use. */
  protected DetailPanel getDetailPanelDirectly()
  {
    if (_detail == null)
    {
      _detail = newDetailPanel(false);
      add(_detail, BorderLayout.CENTER);
      _detail.enableComponents(false);
    }
    return _detail;
  }

  /** Shows the items (null for none); nothing is selected. */
  public void setDataList(Object[] data)
  {
    List<Object> items = data == null ? new ArrayList<Object>() : new ArrayList<Object>(Arrays.asList(data));
    items.removeIf(o -> o == null);
    _adjusting = true;
    try
    {
      _items.clear();
      for (Object o : items)
      {
        _items.addElement(o);
      }
      if (shouldSortData())
      {
        sort();
      }
      _list.clearSelection();
    }
    finally
    {
      _adjusting = false;
    }
    _shown = -1;
    getDetailPanelDirectly().enableComponents(false);
  }

  /** The items, the detail page's edits written first, in an array of newDataList. */
  public Comparable[] getDataList()
  {
    commitShown();
    Comparable[] data = newDataList(_items.size());
    for (int i = 0; i < data.length; i++)
    {
      data[i] = (Comparable) _items.get(i);
    }
    return data;
  }

  /**
   * Selects the item (adding it when it is not listed) and shows it; null selects nothing.
   * @param sort whether the list is sorted first
   */
  public void updateList(Object selected, boolean sort)
  {
    commitShown();
    _adjusting = true;
    try
    {
      if (selected != null && !_items.contains(selected))
      {
        _items.addElement(selected);
      }
      if (sort)
      {
        sort();
      }
      if (selected == null)
      {
        _list.clearSelection();
      }
      else
      {
        _list.setSelectedValue(selected, true);
      }
    }
    finally
    {
      _adjusting = false;
    }
    _shown = -1;
    show(_list.getSelectedIndex());
  }

  private void sort()
  {
    Object[] items = _items.toArray();
    Arrays.sort(items);
    _items.clear();
    for (Object o : items)
    {
      _items.addElement(o);
    }
  }

  private void show(int index)
  {
    if (index == _shown)
    {
      return;
    }
    commitShown();
    _shown = index;
    DetailPanel detail = getDetailPanelDirectly();
    if (index >= 0)
    {
      detail.enableComponents(true);
      detail.load(_items.get(index));
    }
    else
    {
      detail.enableComponents(false);
    }
  }

  /** Writes the detail page into the item it shows. */
  private void commitShown()
  {
    if (_shown >= 0 && _shown < _items.size())
    {
      try
      {
        Object item = getDetailPanelDirectly().commit(_items.get(_shown));
        if (item != null && item != _items.get(_shown))
        {
          _items.set(_shown, item);
        }
      }
      catch (TraversalException e)
      {
        // the edits of the shown item are dropped
      }
    }
  }

  private void addItem()
  {
    DetailPanel detail = newDetailPanel(true);
    JEWTDialog dialog = detail.getDialog(this);
    try
    {
      if (dialog.runDialog())
      {
        Object item = detail.commit(null);
        if (item != null)
        {
          updateList(item, shouldSortData());
        }
      }
    }
    catch (TraversalException e)
    {
      // nothing is added
    }
    finally
    {
      dialog.dispose();
    }
  }

  private void removeItem()
  {
    int index = _list.getSelectedIndex();
    if (index >= 0)
    {
      _shown = -1;
      _adjusting = true;
      try
      {
        _items.remove(index);
        _list.clearSelection();
      }
      finally
      {
        _adjusting = false;
      }
      getDetailPanelDirectly().enableComponents(false);
    }
  }
}
