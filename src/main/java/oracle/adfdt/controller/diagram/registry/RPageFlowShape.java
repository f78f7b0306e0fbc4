package oracle.adfdt.controller.diagram.registry;

/**
 * A registry record of a page-flow shape type.
 */
public interface RPageFlowShape
{
  /**
   * @return the type the record is registered under, which the shapes' element references carry
   */
  String getType();
}
