// Stand-in for the IDE host: the content of a page element without child content.
package oracle.jdevimpl.webapp.model.content.dom;

public class LeafElement extends GenericNode
{
}
