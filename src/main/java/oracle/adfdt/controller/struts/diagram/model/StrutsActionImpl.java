/*
 * Model-side implementation of a Struts action vertex, wrapping one Action from the struts config.
 * The vertex id is the action path, the form bean is the action's name, and the start flag is its
 * unknown attribute. initialize reuses an attached Action or creates one in the editable config,
 * with a path like /action1 chosen to be unique against the merged config. The class also decides
 * readiness: either the type resolves to a Struts Action subclass, or the included page exists. It
 * picks the diagram icon from a bit set of which properties are defined, and can find or create
 * the page file behind a forward, include or data-forward parameter. Some state is static and
 * shared by all instances: the start-adjust guard, the cached Action base class and the icon
 * masks.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adfdt.controller.diagram.model.Model;
import oracle.adfdt.controller.diagram.model.ModelComponentImpl;
import oracle.adfdt.controller.diagram.model.ModelImpl;
import oracle.adfdt.controller.diagram.model.VertexImplAdapter;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramUtils;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.navigator.StrutsModelNode;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.ide.editor.Editor;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.TextNode;
import oracle.ide.net.NameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.model.J2eeSettings;

public class StrutsActionImpl
    extends VertexImplAdapter implements StrutsConfigElement, IStrutsAction
{
    public StrutsActionImpl()
    {
    }

    /**
     * Wraps an existing Action, so a later initialize keeps it instead of creating one.
     */
    public StrutsActionImpl(Action action)
    {
        setAction(action);
    }

   
    public void initialize()
    {
        // An attached Action is kept; otherwise one is created and attached. A null from
        // createAction is thrown as a RuntimeException naming the id, which is null then because
        // getId reads the missing Action. That exception, like any other from createAction, is
        // caught and wrapped again with the element message.
        Action action = null;
        try
        {
            action = getAction();
            if(action == null)
            {
                action = createAction();
                if(action != null)
                    setAction(action);
                else
                    throw new RuntimeException(UNKNOWN_ACTION + getId());
            }
        }
        catch(Exception e)
        {
            throw new RuntimeException(NOT_INIT_ELEMENT + getId() + ORIG_MSG + e);
        }
    }

   
    public String getImageLocation()
    {
        // The icon location is two resource prefixes followed by the state-dependent name from
        // getImageName.
        return Res.getString(1) + Res.getString(2) +
            getImageName();
    }

   
    public String getToolTip()
    {
        // StrutsAction builds its visible tooltip from getToolTipLines rather than from this
        // value.
        return "";
    }

   
    public String getPath()
    {
        return getId();
    }

   
    public void setPath(String path)
    {
        setId(path);
    }
    
   
    public String getLabel()
    {
        // The label is derived from the path and the project's servlet extension; setLabel passes
        // the label through the same helper to get the id.
        return Utils.deriveActionName(getId(), Utils.getServletExtension(getProject()));
    }

    
    public String getId()
    {
        // The id is read live from the Action's path, so it is null until an Action is attached.
        Action action = getAction();
        return action != null ? action.getPath() : null;
    }

    
    public void setLabel(String label)
    {
        setId(Utils.deriveActionName(label, Utils.getServletExtension(getProject())));
    }

    
    public void setId(String id)
    {
        // Without an Action the new id is dropped and no references are renamed.
        Action action = getAction();
        if(action == null)
            return;
        // The old path must be captured before action.setPath; otherwise sanitizeRef would receive
        // the new id twice and references under the old name would stay stale.
        String originalId = getPath();
        action.setPath(id);
        //make sure all shapes with this name update as well
        ModelImpl modelImpl = getModel();
        Model model = null;
        // References are renamed only when this impl belongs to a model that has a diagram-level
        // Model.
        if (modelImpl != null
            && ((model=modelImpl.getModel()) != null))
        {
          model.sanitizeRef(originalId,id);
        }        
    }


    public Boolean getStart()
    {
        Action action = getAction();
        // With no Action the start flag reads as false.
        return action != null ? Boolean.valueOf(action.isUnknown()) : Boolean.valueOf(false);
    }

    /**
     * Setting start to TRUE passes null to setStart on every other action wrapper in the model.
     * sAdjustingStart stops those nested calls from starting another pass. The flag is reset in
     * finally even on early return or failure, and exceptions in the loop are swallowed.
     */
    public void setStart(Boolean start)
    {
        Action action = getAction();
        action.setUnknown(start);
        if(start == Boolean.TRUE && !sAdjustingStart)
        {
            try
            {
                sAdjustingStart = true;
                List actions = getModel().getModel().getModelComponents(StrutsAction.class);
                if(actions == null || actions.isEmpty())
                    return;
                Iterator iter = actions.iterator();
                StrutsAction actionComp = null;
                while(iter.hasNext())
                {
                    actionComp = (StrutsAction)iter.next();
                    // The wrapper whose impl is this object is skipped so this action keeps its
                    // own flag.
                    if(actionComp.getModelComponentImpl() != this)
                        actionComp.setStart(null);
                }
            }
            catch(Exception exception) { }
            finally
            {
                sAdjustingStart = false;
            }
        }
    }

    public String getType()
    {
        Action action = getAction();
        return action != null ? action.getType() : null;
    }

    /**
     * Setters require an attached Action, while getters tolerate a missing one and return null.
     */
    public void setType(String type)
    {
        Action action = getAction();
        action.setType(type);
    }

   
    public String getForward()
    {
        Action action = getAction();
        return action != null ? action.getForward() : null;
    }

   
    public void setForward(String forward)
    {
        Action action = getAction();
        action.setForward(forward);
    }

   
    public String getInclude()
    {
        Action action = getAction();
        return action != null ? action.getInclude() : null;
    }

   
    public void setInclude(String include)
    {
        Action action = getAction();
        action.setInclude(include);
    }

   
    public String getParameter()
    {
        Action action = getAction();
        return action != null ? action.getParameter() : null;
    }

   
    public void setParameter(String parameter)
    {
        Action action = getAction();
        action.setParameter(parameter);
    }

    
    public String getClassName()
    {
        Action action = getAction();
        return action != null ? action.getClassName() : null;
    }

    
    public void setClassName(String classname)
    {
        Action action = getAction();
        action.setClassName(classname);
    }

   
    public String getFormBean()
    {
        Action action = getAction();
        // The form bean is the Action's name attribute.
        return action != null ? action.getName() : null;
    }

   
    public void setFormBean(String formBean)
    {
        Action action = getAction();
        action.setName(formBean);
    }

   
    public List getForwards()
    {
        // Works like StrutsAction.getForwards but over impl objects: each forward transition impl
        // whose source node impl has this action's path is returned.
        Map comps = getModel().getModelComponentImpls();
        Iterator values = comps.values().iterator();
        ModelComponentImpl currComp = null;
        ArrayList returnList = new ArrayList();
        String thisId = getId();
        while (values.hasNext()){
            currComp = (ModelComponentImpl)values.next();
            if (    currComp instanceof StrutsForwardTransitionImpl 
                 && ((StrutsActionImpl)((StrutsForwardTransitionImpl)currComp).getSourceNode()).getId().equals(thisId)){
                returnList.add(currComp);
            }
        }
        return returnList;
    }

    /**
     * Names StrutsAction as the wrapper class paired with this impl.
     */
    protected Class getComponentClass()
    {
        return StrutsAction.class;
    }


    /**
     * The Action is added to the editable config obtained with create set to true. Its path is
     * checked against the merged config's mappings, so it does not clash with any action that the
     * merged view contains.
     */
    protected Action createAction()
        throws Exception
    {
        StrutsConfig config = getStrutsConfig(true);
        ActionMappings actionMappings = config.getActionMappings();
        StrutsConfig mergedStrutsConfig = getMergedStrutsConfig();
        ActionMappings mergedMappings = mergedStrutsConfig.getActionMappings();
        String uniquePath = getUniquePath(mergedMappings);
        return actionMappings.addAction(uniquePath);
    }

    protected StrutsConfig getMergedStrutsConfig()
    {
        StrutsConfig config =
            ((StrutsModelImpl)getModel()).getDescriptorNode().getStrutsConfig(getProject());
        return config;
    }

    protected StrutsConfig getStrutsConfig(boolean create)
    {
        return ((StrutsModelImpl)getModel()).getStrutsConfig(create);
    }

    protected Project getProject()
    {
        return ((StrutsModelImpl)getModel()).getProject();
    }

     protected String getUniquePath(ActionMappings mappings)
    {
        // Collects the existing paths and counts up from 1 until prefix plus number is free. With
        // /action1 and /action2 taken, the result is /action3; a null list counts as empty and
        // gives /action1. Matching uses String equals, so it is exact and case-sensitive.
        List allMappings = mappings.findActions();
        int mappingsCount = 0;
        if(allMappings != null)
            mappingsCount = allMappings.size();
        ArrayList mappingNames = new ArrayList(mappingsCount);
        for(int m = 0; m < mappingsCount; m++)
            mappingNames.add(((Action)allMappings.get(m)).getPath());

        int i = 1;
        String currentName;
        do
            currentName = getDefaultPrefix() + i++;
        while(mappingNames.contains(currentName));
        return currentName;
    }

    /** Return the prefix for default actions */
    protected String getDefaultPrefix()
    {
        return "/action";
    }

    /**Return the image name for this action based on its properties (forwards, includes, etc.)
       The rules for setting the state properties are:
       (1) If the type is defined, set state 0
       (2) If the forward is defined, set state 1,
       (3) If the include is defined, set state 2
       (4) If the type is defined and the action is a data action,
       set state 3
       (5) If bean is defined, set state 4*/
    protected String getImageName()
    {
        // Bits are 0 type, 1 forward, 2 include, 3 data action and 4 form bean. Exact matches
        // against the masks are tried in order, and any other combination falls back on bit 4
        // alone. Type plus bean, {0,4}, matches no mask and has bit 4, so it gives resource 4.
        // Type plus forward, {0,1}, matches none and lacks bit 4, so it gives resource 3. Forward
        // with or without a bean gives the same resource 5.
        BitSet state = getActionState();
        BitSet beanOr = (BitSet)state.clone();
        s_BEAN_STATE.or(beanOr);

        if(state.equals(s_TYPE_STATE))
            return Res.getString(3);
        if(state.equals(s_FWD_STATE))
            return Res.getString(5);
        if(state.equals(s_INC_STATE))
            return Res.getString(6);
        if(state.equals(s_DATA_STATE))
            return Res.getString(14);
        if(state.equals(s_INC_BEAN_STATE))
            return Res.getString(7);
        if(state.equals(s_FWD_BEAN_STATE))
            return Res.getString(5);
        if(state.get(4))
            return Res.getString(4);
        else
            return Res.getString(3);
    }

    private BitSet getActionState()
    {
        BitSet state = new BitSet(5);
        state.clear(0, 4);
        Action action = getAction();
        if(action == null)
            return state;

        // Bit 3 is set only together with bit 0, because the data-action check runs only when a
        // type is defined; with no Action every bit stays clear.
        String type = getType();
        String forward = getForward();
        String include = getInclude();
        String formBean = getFormBean();
        if(Utils.isDefined(type))
        {
            if(ModelUtils.isDataAction(getProject(), action))
                state.set(3);
            state.set(0);
        }
        if(Utils.isDefined(forward))
            state.set(1);
        if(Utils.isDefined(include))
            state.set(2);
        if(Utils.isDefined(formBean))
            state.set(4);
        return state;
    }

    public Action getAction()
    {
        return mAction;
    }

    public void setAction(Action action)
    {
        mAction = action;
    }

     
    public boolean isReady()
    {
        // Without an include, the action is ready only when its type names a class the project
        // resolves and that class is assignable to the Struts Action base class. With an include,
        // it is ready when getPageNode finds a node for the action's page. Failing that, it is
        // also ready when the include, with any query string cut and passed through
        // getPathWithModuleName, exists as a file under the HTML root.
        boolean returnValue = false;
        String include = getInclude();
        if(Utils.isDefined(include) == false)
        {
            String actionClass = getType();
            Project project = getProject();
            if (actionClass == null || project == null)
              returnValue = false;
            JavaClass jotClass = Utils.getJotClass(project, actionClass);
            // The base class is cached statically on the first successful lookup and then shared
            // by all instances; a null result is looked up again on the next call.
            if(s_STRUTS_ACTION_JOT_CLASS == null)
                s_STRUTS_ACTION_JOT_CLASS = Utils.getJotClass(project, "org.apache.struts.action.Action");
            boolean isActionSubclass = false;
            if(jotClass != null && s_STRUTS_ACTION_JOT_CLASS != null)
              isActionSubclass = s_STRUTS_ACTION_JOT_CLASS.isAssignableFrom(jotClass);
            returnValue = (jotClass != null && isActionSubclass);
        } else         
        {
            StrutsConfigNode configNode = ((StrutsModelImpl)getModel()).getDescriptorNode();            
            Project project = getProject();
            URL htmlRootDir = J2eeSettings.getInstance(project).getHtmlRootDirectory();
            Action a = getAction();
            TextNode pageNode = getPageNode(configNode, project, a, false);            
            if(pageNode != null)
                returnValue = true;
            else
            {
                // For example, include /page.jsp?x=1 is checked as /page.jsp.
                int qIndex = include == null ? -1 : include.indexOf("?");
                if(qIndex != -1)
                    include = include.substring(0, qIndex);
                String f = Utils.getPathWithModuleName(project, configNode, include);
                URL pageURL = URLFactory.newURL(htmlRootDir, f);
                if(pageURL != null && URLFileSystem.exists(pageURL))
                    returnValue = true;   
            }
        }

        return returnValue;
    }

  
    /**
     * After a copy, the wrapped Action is swapped for its clone so the copy edits its own Action;
     * if cloneAction returns null the same Action stays shared.
     */
    protected void finalizeCopy(ModelComponentImpl origImpl)
    {
        Action action = getAction();
        Action clone = action.cloneAction();
        if(clone != null)
            setAction(clone);
    }

    /**
     * Resolved lazily and cached: first from the current editor when it is a StrutsEditor,
     * otherwise from the model's project and descriptor node. A null result is not cached, so the
     * lookup runs again next time.
     */
    protected StrutsDiagram getDiagram()
    {
        if(mDiagram == null)
        {
            StrutsModelNode modelNode = null;
            Editor editor = CommonUtils.getCurrentEditor();
            if(editor != null && editor instanceof StrutsEditor)
                modelNode = ((StrutsEditor)editor).getStrutsModelNode();
            StrutsModelImpl modelImpl = (StrutsModelImpl)getModel();
            if(modelNode == null && modelImpl != null)
                modelNode = StrutsDiagramUtils.getModelNode(modelImpl.getProject(), modelImpl.getDescriptorNode());
            if(modelNode != null)
                mDiagram = (StrutsDiagram)modelNode.getDiagram();
        }
        return mDiagram;
    }

    /**
     * The page path comes from the parameter for a data-forward action, else from the forward,
     * else from the include, with any query string cut. Without create, it only looks the node up,
     * opening it through findOrCreate when the file exists but no node is cached yet. With create
     * and no page path, it makes a unique name under the HTML root from the action path or a
     * resource default. It stores that name back in the parameter, forward or include, then
     * initializes, saves and adds a new node to the project. Failures in findOrCreate and save are
     * swallowed, so null can come back.
     */
    public static TextNode getPageNode(StrutsConfigNode configNode, Project project, Action action, boolean create)
    {
        String pagePath = "";
        TextNode textNode = null;
        boolean forwardDefined = false;
        String forward = action.getForward();
        String include = action.getInclude();

        if(ModelUtils.isDataForwardAction(project, action))
            pagePath = action.getParameter();
        else if(Utils.isDefined(forward))
        {
            pagePath = forward;
            forwardDefined = true;
        }
        else if(Utils.isDefined(include))
        {
            pagePath = include;
            forwardDefined = false;
        }
        int qIndex = pagePath == null ? -1 : pagePath.indexOf("?");
        if(qIndex != -1)
            pagePath = pagePath.substring(0, qIndex);
        URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        URL url;
        NameGenerator nameGen;
        if(create && !Utils.isDefined(pagePath))
        {
            String initName = action.getPath();
            if(!Utils.isDefined(initName))
                initName = Res.getString(0);
            initName = Utils.getPathWithModuleName(project, configNode,
                                                   initName);
            nameGen = Utils.createNameGenerator(TechnologyScopeConfiguration.getInstance(project).getTechnologyScope(), initName);
            url = URLFactory.newUniqueURL(htmlRoot, nameGen);
            // Only the file name of the unique URL is stored as the page path; if it is undefined,
            // nothing is created and null is returned.
            pagePath = URLFileSystem.getFileName(url);
            if(!Utils.isDefined(pagePath))
                return null;
            if(ModelUtils.isDataForwardAction(project, action))
                action.setParameter(pagePath);
            else if(!forwardDefined)
                action.setInclude(pagePath);
            else if(forwardDefined)
                action.setForward(pagePath);

        } else
        {
            url = URLFactory.newURL(htmlRoot, pagePath);
        }
        textNode = (TextNode)NodeFactory.find(url);
        boolean nodeShouldExistButNotCachedYet = false;
        if(textNode == null && URLFileSystem.exists(url)){
          nodeShouldExistButNotCachedYet = true;
        }
        // A node is opened when its file exists uncached, or when create is set and none was
        // found.
        if(  nodeShouldExistButNotCachedYet 
          || create && textNode == null)
        {
            try
            {
                //findOrCreate throws, find doesn't
                textNode = (TextNode)NodeFactory.findOrCreate(url);
            }
            catch(Exception ex) {}

            if(create && textNode != null){
                //a new node has no file yet, so initialize and save it
                if(textNode.isNew())
                {
                    Utils.initializeNode(textNode);
                    try
                    {
                      //save the node
                      textNode.save();
                    }
                    catch(IOException ioex) {}
                }
                // The node joins the project only if the project accepts it.
                if(project.canAdd(textNode))
                    project.add(textNode, true);
            }
        }
        return textNode;
    }

    private Action mAction;
    private StrutsDiagram mDiagram;
    /**
     * Static, so the guard spans every instance and model at once.
     */
    private static boolean sAdjustingStart = false;
    /**
     * Shared by all instances once resolved by whichever project looks it up first.
     */
    private static JavaClass s_STRUTS_ACTION_JOT_CLASS;
    /**
     * Masks over the five state bits of getActionState, filled in the static block below;
     * getImageName tests the current state against them for exact equality.
     */
    private static BitSet s_TYPE_STATE = new BitSet(5);
    private static BitSet s_BEAN_STATE = new BitSet(5);
    private static BitSet s_FWD_STATE = new BitSet(5);
    private static BitSet s_FWD_BEAN_STATE = new BitSet(5);
    private static BitSet s_INC_STATE = new BitSet(5);
    private static BitSet s_INC_BEAN_STATE = new BitSet(5);
    private static BitSet s_DATA_STATE = new BitSet(5);

    static
    {
        s_TYPE_STATE.set(0);

        s_FWD_STATE.set(1);

        s_INC_STATE.set(2);

        // The data mask pairs the type and data-action bits, matching getActionState, which sets
        // bit 3 only along with bit 0.
        s_DATA_STATE.set(0);
        s_DATA_STATE.set(3);

        s_BEAN_STATE.set(4);

        s_FWD_BEAN_STATE.set(1);
        s_FWD_BEAN_STATE.set(4);

        s_INC_BEAN_STATE.set(2);
        s_INC_BEAN_STATE.set(4);
    }

    private static final String UNKNOWN_ACTION = "Could not find or create Action: ";
    private static final String NOT_INIT_ELEMENT = "Could not find or create Element: ";
    private static final String ORIG_MSG = "\n   Original Message: ";
}
