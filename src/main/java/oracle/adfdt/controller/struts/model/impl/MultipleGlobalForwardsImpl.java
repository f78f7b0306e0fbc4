package oracle.adfdt.controller.struts.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.struts.model.Forward;
import oracle.adfdt.controller.struts.model.GlobalForwards;

/**
 * Class MultipleGlobalForwardsImpl contains several instances of GlobalForwards objects  
 * from multiple configuration that are represented as a single instance
 * of GlobalForwards. Only the 1-st instance of GlobalForwards in the list of GlobalForwards
 * supplies the element and XML model of this object. Helper methods
 * process all specified GlobalForwards simultaneously. 
 *
 */
public class MultipleGlobalForwardsImpl extends GlobalForwardsImpl
{
    
    /**
     * The caller's list is kept as is, not copied; entries must be GlobalForwards.
     */
    private List _forwards;
    
    public MultipleGlobalForwardsImpl(List forwards)
    {
        super();
        // The empty case is rejected alongside null since index 0 supplies the element and model.
        if (forwards == null || forwards.isEmpty())
        {
            throw new IllegalArgumentException("null forwards");
        }
        _forwards = forwards;

        // _forwards has at least one element
        setElement(getFirstGlobalForwards().getElement());
        setXmlModel(getFirstGlobalForwards().getXmlModel());
    }

    /**
     * Returns the instance of the <b>forward</b> element 
     * that is named with the specified <i>name</i>
     * or null if no global forward can be found.
     * Helper method, search the <i>name</i> in all
     * <b>GlobalForwards</b> collections; the last match is returned.
     * @param name
     * @return Forward
     */
    @Override
    public Forward findForward(String name)
    {
        // Every list is searched; the last hit wins, so with "home" in lists 1 and 2 the forward
        // from list 2 is returned.
        Iterator iter = _forwards.iterator();
        Forward f = null;
        Forward f1 = null;
        while (iter.hasNext())
        {
            f1 = ((GlobalForwards)iter.next()).findForward(name);
            if (f1 != null)
                f = f1;
        }
        return f;
    }

    /**
     * Returns the unmodifiable list of all <b>forward</b> subelements 
     * across all <b>GlobalForwards</b> lists
     * or null if no <b>forward</b> subelements exist.
     * @return List of Forwards
     */
    @Override
    public List findForwards()
    {
        Iterator iter = _forwards.iterator();
        List fl;
        ArrayList all = new ArrayList();
        while (iter.hasNext())
        {
            // Null results add nothing; forwards are concatenated in list order.
            fl = ((GlobalForwards)iter.next()).findForwards();
            if (fl != null)
                all.addAll(fl);
        }
        if (all.size() > 0)
        {
            return Collections.unmodifiableList(all);
        }
        return null;
    }

    /**
     * Removes first specified <b>forward</b>
     * that is equal to the specified <i>Forward</i> 
     * from any oracle.adfdt.controller.struts model objects.
     * @param forward - the <b>forward</b> subelement to remove
     * @return true if forward was removed
     */
    @Override
    public boolean removeForward(Forward forward)
    {        
        Iterator iter = _forwards.iterator();
        boolean success = false;
        while (iter.hasNext())
        {
            // Ends at the first GlobalForwards that removes it; an equal forward in a later list
            // is kept.
            if (((GlobalForwards)iter.next()).removeForward(forward))
            {
                success = true;
                break;
            }
        }
        return success;
    }
    
    
    /**
     * Removes the specified <b>forward</b>
     * that matches the specified Name
     * from any oracle.adfdt.controller.struts navigation model objects.
     * @return true if forward was found and removed
     */
    @Override
    public boolean removeForward(String name)
    {
        // The forward found comes from the last list with that name; with no match, null is passed
        // on to removeForward.
        return removeForward(findForward(name));
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //                           PRIVATE                                     //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Retrieve the first GlobalForwardsImpl subelement in the list.
     * @return GlobalForwardsImpl
     */
    private GlobalForwardsImpl getFirstGlobalForwards()
    {
        // Throws ClassCastException if the first entry is not a GlobalForwardsImpl.
        return (GlobalForwardsImpl)_forwards.get(0);
    }

}
