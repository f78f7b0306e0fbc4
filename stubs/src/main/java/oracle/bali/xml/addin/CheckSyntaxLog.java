// Stand-in for the IDE host: collects the errors and warnings of a syntax check.
package oracle.bali.xml.addin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xml.sax.SAXParseException;

/**
 * Keeps errors and warnings in two separate lists in the order added, reducing a SAXParseException
 * to its message, line and column.
 */
public class CheckSyntaxLog
{
  public CheckSyntaxLog()
  {
  }

  public void error(String message, int lineNumber, int columnNumber)
  {
    _errors.add(new CheckSyntaxMessage(message, lineNumber, columnNumber));
  }

  public void error(SAXParseException e)
  {
    error(e.getMessage(), e.getLineNumber(), e.getColumnNumber());
  }

  public void warning(String message, int lineNumber, int columnNumber)
  {
    _warnings.add(new CheckSyntaxMessage(message, lineNumber, columnNumber));
  }

  public void warning(SAXParseException e)
  {
    warning(e.getMessage(), e.getLineNumber(), e.getColumnNumber());
  }

  public boolean hasMessages()
  {
    return !_errors.isEmpty() || !_warnings.isEmpty();
  }

  /**
   * The errors, as CheckSyntaxMessages, in the order found.
   */
  public List<CheckSyntaxMessage> getErrors()
  {
    return Collections.unmodifiableList(_errors);
  }

  public List<CheckSyntaxMessage> getWarnings()
  {
    return Collections.unmodifiableList(_warnings);
  }

  private final List<CheckSyntaxMessage> _errors = new ArrayList<>();
  private final List<CheckSyntaxMessage> _warnings = new ArrayList<>();
}
