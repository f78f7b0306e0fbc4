// Stand-in for the IDE host: a Swing popup menu whose listeners fill it for a context.
package oracle.ide.controller;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;

/**
 * A popup menu. prepare(Context) empties it and lets each listener add its items; an item made by
 * createMenuItem performs its IdeAction in the menu's context.
 */
public class ContextMenu
{
  /** Client property of a menu item holding its command id. */
  private static final String COMMAND_ID = "commandId";

  private final List<ContextMenuListener> _listeners = new ArrayList<ContextMenuListener>();
  private JPopupMenu _popup;
  private Context _context;

  public void addContextMenuListener(ContextMenuListener listener)
  {
    _listeners.add(listener);
  }

  public void removeContextMenuListener(ContextMenuListener listener)
  {
    _listeners.remove(listener);
  }

  /** The context the menu was last prepared for. */
  public Context getContext()
  {
    return _context;
  }

  /** Empties the menu and calls menuWillShow on each listener, for the given context. */
  public void prepare(Context context)
  {
    _context = context;
    getGUI(true).removeAll();
    for (ContextMenuListener listener : new ArrayList<ContextMenuListener>(_listeners))
    {
      listener.menuWillShow(this);
    }
  }

  /** The popup menu; created on first use when create is true. */
  public JPopupMenu getGUI(boolean create)
  {
    if (_popup == null && create)
    {
      _popup = new JPopupMenu();
    }
    return _popup;
  }

  /** A menu item that performs the action in this menu's context when chosen. */
  public JMenuItem createMenuItem(final IdeAction action)
  {
    JMenuItem item = new JMenuItem(action.getName());
    item.putClientProperty(COMMAND_ID, Integer.valueOf(action.getCommandId()));
    item.setEnabled(action.isEnabled());
    item.addActionListener(e -> action.performAction(getContext()));
    return item;
  }

  public void add(Component item)
  {
    getGUI(true).add(item);
  }

  public void remove(Component item)
  {
    if (_popup != null)
    {
      _popup.remove(item);
    }
  }

  /** The direct child of the container whose command id is the given one, or null. */
  public Component getChildById(Container container, int commandId)
  {
    for (Component child : container.getComponents())
    {
      if (child instanceof JMenuItem &&
          Integer.valueOf(commandId).equals(((JMenuItem)child).getClientProperty(COMMAND_ID)))
      {
        return child;
      }
    }
    return null;
  }
}
