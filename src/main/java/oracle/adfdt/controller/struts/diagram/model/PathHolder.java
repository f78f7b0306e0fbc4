package oracle.adfdt.controller.struts.diagram.model;

/**
 * A diagram component with a path (action path, page path, forward path).
 */
public interface PathHolder
{
  String getPath();

  void setPath(String path);
}
