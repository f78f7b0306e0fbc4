package oracle.adfdt.controller.struts.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.struts.model.DataSource;
import oracle.adfdt.controller.struts.model.DataSources;

/**
 * An implementation of DataSources for when we need to represent multiple 
 * DataSources objects as one.
 *
 */
public class MultipleDataSourcesImpl extends DataSourcesImpl {

  /**
   * Constructor.
   *
   * @param dataSources List of DataSources elements
   * @throws IllegalArgumentException If dataSources is null or empty.
   */
  public MultipleDataSourcesImpl(List dataSources) {
    // At least one entry is required, because the element and model are taken from the first one.
    if (dataSources == null || dataSources.isEmpty())
      throw new IllegalArgumentException("null data sources");

    this._dataSources = dataSources;
    // The first entry's element and model stand for the whole set; the other entries are reached
    // only through the overridden methods.
    setElement(getFirstDataSources().getElement());
    setXmlModel(getFirstDataSources().getXmlModel());
  }

  //---------------------------------------------------------------------------
  // DataSources methods
  //---------------------------------------------------------------------------
  
  /**
   * @see DataSources#findDataSources
   */
  @Override
  public List findDataSources() {
    Iterator iter = _dataSources.iterator();
    ArrayList all = new ArrayList();
    // Results are concatenated in list order, and null results are skipped.
    while (iter.hasNext()) {
      List dsl = ((DataSources) iter.next()).findDataSources();
      if (dsl != null)
        all.addAll(dsl);
    }
    
    // Returns null rather than an empty list when nothing is found. A non-empty result is
    // read-only.
    if (all.size() > 0)
      return Collections.unmodifiableList(all);
    return null;
  }

  /**
   * @see DataSources#removeDataSource
   */
  @Override
  public boolean removeDataSource(DataSource dataSource) {
    Iterator iter = _dataSources.iterator();
    boolean success = false;
    while (iter.hasNext()) {
      // Stops at the first data sources object that reports a removal; later ones are not tried.
      if (((DataSources) iter.next()).removeDataSource(dataSource)) {
        success = true;
        break; // stop at the first data sources that removed it
      }
    }
    return success;
  }

  
  //----------------------------------------------------------------------------- 
  // Private methods.
  //----------------------------------------------------------------------------- 
  
  private DataSourcesImpl getFirstDataSources() {
    // Every list entry must be a DataSourcesImpl, otherwise this cast throws ClassCastException.
    return (DataSourcesImpl) _dataSources.get(0);
  }

  //----------------------------------------------------------------------------- 
  // Private Members
  //----------------------------------------------------------------------------- 
  
  private List _dataSources;
}
