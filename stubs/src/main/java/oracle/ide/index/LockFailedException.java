// Stand-in for the IDE host: thrown when an index cannot be locked.
package oracle.ide.index;

public class LockFailedException extends Exception
{
  public LockFailedException(String message)
  {
    super(message);
  }
}
