package oracle.adfdt.controller.struts.tiles.addin;

/**
 * List of localized resource strings.
 */
public class TilesMetadata_en extends TilesMetadata {
}
