// Stand-in for the IDE host: one kind of a project's content (nothing is recorded in it here).
package oracle.ide.model;

public class ContentSet
{
}
