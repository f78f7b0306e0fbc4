package oracle.adfdt.controller.struts.validator;

import java.util.List;
import java.util.Map;

import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 *  This callback is responsible for validating the message resources
 *  element.  It calls ModelUtils to do the actual work, checking the
 *  key attribute of this element against the other message-resources
 *  elements, and reports whether it is valid.
 */
public class MessageResourcesValidatorCallback extends StrutsValidatorCallback
{
  /**
   * The message-resources list is cached under "resources". Boolean.TRUE marks a config with none,
   * and later elements then return without validating; the first such element is still validated
   * with a null list.
   */
  public void validateElement(Element e, ErrorHandler eh)
  {
    Map cache = getCache();

    List siblings = null;
    
    if ( cache != null )
    {
      Object mr = cache.get("resources");
      if (mr != null)
      {
        if ( mr instanceof Boolean )
        {
          return;
        }
        siblings = (List)mr;
      }
      else
      {
        StrutsConfig config =
                           getStrutsConfig();

        siblings = config.findMessageResources();
        if ( siblings == null )
        {
          cache.put("resources", Boolean.TRUE);
        }
        else
        {
          cache.put("resources", siblings);
        }
    }
    }
    else
    {
      StrutsConfig config = getStrutsConfig();
      siblings = config.findMessageResources();    
    }

    // The key is read without a namespace; under DOM, an absent attribute yields an empty string,
    // not null.
    String key = e.getAttributeNS(null, "key");
    
    String warning = 
      ModelUtils.validateMessageResources( siblings, e, key );    

    if (warning != null)
    {      
      warning(eh, 0, warning, e);
    }
  }
}
