// Stand-in for the IDE host: makes the page-flow element of a page-flow file.
package oracle.jdevimpl.webapp.pageflow.navigator;

import java.net.URL;

import oracle.ide.model.Project;

public interface PageFlowElementFactory
{
  /** @return the element, or null when none can be made */
  PageFlowElement createPageFlowElement(Project project, URL sourceFile);
}
