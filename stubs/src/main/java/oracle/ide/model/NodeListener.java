// Stand-in for the IDE host: told when nodes of a registered type are opened.
package oracle.ide.model;

public abstract class NodeListener
{
  public void nodeOpened(NodeEvent event)
  {
  }
}
