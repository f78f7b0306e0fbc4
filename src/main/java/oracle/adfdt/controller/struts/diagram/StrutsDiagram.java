package oracle.adfdt.controller.struts.diagram;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.ModelComponentClient;
import oracle.adfdt.controller.diagram.model.ModelComponentEvent;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.diagram.shape.BasePageFlowNode;
import oracle.adfdt.controller.diagram.shape.Page;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.model.StrutsForwardTransition;
import oracle.adfdt.controller.struts.diagram.model.StrutsModel;
import oracle.adfdt.controller.struts.diagram.model.StrutsPage;
import oracle.adfdt.controller.struts.diagram.registry.RPageNode;
import oracle.adfdt.controller.struts.diagram.registry.RStrutsActionNode;
import oracle.adfdt.controller.struts.diagram.registry.RStrutsForward;
import oracle.adfdt.controller.struts.diagram.shape.BaseStrutsNode;
import oracle.adfdt.controller.struts.diagram.shape.PageNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsActionNode;
import oracle.adfdt.controller.struts.diagram.shape.StrutsForward;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageLink;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.registry.RBaseShape;
import oracle.bm.diagrammer.shape.DiagramEdge;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.bm.diagrammer.shape.EdgeTargetElement;
import oracle.bm.diagrammer.util.BaseShapeSet;
import oracle.bm.diagrammer.util.ShapeSet;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WelcomeFileList;

/**
   The Struts diagram implementation.<p>
   
   Keeps the drawable diagram shapes in step with the Struts model: it
   reacts to model events, adds and removes action, page and forward
   shapes, and tracks the start node of the diagram.
 */
public class StrutsDiagram extends PageFlowDiagram {

  public StrutsDiagram(AppContext theApp, String type, String filename) {
    super(theApp, type, filename);
  }
  
  /**
   * Initializes the diagram. Pages are synchronized unless the diagram
   * is being loaded; link visibility is updated in either case.
   * 
   * @param initModel true when the diagram is being loaded.
   */
  public void init(boolean initModel) {
      super.init(initModel);
      // Page synchronization is skipped while loading; edge visibility is refreshed either way.
      if (!initModel) {
          synchAllPages();
      }
      updateEdgeVisibility();
  }
  
  // Stash away the struts-specific preferences.
  public void storeDiagrammerPreferences(InfoMap theMap) {    
    // useDataPage and promptOnDataPage are read from the IDE settings, while dropPageForward and
    // actionAutoPrefix are plain fields. All four are stored as Boolean values.
    super.storeDiagrammerPreferences(theMap);
    
    // store new preferences
    theMap.put("useDataPage", (getUseDataPage()) ? Boolean.TRUE : Boolean.FALSE);
    theMap.put("promptOnDataPage", (getPromptOnDataPage()) ? Boolean.TRUE : Boolean.FALSE);
    theMap.put("dropPageForward", getDropPageForward() ? Boolean.TRUE : Boolean.FALSE);
    theMap.put("actionAutoPrefix", getActionAutoPrefix() ? Boolean.TRUE : Boolean.FALSE);
  } 
  
  // Restore the struts-specific preferences.
  public void restoreDiagrammerPreferences(InfoMap theMap) {
    super.restoreDiagrammerPreferences(theMap);

    // Retrieve mutable properties from the diagrammer property map
    Object obj;
    // A missing key leaves the current value unchanged. A present value must be a Boolean.
    obj=theMap.get("useDataPage");
    if(obj !=null) {
      setUseDataPage(((Boolean)obj).booleanValue());
    }

    obj=theMap.get("promptOnDataPage");
    if(obj !=null) {
      setPromptOnDataPage(((Boolean)obj).booleanValue());
    }

    obj=theMap.get("dropPageForward");
    if (obj!=null) {
        setDropPageForward(((Boolean)obj).booleanValue());
    }

    obj=theMap.get("actionAutoPrefix");
    if (obj!=null) {
        setActionAutoPrefix(((Boolean)obj).booleanValue());
    }
  }

  public boolean getUseDataPage() {
      // A setting that has never been stored reads as false.
      Boolean prop = (Boolean)StrutsDiagramUtils.getStrutsIdeSetting("useDataPage");
      return prop != null ? prop.booleanValue() : false;
  }
    
  public void setUseDataPage(boolean useDataPage) {
      try {
          StrutsDiagramUtils.setStrutsIdeSetting("useDataPage", useDataPage);
      } catch (Exception ex) {
          // Failure to set the property won't stop the Struts Diagram from functioning,
          // so swallow the exception.
      }
  }

  public boolean getPromptOnDataPage() {
    Boolean prop = (Boolean)StrutsDiagramUtils.getStrutsIdeSetting("promptOnDataPage");
    return prop != null ? prop.booleanValue() : false;
  }
    
  public void setPromptOnDataPage(boolean promptOnDataPage) {
    try {
      // A failure to store the setting is ignored, as in setUseDataPage.
      StrutsDiagramUtils.setStrutsIdeSetting("promptOnDataPage", promptOnDataPage);
    } catch (Exception ex) 
    {   
    }
  }

  public boolean getDropPageForward() {
      return mDropPageForward;
  }
  
  public void setDropPageForward(boolean aBoolean) {
      mDropPageForward = aBoolean;
  }

  public boolean getActionAutoPrefix() {
      return mActionAutoPrefix;
  }
  
  public void setActionAutoPrefix(boolean aBoolean) {
      mActionAutoPrefix = aBoolean;
  }
 
