package oracle.adfdt.controller.struts.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.DataSources;
import oracle.adfdt.controller.struts.model.FormBeans;
import oracle.adfdt.controller.struts.model.GlobalExceptions;
import oracle.adfdt.controller.struts.model.GlobalForwards;
import oracle.adfdt.controller.struts.model.MessageResources;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.PlugIn;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

/**
 * Class MultipleStrutsConfigImpl contains several instances of StrutsConfig objects  
 * from multiple configuration that are represented as a single instance of StrutsConfig.
 * 
 * Only the 1-st instance of StrutsConfig in the list is used to 
 * create missing elements.
 * Helper methods process all specified StrutsConfig simultaneously. 
 *
 */
public class MultipleStrutsConfigImpl extends StrutsConfigImpl
{
    
    /**
     * Filled only by the constructor; getFirstStrutsConfig reads index 0.
     */
    private ArrayList _strutsConfigs;
    
    public MultipleStrutsConfigImpl(Project project, StrutsConfigNode configNode, List configs)
    {
        super();
        // Only the project is checked; it is needed to resolve every node's XML context below.
        if (project == null)
        {
            throw new IllegalArgumentException("null Project");
        }
        
        XmlModel model;
        // This model from configNode is used only when configs is null or has at most one element;
        // the multi-config branch replaces it.
        JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(configNode, project);
        model = xmlContext.getModel();
        
        // An empty or one-element configs list is not read here: configNode alone supplies the
        // single config, and its root may be null.
        if (configs == null || configs.size() <= 1)
        {
            _strutsConfigs = new ArrayList(1);
            _strutsConfigs.add(new StrutsConfigImpl(model, ModelUtils.findStrutsConfigElement(model)));
        }
        else if (configs.size() > 1)
        {
            _strutsConfigs = new ArrayList(configs.size());
            Iterator iter = configs.iterator();
            StrutsConfigNode node;
            StrutsConfigNode firstNode = null;
            Element root;
            while(iter.hasNext())
            {
                node = (StrutsConfigNode)iter.next();
                // Remembers the first node so the fallback below can still build a config when no
                // node has a root.
                if (firstNode == null)
                    firstNode = node;
                model = JDevXmlContext.getXmlContext(node, project).getModel();
                root = ModelUtils.findStrutsConfigElement(model);
                // Nodes without a struts-config root are skipped, so positions here need not match
                // positions in configs; with three nodes and the second lacking a root, the third
                // node's config sits at index 1.
                if (root != null)
                {
                    model = JDevXmlContext.getXmlContext(node, project).getModel();
                    _strutsConfigs.add(new StrutsConfigImpl(model, root));
                }
            }
            if (_strutsConfigs.size() == 0)
            {
                // no node has a struts-config root; fall back to the first node
                model = JDevXmlContext.getXmlContext(firstNode, project).getModel();
                // The null root keeps one entry in the list so getFirstStrutsConfig has an index 0
                // to read.
                _strutsConfigs.add(new StrutsConfigImpl(model, null));
            }
        }
        
        // Element and model come from the first kept config: configNode's in the single case,
        // otherwise the first node with a root, or the fallback.
        setElement(getFirstStrutsConfig().getElement());
        setXmlModel(getFirstStrutsConfig().getXmlModel());
    }

    /**
     * Returns the combined <b>DataSources</b> of all StrutsConfig objects.
     * If no <b>data-sources</b> element exists the <b>data-sources</b>
     * of the first StrutsConfig is returned.
     * @return DataSources
     */
    @Override
    public DataSources getDataSources()
    {
        DataSources ds = findDataSources();
        if (ds != null)
        {
            return ds;
        }
        // The single-entry wrapper keeps the return type the same as findDataSources, so callers
        // see one kind of object either way.
        ArrayList dsl = new ArrayList(1);
        dsl.add(getFirstStrutsConfig().getDataSources());
        return new MultipleDataSourcesImpl(dsl);
    }

    /**
     * Search for and returns list of non-empty DataSources.
     * If no <b>data-sources</b> element exists returns null
     * @return DataSources
     */
    @Override
    public DataSources findDataSources()
    {
        // Configs without data-sources are left out, so the wrapper's first entry is the first
        // config that has one, not necessarily index 0.
        ArrayList dsl = new ArrayList();
        Iterator iter = _strutsConfigs.iterator();
        DataSources ds;
        
        while (iter.hasNext())
        {
            ds = ((StrutsConfig)iter.next()).findDataSources();
            if (ds != null)
                dsl.add(ds);
        }
        
        if (dsl.size() > 0)
            return new MultipleDataSourcesImpl(dsl);
        
        return null;
    }

