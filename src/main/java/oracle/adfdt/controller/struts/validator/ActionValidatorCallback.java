/*
 * Validates <action> elements. It warns when none of type, forward or include is given, or when
 * ModelUtils rejects their combination, and then lets the parent class warn when another action
 * has the same path. Sibling actions come from the config's action mappings and, when a cache is
 * available, are stored under "actions" for reuse by later elements.
 */
package oracle.adfdt.controller.struts.validator;

import java.util.List;
import java.util.Map;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.model.impl.ActionImpl;
import oracle.adfdt.controller.struts.prop.ValidationArb;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.util.ModelUtil;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 *  Callback for the <action> element.
 */
public class ActionValidatorCallback extends UniqueAttrValidatorCallback
{
  protected String getAttributeValue(XmlModel m, Element e)
  {
    Action action = new ActionImpl(m, e);
    return action.getPath();
  }

  protected List getSiblings(StrutsConfig s)
  {
    Map cache = getCache();
    if ( cache != null )
    {
      // look for cached value      
      Object actions = cache.get("actions");
      if ( actions != null )
      {
        // A Boolean.TRUE entry records that the config has no action mappings, so later elements
        // skip both the lookup and the uniqueness check.
        if (actions instanceof Boolean) // if marker put there by earlier element, bail
        {
          return null;
        }
        
        return  (List)actions;          // return cached value
      }
      
      ActionMappings am = s.findActionMappings();
      if ( am != null )
      {
        // If findActions returns null, nothing is cached and the next element looks it up again;
        // only a missing ActionMappings is stored as the marker.
        actions = am.findActions();

        if (actions != null)
        {
          cache.put( "actions", actions );            
        }
      
        return (List)actions;        
      }
      
      cache.put( "actions", Boolean.TRUE );
      return null;
    }
    
    // Without a cache, every call reads the action list from the config again.
    ActionMappings am = s.findActionMappings();
    if (am != null)
    {
      return am.findActions();
    }
    return null;  
  }

  protected String getUniqueAttrException(XmlModel m, Element e)
  {
    return ValidationArb.getString(ValidationArb.UNIQUE_PATH);
  }
  
  public void validateElement(Element e, ErrorHandler eh)
  {
    XmlModel model = getXmlModel();
    if ( model != null )
    {
      Action action = new ActionImpl( getXmlModel(), e );
      // nullifyIfEmpty turns empty strings into null, so an attribute given as "" counts as absent
      // in the checks below.
      String type =   ModelUtil.nullifyIfEmpty(action.getType());
      String forward = ModelUtil.nullifyIfEmpty(action.getForward());
      String include = ModelUtil.nullifyIfEmpty(action.getInclude());
      
      if ( type == null && 
           forward == null &&
           include == null )
      {
        // One of type, forward or include are required
        warning( eh, 0, 
                 ValidationArb.getString(ValidationArb.EXCLUSIVE_FORWARD_INCLUDE_TYPE),
                 e );
      }
      else
      {
        String warning = 
          ModelUtils.validateActionAttrs( type, forward, include );
        
        if ( warning != null )
        {
          warning( eh, 0, warning, e);
        }
      }
      
      // The path uniqueness check runs after the attribute checks, whether or not they warned.
      super.validateElement( e, eh );
      
      
    }    
  }

}