  /**
   * A link that is not included is always visible. An included link is visible only while
   * showIncluded() is true.
   */
  public void updateEdgeVisibility() {
      // a link that is not included always shows up
      // an included link shows up only if included links are to be shown
      Iterator linkIt = getContentMap().shapes(StrutsPageLink.class);
      StrutsPageLink link = null;
      boolean include = false;

      while (linkIt.hasNext()) {
          link = (StrutsPageLink)linkIt.next();
          include = link.isIncluded();

          if (!include) {
              link.setVisible(true);
              continue;
          }
          
          if (showIncluded() && include) {
              link.setVisible(true);
          } else {
              link.setVisible(false);
          }
      }
  }
  
  /**
   * Pages are gathered first and synchronized afterwards, so synchPage runs over a fixed set
   * rather than the live content iterator.
   */
  public void synchAllPages() {
      Iterator currShape = getContentMap().shapes();
      ShapeSet pages = new BaseShapeSet();
      while (currShape.hasNext()) {
          Object obj = currShape.next();
          if (!(obj instanceof Page)) {
              continue;
          }
          DiagramShape spn = (DiagramShape)obj;
          pages.addShape(spn);
      }
      
      Page pn;
      int size = pages.size();
      for (int i = 0; i < size; i++) {
          pn = (Page)pages.getElement(i);
          pn.synchPage();
      }
  }
  
  /*
      set the start page/action for the diagram by setting the start property
      to true for the node selected and to false for all other nodes
  */
  public void setStartNode(BasePageFlowNode startBaseNode) {
    BaseStrutsNode currStart = (BaseStrutsNode)getStartNode();
    BaseStrutsNode startNode = (BaseStrutsNode)startBaseNode;
    String newPath = null;
    String oldPath = null;
    StrutsConfigNode configNode = (StrutsConfigNode)((StrutsEditor)getApplicationContext()).getSourceNode();
    
    if (currStart != null) {
        oldPath = currStart.getPath();
    }
    if (startNode != null) {
        newPath = startNode.getPath();
    }
    
    // if this is a page, we have to update the welcome files list
    if (startNode instanceof PageNode) {
        // Only a page start updates the welcome files; an action start changes the diagram flag
        // only.
        oracle.adfdt.controller.struts.util.Utils.setStartingPath(getApplicationContext().getContext(), configNode, newPath);
    }
    
    // Other nodes lose their start flag before the new one is set, so at most one node carries it.
    clearStartProperties(startNode);
    
    if (startNode == null) {
        return;
    }
    
    Boolean start = startNode.getStart();
    // The start flag is only set when it is not already true.
    if (start != null &&  start == false || start == null) { 
        StrutsModelNode node = StrutsDiagramUtils.getModelNode(getApplicationContext().getProject(), configNode);
        // Setting the start flag marks the model node dirty. If the node was clean before, it is
        // put back to clean, so moving the start alone does not leave unsaved changes.
        boolean wasDirty = node.isDirty();
        startNode.setStart(true);
        if (!wasDirty) {
            node.markDirty(false);
        }
    }
  }

  /**
    Locates the page in the diagram.
    
   @param  aName The name of the page to locate.
     
   @return The page node, or null if none matches.
*/    
public PageNode findPageNode(String aName) {
  return (PageNode)findNode(aName, PageNode.class);
}

/**
    Locates the page in the diagram.
    
   @param  aName The name of the page to locate.
     
   @return The page node, or null if none matches.
*/
public StrutsPageNode findStrutsPageNode(String aName) {
    return (StrutsPageNode)findNode(aName, StrutsPageNode.class);
}

/**
    Locates the page in the diagram.
    
   @param  aName The name of the page to locate.
     
   @return The page node, or null if none matches.
*/
private BaseStrutsNode findNode(String aName, Class aClass) {
  Iterator i = getContents().shapes(aClass);
  Page currNode = null;
  BaseStrutsNode dstNode = null;
  String currName = null;
  
  while (i.hasNext()) {
    currNode = (Page)i.next();
    currName = currNode.getPagePath();
    
    // The page path must match exactly and case-sensitively, and the first match wins. aClass must
    // be a Page type because of the cast above.
    if (currName.equals(aName)) {
      dstNode = (BaseStrutsNode)currNode;
      break;
    }
  }
  
  return dstNode;
}

/**
    Determines if the name matches the shape label.
    
    @param shp The shape object to check.
    @param name The potential shape name.
    
    @return true if the name matches the shape.
  */
protected boolean shapeMatchesLabel(DiagramShape shp, String name) {
    boolean match = super.shapeMatchesLabel(shp, name);

    // For action nodes, a label match from the superclass is narrowed to an exact match on the
    // action name. This can only turn true into false.
    if (shp instanceof BasePageFlowNode && match) {
        if (shp instanceof StrutsActionNode) {
            // compare the actual name of the action
            if (name.equals(((StrutsActionNode)shp).getName()))
                match = true;
            else
                match = false;
        }
    }
    
    return match;
}

  /**
   * Returns the list of components that have been added while the diagram
   * was in a deferred state
   * @return the deferred components
   */
  public ArrayList getDeferredComponents()
  {
    // Returns the list itself, not a copy; changes made through it affect the deferred queue.
    return newComponents;
  }
  
