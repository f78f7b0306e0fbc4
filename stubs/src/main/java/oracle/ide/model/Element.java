// Stand-in for the IDE host: an object that can be selected and shown (nodes, selections).
package oracle.ide.model;

public interface Element extends Displayable
{
}
