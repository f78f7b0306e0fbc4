/*
 * Diagram-side wrapper for a Struts action node. Each property getter reads through the impl
 * object from getModelComponentImpl(), cast to IStrutsAction. Each setter writes through that impl
 * and then fires a property change carrying the new and the previous value. The path is kept as
 * the vertex id, so getPath and setPath go through getId and setId. getToolTipLines gathers
 * resource strings and current property values, and getToolTip joins them into one HTML table
 * cell. getAllowedActions picks menu entries depending on whether an include is set and whether
 * the impl reports itself ready.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.diagram.model.VertexAdapter;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.controller.IdeAction;

public class StrutsAction
    extends VertexAdapter implements StrutsConfigElement, IStrutsAction
{
    /**
     * Names StrutsActionImpl as the impl class paired with this vertex; that impl holds the
     * underlying Action.
     */
    protected Class getImplClass()
    {
        return StrutsActionImpl.class;
    }

  
    public String getShortLabel()
    {
        return "StrutsAction";
    }

    public String getPath()
    {
        return getId();
    }

    public void setPath(String path)
    {
        setId(path);
    }

   
    public String getType()
    {
        return ((IStrutsAction)getModelComponentImpl()).getType();
    }

   
    public void setType(String type)
    {
        // The previous value is read before the write so the change event carries both values;
        // reading it afterwards would report the new value as the old one.
        String originalValue = getType();
        ((IStrutsAction)getModelComponentImpl()).setType(type);
        notifyPropertyChange("type", type, originalValue);
    }

  
    public String getForward()
    {
        return ((IStrutsAction)getModelComponentImpl()).getForward();
    }

   
    public void setForward(String forward)
    {
        String originalValue = getForward();
        ((IStrutsAction)getModelComponentImpl()).setForward(forward);
        notifyPropertyChange("forward", forward, originalValue);
    }

  
    public String getInclude()
    {
        return ((IStrutsAction)getModelComponentImpl()).getInclude();
    }

   
    public void setInclude(String include)
    {
        String originalValue = getInclude();
        ((IStrutsAction)getModelComponentImpl()).setInclude(include);
        notifyPropertyChange("include", include, originalValue);
    }

   
    public String getParameter()
    {
        return ((IStrutsAction)getModelComponentImpl()).getParameter();
    }

   
    public void setParameter(String parameter)
    {
        String originalValue = getParameter();
        ((IStrutsAction)getModelComponentImpl()).setParameter(parameter);
        notifyPropertyChange("parameter", parameter, originalValue);
    }


   
    public String getClassName()
    {
        return ((IStrutsAction)getModelComponentImpl()).getClassName();
    }

   
    public void setClassName(String classname)
    {
        String originalValue = getClassName();
        ((IStrutsAction)getModelComponentImpl()).setClassName(classname);
        notifyPropertyChange("className", classname, originalValue);
    }

   
    public String getFormBean()
    {
        return ((IStrutsAction)getModelComponentImpl()).getFormBean();
    }

   
    public void setFormBean(String formBean)
    {
        String originalValue = getFormBean();
        ((IStrutsAction)getModelComponentImpl()).setFormBean(formBean);
        // The event property is "name" rather than "formBean" because the impl stores the form
        // bean in the Action's name attribute.
        notifyPropertyChange("name", formBean, originalValue);
    }

   
    public List getForwards()
    {
        // Scans every forward transition in the model and keeps those whose source action has the
        // same id (path) as this one; ids are compared by value with equals.
        List comps = getModel().getModelComponents(StrutsForwardTransition.class);
        Iterator values = comps.iterator();
        StrutsForwardTransition currComp = null;
        ArrayList returnList = new ArrayList();
        while (values.hasNext()){
            currComp = (StrutsForwardTransition)values.next();
            if (((StrutsAction)currComp.getSourceNode()).getId().equals(getId())){
                returnList.add(currComp);
            }
        }
        return returnList;

    }

   
    public String getToolTip()
    {
        // The superclass result is discarded; the text shown comes only from getToolTipLines.
        super.getToolTip();
        ArrayList strings = getToolTipLines();
        StringBuffer buf = new StringBuffer();
        // With no lines the result is an empty string rather than an empty HTML shell. Lines are
        // separated by <br> with no trailing break, so three lines give line1<br>line2<br>line3
        // inside the cell.
        if(strings != null && strings.size() > 0)
          {
              buf.append("<html>");
              buf.append("<body>");
              buf.append("<table>");
              buf.append("<tr>");
              buf.append("<td>");
              int length = strings.size();
              for(int i = 0; i < length; i++)
              {
                  buf.append(strings.get(i));
                  if(i < length - 1)
                      buf.append("<br>");
              }
      
              buf.append("</td>");
              buf.append("</tr>");
              buf.append("</table>");
              buf.append("</body>");
              buf.append("</html>");
          }
          return buf.toString();
    }


   
    public boolean isReady()
    {
        return getModelComponentImpl().isReady();
    }

    protected String getUnrealizedToolTip()
    {
        return Res.format(26, Res.getString(30));
    }

    /**
     * Builds three or four lines: an unrealized notice first when isReady is false, then the path,
     * the type and the form bean. An undefined type or bean is shown as the resource fallback
     * string instead of being left blank.
     */
    protected ArrayList getToolTipLines()
    {
        ArrayList strings = new ArrayList();
        if(isReady() == false)
        {
            String realizeIt = getUnrealizedToolTip();
            strings.add(realizeIt);
        }
        strings.add(Res.getString(17) + " " + getPath());
        String theType = getType();
        strings.add(Res.getString(19) + " " + (Utils.isDefined(theType) ? theType : Res.getString(18)));
        String beanName = getFormBean();
        strings.add(Res.getString(20) + " " + (Utils.isDefined(beanName) ? beanName : Res.getString(18)));
        return strings;
    }

    
    /**
     * With an include defined, the first entry is ACT_GOTO_PAGE when ready and ACT_CREATE_PAGE
     * otherwise. Without an include, the first entry is ACT_GOTO_CODE. ACT_GOTO_BEAN and
     * ACT_SET_AS_DEFAULT appear in both arrays.
     */
    public IdeAction[] getAllowedActions(boolean hasView)
    {
        String include = getInclude();
        boolean ready = isReady();
        MenuActions m = StrutsModelAddin.getMenuActions();
        return(Utils.isDefined(include)) ?
            new IdeAction[] {
            ready?m.ACT_GOTO_PAGE:m.ACT_CREATE_PAGE,
            m.ACT_GOTO_BEAN,
            m.ACT_SET_AS_DEFAULT} :

            new IdeAction[] {
            m.ACT_GOTO_CODE,
            m.ACT_GOTO_BEAN,
            m.ACT_SET_AS_DEFAULT
            };
    }
}
