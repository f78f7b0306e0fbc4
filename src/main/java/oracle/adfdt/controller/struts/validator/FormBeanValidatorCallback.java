/*
 * Warns when two <form-bean> elements in the config share a name, using the parent class's
 * uniqueness check. When a cache is available, the list of form beans is stored under "beans", so
 * it is read from the config only once per cache.
 */
package oracle.adfdt.controller.struts.validator;

import java.util.List;
import java.util.Map;

import oracle.adfdt.controller.struts.model.FormBean;
import oracle.adfdt.controller.struts.model.FormBeans;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.model.impl.FormBeanImpl;
import oracle.adfdt.controller.struts.prop.ValidationArb;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * Callback for the <form-bean> element.
 */
public class FormBeanValidatorCallback extends UniqueAttrValidatorCallback
{
  protected String getAttributeValue(XmlModel m, Element e)
  {
    FormBean f = new FormBeanImpl(m, e);
    return f.getName();
  }

  protected List getSiblings(StrutsConfig s)
  {
    Map cache = getCache();
    if ( cache != null )
    {      
      Object beans = cache.get("beans");
      if (beans != null)
      {
        // Boolean.TRUE marks that the config has no form-beans section, so later elements skip the
        // check without another lookup.
        if ( beans instanceof Boolean )
        {
          return null;
        }
        else
        {
          return (List)beans;
        }  
      }
      
      FormBeans fb = s.findFormBeans();
      if ( fb != null )
      {
        beans = fb.findFormBeans();
        // A null list is not cached, so it is looked up again for the next element.
        if ( beans != null )
        {
          cache.put("beans", beans);      
        } 
        
        return (List)beans;            
      }

      cache.put("beans", Boolean.TRUE);    
      return null;  
    }
    
    FormBeans fb = s.findFormBeans();
    if ( fb != null )
    {
      return fb.findFormBeans();
    }
    return null;
  }

  protected String getUniqueAttrException(XmlModel m, Element e)
  {
    return ValidationArb.getString(ValidationArb.UNIQUE_FORM_BEAN_NAME);
  }
}
