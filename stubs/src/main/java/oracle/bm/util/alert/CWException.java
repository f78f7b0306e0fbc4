// Stand-in for the IDE host: the diagrammer's checked exception.
package oracle.bm.util.alert;

public class CWException extends Exception
{
  public CWException(String message)
  {
    super(message);
  }
}
