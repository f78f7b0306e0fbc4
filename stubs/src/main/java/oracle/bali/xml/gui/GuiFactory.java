// Stand-in for the IDE host: a factory of GUI pieces registered on an XML context (here: the new-node wizards).
package oracle.bali.xml.gui;

import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.metadata.XmlKey;

public interface GuiFactory
{
  /**
   * The wizard that creates a node of the key, or null to leave it to the next factory.
   */
  public DefaultNodeWizard createNodeWizard(XmlKey key);
}
