// Stand-in for the IDE host: key navigation for a list; the stand-in only keeps the list it was given.
package oracle.ide.controls;

import java.awt.event.KeyEvent;

import javax.swing.JList;

public class KeyNavigationManager
{
  private final ListKeyAdapter _adapter;

  public KeyNavigationManager(ListKeyAdapter adapter)
  {
    _adapter = adapter;
  }

  /** Called before the list handles a key event; the stand-in adds no navigation. */
  public void preProcessKeyEvent(KeyEvent e)
  {
  }

  /** Called after the list handled a key event. */
  public void postProcessKeyEvent(KeyEvent e)
  {
  }

  /** Adapts a JList to key navigation. */
  public static class ListKeyAdapter
  {
    private final JList _list;

    public ListKeyAdapter(JList list)
    {
      _list = list;
    }
  }
}
