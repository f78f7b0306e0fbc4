// Stand-in for the IDE host: an extra check run by the syntax check on nodes of a registered class.
package oracle.bali.xml.addin;

import oracle.ide.Context;

import org.w3c.dom.Document;

public interface CheckSyntaxPlugin
{
  public void performCustomValidation(Context ideContext, XMLSourceNode xmlSourceNode,
                                      Document document, CheckSyntaxLog checkSyntaxLog);
}
