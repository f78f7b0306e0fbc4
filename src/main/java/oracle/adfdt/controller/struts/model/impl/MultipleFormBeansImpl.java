package oracle.adfdt.controller.struts.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.struts.model.FormBean;
import oracle.adfdt.controller.struts.model.FormBeans;

/**
 * Class MultipleFormBeansImpl contains several instances of FormBeans objects  
 * from multiple configuration that are represented as a single instance
 * of FormBeans. Only the 1-st instance of FormBeans in the list of FormBeans
 * supplies the element and XML model of this object. Helper methods
 * process all specified FormBeans simultaneously. 
 *
 */
public class MultipleFormBeansImpl extends FormBeansImpl
{
    
    /**
     * Holds the caller's list, not a copy; entries must be FormBeans.
     */
    private List _formBeans;
    
    public MultipleFormBeansImpl(List formBeans)
    {
        super();
        // Empty is rejected too, since the element and model below are read from index 0.
        if (formBeans == null || formBeans.isEmpty())
        {
            throw new IllegalArgumentException("null form beans");
        }
        _formBeans = formBeans;

        // _formBeans has at least one element
        setElement(getFirstFormBeans().getElement());
        setXmlModel(getFirstFormBeans().getXmlModel());
    }

    /**
     * Returns the instance of the <b>FormBean</b> element 
     * that is named with the specified <i>name</i>
     * or null if no form-bean can be found.
     * Helper method, search the <i>name</i> in all
     * <b>FormBeans</b> collections; the last match is returned.
     * @param name
     * @return FormBean
     */
    @Override
    public FormBean findFormBean(String name)
    {
        // Every list is searched and a later hit overwrites an earlier one; with "a" defined in
        // lists 1 and 3, the bean from list 3 is returned.
        Iterator iter = _formBeans.iterator();
        FormBean fb = null;
        FormBean fb1 = null;
        while (iter.hasNext())
        {
            fb1 = ((FormBeans)iter.next()).findFormBean(name);
            if (fb1 != null)
                fb = fb1;
        }
        return fb;
    }

    /**
     * Returns the unmodifiable list of all <b>FormBean</b> subelements 
     * across all <b>FormBeans</b> lists
     * or null if no <b>FormBean</b> subelements exist.
     * @return List of FormBean
     */
    @Override
    public List findFormBeans()
    {
        Iterator iter = _formBeans.iterator();
        List fbl;
        ArrayList all = new ArrayList();
        while (iter.hasNext())
        {
            // Null results are skipped; beans keep list order, the first FormBeans' beans coming
            // first.
            fbl = ((FormBeans)iter.next()).findFormBeans();
            if (fbl != null)
                all.addAll(fbl);
        }
        if (all.size() > 0)
        {
            return Collections.unmodifiableList(all);
        }
        
        return null;
    }

    /**
     * Removes first specified <b>form-bean</b>
     * that is equal to the specified <i>FormBean</i> 
     * from any oracle.adfdt.controller.struts model objects.
     * @param formBean - the <b>form-bean</b> subelement to remove
     * @return true if formBean was removed
     */
    @Override
    public boolean removeFormBean(FormBean formBean)
    {
        Iterator iter = _formBeans.iterator();
        boolean success = false;
        while (iter.hasNext())
        {
            // Stops at the first FormBeans that reports a removal, so an equal bean held by a
            // later one stays.
            if (((FormBeans)iter.next()).removeFormBean(formBean))
            {
                success = true;
                break;
            }
        }
        return success;
    }
    
    
    /**
     * Removes the specified <b>form-bean</b>
     * that matches the specified Name
     * from any oracle.adfdt.controller.struts navigation model objects.
     * @return true if formBean with such name was removed
     */
    @Override
    public boolean removeFormBean(String name)
    {
        // Targets the bean from the last list with that name; with no match, null is passed on.
        return removeFormBean(findFormBean(name));
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //                           PRIVATE                                     //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Retrieve the first FormBeansImpl subelement in the list.
     * @return FormBeansImpl
     */
    private FormBeansImpl getFirstFormBeans()
    {
        // The first entry must be a FormBeansImpl; any other FormBeans fails here with
        // ClassCastException.
        return (FormBeansImpl)_formBeans.get(0);
    }

}