    /**
     * Removes <b>data-sources</b> from all StrutsConfig objects in the list
     * @return true if <b>data-sources</b> was found and removed
     */
    @Override
    public boolean removeDataSources()
    {
        Iterator iter = _strutsConfigs.iterator();
        boolean success = false;
        
        // Unlike the other remove methods this loop does not stop at the first success:
        // data-sources is removed from every config, and true means at least one removal.
        while (iter.hasNext())
        {
            if (((StrutsConfig)iter.next()).removeDataSources())
            {
                success = true;
            }
        }
        
        return success;
    }

    /**
     * Returns the combined <b>FormBeans</b> of all StrutsConfig objects.
     * If no <b>form-beans</b> element exists the <b>form-beans</b>
     * of the first StrutsConfig is wrapped in a new
     * <b>MultipleFormBeansImpl</b> and returned.
     * @return FormBeans
     */
    @Override
    public FormBeans getFormBeans()
    {
        FormBeans fb = findFormBeans();
        if (fb != null)
        {
            return fb;
        }
        // Same single-entry wrapping as getDataSources; the first config's form-beans becomes the
        // wrapper's element and model.
        ArrayList fbl = new ArrayList(1);
        fbl.add(getFirstStrutsConfig().getFormBeans());
        return new MultipleFormBeansImpl(fbl);
    }

    /**
     * Search for and returns list of non-empty FormBeans.
     * @return FormBeans
     */
    @Override
    public FormBeans findFormBeans()
    {
        // Only configs that return form-beans are wrapped, in config order.
        ArrayList fbl = new ArrayList();
        Iterator iter = _strutsConfigs.iterator();
        FormBeans fb;
        
        while (iter.hasNext())
        {
            fb = ((StrutsConfig)iter.next()).findFormBeans();
            if (fb != null)
                fbl.add(fb);
        }
        
        // Non-empty here, which the MultipleFormBeansImpl constructor requires.
        if (fbl.size() > 0)
            return new MultipleFormBeansImpl(fbl);
        
        return null;
    }

    /**
     * Removes <b>form-beans</b> from the first StrutsConfig in the list that has it
     * @return true if <b>form-beans</b> was found and removed
     */
    @Override
    public boolean removeFormBeans()
    {
        Iterator iter = _strutsConfigs.iterator();
        boolean success = false;
        
        while (iter.hasNext())
        {
            // Stops at the first config that removes form-beans; later configs keep theirs.
            if (((StrutsConfig)iter.next()).removeFormBeans())
            {
                success = true;
                break;
            }
        }
        
        return success;
    }

    /**
     * Returns the combined <b>GlobalExceptions</b> of all StrutsConfig objects.
     * If no <b>global-exceptions</b> element exists the 
     * <b>global-exceptions</b> of the first StrutsConfig is wrapped in a new
     * <b>MultipleGlobalExceptionsImpl</b> and returned.
     * @return GlobalExceptions
     */
    @Override
    public GlobalExceptions getGlobalExceptions()
    {
        GlobalExceptions ge = findGlobalExceptions();
        if (ge != null)
        {
            return ge;
        }
        ArrayList gel = new ArrayList(1);
        gel.add(getFirstStrutsConfig().getGlobalExceptions());
        return new MultipleGlobalExceptionsImpl(gel);
    }

    /**
     * Search for and returns the combined non-empty GlobalExceptions.
     * If no <b>global-exceptions</b> element exists returns null
     * @return GlobalExceptions
     */
    @Override
    public GlobalExceptions findGlobalExceptions()
    {
        ArrayList gel = new ArrayList();
        Iterator iter = _strutsConfigs.iterator();
        GlobalExceptions ge;
        
        while (iter.hasNext())
        {
            ge = ((StrutsConfig)iter.next()).findGlobalExceptions();
            if (ge != null)
                gel.add(ge);
        }
        
        // The list is non-empty here, as the MultipleGlobalExceptionsImpl constructor requires.
        if (gel.size() > 0)
            return new MultipleGlobalExceptionsImpl(gel);
        
        return null;
    }

