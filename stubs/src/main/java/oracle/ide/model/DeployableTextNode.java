// Stand-in for the IDE host: a text node that is part of what a project deploys.
package oracle.ide.model;

public class DeployableTextNode extends TextNode
{
}
