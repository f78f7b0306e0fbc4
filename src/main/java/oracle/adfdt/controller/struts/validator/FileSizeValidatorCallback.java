/*
 * Warns on a file size attribute whose value ModelUtils.validateFileSize rejects, reporting the
 * message that method returns.
 */
package oracle.adfdt.controller.struts.validator;

import oracle.adfdt.controller.struts.model.ModelUtils;

import org.w3c.dom.Attr;
import org.xml.sax.ErrorHandler;

/**
 *  Callback for file size attributes.
 */
public class FileSizeValidatorCallback extends StrutsValidatorCallback
{ 
  public void validateAttribute(Attr attr, ErrorHandler eh)
  {
    String warning = ModelUtils.validateFileSize( attr.getNodeValue() );
    if ( warning != null )
    {
      warning( eh, 0, warning, attr);
    }
  }
}
