// Stand-in for the IDE host: told of changes to an observed node or project.
package oracle.ide.model;

public interface Observer
{
  void update(Object observed, UpdateMessage change);
}
