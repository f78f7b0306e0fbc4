/*
 * Model implementation of a page link that stores only the included flag; its id and label are
 * derived, not stored. The id joins the source id, this object's hash code, the destination id and
 * the included flag with "_LINKSEP_" separators, and ends with a "RESERVED" field.
 */
package oracle.adfdt.controller.struts.diagram.model;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.diagram.model.TransitionImplAdapter;

public class StrutsPageTransitionImpl
  extends TransitionImplAdapter
  implements IPageLink
{
    protected Class getComponentClass()
    {
        return StrutsPageTransition.class;
    }

    public String getImageLocation()
    {
        return null;
    }

    public String getToolTip()
    {
        return "";
    }

    public String getId()
    {
        // Recomputed on each call, so the id changes when included is toggled or when either end's
        // id changes.
        return bakeId();
    }

    public String bakeId()
    {

        return ((ModelComponent)getSourceNode()).getId() + 
               "_LINKSEP_" +
               this.hashCode() + 
               "_LINKSEP_" +
               ((ModelComponent)getDestNode()).getId() + 
               "_LINKSEP_" +
               isIncluded() + 
               "_LINKSEP_" +
               "RESERVED";
    }

    /**
     * Ignores its argument, since getId always returns bakeId().
     */
    public void setId(String pId)
    {

    }

    public String getLabel()
    {
        return "";
    }
    
    public void setLabel(String pLabel)
    {
    }

    public boolean isIncluded()
    {
        return mIncluded;
    }
    
    public void setIncluded(boolean pIncluded)
    {
        mIncluded = pIncluded;
    }

    private boolean mIncluded = false;
}
