package oracle.adfdt.controller.struts.prop;

import java.util.List;

import oracle.adfdt.controller.prop.RequiredUniqueProp;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.PropertyHolder;
import oracle.adfdt.controller.struts.model.SetProperty;
import oracle.adfdt.controller.struts.model.impl.ActionImpl;
import oracle.adfdt.controller.struts.model.impl.ControllerImpl;
import oracle.adfdt.controller.struts.model.impl.DataSourceImpl;
import oracle.adfdt.controller.struts.model.impl.FormBeanImpl;
import oracle.adfdt.controller.struts.model.impl.ForwardImpl;
import oracle.adfdt.controller.struts.model.impl.MessageResourcesImpl;
import oracle.adfdt.controller.struts.model.impl.PlugInImpl;
import oracle.adfdt.controller.struts.model.impl.StrutsExceptionImpl;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Validates a set-property's property attribute, requiring it to be non-empty and unique among the
 * set-property children of the same parent. setParent wraps the parent element in the model class
 * for its tag and caches that wrapper's set-property list. getSiblings returns that cached list.
 */
public class SetPropertyProp extends RequiredUniqueProp {
    
    /**
     * This list is only filled by setParent, so getSiblings depends on setParent having run for
     * the current parent.
     */
    private List _siblings;

    public SetPropertyProp() {
        setEmptyAttrException(ValidationArb.getString(ValidationArb.EMPTY_PROPERTY));
        setUniqueAttrException(ValidationArb.getString(ValidationArb.UNIQUE_PROPERTY));
    }

    protected String getAttributeValue(Object sibling) {
        if (sibling != null) {
            return ((SetProperty) sibling).getProperty();
        }
        return null;
    }

    protected void setParent(JDevXmlContext context, Node parent) {
        XmlModel m = context.getModel();
        
        Element e=ModelUtils.asElement(m,parent);
        // A parent that is not an element leaves _siblings unchanged.
        if (e == null) {
            return;
        }
        String tag=ModelUtils.getNodeName(m, e);
        
        PropertyHolder ph = null;
        // The tag picks the wrapper. For example, a parent action element becomes an ActionImpl,
        // and its set-property children become the siblings. Any tag not listed here leaves ph
        // null.
        if (tag.equals("action"))
            ph = new ActionImpl(m,e);
        else if(tag.equals("controller"))
            ph = new ControllerImpl(m,e);
        else if(tag.equals("data-source"))
            ph = new DataSourceImpl(m,e);
        else if(tag.equals("exception"))
            ph = new StrutsExceptionImpl(m,e);
        else if(tag.equals("form-bean"))
            ph = new FormBeanImpl(m,e);
        else if(tag.equals("forward"))
            ph = new ForwardImpl(m,e);
        else if(tag.equals("message-resources"))
            ph = new MessageResourcesImpl(m,e);
        else if(tag.equals("plug-in"))
            ph = new PlugInImpl(m,e);
        // For a tag that is not listed, _siblings keeps whatever an earlier call stored, or null
        // if none did.
        if (ph != null) {
            _siblings=ph.findSetProperties();
        }
        
    }

    protected List getSiblings(JDevXmlContext context) {
        return _siblings;
    }

    protected Element getElement(Object sibling) {
        return ((SetProperty) sibling).getElement();
    }

}
