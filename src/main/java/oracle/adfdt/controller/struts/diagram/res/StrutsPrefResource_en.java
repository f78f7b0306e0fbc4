/*
 * Inherits contents and getContents from StrutsPrefResource, so lookups for an English locale
 * return exactly the default strings.
 */
package oracle.adfdt.controller.struts.diagram.res;

public class StrutsPrefResource_en extends StrutsPrefResource {

  
}
