/*
 * Works out, for the Run action, a run path and a display label from what is selected in the IDE:
 * an action element picked in the XML editor, or an action or page node picked on the Struts
 * diagram. findPathAndLabel takes the first selected element, or the context node when nothing is
 * selected, and reads an action path or page path from it. Action paths are turned into run paths
 * through Utils.deriveActionPath. The run path then loses one leading slash and gets the module
 * name as a prefix when findModuleName finds one for a Struts config node.
 */
package oracle.adfdt.controller.struts.util;

import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.impl.ActionImpl;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.util.RunDocument;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.selection.XmlSelectionElement;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlModel;
import oracle.bm.diagrammer.DiagramElement;
import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

import org.w3c.dom.Node;

/**
 * A stand-in for a Document that can be used to invoke the Run action.
 */
public final class FakeDocument extends RunDocument 
{
  public FakeDocument(Context context)
  {
    super(context);
  }
  
  /**
   * Find the selected path and label for this run document.
   */
  public String[] findPathAndLabel(Context context)
  {
    // Index 0 holds the run path and index 1 the label. Both start empty, so a selection that
    // matches no case below returns two empty strings, or, with a module, just the module name and
    // a slash.
    String[] pathAndLabel = {"",""};    
    Element[] selection= context.getSelection();
    
    String module = findModuleName( context );
    Element element;
    // With a selection, only its first element is considered. Otherwise the context's own node is
    // used, which covers an editor or diagram node with nothing selected inside it.
    if ( selection != null && selection.length > 0 )
    {
      element = selection[0];
    }
    else
    {
      element = context.getNode();
    }
    
    if ( element instanceof XmlSelectionElement )
    {
      JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
      XmlModel xmlModel = xmlContext.getModel();
    
      // Only an <action> element in the XML model yields a path; any other selected node leaves
      // both entries empty.
      Node selected = getSelectedNode( xmlModel );    
      if ( selected != null && ModelUtils.isAction( context, selected ) )
      { 
        Action action = new ActionImpl( xmlModel, (org.w3c.dom.Element)selected );
        // The label keeps the action path exactly as the config holds it, while the run path is
        // derived from it for the project.
        pathAndLabel[1] = action.getPath();
        pathAndLabel[0] = 
            Utils.deriveActionPath(context.getProject(),
                                   pathAndLabel[1]);
      }
    }
    else if ( element instanceof StrutsModelNode )
    {
      StrutsModelNode modelNode = (StrutsModelNode)element;
      StrutsDiagram diagram = modelNode.getStrutsDiagram();
      DiagramElement diagramElement = diagram.getSelectedElement();
      
      if (diagramElement instanceof StrutsActionNode)
      {
        StrutsActionNode actionNode = (StrutsActionNode)diagramElement;
        pathAndLabel[1] = actionNode.getPath();
        pathAndLabel[0] =
          Utils.deriveActionPath(context.getProject(),
                                 pathAndLabel[1]);        
      }
      else if ( diagramElement instanceof PageNode )
      {
        PageNode pageNode = (PageNode)diagramElement;        
        pathAndLabel[1] = pageNode.getPagePath();
        // A page path is used as it is for both label and run path, with no action derivation.
        pathAndLabel[0] = pathAndLabel[1];
      }  
      else
      {
        // Any other diagram element gets the literal label "unknown", which also becomes the run
        // path.
        pathAndLabel[1] = "unknown";
        pathAndLabel[0] = pathAndLabel[1];     
      }
    }
    
    
    // Chop the leading slash from the path
    if ( pathAndLabel[0] != null &&
         pathAndLabel[0].length() > 0 )
    {
      // Only one slash is removed, so "/login.do" becomes "login.do". The null check skips a path
      // left null by the lookups above.
      if ( pathAndLabel[0].charAt(0) == '/' )
      {
        pathAndLabel[0] = pathAndLabel[0].substring(1);
      }
    }
    
    if (Utils.isDefined( module ))
    {
      // For example, module "admin" and path "login.do" give "admin/login.do"; because the leading
      // slash was stripped above, the join never doubles it.
      pathAndLabel[0] = module + "/" + pathAndLabel[0];
    }
    
    return pathAndLabel;
  }
  
  /**
   * The module name for this context
   */
  private String findModuleName(Context context)
  {
    String moduleName = null;
    oracle.ide.model.Node doc = context.getNode();
    
    // Only a Struts config node as the context node yields a module name, found from its URL
    // within the project's web app. Any other node leaves it null, so no prefix is added.
    if ( doc instanceof StrutsConfigNode )
    {
      Project project = context.getProject();
      
      WebApp webApp =  Utils.getWebApp( project );
      moduleName = Utils.getModuleName( project, webApp, doc.getURL() );
    }
    
    return moduleName;
  } 
  
  /**
   * @return The Selected Node model node on the xml model.
   */ 
  private Node getSelectedNode(XmlModel xmlModel)
  {
    if ( xmlModel == null )
    {
      return null;
    }
    
    // The read lock is held while the selection is read and released in finally, so it is also
    // released on the early null return.
    xmlModel.acquireReadLock();
    try  
    {
      Selection selection = xmlModel.getSelection();
      if ( selection == null )
      {
        return null;
      }
      
      return selection.getFirstSelectedNode();    
    }
    finally
    {
      xmlModel.releaseReadLock();
    }
  } 
}
