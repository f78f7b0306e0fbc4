/*
 * Registers, when constructed, two mappings from legacy property keys to the definitions in
 * StrutsLegacyPreferences; each key equals the name its definition is created with.
 */
package oracle.adfdt.controller.struts.diagram.legacyprefs;

import oracle.modeler.bmprefs.convert.DiagramConverter;

/**
 * Converts Struts properties to new preference definitions.
 */
public class StrutsDiagramConverter extends DiagramConverter {

    public StrutsDiagramConverter() {
        registerPropertyMapping("dropPageForward", StrutsLegacyPreferences.DROP_PAGE_FORWARD_FROM_NAVIGATOR);
        registerPropertyMapping("actionAutoPrefix", StrutsLegacyPreferences.ACTION_AUTO_PREFIX);
    }
}
