// Stand-in for the IDE host: a node that offers paths to run in a browser.
package oracle.jdeveloper.runner;

import oracle.ide.model.Displayable;

public interface BrowseablePaths
{
  int getBrowseablePathCount();

  Displayable getDisplayable(int index);

  /** The path to run, relative to the context root, such as "login.do". */
  String getBrowseablePath(int index);
}
