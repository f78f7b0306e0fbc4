// Stand-in for the IDE host: handles data-binding expressions in attribute values.
package oracle.bali.xml.util;

public interface DatabindingHandler
{
}
