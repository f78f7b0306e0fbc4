// Stand-in for the IDE host: the runner / debugger; adds Run and Debug items for a runnable context to a context menu.
package oracle.ide.runner;

import javax.swing.JMenuItem;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;

/**
 * Adds "Run" and "Debug" items to a menu. Each item keeps the context it runs (client property
 * "context"); the stand-in starts no process.
 */
public class Debugger
{
  private static final Debugger sInstance = new Debugger();

  public static Debugger getDebugger()
  {
    return sInstance;
  }

  public void addRunAndDebugToContextMenu(ContextMenu menu, Context context)
  {
    menu.add(newItem("Run", context));
    menu.add(newItem("Debug", context));
  }

  private static JMenuItem newItem(String text, Context context)
  {
    JMenuItem item = new JMenuItem(text);
    item.putClientProperty("context", context);
    return item;
  }
}
