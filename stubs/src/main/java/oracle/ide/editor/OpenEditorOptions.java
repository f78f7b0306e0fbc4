// Stand-in for the IDE host: what to open (the context's node) and in which editor class (null: the node's default editor).
package oracle.ide.editor;

import oracle.ide.Context;

public class OpenEditorOptions
{
  private final Context _context;
  private final Class _editorClass;

  public OpenEditorOptions(Context context, Class editorClass)
  {
    _context = context;
    _editorClass = editorClass;
  }

  public Context getContext()
  {
    return _context;
  }

  public Class getEditorClass()
  {
    return _editorClass;
  }
}
