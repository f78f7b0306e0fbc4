package oracle.adfdt.controller.struts.model.impl;

import java.util.List;

import oracle.adfdt.controller.struts.model.SetProperty;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * Base for elements that may own set-property children; each child is identified by its property
 * attribute.
 */
public abstract class PropertyHolder extends BaseElement
{

    public PropertyHolder(XmlModel xmlModel, Element propertyHolder)
    {
        super(xmlModel, propertyHolder);
    }

    /**
     * Adds a <b>set-property</b> subelement with 
     * given <b>property</b> and <b>value</b>.
     * Returns null if the subelement could not be added.
     * @return SetProperty
     */
    public SetProperty addSetProperty(String property, String value)
    {
        // Attributes are given as name/value pairs: property first, then value.
        Element setProperty = 
            addChild("set-property", "property", property, "value", value);
        // A null element from addChild becomes a null result, not an exception.
        if (setProperty != null)
            return new SetPropertyImpl(getXmlModel(), setProperty);
        else
        {
            //problems adding <set-property>
            return null;
        }
    }

    /**
     * Create <b>set-property</b> subelement with 
     * given <b>property</b> and <b>value</b> without adding it.
     * Returns null if the subelement could not be created.
     * @return SetProperty
     */
    public SetProperty createSetProperty(String property, String value)
    {
        Element setProperty = 
            createChild("set-property", "property", property, "value", value);
        if (setProperty != null)
            return new SetPropertyImpl(getXmlModel(), setProperty);
        else
        {
            //problems creating <set-property>
            return null;
        }
    }

    /**
     * Find <b>set-property</b> subelement with 
     * given <b>property</b>.
     * Returns null if no <b>set-property</b> subelement matches
     * @return SetProperty
     */
    public SetProperty findSetProperty(String property)
    {
        Element el = findElement("set-property", "property", property);
        if (el != null)
        {
            return new SetPropertyImpl(getXmlModel(), el);
        }
        return null;
    }
    
    /** 
     *  Returns the list of all <b>set-property</b> 
     *  subelements.
     *  @return List of SetProperty
     */
    public List findSetProperties()
    {
        // A new ListOfNodes is built on every call, over this element's set-property children as
        // SetPropertyImpl.
        return new ListOfNodes(getXmlModel(), getElement(), "set-property", SetPropertyImpl.class);
    }
    
    /**
     * Remove the <b>set-property</b>
     * of the current element
     * that matches the specified <i>Property</i>.
     * @param property - the <i>Property</i> to remove.
     * @return true if the <b>set-property</b> was found and removed
     */
    public boolean removeSetProperty(String property)
    {
        // With no matching property, findSetProperty gives null and the overload below returns
        // false.
        return removeSetProperty(findSetProperty(property));
    }
    /**
     * Remove the specified <b>set-property</b>
     * of the current element
     * that is equal to <i>setProperty</i>.
     * @param setProperty - the <i>SetProperty</i> to remove.
     * @return true if setProperty was found and removed
     */
    public boolean removeSetProperty(SetProperty setProperty)
    {
        // A null argument returns false instead of reaching removeChild.
        if (setProperty != null)
            return removeChild(setProperty.getElement());
        return false;
    }

}
