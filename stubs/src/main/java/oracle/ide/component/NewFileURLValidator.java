// Stand-in for the IDE host: checks the URL a new-file page is about to return.
package oracle.ide.component;

import java.net.URL;

import oracle.ide.panels.TraversalException;

public interface NewFileURLValidator
{
  /** Throws, with the message to show, when a new file cannot be made at the URL. */
  void validateNewFileURL(URL url) throws TraversalException;
}
