package oracle.adfdt.controller.struts.addin;

/**
 * Metadata for Struts files.
 */
public class StrutsMetadata_en extends StrutsMetadata
{
}
