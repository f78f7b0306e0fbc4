package oracle.adfdt.controller.struts.diagram.model;

/**
 * A diagram component with a name (a forward's name).
 */
public interface NameHolder
{
  String getName();

  void setName(String name);
}