  /**
    Handles updating the diagram UI for the specified struts model.
  */
  protected void refreshDiagramInternal() throws Exception {
    if (getModel() == null) {
      return;
    }
    
    // skip the update while the XML editor is active and this diagram is not
    if (DiagramUtils.isXMLEditorActive(getApplicationContext().getContext()) && !isActive()) {
      return;
    }

    // Deletes run first, then adds, then the start-path check. synchStartPath finds welcome-file
    // targets with getShape, so shapes created by synchAdds must already be on the diagram when it
    // runs.
    try {
      Project project = getApplicationContext().getProject();
      WebApp webApp = oracle.adfdt.controller.struts.util.Utils.getWebApp(project);
      String se = oracle.adfdt.controller.struts.util.Utils.getServletExtension(webApp);

      // check for shapes that need to be removed

      synchDeletes(se);

      beginAdd();

      // check for new shapes that need to be added

      synchAdds(se);

      // check if the start path has changed

      synchStartPath(webApp, se);
    } finally {
      endAdd();
    }
  }
  
  private void synchAdds(String se) throws Exception{
    StrutsModel model = (StrutsModel)getModel();
    
    if (model == null) 
        return;

    List actions = model.getModelComponents(StrutsAction.class);

    if (actions == null) 
        return;

    // Actions must be added before forwards, because a forward edge needs both of its end shapes
    // already on the diagram.
    synchAddActions(actions, se);
    synchAddForwards(actions, se) ;  
  }

  /**
    Check for actions in the config file that need to be added to 
    the diagram.
  */
  private void synchAddActions (List actions, String servletExtension) {
    ModelComponent component = null;
    String name = null;
    RBaseShape rShape = null;
    int numActions = 0;

    if (actions != null) 
        numActions = actions.size();

    Point2D.Float offset = new Point2D.Float ();
    DiagramShape[] shapeArray = new DiagramShape[1];

    for (int i = 0; i < numActions; i++) {

        component = (ModelComponent)actions.get(i);

        name = ((StrutsAction)component).getPath();

        String niceName = Utils.deriveActionName(name, servletExtension);

        // An action is skipped when a shape exists under either its raw path or its derived name,
        // so one action never gets two shapes.
        if (getShape (name, true).size() != 0 || getShape (niceName, true).size() != 0)
            continue;

        rShape = component.getRegisteredShape(this);

        StrutsActionNode node = null;

        try {
            node = (StrutsActionNode)((RStrutsActionNode) rShape).createNode(this, 
                                                                 false, 
                                                                 (ModelComponent)component, 
                                                                 null);
        } catch (Exception ex) {
            // An action whose node cannot be created is skipped; a failure in addShapes is ignored
            // as well.
            node = null;
        }

        if ( node != null ) {
            // A fresh offset is taken for each new shape. The one-element array and the Point2D
            // are reused across iterations.
            float[] offsets = getNewShapeOffset();
            offset.setLocation(offsets[0], offsets[1]);

            shapeArray[0] = node;

            try {
                addShapes(shapeArray, 
                          offset, 
                          true);
            } catch(Exception ex) {}
        }
    }
  }

