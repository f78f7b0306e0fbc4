package oracle.adfdt.controller.struts.validator;

import java.util.List;

import oracle.adfdt.controller.struts.model.DOMElementHolder;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;

/**
 * This warns when another element in the sibling list has the same attribute value as the element
 * being validated. Subclasses supply the value, the sibling list and the message.
 */
public abstract class UniqueAttrValidatorCallback extends StrutsValidatorCallback
{
 /**
  * The unique attribute which will be reported by the callback to
  * partition the sets of Unique elements.
  */
 abstract protected String getAttributeValue(XmlModel m, Element e);

 
 /**
  * This may cache the collections of similar elements.
  */
 abstract protected List getSiblings(StrutsConfig s);

 /*
  * The string which we extract from the string bundle
  */
 abstract protected String getUniqueAttrException(XmlModel m, Element e);

 public void validateElement(Element e, ErrorHandler eh)
 {
   XmlModel model = getXmlModel();
   if ( model != null )
   {           
     String attr = getAttributeValue(model, e);

     // An element whose attribute is unset is never compared.
     if ( !Utils.isDefined( attr ))
     {
       return; // unique attribute is not set
     }
      
      StrutsConfig config = getStrutsConfig();
 
      if (config == null)
      {
        return;
      }
 
     List siblings = getSiblings(config);

     // A null sibling list means there is nothing to compare against.
     if ( siblings == null )
     {
       return;
     }

     int size = siblings.size();     
     
     for (int i = 0; i < size; i++)
     {
       DOMElementHolder d = (DOMElementHolder)siblings.get(i);

       if ( d != null )
       {
        Element sibling = d.getElement();
        // The identity check skips the element itself, so only other elements can cause a warning.
        if ( sibling != e )
        {
          String value = getAttributeValue(model, sibling);
          // Values are compared case-sensitively. One warning is issued per matching sibling, so
          // three elements sharing a value give two warnings on each of them.
          if (value != null && value.equals(attr))
          {
            // This key already exists in another element
            warning(eh, 0, getUniqueAttrException(model, e), e);        
          }
        }       
       }
     }
 }
 }
}
