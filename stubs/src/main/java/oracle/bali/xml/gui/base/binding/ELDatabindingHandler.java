// Stand-in for the IDE host: the data-binding handler for EL expressions; nothing is done here.
package oracle.bali.xml.gui.base.binding;

import oracle.bali.xml.util.DatabindingHandler;

public class ELDatabindingHandler implements DatabindingHandler
{
  public ELDatabindingHandler()
  {
  }
}
