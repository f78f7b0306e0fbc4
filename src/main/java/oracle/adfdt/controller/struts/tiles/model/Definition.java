package oracle.adfdt.controller.struts.tiles.model;

import oracle.adfdt.controller.struts.model.DOMElementHolder;
import oracle.adfdt.controller.struts.model.attr.NameAttribute;
import oracle.adfdt.controller.struts.model.attr.PathAttribute;

/**
 * A Tiles &lt;definition&gt; element: a named page, whose path is its layout.
 */
public interface Definition
  extends DOMElementHolder,
          NameAttribute,
          PathAttribute
{
}
