/*
 * An empty English bundle that inherits every key and getContents from ExtensionResources.
 */
package oracle.adfdt.controller.struts;

public class ExtensionResources_en extends ExtensionResources
{

}