  /**
    Check for forwards in the config file that need to be added to 
    the diagram.  We are not doing this in the ModelComponentClient
    because two components must be added before a forward can be 
    added to the diagram.  ModelComponentClient deals with adding a 
    component at a point in time without knowledge of other 
    components in the model.
  */
  private void synchAddForwards(List actions, String servletExtension) {
    StrutsModel model = (StrutsModel)getModel();
    Point2D.Float offset = new Point2D.Float();
    DiagramShape[] shapeArray = new DiagramShape[1];
    int numActions = 0;

      if (actions != null) {
         numActions = actions.size();
      }
    
      ModelComponent currActionComponent = null;
      StrutsForwardTransition currForwardComponent = null;
      String srcName = null;
      String srcSearchName = null;
      String destSearchName = null;
      String currForwardName = null;
      String currForwardPath = null;
      String pageSearchName = null ;
      String originalPageSearchName = null ;
      StrutsPage destPageTest = null;
      ShapeSet tmpSearchResult;

      RBaseShape rForwardShape = null;
      StrutsForward forwardNode = null;
      DiagramElement dest = null;
      DiagramElement src = null;
      RPageNode rPageNode = null ;
      Collection forwards = null;
      PageNode page = null ;
      float[] pageOffset = null;
      
      for (int i = 0; i < numActions; i++) {
         currActionComponent = (ModelComponent)actions.get(i);
         srcName = Utils.deriveActionName( ((StrutsAction)currActionComponent).getPath(), servletExtension);
         forwards = ((StrutsAction)currActionComponent).getForwards();

         if (forwards == null || forwards.isEmpty())   {
             continue;
         }

         Iterator forwardIter = forwards.iterator();

         while (forwardIter.hasNext()) {
            currForwardComponent = (StrutsForwardTransition)forwardIter.next();
            // First see if the current action forward goes to a Page or to an Action.
            // We assume it goes to a page, and if the page lookup fails, we search
            // assuming it goes to an action.
            currForwardName = currForwardComponent.getName();
            currForwardPath = currForwardComponent.getPath();
            destSearchName = null;
            // Only the first path component is used for the page lookup. A forward is assumed to
            // target a page unless the model has no page by that name.
            pageSearchName = CommonUtils.getPathComponents(currForwardPath)[0];
            // Start assuming it's a Page:
            destSearchName = pageSearchName; 
            // If destPageTest is null, we have failed to resolve the page, and we assume that it
            // is an action:
            destPageTest = model.getPage(pageSearchName);

            if (destPageTest == null) {
                // The action lookup derives its name from the full forward path, not from the
                // first component.
                destSearchName = Utils.deriveActionName(currForwardPath, servletExtension);
            }
            
            srcSearchName = CommonUtils.getPathComponents(srcName)[0];
            tmpSearchResult = getShape(destSearchName, true);
            dest = tmpSearchResult.size() > 0 ? (DiagramElement) tmpSearchResult.getElement(0) : null;
            tmpSearchResult = getShape(srcSearchName, true);
            src = tmpSearchResult.size() > 0 ? (DiagramElement) tmpSearchResult.getElement(0) : null;

            // If we have failed to find the dest, only go on if the forward is not to an action
            // (a name ending with the servlet suffix) and the name contains a '.' (e.g. ".jsp"):
            if (dest == null &&
                pageSearchName.endsWith(servletExtension) == false &&
                (pageSearchName.indexOf('.') >= 0))
            {
                // We still cannot resolve the page with both the page search and action search
                // criterias. The only way left is to see if it's a page without a '/'
                // at the front.
                originalPageSearchName = pageSearchName;
                // Last attempt for an unresolved name that has a '.' and does not end with the
                // servlet extension. "foo.jsp" is retried as "/foo.jsp"; if that also fails, a
                // page named "foo.jsp" is created.
                if (destPageTest == null &&  // If the page search was unsuccessful
                    (!pageSearchName.startsWith("/"))) // and the page name doesn't
                    // start with a '/'
                    pageSearchName = "/" + pageSearchName;     // add it

                tmpSearchResult = getShape(pageSearchName, true);
                dest = tmpSearchResult.size() > 0 ? (DiagramElement) tmpSearchResult.getElement(0) : null;

                if (dest == null) {
                    // can't resolve this, so let's just create a page for
                    // the forward
                    pageSearchName = originalPageSearchName;
                    // Looked up once and reused for every page created in this pass.
                    if (rPageNode == null) 
                        rPageNode = (RPageNode)getRegisteredShape("Page") ;

                    try 
                      {
                        page = (PageNode)rPageNode.createNode(this, false, null, pageSearchName) ;
                        
                        pageOffset = getNewShapeOffset();
                        offset.setLocation(pageOffset[0], pageOffset[1]);
                        shapeArray[0] = page;
                        addShapes(shapeArray, offset, true);
                         
                        tmpSearchResult = getShape(pageSearchName, true);
                        dest = tmpSearchResult.size() > 0 ? (DiagramElement) tmpSearchResult.getElement(0) : null;
                      }
                    catch(Exception ex)
                      {
                        // skip this forward if the page could not be created
                        continue;
                      }
                }
            }

            // Edges are added only when no matching forward shape exists and both the source and
            // destination shapes were found. Otherwise the forward is skipped without error.
            if (!forwardShapeExists(currForwardName, srcName, (BaseStrutsNode)dest, servletExtension)) {
               if (src != null && dest != null) {
                    // Looked up once from the first forward that needs an edge and reused for the
                    // rest.
                    if (rForwardShape == null) {
                        rForwardShape = currForwardComponent.getRegisteredShape(this);
                   }
                    
                   forwardNode = (StrutsForward)((RStrutsForward)rForwardShape).createEdge(this, 
                                                                                           (EdgeTargetElement)src,
                                                                                           (EdgeTargetElement)dest,
                                                                                           currForwardComponent,
                                                                                           null); 
                   if (forwardNode != null) {
                        shapeArray[0] = forwardNode;
                        
                        // The edge gets this diagram as its document when creation did not set
                        // one, before it is added.
                        if (forwardNode.getDocument() == null) {
                            forwardNode.setDocument(this);
                        }
                        
                        try {
                            addShapes(shapeArray, null, true);
                        } catch (Exception ex) {}
                   }
                }
            }
         } 
      } 
  } 
  
  /*
   * Remove/verify all the shapes that are actions
   */ 
  private void synchDeletes(String servletExtension) {  
      // Three passes run in order: remove stale actions, prune duplicate page links, then check
      // forwards only on actions that survived the first pass. Each pass iterates a copy of the
      // shape set, so shapes removed on the live diagram during the pass do not disturb the
      // iteration.
      Iterator actionsIter = getShapeSet().copy().shapes(StrutsActionNode.class);
      StrutsActionNode actionShape= null;
      ArrayList verifyTheseActionsForwards = new ArrayList();

      // verify all the actions on the diagram; actions that are no longer
      // in the model are removed
      while (actionsIter.hasNext()){   
          actionShape = (StrutsActionNode)actionsIter.next();

          if (verifyAction(actionShape, servletExtension)) {
              verifyTheseActionsForwards.add(actionShape);
          }
      } 
      
      EdgeTargetElement currPage;
      Iterator pagesIter = getShapeSet().copy().shapes(Page.class);

      // verify page links.  Duplicate page links to the same destination
      // are removed.
      while (pagesIter.hasNext()) {
          currPage = (EdgeTargetElement)pagesIter.next();

          verifyPageLinks(currPage);
      }
      
      // verify that all actions that were kept have correct
      // forwards outgoing from them
      for (int i = 0; i < verifyTheseActionsForwards.size(); i++) {
          actionShape = (StrutsActionNode)verifyTheseActionsForwards.get(i);
          verifyForwards(actionShape, (StrutsAction)actionShape.getModelComponent(), servletExtension);
      }
  } 
  
