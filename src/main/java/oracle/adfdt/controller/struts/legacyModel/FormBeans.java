/*
 * Holds an id, a type and an array of FormBean entries, each mapped for XML by getPropertyInfos.
 * Setters mark the object dirty only on a real change. The array goes through setFormBeanImpl, so
 * the old entries are unlinked before the new ones are linked. Copying deep-copies each bean
 * through FormBean.copyTo.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class FormBeans extends BaseModel
{

  public FormBeans()
  {
  }


  public FormBeans(FormBeans obj)
  {
    if (obj != null)
    {
      obj.copyToImpl(this);
    }
  }

  /**
   * On a fresh object, a null argument compares equal and does nothing. A non-null one is stored
   * and marks the object dirty.
   */
  public FormBeans(FormBean[] bean)
  {
    setFormBean(bean);
  }


  public /*virtual*/ Object copyTo(Object obj)
  {
    FormBeans target = (obj != null) ? (FormBeans) obj : new FormBeans();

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

  public String getType()
  {
    return _type;
  }


  public void setType(String type)
  {
    if (ModelUtil.areDifferent(_type, type))
    {
      _type = type;
      markDirty(true);
    }
  }
  public FormBean[] getFormBean()
  {
    return _formBean;
  }

  public void setFormBean(FormBean[] formbean)
  {
    if (!Arrays.equals(_formBean, formbean))
    {
      setFormBeanImpl(formbean);
      markDirty(true);
    }
  }

  public static PropertyInfo[] getPropertyInfos()
  {
    PropertyInfoFactory pif = new PropertyInfoFactory(FormBeans.class);
    return new PropertyInfo[] 
    {
      pif.newElem("form-bean", "FormBean"), 
      pif.newAttr("type", "Type"), 
      pif.newAttr("id", "Id") 
    }; 
  } 

  /**
   * Only the bean array is copied, so the target's id and type stay as they were.
   */
  protected final void copyToImpl(FormBeans target)
  {
    if (_formBean != null)
    {
      final int n = _formBean.length;
      FormBean[] tempCopy = new FormBean[n];

      for (int i = n - 1; i >= 0; i--)
      {
        FormBean orig = _formBean[i];
        // Null slots stay null, and each bean gets its own copy with its children deep-copied.
        tempCopy[i] = (orig != null) ?
          (FormBean) orig.copyTo(null) : null;
      }
      target.setFormBeanImpl(tempCopy);
    }
    else
    {
      target.setFormBeanImpl(null);
    }
  }


  /**
   * Id and type are ignored, and equality rests on the beans alone.
   */
  protected final /*override*/ boolean equalsImpl(BaseModel obj)
  {
    return 
       Arrays.equals(_formBean, ((FormBeans) obj)._formBean);
  }


  private void setFormBeanImpl(FormBean[] th)
  {
    unlinkEmbeddedDirtyables(_formBean);
    _formBean = th;
    linkEmbeddedDirtyables(_formBean);
  }

  private String _id;
  private String _type;
  private FormBean[] _formBean;
}
