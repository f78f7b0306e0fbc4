package oracle.adfdt.controller;

/**
 * Constants shared by the page flow controllers. StrutsConstants extends it with the Struts ones,
 * and the diagram registry resolves its absolute image paths through this interface's class
 * loader.
 */
public interface PageFlowConstants
{
}
