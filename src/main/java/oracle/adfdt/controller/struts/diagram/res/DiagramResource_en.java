/*
 * Inherits contents and getContents from DiagramResource, so lookups for an English locale return
 * exactly the default strings.
 */
package oracle.adfdt.controller.struts.diagram.res;

public class DiagramResource_en extends DiagramResource {

  
}
