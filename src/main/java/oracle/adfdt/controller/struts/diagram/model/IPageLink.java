package oracle.adfdt.controller.struts.diagram.model;

/**
 * A link in a page to another page or action; an included link comes from an included page.
 */
public interface IPageLink
{
  boolean isIncluded();

  void setIncluded(boolean included);
}
