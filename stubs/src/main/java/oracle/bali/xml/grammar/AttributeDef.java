// Stand-in for the IDE host: a grammar's definition of an attribute (none are modelled here).
package oracle.bali.xml.grammar;

public class AttributeDef
{
}
