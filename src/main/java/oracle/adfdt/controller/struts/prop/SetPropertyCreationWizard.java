/*
 * Wizard for creating a set-property element that checks its property attribute on the common
 * page. After the base checks, it takes the XML model's read lock and finds the new node's parent.
 * It then runs SetPropertyProp.validate on the property value, and the finally block releases the
 * lock however the method exits.
 */
package oracle.adfdt.controller.struts.prop;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizardPageProvider;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SetPropertyCreationWizard extends DefaultNodeWizard {

    protected DefaultNodeWizardPageProvider createPageProvider() {
        return new SetPropertyProvider();
    }

    class SetPropertyProvider extends DefaultNodeWizardPageProvider {
        protected void validateCommonPage() throws Exception {
            super.validateCommonPage();
            DomPosition dp = getDomPosition();
            Node node = getNode();
            JDevXmlContext xmlContext=(JDevXmlContext)getContext();
            XmlModel model=xmlContext.getModel();
            try{
            model.acquireReadLock();
            // An inside position makes the target node the parent; otherwise the container node
            // is.
            Node parent = dp.isInside() ? dp.getTargetNode() : dp.getContainerNode();
            Element e=DomUtils.asElement(node);
            // A node that is not an element is not validated; the finally block still releases the
            // lock.
            if (e == null) {
                return;
            }           
            String prop = e.getAttributeNS(null,"property");
            SetPropertyProp nameProp = new SetPropertyProp();
            // The parent is passed so SetPropertyProp can collect that parent's existing
            // set-property children as siblings.
            nameProp.validate((JDevXmlContext)getContext(), e, parent, "property", null, prop);
            }finally{
                model.releaseReadLock();
            }
        }
    }
}