    /**
     * Removes <b>global-exceptions</b> from the first StrutsConfig in the list that has it
     * @return true if <b>global-exceptions</b> was found and removed
     */
    @Override
    public boolean removeGlobalExceptions()
    {
        Iterator iter = _strutsConfigs.iterator();
        boolean success = false;
        
        while (iter.hasNext())
        {
            // Removes from one config only; configs after the first success are not visited.
            if (((StrutsConfig)iter.next()).removeGlobalExceptions())
            {
                success = true;
                break;
            }
        }
        
        return success;
    }

    /**
     * Returns the combined <b>GlobalForwards</b> of all StrutsConfig objects.
     * If no <b>global-forwards</b> element exists the 
     * <b>global-forwards</b> of the first StrutsConfig is wrapped in a new
     * <b>MultipleGlobalForwardsImpl</b> and returned.
     * @return GlobalForwards
     */
    @Override
    public GlobalForwards getGlobalForwards()
    {
        GlobalForwards gf = findGlobalForwards();
        if (gf != null)
        {
            return gf;
        }
        ArrayList gfl = new ArrayList(1);
        gfl.add(getFirstStrutsConfig().getGlobalForwards());
        return new MultipleGlobalForwardsImpl(gfl);
    }

    /**
     * Search for and returns the combined non-empty GlobalForwards.
     * If no <b>global-forwards</b> element exists returns null
     * @return GlobalForwards
     */
    @Override
    public GlobalForwards findGlobalForwards()
    {
        ArrayList gfl = new ArrayList();
        Iterator iter = _strutsConfigs.iterator();
        GlobalForwards gf;
        
        while (iter.hasNext())
        {
            gf = ((StrutsConfig)iter.next()).findGlobalForwards();
            if (gf != null)
                gfl.add(gf);
        }
        
        // Non-empty here, as the MultipleGlobalForwardsImpl constructor requires.
        if (gfl.size() > 0)
            return new MultipleGlobalForwardsImpl(gfl);
        
        return null;
    }

    /**
     * Removes <b>global-forwards</b> from the first StrutsConfig
     * in the list that has it
     * @return true if <b>global-forwards</b> was found and removed
     */
    @Override
    public boolean removeGlobalForwards()
    {
        Iterator iter = _strutsConfigs.iterator();
        boolean success = false;
        
        while (iter.hasNext())
        {
            // Only the first config that removes global-forwards is changed.
            if (((StrutsConfig)iter.next()).removeGlobalForwards())
            {
                success = true;
                break;
            }
        }
        
        return success;
    }

    /**
     * Returns the combined <b>ActionMappings</b> of all StrutsConfig objects
     * contained in the array list _strutsConfigs.
     * If no <b>action-mappings</b> element exists the <b>action-mappings</b>
     * of the first StrutsConfig is wrapped in a new
     * MultipleActionMappingsImpl and returned.
     * @return ActionMappings
     */
    @Override
    public ActionMappings getActionMappings()
    {
        ActionMappings am = findActionMappings();
        if (am != null)
        {
            return am;
        }
        ArrayList aml = new ArrayList(1);
        aml.add(getFirstStrutsConfig().getActionMappings());
        return new MultipleActionMappingsImpl(aml);
    }

    /**
     * Search for and returns the combined non-empty ActionMappings.
     * If no <b>action-mappings</b> element exists returns null
     * @return ActionMappings
     */
    @Override
    public ActionMappings findActionMappings()
    {
        // Configs lacking action-mappings are skipped; order follows _strutsConfigs.
        ArrayList aml = new ArrayList();
        Iterator iter = _strutsConfigs.iterator();
        ActionMappings am;
        
        while (iter.hasNext())
        {
            am = ((StrutsConfig)iter.next()).findActionMappings();
            if (am != null)
                aml.add(am);
        }
        
        if (aml.size() > 0)
            return new MultipleActionMappingsImpl(aml);
        
        return null;
    }

    /**
     * Removes <b>action-mappings</b> from the first StrutsConfig
     * in the list that has it
     * @return true if <b>action-mappings</b> was found and removed
     */
    @Override
    public boolean removeActionMappings()
    {
        Iterator iter = _strutsConfigs.iterator();
        boolean success = false;
        
        while (iter.hasNext())
        {
            // Stops at the first success, like the other single-element removals.
            if (((StrutsConfig)iter.next()).removeActionMappings())
            {
                success = true;
                break;
            }
        }
        
        return success;
    }

