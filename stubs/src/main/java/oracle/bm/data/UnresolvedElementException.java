// Stand-in for the IDE host: thrown when an element reference cannot be resolved to its element.
package oracle.bm.data;

public class UnresolvedElementException extends Exception
{
  public UnresolvedElementException(String message)
  {
    super(message);
  }
}
