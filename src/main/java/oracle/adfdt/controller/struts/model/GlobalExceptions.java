package oracle.adfdt.controller.struts.model;

import oracle.adfdt.controller.struts.model.attr.IdAttribute;

/**
 * The &lt;global-exceptions&gt; element.
 */
public interface GlobalExceptions
  extends DOMElementHolder,
          IdAttribute,
          ExceptionHolder
{
}
