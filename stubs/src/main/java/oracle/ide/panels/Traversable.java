// Stand-in for the IDE host: a page of a dialog, entered with the dialog's data and left (committing its edits) before another page shows.
package oracle.ide.panels;

public interface Traversable
{
  /** Loads the page from the context's data. */
  void onEntry(TraversableContext context);

  /** Writes the page's edits back into the context's data; throws to keep the page. */
  void onExit(TraversableContext context) throws TraversalException;
}
