/*
 * Validates an action's path attribute in the property inspector. Siblings are all actions in the
 * current struts-config's action mappings, which feed the inherited required-and-unique checks.
 * vetoableChange then adds path-specific rules on top of those checks.
 */
package oracle.adfdt.controller.struts.prop;

import java.beans.PropertyVetoException;
import java.util.List;
import java.util.regex.Pattern;

import oracle.adfdt.controller.prop.RequiredUniqueProp;
import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ActionPathProp extends RequiredUniqueProp {

    /**
     * Supplies the EMPTY_PATH and UNIQUE_PATH messages for the inherited empty-value and
     * uniqueness failures.
     */
    public ActionPathProp() {
        setEmptyAttrException(ValidationArb.getString(ValidationArb.EMPTY_PATH));
        setUniqueAttrException(ValidationArb.getString(ValidationArb.UNIQUE_PATH));
    }

    protected String getAttributeValue(Object sibling) {
        if (sibling != null) {
            return ((Action) sibling).getPath();
        }
        return null;
    }

    /**
     * Returns null when there is no config or no action-mappings element, so there are no siblings
     * to compare against.
     */
    protected List getSiblings(JDevXmlContext context) {
        StrutsConfig config = Utils.getStrutsConfig(context);
        if (config != null) {
            ActionMappings m = config.findActionMappings();
            if (m != null) {
                return m.findActions();
            }
        }
        return null;
    }

    protected Element getElement(Object sibling) {
        return ((Action) sibling).getElement();
    }

    protected void vetoableChange(
        JDevXmlContext context,
        Node node,
        String attrName,
        Object attrValue,
        Object newValue) throws PropertyVetoException {
        // The inherited checks run first, so an empty or duplicate path is rejected before the
        // slash rules below.
        super.vetoableChange(context, node, attrName, attrValue, newValue);
        String path = (String) newValue;

        // check for slashes
        if (PATH_PATTERN.matcher(path).matches()) {
            // Any value holding "//" is rejected, for example "/a//b"; the pattern matches the
            // whole string. "//" alone is caught here, before the single-slash test.
            throw new PropertyVetoException(ValidationArb.getString(ValidationArb.DOUBLE_SLASH), null);
        }
        // A path of exactly "/" is refused; "/x" passes both checks.
        if (path.equals("/")) {
            throw new PropertyVetoException(ValidationArb.getString(ValidationArb.SINGLE_SLASH), null);
        }
    }

    private static final Pattern PATH_PATTERN = Pattern.compile(".*//.*"); //$NON-NLS-1$
    private static final String SLASH = "/"; //$NON-NLS-1$
}
