// Stand-in for the IDE host: the typed content of a page element (nothing more here).
package oracle.jdevimpl.webapp.model.content.dom;

public class GenericNode
{
}
