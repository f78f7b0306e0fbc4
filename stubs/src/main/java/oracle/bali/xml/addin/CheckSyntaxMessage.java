// Stand-in for the IDE host: one error or warning of a syntax check, with its 1-based line and column.
package oracle.bali.xml.addin;

public class CheckSyntaxMessage
{
  public CheckSyntaxMessage(String shortDescription, int lineNumber, int columnNumber)
  {
    _shortDescription = shortDescription;
    _lineNumber = lineNumber;
    _columnNumber = columnNumber;
  }

  public String getShortDescription()
  {
    return _shortDescription;
  }

  public int getLineNumber()
  {
    return _lineNumber;
  }

  public int getColumnNumber()
  {
    return _columnNumber;
  }

  public String toString()
  {
    return _lineNumber + ":" + _columnNumber + ": " + _shortDescription;
  }

  private final String _shortDescription;
  private final int _lineNumber;
  private final int _columnNumber;
}
