package oracle.adfdt.controller.struts.prop;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizardPageProvider;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Wizard for creating a forward element that checks the forward's name on the common page. After
 * the base checks pass, it finds the parent the new node will go under and runs
 * ForwardNameProp.validate on the name attribute. Any exception from that call propagates and ends
 * validateCommonPage.
 */
public class ForwardCreationWizard extends DefaultNodeWizard {

    protected DefaultNodeWizardPageProvider createPageProvider() {
        return new ForwardProvider();
    }

    class ForwardProvider extends DefaultNodeWizardPageProvider {

        protected void validateCommonPage() throws Exception {
            super.validateCommonPage();
            DomPosition dp = getDomPosition();
            Node node = getNode();
            // An inside position means the target node itself is the parent; otherwise the
            // container node is.
            Node parent = dp.isInside() ? dp.getTargetNode() : dp.getContainerNode();
            // The name is read without a namespace.
            String value = ((Element)node).getAttributeNS(null,"name");
            ForwardNameProp nameProp = new ForwardNameProp();
            nameProp.validate((JDevXmlContext)getContext(), node, parent, "name", null, value);
        }
    }
}
