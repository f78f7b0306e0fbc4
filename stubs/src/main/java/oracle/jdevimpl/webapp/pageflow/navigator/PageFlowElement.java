// Stand-in for the IDE host: an element shown in a project's page-flow folder.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;

public interface PageFlowElement
{
  /** The URL of the page-flow file. */
  URL getURL();
}
