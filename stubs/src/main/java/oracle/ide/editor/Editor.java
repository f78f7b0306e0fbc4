// Stand-in for the IDE host: an editor open on the node of its context.
package oracle.ide.editor;

import oracle.ide.Context;

/**
 * Base of all editors. EditorManager creates an editor with its no-argument constructor, gives it
 * its context, then opens it; closing the editor calls close.
 */
public class Editor
{
  private Context _context;

  public Context getContext()
  {
    return _context;
  }

  public void setContext(Context context)
  {
    _context = context;
  }

  /** Called once the context is set. */
  public void open()
  {
  }

  /** Called when the editor is closed. */
  public void close()
  {
  }

  /** Called when the editor becomes the one shown (after open, or when switched back to). */
  public void editorShown()
  {
  }

  /** Called when another editor is shown in its place. */
  public void editorHidden()
  {
  }
}
