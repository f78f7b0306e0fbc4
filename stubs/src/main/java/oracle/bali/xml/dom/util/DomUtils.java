// Stand-in for the IDE host: small DOM helpers.
package oracle.bali.xml.dom.util;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class DomUtils
{
  private DomUtils()
  {
  }

  /**
   * The node as an Element, or null when it is not one.
   */
  public static Element asElement(Node node)
  {
    return (node instanceof Element) ? (Element)node : null;
  }
}
