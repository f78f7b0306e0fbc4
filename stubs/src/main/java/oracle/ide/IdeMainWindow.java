// Stand-in for the IDE host: the main frame, used as the parent of dialogs.
package oracle.ide;

import javax.swing.JFrame;

public class IdeMainWindow extends JFrame
{
  private final View _view = new View();

  public View getIdeMainWindowView()
  {
    return _view;
  }

  /** The main window's view of the IDE state. */
  public static class View
  {
    /** The active project and its node. */
    public Context getContext()
    {
      return new Context(Ide.getActiveProject(), null);
    }
  }
}
