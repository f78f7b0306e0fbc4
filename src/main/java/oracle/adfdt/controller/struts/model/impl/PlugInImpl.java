package oracle.adfdt.controller.struts.model.impl;

import oracle.adfdt.controller.struts.model.PlugIn;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * Wraps a plug-in element; set-property children are handled by PropertyHolder.
 */
public class PlugInImpl extends PropertyHolder implements PlugIn
{

    /**
     * The element is passed to PropertyHolder, which hands it on to BaseElement.
     */
    public PlugInImpl(XmlModel xmlModel, Element plugIn)
    {
        super(xmlModel, plugIn);
    }

    /**
     * Returns the value of the <b>className</b> attribute of <b>plug-in</b>
     * @return String className
     */
    @Override
    public String getClassName()
    {
        return getAttr("className");
    }
    
    /**
     * Sets the value of the <b>className</b> attribute of <b>plug-in</b>
     */
    @Override
    public void setClassName(String className)
    {
        setAttr("className", className);
    }
}
