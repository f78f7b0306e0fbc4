// Stand-in for the IDE host: the folders that hold one kind of a project's content.
package oracle.ide.model;

import oracle.ide.net.URLPath;

public class ContentSet
{
  private final URLPath _urlPath = new URLPath();

  /** The content folders. */
  public URLPath getURLPath()
  {
    return _urlPath;
  }
}
