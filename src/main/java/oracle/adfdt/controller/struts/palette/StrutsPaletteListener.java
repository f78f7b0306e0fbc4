package oracle.adfdt.controller.struts.palette;

/**
 * The palette displayable listener StrutsAddin registers with the palette manager, once for all
 * add-in instances.
 */
public class StrutsPaletteListener
{
}
