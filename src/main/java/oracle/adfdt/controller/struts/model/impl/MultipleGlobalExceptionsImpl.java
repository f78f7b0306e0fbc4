package oracle.adfdt.controller.struts.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.struts.model.GlobalExceptions;
import oracle.adfdt.controller.struts.model.StrutsException;

/**
 * Class MultipleGlobalExceptionsImpl contains several instances of GlobalExceptions objects  
 * from multiple configuration that are represented as a single instance
 * of GlobalExceptions. Only the 1-st instance of GlobalExceptions in the list of GlobalExceptions
 * supplies the element and XML model of this object. Helper methods
 * process all specified GlobalExceptions simultaneously. 
 *
 */
public class MultipleGlobalExceptionsImpl extends GlobalExceptionsImpl
{
    
    /**
     * Holds the caller's list, not a copy; each entry must be a GlobalExceptions.
     */
    private List _exceptions;
    
    public MultipleGlobalExceptionsImpl(List exceptions)
    {
        super();
        // Empty is rejected as well, because the element and model below come from index 0.
        if (exceptions == null || exceptions.isEmpty())
        {
            throw new IllegalArgumentException("null exceptions");
        }
        _exceptions = exceptions;

        // _exceptions has at least one element
        setElement(getFirstGlobalExceptions().getElement());
        setXmlModel(getFirstGlobalExceptions().getXmlModel());
    }

    /**
     * Returns the instance of the <b>exception</b> element 
     * that is keyed with the specified <i>key</i>
     * or null if no <b>exception</b> can be found.
     * Helper method, search the <i>exception</i> in all
     * <b>GlobalExceptions</b> collections; the last match is returned.
     * @param key
     * @return StrutsException
     */
    @Override
    public StrutsException findException(String key)
    {
        // All lists are searched and a later hit replaces an earlier one; with key "k" in lists 1
        // and 2, list 2's exception is returned.
        Iterator iter = _exceptions.iterator();
        StrutsException ex = null;
        StrutsException ex1 = null;
        while (iter.hasNext())
        {
            ex1 = ((GlobalExceptions)iter.next()).findException(key);
            if (ex1 != null)
                ex = ex1;
        }
        return ex;
    }

    /**
     * Returns the unmodifiable list of all <b>exception</b> subelements 
     * across all <b>GlobalExceptions</b> lists
     * or null if no <b>exception</b> subelements exist.
     * @return List of StrutsExceptions
     */
    @Override
    public List findExceptions()
    {
        Iterator iter = _exceptions.iterator();
        List exl;
        ArrayList all = new ArrayList();
        while (iter.hasNext())
        {
            // Null results are skipped; exceptions keep list order.
            exl = ((GlobalExceptions)iter.next()).findExceptions();
            if (exl != null)
                all.addAll(exl);
        }
        if (all.size() > 0)
        {
            return Collections.unmodifiableList(all);
        }
        return null;
    }

    /**
     * Removes first specified <b>exception</b>
     * that is equal to the specified <i>StrutsException</i> 
     * from any oracle.adfdt.controller.struts model objects.
     * @param exception - the <b>exception</b> subelement to remove
     * @return true if exception was removed
     */
    @Override
    public boolean removeException(StrutsException exception)
    {
        Iterator iter = _exceptions.iterator();
        boolean success = false;
        while (iter.hasNext())
        {
            // Stops at the first GlobalExceptions reporting a removal; an equal exception in a
            // later one remains.
            if (((GlobalExceptions)iter.next()).removeException(exception))
            {
                success = true;
                break;
            }
        }
        return success;
    }
    
    
    /**
     * Removes the specified <b>exception</b>
     * that matches the specified Key
     * from any oracle.adfdt.controller.struts navigation model objects.
     */
    @Override
    public boolean removeException(String key)
    {
        // Targets the match from the last list holding the key, while the loop above tries lists
        // from the first; with no match, null is passed on.
        return removeException(findException(key));
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //                           PRIVATE                                     //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Retrieve the first GlobalExceptionsImpl subelement in the list.
     * @return GlobalExceptionsImpl
     */
    private GlobalExceptionsImpl getFirstGlobalExceptions()
    {
        // A first entry that is not a GlobalExceptionsImpl fails here with ClassCastException.
        return (GlobalExceptionsImpl)_exceptions.get(0);
    }

}
