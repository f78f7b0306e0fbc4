// Stand-in for the IDE host: thrown when an index query fails.
package oracle.ide.index;

public class QueryFailedException extends Exception
{
  public QueryFailedException(String message)
  {
    super(message);
  }
}
