// Stand-in for the IDE host: opens a node in its default editor.
package oracle.ide.editor;

import oracle.ide.Context;
import oracle.ide.model.Node;

public final class EditorUtil
{
  private EditorUtil()
  {
  }

  public static Editor openExplicitDefaultEditorInFrame(Node node)
  {
    return EditorManager.getEditorManager().openEditor(
      new OpenEditorOptions(Context.newIdeContext(node), null));
  }
}
