/*
 * Wraps an id and an array of DataSource entries, and getPropertyInfos maps data-source child
 * elements and the id attribute for XML. The setters mark the object dirty only on a real change.
 * copyTo and the copy constructor deep-copy each entry through DataSource.copyTo without marking
 * the target dirty.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class DataSources extends BaseModel
{

  public DataSources()
  {
  }

  public DataSources(DataSources obj)
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }

  /**
   * On a fresh object the field is null. A null argument therefore compares equal and does
   * nothing, while any non-null array is stored and marks the object dirty.
   */
  public DataSources(DataSource[] source)
  {

    setDataSource(source);
  }


  public /*virtual*/ Object copyTo(Object obj)
  {
    DataSources target = (obj != null) ? (DataSources) obj : new DataSources();
    copyToImpl(target);
    return target;
  }

  public String getId()
  {
    return _id;
  }

  public void setId(String id)
  {
    if (ModelUtil.areDifferent(_id, id))
    {
      _id = id;
      markDirty(true);
    }
  }

  public DataSource[] getDataSource()
  {
    return _datasource;
  }

  public void setDataSource(DataSource[] datasource)
  {
    if (!Arrays.equals(_datasource, datasource))
    {
      setDataSourceImpl(datasource);
      markDirty(true);
    }
  }

  private void setDataSourceImpl(DataSource[] datasource)
  {
    unlinkEmbeddedDirtyables(_datasource);
    _datasource = datasource;
    linkEmbeddedDirtyables(_datasource);
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    PropertyInfoFactory pif = new PropertyInfoFactory(DataSources.class);
    return new PropertyInfo[]
    {
      pif.newElem("data-source", "DataSource"),
      pif.newAttr("id", "Id")
    };
  }

  /**
   * Only the array is copied, so the target keeps its own id.
   */
  protected final void copyToImpl(DataSources target)
  {
    if (_datasource != null)
    {
      final int n = _datasource.length;
      DataSource[] tempCopy = new DataSource[n];

      // Null slots stay null, and each non-null entry gets its own copy.
      for (int i = n - 1; i >= 0; i--)
      {
        DataSource orig = _datasource[i];
        tempCopy[i] = (orig != null) ? (DataSource) orig.copyTo(null) : null;
      }
      target.setDataSourceImpl(tempCopy);
    }
    else
    {
      target.setDataSourceImpl(null);
    }
  }

  /**
   * Only the array decides equality; the id is ignored.
   */
  protected final /*override*/ boolean equalsImpl(BaseModel obj)
  {
    return Arrays.equals(_datasource, ((DataSources) obj)._datasource);
  }


  private String _id;
  private DataSource[] _datasource;

}
