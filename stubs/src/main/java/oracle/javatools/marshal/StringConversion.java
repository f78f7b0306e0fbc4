// Stand-in for the IDE host: marks a bean written as text (toString) and read back through its String constructor.
package oracle.javatools.marshal;

public interface StringConversion
{
}