  // verify actions on the diagram against the corresponding component in
  // the model
  private boolean verifyAction(StrutsActionNode actionShape, String servletExtension) {
      boolean returnValue = true;
      StrutsModel model = (StrutsModel)getModel();
      // get the name of the action from the diagram
      String regularName = actionShape.getPath();
      // derive the name of the action if it needs to be derived
      String name = Utils.deriveActionName(regularName, servletExtension);
      RBaseShape rShape = null;
      // An action shape is kept if the model has a component under either its derived name or its
      // raw path. It is removed only when neither exists.
      StrutsAction actionComponent = (StrutsAction)model.getComponent(name);

      if (actionComponent == null && model.getComponent(regularName) == null) {
         rShape = (RBaseShape)actionShape.getRegisteredShape();

         try {
            // Set before the removal attempt, so the action is left out of forward verification
            // even when removeElement throws.
            returnValue = false;
            rShape.removeElement(actionShape, true, false);
         } catch (Exception ex) {}
      }  
      
      return returnValue;
  } 
  
  /*
     Verify that a page has only one page link to each destination.
  */
  private void verifyPageLinks(EdgeTargetElement srcPage) {
      // mVisitedDests is shared, so it is cleared per page. Otherwise destinations seen on another
      // page would remove this page's links.
      mVisitedDests.clear();
      DiagramEdge[] sourceEdges = srcPage.getSrcEdges();
      
      DiagramEdge currEdge = null;
      EdgeTargetElement currDest = null;
      
      try {
          // check all the outgoing edges of a page.  A page link to a
          // destination already seen is removed.  This criteria is only
          // applied if the edge is a page link and not anything else.
          for (int i = 0; i < sourceEdges.length; i++) {
            currEdge = sourceEdges[i];
            currDest = currEdge.getDstNode();
            
            if (currEdge instanceof StrutsPageLink &&
                mVisitedDests.contains(currDest)) {
                   removeShape(currEdge); 
            } else {
                // Every edge records its destination, including forwards. A page link that comes
                // after any edge to the same destination is removed, whatever that edge's kind.
                // For edges [forward to A, link to A, link to B], only the link to A is removed.
                mVisitedDests.add(currDest);  
            }
          }
      } catch (Exception ex) {}     
  }
    
  /*
     Verify that outgoing forwards of an action are correct
  */
  private void verifyForwards(StrutsActionNode actionShape, 
                              StrutsAction actionComponent, 
                              String servletExt) {
      Project project = getApplicationContext().getProject();
      StrutsModel model = (StrutsModel)getModel();
      DiagramElement[] edges = actionShape.getSrcEdges();
      ArrayList currEdgeComponents = null;
      StrutsForward currEdge = null;      
      RStrutsForward rForward = null;
      mVisitedDests.clear();

      // get all the forward from an action
      List currForwards = actionComponent.getForwards(); 

      for (int i = 0; i < edges.length; i++) {
         if (!(edges[i] instanceof StrutsForward)) {
             continue;
         }
         
         currEdge = (StrutsForward)edges[i];
         String forwardName = currEdge.getName();
         StrutsForwardTransition currEdgeComponent = null;

         // find the forwards of the action in the model that have the
         // name of this edge (the "linked" list)
         if (currForwards == null || currForwards.isEmpty()) {
            currEdgeComponents = null;
         } else {
            currEdgeComponents = findForwards(currForwards, forwardName);
         }

         // A forward edge whose name matches no forward of the action in the model is dropped from
         // the diagram. removeShapeNoNotify means the model is not touched.
         if (currEdgeComponents == null || currEdgeComponents.isEmpty()) {
            // it isn't in the "linked" list, so destroy it
            getContents().removeShapeNoNotify(currEdge);
         } else {        
            // the forward is in the "linked" list
            String currEdgePath = null;
           
            // Several model forwards can share one name. Each is compared against the same diagram
            // edge.
            for (int j = 0; j < currEdgeComponents.size(); j++) {
               boolean edgeRemoved = false;
               currEdgeComponent = (StrutsForwardTransition)currEdgeComponents.get(j);
               currEdgePath = null;
               
               if (currEdgeComponent != null) {
               // get the path of the forward
                 currEdgePath = currEdgeComponent.getPath();
                 // Only the first path component of the forward path is compared with the
                 // destination.
                 currEdgePath = CommonUtils.getPathComponents(currEdgePath)[0];
               }
               
               // get the destination node of the forward on the diagram
               DiagramShape dstNode = (DiagramShape)currEdge.getDstNode();
               String dstName = null;

               if (dstNode instanceof PageNode) {
                  dstName = ((Page)dstNode).getPagePath();
                  
                  // When the page path is not a model component, both sides are put through
                  // derivePagePath so they are compared in the same form.
                  if (model.getComponent(dstName) == null) {
                      dstName = oracle.adfdt.controller.struts.util.Utils.
                                         derivePagePath(
                                         TechnologyScopeConfiguration.getInstance(project).getTechnologyScope(),
                                         dstName);
                      currEdgePath = oracle.adfdt.controller.struts.util.Utils.
                                         derivePagePath(
                                         TechnologyScopeConfiguration.getInstance(project).getTechnologyScope(),
                                         currEdgePath);
                  }
               } else {
                  dstName = dstNode.getName();
                  // Action destinations are turned into their path form with the servlet
                  // extension, which is the form a forward path uses.
                  dstName = StrutsDiagramUtils.deriveActionPath(dstName, servletExt);
               }
              
               // The comparison ignores case. A mismatch means the edge points somewhere the model
               // forward no longer does.
               boolean mismatch = (currEdge != null &&
                    currEdgeComponent == null) ||
                    (currEdgePath != null &&
                     !currEdgePath.equalsIgnoreCase(dstName));
               // A mismatch only counts once no other forward of that name matches the edge.
               if (mismatch && j < currEdgeComponents.size() - 1) {
                   continue;
               }
               if (mismatch) {
                    // if the edge is out of date, remove it from the diagram
                    getContents().removeShapeNoNotify(currEdge);
                    edgeRemoved = true;

                    // The removed edge is also detached from both endpoints' edge lists, and the
                    // source node is reconnected.
                    DiagramNode srcNode = (DiagramNode)currEdge.getSrcNode();
                    ((EdgeTargetElement)srcNode).removeEdge(currEdge.getDrUID(), true);
                    ((EdgeTargetElement)dstNode).removeEdge(currEdge.getDrUID(), false);
                    srcNode.connect();
               } else if (currEdgeComponent == null) {
                    if (rForward == null) {
                       rForward = (RStrutsForward)currEdge.getRegisteredShape();
                    }
                    
                    try {
                        rForward.removeElement(currEdge, false, false);
                        edgeRemoved = true;
                    } catch (Exception ex) {
                        continue;
                    }

                    if (getShape(currEdge.getName(), true).size() > 0) {
                        getContents().removeShapeNoNotify(currEdge);
                        edgeRemoved = true;
                    }
               }
               break;
         } 
      }
   }
 }
  
