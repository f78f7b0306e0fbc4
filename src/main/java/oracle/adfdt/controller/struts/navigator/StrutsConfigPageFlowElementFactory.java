/*
 * Turns a Struts configuration file URL into a navigator page-flow element by finding or creating
 * its IDE node and wrapping it in a PageFlowNodeDecorator. Since the constructor is private,
 * callers reach the one shared instance through getInstance.
 */
package oracle.adfdt.controller.struts.navigator;

import java.net.URL;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElement;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementFactory;
import oracle.jdevimpl.webapp.pageflow.navigator.PageFlowNodeDecorator;

/**
 * Class for creating PageFlowElements from StrutsConfig URLs. Use the singleton instance.
 * @see oracle.jdevimpl.webapp.pageflow.navigator.PageFlowElementFactory
 */
public final class StrutsConfigPageFlowElementFactory implements PageFlowElementFactory
{
  private static final StrutsConfigPageFlowElementFactory INSTANCE = new StrutsConfigPageFlowElementFactory();
    
  public static StrutsConfigPageFlowElementFactory getInstance()
  {
    return INSTANCE;
  }
  
  private StrutsConfigPageFlowElementFactory()
  {
  }
  
  public PageFlowElement createPageFlowElement(Project project, URL sourceFile)
  {
    try
    {    
      // The project argument is not used. If the node class cannot be instantiated or accessed,
      // null is returned instead of an element.
      return new PageFlowNodeDecorator(NodeFactory.findOrCreate(sourceFile));
    }
    catch (IllegalAccessException e)
    {
      return null;
    }
    catch (InstantiationException e)
    {
      return null;
    }
  }
}
