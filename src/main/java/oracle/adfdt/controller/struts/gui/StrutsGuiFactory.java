package oracle.adfdt.controller.struts.gui;

import oracle.adfdt.controller.struts.prop.ForwardCreationWizard;
import oracle.adfdt.controller.struts.prop.SetPropertyCreationWizard;
import oracle.bali.xml.gui.GuiFactory;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.metadata.XmlKey;

/**
 * GUI factory that StrutsConfigNode registers on its XML context. It supplies the wizards that
 * create new struts-config elements where a new element must pass the Struts checks: forwards
 * (name required and unique among its siblings) and set-properties.
 */
public class StrutsGuiFactory implements GuiFactory
{
  public static StrutsGuiFactory getStrutsGuiFactory()
  {
    return sInstance;
  }

  private StrutsGuiFactory()
  {
  }

  /**
   * @param key the element to be created
   * @return the Struts wizard for a forward or set-property element, or null to let the host use
   * its default wizard
   */
  public DefaultNodeWizard createNodeWizard(XmlKey key)
  {
    String name = (key != null) ? key.getLocalName() : null;
    if ("forward".equals(name))
    {
      return new ForwardCreationWizard();
    }
    if ("set-property".equals(name))
    {
      return new SetPropertyCreationWizard();
    }
    return null;
  }

  private static final StrutsGuiFactory sInstance = new StrutsGuiFactory();
}