  private ArrayList findForwards(List siblings, String name) {
    // make worst case size
    ArrayList forwards = new ArrayList(siblings.size());
    StrutsForwardTransition forward = null;

    for (int i = 0; i < siblings.size(); i++) {
      forward = (StrutsForwardTransition)siblings.get(i);

      // The name comparison is exact and case-sensitive, and every match is returned.
      if (forward.getName().equals(name)) {
        forwards.add(forward);
      }
    }

    return forwards;
  }
  
  /*
    track start page changes (potentially of the default action)
  */
  private void synchStartPath(WebApp webApp, String servletExtension) throws Exception {
    
    if (webApp == null) {
        return;
    }
    
    String currentStartPath = null;
    BaseStrutsNode startNode = (BaseStrutsNode)getStartNode();
    
    if (startNode != null) {
        // An action that is already the start node keeps that status; welcome files are not
        // consulted.
        if (startNode instanceof StrutsActionNode) {
          return;
        }
      
        currentStartPath = startNode.getPath();
    }
    
    StrutsAction defaultAction = ((StrutsModel)getModel()).getDefaultAction();
    String defaultActionPath = null;
    
    if (defaultAction != null) {
        defaultActionPath = defaultAction.getPath();
    }
    
    WelcomeFileList welcomeFileList = webApp.getWelcomeFileList();
    
    if (welcomeFileList != null &&
        welcomeFileList.getWelcomeFiles().size() > 0) {
        ElementList welcomeFiles = webApp.getWelcomeFileList().getWelcomeFiles();
        String currFile = null;
        
        // run through the possible welcome paths
        for (int i = 0; i < welcomeFiles.size(); i++) {
            // Welcome files are tried in list order. An earlier file that resolves to a shape
            // moves the start there, even if the current start matches a later file. The current
            // start is only kept when it matches a file before any resolvable one.
            currFile = (String)welcomeFiles.get(i);
            
            // before we do anything, check if the current start path is
            // something that appears in the welcome files... if the welcome
            // file is an action, we must also check for the converted
            // action name
            if (currentStartPath != null &&
                (currentStartPath.equalsIgnoreCase(currFile) ||
                StrutsDiagramUtils.deriveActionPath(currentStartPath, servletExtension).equalsIgnoreCase(currFile))) {
                return;
            }

            // does the current path exist?
            String startPath = currFile;
            // Each welcome file is looked up in three forms, and the first hit wins: the name as
            // written, its derivePagePath form, then its action path ("/" plus its deriveActionName form).
            ShapeSet shapeSet = getShape(startPath, true);
            BaseStrutsNode shape = null;
            
            if (!shapeSet.isEmpty()) {
                shape = (BaseStrutsNode)shapeSet.getElement(0);
            }
            
            // is the page version of the file name necessary and does it exist?
            if (shape == null) {
                startPath = oracle.adfdt.controller.struts.util.Utils.derivePagePath(TechnologyScopeConfiguration.getInstance(getApplicationContext().getProject()).getTechnologyScope(), currFile);
                shapeSet = getShape(startPath, true);
                
                if (!shapeSet.isEmpty()) {
                    shape = (BaseStrutsNode)shapeSet.getElement(0);
                }
            }
            
            // is the action version of the file name necessary and does it exist?
            if (shape == null) {
                startPath = "/" + oracle.adfdt.controller.struts.util.Utils.deriveActionName(currFile, servletExtension);
                shapeSet = getShape(startPath, true);
                
                // if the path does exist, we have our new welcome file.
                if (!shapeSet.isEmpty()) {
                    shape = (BaseStrutsNode)shapeSet.getElement(0);
                }
            }
            
            // we found a new welcome file... 
            if (shape != null) {
                setStartNode(shape);
                return;
            }
        }
    }
    
    // Fall back to the default action only when no welcome file resolved to a shape. With no
    // default action, the start node is left as it is.
    if (defaultActionPath == null) {
        return;
    }
    
    // The current start counts as the default action if either its raw path or its action-path
    // form matches, ignoring case.
    if (currentStartPath !=  null &&
        (currentStartPath.equalsIgnoreCase(defaultActionPath) ||
        StrutsDiagramUtils.deriveActionPath(currentStartPath, servletExtension).equalsIgnoreCase(defaultActionPath))) {
        return;
    }
    
    // if there are no welcome files, we must be looking to the default action
    // unless one of the above tests allowed a previous page to retain start
    // page status
    defaultActionPath = oracle.adfdt.controller.struts.util.Utils.deriveActionName(defaultActionPath, servletExtension);
    StrutsActionNode startAction = (StrutsActionNode)getShape(defaultActionPath, true).getElement(0);
    
    setStartNode(startAction);
  }
  
