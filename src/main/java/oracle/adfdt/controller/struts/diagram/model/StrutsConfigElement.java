package oracle.adfdt.controller.struts.diagram.model;

/**
 * Marks the diagram components (and their impls) kept as elements of struts-config.xml: actions
 * and forwards. Removing or selecting one of them changes or selects the XML.
 */
public interface StrutsConfigElement
{
}
