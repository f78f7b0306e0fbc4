// Stand-in for the IDE host: the pages of the new-node wizard; the common page is checked through validateCommonPage.
package oracle.bali.xml.gui.swing.wizard;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public class DefaultNodeWizardPageProvider
{
  public DefaultNodeWizardPageProvider()
  {
  }

  /**
   * Throws when the common page (the new node's attributes) may not be completed. The base
   * accepts every page that has a node and a position.
   */
  protected void validateCommonPage() throws Exception
  {
    if (getNode() == null || getDomPosition() == null)
      throw new IllegalStateException("The wizard has no node or position");
  }

  public XmlContext getContext()
  {
    return _wizard == null ? null : _wizard.getContext();
  }

  /**
   * Where the new node is to be inserted.
   */
  public DomPosition getDomPosition()
  {
    return _wizard == null ? null : _wizard.getDomPosition();
  }

  /**
   * The new node, not yet in the document.
   */
  public Node getNode()
  {
    return _wizard == null ? null : _wizard.getNode();
  }

  void setWizard(DefaultNodeWizard wizard)
  {
    _wizard = wizard;
  }

  private DefaultNodeWizard _wizard;
}
