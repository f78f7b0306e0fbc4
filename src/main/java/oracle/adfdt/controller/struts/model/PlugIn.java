package oracle.adfdt.controller.struts.model;

import oracle.adfdt.controller.struts.model.attr.ClassNameAttribute;
import oracle.adfdt.controller.struts.model.attr.IdAttribute;

/**
 * The &lt;plug-in&gt; element: a plug-in class, configured by &lt;set-property&gt; children.
 */
public interface PlugIn
  extends DOMElementHolder,
          IdAttribute,
          ClassNameAttribute,
          PropertyHolder
{
}
