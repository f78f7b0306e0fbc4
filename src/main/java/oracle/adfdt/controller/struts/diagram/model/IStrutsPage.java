package oracle.adfdt.controller.struts.diagram.model;

/**
 * A diagram component that stands for a page, which may be a Tiles definition.
 */
public interface IStrutsPage
{
  boolean isTilesDefinition();
}
