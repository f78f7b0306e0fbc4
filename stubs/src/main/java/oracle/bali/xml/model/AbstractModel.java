// Stand-in for the IDE host: the base of the XML models; the base model is the one over the DOM.
package oracle.bali.xml.model;

public abstract class AbstractModel
{
  /**
   * The XmlModel this model is (or is a view of).
   */
  public abstract XmlModel getBaseModel();
}