    /**
     * Returns the instance of the <b>message-resource</b> element 
     * that has the specified <i>parameter</i> 
     * or null if no message-resource can be found.
     * Helper method, search the <i>parameter</i> in all
     * <b>message-resources</b> elements; the last match is returned.
     * @return MessageResource
     */
    @Override
    public MessageResources findMessageResources(String parameter)
    {
        // With the parameter in configs 0 and 2, the one from config 2 is returned.
        Iterator iter = _strutsConfigs.iterator();
        MessageResources m = null;
        MessageResources m1 = null;
        while (iter.hasNext())
        {
            m1 = ((StrutsConfig)iter.next()).findMessageResources(parameter);
            if (m1 != null)
                m = m1;
        }
        return m;
    }

    /**
     * Returns the unmodifiable list of all message-resources subelements 
     * across all <b>StrutsConfig</b> objects  in the array list 
     * or null if no <b>message-resources</b> subelements exist.
     * @return List of MessageResources
     */
    @Override
    public List findMessageResources()
    {
        Iterator iter = _strutsConfigs.iterator();
        List mrl;
        ArrayList all = new ArrayList();
        while (iter.hasNext())
        {
            // Null results are skipped; the combined list follows config order.
            mrl = ((StrutsConfig)iter.next()).findMessageResources();
            if (mrl != null)
                all.addAll(mrl);
        }
        if (all.size() > 0)
        {
            return Collections.unmodifiableList(all);
        }
        return null;
    }

    /**
     * Removes the <b>message-resources</b> with the
     * given <i>parameter</i> from the first StrutsConfig
     * in the array list that contains it
     * @return true if <b>parameter</b> was removed
     */
    @Override
    public boolean removeMessageResources(String parameter)
    {
        // Targets the match from the last config holding the parameter; with no match, null is
        // passed to each config's removeMessageResources.
        return removeMessageResources(findMessageResources(parameter));
    }

    /**
     * Removes the specified <b>message-resources</b> that
     * is equal to <i>messageResources</i> from the first 
     * StrutsConfig in the array list that contains it
     * @param messageResources - the <i>message-resources</i> to remove
     * @return true if messageResources was found and removed
     */
    @Override
    public boolean removeMessageResources(MessageResources messageResources)
    {
        Iterator iter = _strutsConfigs.iterator();
        boolean success = false;
        
        while (iter.hasNext())
        {
            // Configs are tried from the first, and the loop ends at the first one that removes
            // it.
            if (((StrutsConfig)iter.next()).removeMessageResources(messageResources))
            {
                success = true;
                break;
            }
        }
        
        return success;
    }

    /**
     * Removes the specified <b>plug-in</b> that is
     * equal to <i>plugIn</i> from the first StrutsConfig
     * in the array list that contains it
     * @param plugIn - the <b>plug-in</b> to remove.
     * @return true if plugIn was found and removed
     */
    @Override
    public boolean removePlugIn(PlugIn plugIn)
    {
        Iterator iter = _strutsConfigs.iterator();
        boolean success = false;
        
        while (iter.hasNext())
        {
            // Ends at the first config reporting a removal; an equal plug-in in a later config is
            // kept.
            if (((StrutsConfig)iter.next()).removePlugIn(plugIn))
            {
                success = true;
                break;
            }
        }
        
        return success;
    }

    /**
     *  Returns the unmodifiable list of all <b>plug-in</b> 
     *  subelements in all StrutsConfig objects in the array list
     *  or null if no <b>plug-in</b> subelements exist.
     *  @return List of PlugIn
     */
    @Override
    public List findPlugIns()
    {
        Iterator iter = _strutsConfigs.iterator();
        List pl;
        ArrayList all = new ArrayList();
        while (iter.hasNext())
        {
            // Configs returning null add nothing; plug-ins keep config order.
            pl = ((StrutsConfig)iter.next()).findPlugIns();
            if (pl != null)
                all.addAll(pl);
        }
        if (all.size() > 0)
        {
            return Collections.unmodifiableList(all);
        }
        return null;
    }
    
    
    ///////////////////////////////////////////////////////////////////////////
    //                           PRIVATE                                     //
    ///////////////////////////////////////////////////////////////////////////
    private StrutsConfigImpl getFirstStrutsConfig()
    {
        // Entries are always StrutsConfigImpl, as the constructor builds them, so this cast holds.
        return (StrutsConfigImpl)_strutsConfigs.get(0);
    }
}
