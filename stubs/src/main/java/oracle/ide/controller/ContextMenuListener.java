// Stand-in for the IDE host: a listener told when a context menu is about to show or hide, and asked for the default action.
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener
{
  /** Called before the menu shows; the listener may add or remove items. */
  void menuWillShow(ContextMenu menu);

  void menuWillHide(ContextMenu menu);

  /** Returns true when the listener handled the default action (a double click) itself. */
  boolean handleDefaultAction(Context context);
}
