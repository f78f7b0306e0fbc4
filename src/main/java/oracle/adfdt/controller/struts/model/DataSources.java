package oracle.adfdt.controller.struts.model;

import java.util.List;

import oracle.adfdt.controller.struts.model.attr.IdAttribute;

/**
 * The &lt;data-sources&gt; element.
 */
public interface DataSources
  extends DOMElementHolder,
          IdAttribute
{
  /**
   * Adds a &lt;data-source&gt; child.
   * @return the new DataSource, or null if it could not be added
   */
  public DataSource addDataSource();

  /**
   * Creates a &lt;data-source&gt; element without adding it.
   * @return the new DataSource, or null if it could not be created
   */
  public DataSource createDataSource();

  /**
   * Lists the data sources.
   * @return a list of DataSource
   */
  public List findDataSources();

  /**
   * Removes the given data source.
   * @return true if it was found and removed
   */
  public boolean removeDataSource(DataSource dataSource);
}
