package oracle.adfdt.controller.struts.model.impl;

import oracle.adfdt.controller.struts.model.DataSource;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * Bali implementation for the <code>&lt;data-source&gt;</code> element.
 */
public class DataSourceImpl extends PropertyHolder
  implements DataSource {

  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------
  /**
   * Constructor.
   * @param xmlModel the xml model
   * @param dataSource the element wrapped by this object
   */
  public DataSourceImpl(XmlModel xmlModel, Element dataSource) {
    // Wraps a data-source element, which is stored as given.
    super(xmlModel, dataSource);
  }

  // ------------------------------------------------------------------------
  // Public Methods
  // ------------------------------------------------------------------------
  
  /**
   * Gets the 'key' attribute, which holds the value that is used as the
   * key under which this data source will be stored
   */
  public String getKey() {
    return getAttr("key");
  }

  /**
   * Sets the 'key' attribute, which holds the value that is used as the
   * key under which this data source will be stored
   */
  public void setKey(String key) {
    // Any text is stored, and keys are not checked for uniqueness across data sources. A null key
    // removes the attribute.
    setAttr("key", key);
  }

  /**
   * Gets the 'type' attribute, which is the fully qualified Java class name of
   * the data source implementation to be used.
   */
  public String getType() {
    return getAttr("type");
  }

  /**
   * Sets the 'type' attribute, which is the fully qualified Java class name of
   * the data source implementation to be used.
   */
  public void setType(String type) {
    // The class name is only stored as text; it is neither loaded nor verified.
    setAttr("type", type);
  }

  /**
   * Sets the 'className' attribute, which defines the fully qualified
   * Java class name of the data source configuration bean.
   */
  public void setClassName(String className) {
    setAttr("className", className);
  }

  /**
   * Gets the 'className' attribute, which defines the fully qualified
   * Java class name of the data source configuration bean.
   */
  public String getClassName() {
    return getAttr("className");
  }

  
}
