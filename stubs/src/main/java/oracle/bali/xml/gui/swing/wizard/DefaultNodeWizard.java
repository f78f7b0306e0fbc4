// Stand-in for the IDE host: the wizard that creates a new node at a DOM position; its page provider vetoes bad pages.
package oracle.bali.xml.gui.swing.wizard;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class DefaultNodeWizard
{
  public DefaultNodeWizard()
  {
  }

  /**
   * Sets what the wizard works on: the context, the position and the new node.
   */
  public void init(XmlContext context, DomPosition position, Node node)
  {
    _context = context;
    _position = position;
    _node = node;
  }

  protected DefaultNodeWizardPageProvider createPageProvider()
  {
    return new DefaultNodeWizardPageProvider();
  }

  /**
   * Checks the common page, as pressing Next or Finish does; throws the provider's veto.
   */
  public void validateCommonPage() throws Exception
  {
    if (_provider == null)
    {
      _provider = createPageProvider();
      _provider.setWizard(this);
    }
    _provider.validateCommonPage();
  }

  public XmlContext getContext()
  {
    return _context;
  }

  public DomPosition getDomPosition()
  {
    return _position;
  }

  public Node getNode()
  {
    return _node;
  }

  private XmlContext _context;
  private DomPosition _position;
  private Node _node;
  private DefaultNodeWizardPageProvider _provider;
}