  private boolean forwardShapeExists(String forwardName, String actionPath, BaseStrutsNode dest, String servletExt) {
    // A forward shape matches when the following hold:
    Iterator forwards = getShape(forwardName).shapes(StrutsForward.class);
    StrutsForward forward = null;
    StrutsActionNode srcNode = null;
    
    while (forwards.hasNext()) {
      forward = (StrutsForward)forwards.next();
      srcNode = (StrutsActionNode)forward.getSrcNode();
      
      // Forward shapes with no source node can never match.
      if (srcNode == null) {
          continue;
      }
      
      String srcPath = srcNode.getPath();
      String destPath = null;
      
      if (dest != null) {
          destPath = dest.getPath();
          
          if (dest instanceof StrutsActionNode && servletExt != null) {
              destPath = StrutsDiagramUtils.deriveActionPath(destPath, servletExt);
          }
      }
      
      if (srcPath != null &&
          srcPath.equals(actionPath)) {
          String fwdPath = CommonUtils.getPathComponents(forward.getPath())[0];
          
          if (forward.getDstNode() == dest &&
              (destPath == null || fwdPath.equals(destPath))) {
              return true;
          }
      }
    }
    
    return false;
  }
  
  //handle start change
  protected void handleStartChanged(ModelComponentEvent anEvent) {
      // Clears the start flag on every page node. Action nodes keep theirs.
      Iterator iter = getContents().shapes(PageNode.class);
      PageNode currPage = null;
      
      while (iter.hasNext()) {
          currPage = (PageNode)iter.next();
          currPage.setStart(null);
      }
  }
  
  //handle destination changed
  protected void handleDestinationChanged(EdgeTargetElement destination, DiagramEdge[] destEdges) {
      if (destEdges.length == 0) {
          return;
      }
      
      String dstPath = ((BaseStrutsNode)destination).getPath();
      
      // if we're pointing at action names, we have to change the links to
      // be the same as well
      if (destination instanceof StrutsActionNode) {
          // Forwards to an action store its path in servlet form, so the new path is converted
          // before it is written to each forward.
          String ext = Utils.getServletExtension(getApplicationContext().getProject());
          dstPath = StrutsDiagramUtils.deriveActionPath(dstPath, ext);
      }
      
      for (int i = 0; i < destEdges.length; i++) {
          // Only forward edges are updated; the model path and the destination node are both
          // reset.
          if (!(destEdges[i] instanceof StrutsForward)) {
              continue;
          }
          
          StrutsForward forward = (StrutsForward)destEdges[i];
          StrutsForwardTransition mc = (StrutsForwardTransition)forward.getModelComponent();
          mc.setPath(dstPath);
          
          Vertex newDest =((Vertex)((ModelComponentClient)destination).getModelComponent());
          mc.setDestNode(newDest);
      }
  }
  
  protected void handleComponentAddededInternal(ModelComponentEvent anEvent) throws Exception {
     if (anEvent.getModel() == getModel()) { 
         // Events raised by the diagram's own adds or pastes are ignored, so shapes are not
         // created twice.
         if (isAdding() || isPasting()) {
              return; // don't do anything while adding or pasting shapes
         }
          
         try {
             beginAdd();
             ModelComponent comp = anEvent.getModelComponent();
             String shortLabel = comp.getShortLabel();
             String name = null;
             RBaseShape rShape = (RBaseShape)getRegisteredShape(shortLabel);

             if (comp instanceof StrutsAction) {
                StrutsAction action = (StrutsAction)comp;
                RStrutsActionNode node = (RStrutsActionNode)rShape;
                
                // The action is being created from its shape, which already exists.
                if (RStrutsActionNode.isAdding()) {
                    endAdd();
                    return;
                }
                
                name = action.getPath();
                
                if (!Utils.isDefined(name)) {
                   // An action without a path gets a placeholder path, written back to the model,
                   // so its shape can be looked up by name.
                   name = "temp_name";
                   action.setPath(name);
                }
                
                String niceName = Utils.deriveActionName(name, Utils.getServletExtension(getApplicationContext().getProject()));                 
                
                // Same rule as synchAddActions: no shape is created if either the raw path or the
                // derived name already has one.
                if (getShape(name, true).size() == 0 && getShape(niceName, true).size() == 0) {
                    DiagramShape shape = ((RStrutsActionNode)rShape).createNode(this, true, null, action);
                    
                    if (shape != null) {
                        float[] offsets = getNewShapeOffset();
                        shape.adjustOffset(offsets[0], offsets[1]);
                        addShape(shape, true);
                    }
                }
                
                endAdd();
                return;
             }
             
             // The forward is being created from its edge, which already exists.
             if (RStrutsForward.isAddingEdge()) {
                 endAdd();
                 return;
             }
             
             StrutsForwardTransition forward = (StrutsForwardTransition)comp;
             StrutsAction parentAction = (StrutsAction)forward.getSourceNode();
             name = forward.getName();
             boolean shapeExists = forwardShapeExists(name, parentAction.getPath(), null, null);             
             if (shapeExists) {
                 return; // if the shape exists, it was added from the shape... 
             }
             
             BaseStrutsNode destination = null;
             String dest = forward.getPath();
             
             if (Utils.isDefined(dest)) {
                 String servletExt = Utils.getServletExtension(getApplicationContext().getProject());
                 
                 // Only paths ending in the servlet extension are treated as actions and turned
                 // into action names.
                 if (dest.endsWith(servletExt)) {
                     dest = Utils.deriveActionName(dest, servletExt);
                 }
                 
                 destination = (BaseStrutsNode)getShape(dest, true).getElement(0);
             }
             
             BaseStrutsNode source = (BaseStrutsNode)getShape(parentAction.getPath(), true).getElement(0);
             
             // With no destination shape, no edge is made and the forward stays in the model.
             if (destination != null) {
                 // create the edge; if that fails, drop the forward from the model
                 DiagramEdge edge = ((RStrutsForward)rShape).createEdge(this, source, destination, forward, null);
               
                 if (edge != null) {
                     addShape(edge, true);
                 } else {
                     // A forward whose edge cannot be created is removed from the model, so the
                     // model holds no forward without an edge.
                     Model model = getModel();
                     model.removeComponent(forward);
                 }
             }
         } catch (Exception e) {
             throw e;
         } finally {
             endAdd();
         }
     }
  }
  
