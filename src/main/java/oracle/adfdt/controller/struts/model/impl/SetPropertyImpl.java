package oracle.adfdt.controller.struts.model.impl;

import oracle.adfdt.controller.struts.model.SetProperty;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * Wraps one set-property element; both of its values are stored as attributes, property and value,
 * on that element.
 */
public class SetPropertyImpl extends BaseElement implements SetProperty
{

    public SetPropertyImpl(XmlModel xmlModel, Element setProperty)
    {
        super(xmlModel, setProperty);
    }

    /**
     * Returns the value of <b>property</b> attribute.
     * @return String
     */
    @Override
    public String getProperty()
    {
        return getAttr("property");
    }
    
    /**
     * Sets the value of <b>property</b> attribute.
     */
    @Override
    public void setProperty(String property)
    {
        // Renaming the property changes how PropertyHolder.findSetProperty locates this element.
        setAttr("property", property);
    }
    
    /**
     * Returns the value of <b>value</b> attribute.
     * @return String
     */
    @Override
    public String getValue()
    {
        return getAttr("value");        
    }
    
    /**
     * Sets the value of <b>value</b> attribute.
     */
    @Override
    public void setValue(String value)
    {
        setAttr("value", value);        
    }
}
