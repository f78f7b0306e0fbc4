package oracle.adfdt.controller.struts.model.impl;

import java.util.List;

import oracle.adfdt.controller.struts.model.DataSource;
import oracle.adfdt.controller.struts.model.DataSources;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * The implementation for the <code>&lt;data-sources&gt;</code> element.
 */
public class DataSourcesImpl extends BaseElement
  implements DataSources {

  /**
   * Leaves both the model and the element unset. Only the public constructor enforces a non-null
   * model.
   */
  protected DataSourcesImpl() {
  }

  /**
   * Constructor.
   * @param xmlModel the xml model this object belongs to
   * @param dataSources the element wrapped by this object
   */
  public DataSourcesImpl(XmlModel xmlModel, Element dataSources) {
    super(xmlModel, dataSources);
  }

  /**
   * Adds a new &lt;data-source&gt; element.
   * @return a new DataSource object, or null if it could not be added
   */
  public DataSource addDataSource() {
    // The new element has no attributes. Key and type must be set afterwards, each in its own
    // transaction.
    Element dataSource = addChild( "data-source" );
    if( dataSource != null ) {
      return new DataSourceImpl( getXmlModel(), dataSource );
    }
    return null;
  }

  /**
   * Creates a new &lt;data-source&gt; element without adding it.
   * @return the new DataSource object, or null if it could not be created
   */
  public DataSource createDataSource() {
    // Has no parent until a caller inserts it.
    Element dataSource = createChild( "data-source" );          
    if( dataSource != null ) {
      return new DataSourceImpl( getXmlModel(), dataSource );
    }
    return null;
  }


  /**
   * Returns a list of DataSource objects.
   * @return a list of the data sources of this element
   */
  public List findDataSources() {
    return new ListOfNodes( getXmlModel(), getElement(),
             "data-source", DataSourceImpl.class );
  }
  

  /**
   * Removes a &lt;data-source&gt; element.
   * @param dataSource contains the DataSource object to be removed
   * @return a boolean indicating the success of the operation
   */
  public boolean removeDataSource( DataSource dataSource ) {
    // A null data source returns false. Otherwise removal requires it to be a direct child of this
    // element.
    if( dataSource != null ) {
      return removeChild( dataSource.getElement() );
    }
    return false;
  }

}