  protected void handleComponentRemovedInternal(ModelComponentEvent anEvent) throws Exception {
      ModelComponent eventComp = anEvent.getModelComponent();
      String shortLabel = eventComp.getShortLabel();
      String name = null;
      RBaseShape rShape = null;
      
      if (eventComp instanceof StrutsAction) {
          name = ((StrutsAction)eventComp).getPath();
          rShape = (RBaseShape)getRegisteredShape(shortLabel);
      } else if (eventComp instanceof StrutsForwardTransition) {
          name = ((StrutsForwardTransition)eventComp).getName();
          rShape = (RBaseShape)getRegisteredShape(shortLabel);
      } else {
          return;
      }
      
      // Actions are found by path and forwards by name. Any other component type returns earlier
      // without change.
      ShapeSet shapes = getShape(name);
      
      if (shapes == null || shapes.isEmpty()) {
          return;
      }
      
      int size = shapes.size();
      DiagramShape shape;
      
      for (int i = 0; i < size; i++) {
          shape = (DiagramShape)shapes.getElement(i);
          ElementReference ref = shape.getPrimaryElement();
          ModelComponent refComp = (ModelComponent)ref.getElementReferenced(getDiagram().getApplicationContext());
          
          // Shapes found by name but backed by a component of a different kind are left alone.
          if (refComp != null && !eventComp.getShortLabel().equals(refComp.getShortLabel())) {
              // the element referenced isn't the component and the returned
              // shape wasn't deleted as a result of the returned model 
              // component... 
              continue;
          }

          String compareName = null;
          StrutsAction srcAction = null;
          StrutsAction refSrcAction = null;
          
          if (refComp != null) {
              if (eventComp instanceof StrutsAction) {
                  compareName = ((StrutsAction)eventComp).getPath();
              } else if (refComp != null && eventComp instanceof StrutsForwardTransition) {
                  compareName = ((StrutsForwardTransition)eventComp).getName();
                  srcAction = (StrutsAction)((StrutsForwardTransition)eventComp).getSourceNode();
                  refSrcAction = (StrutsAction)((StrutsForwardTransition)refComp).getSourceNode();
              }
          }
          
          // the referenced component has been deleted even though the 
          // referenced shape is in existence...  
          if (refComp != null &&
              eventComp != refComp) {
              // ...if these are the same, it isn't in conflict... however if
              // 1) there is a name and it is not a match, try the next shape, or
              // 2) there is a srcAction and the source for the refSrcAction 
              // and srcAction are not the same object, try the next shape too
              if (compareName != null &&
                  !name.equals(compareName)) {
                  continue;
              }
              
              // A same-named forward of another action is not the one removed.
              if (srcAction != null &&
                  (srcAction == null || srcAction != refSrcAction)) {                   
                  continue;
              }
          }
          
          // At most one shape is removed per event.
          rShape.removeElement(shape, false, false);
          
          return;
      }
  }
  
  protected boolean representedInSourceNode(ModelComponent mc) {
      return (mc instanceof StrutsAction) ||
             (mc instanceof StrutsForwardTransition); 
  }
  
  public void beginDeferredChange() {
      // While this flag is set, isChangeDeferred reports true until CommitDeferredChange clears
      // it.
      mDeferUpdate = true;
  }
  
  public boolean isChangeDeferred() {
      return mDeferUpdate;
  }
  
  public void CommitDeferredChange() {
      mDeferUpdate = false;
      
      try {
          // Redraws once per queued component, then empties the queue; redraw failures are
          // ignored.
          for (int i = 0; i < newComponents.size(); i++) {
              redraw();
          }
      } catch (Exception e) {}
      
      newComponents.clear();
  }
  
  private boolean mDeferUpdate = false;
  private ArrayList newComponents = new ArrayList();
  private boolean mDropPageForward;
  private boolean mActionAutoPrefix = true; // as StrutsLegacyPreferences.ACTION_AUTO_PREFIX
  private Set mVisitedDests = new HashSet();
}
