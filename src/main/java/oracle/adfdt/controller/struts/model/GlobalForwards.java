package oracle.adfdt.controller.struts.model;

import oracle.adfdt.controller.struts.model.attr.IdAttribute;
import oracle.adfdt.controller.struts.model.attr.TypeAttribute;

/**
 * The &lt;global-forwards&gt; element; its 'type' is that of the element itself, not of its
 * forwards.
 */
public interface GlobalForwards
  extends DOMElementHolder,
          IdAttribute,
          TypeAttribute,
          ForwardHolder
{
}
