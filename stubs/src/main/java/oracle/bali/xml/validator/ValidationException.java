// Stand-in for the IDE host: a validation problem found at a node of the DOM.
package oracle.bali.xml.validator;

import org.w3c.dom.Node;
import org.xml.sax.SAXParseException;

public class ValidationException extends SAXParseException
{
  public ValidationException(String message, Node invalidNode)
  {
    super(message, null);
    _invalidNode = invalidNode;
  }

  public Node getInvalidNode()
  {
    return _invalidNode;
  }

  private final transient Node _invalidNode;
}
