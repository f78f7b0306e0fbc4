/*
 * Diagram-side vertex for a Struts page whose state lives in a StrutsPageImpl object, which
 * getImplClass names. Path, tiles and readiness queries are passed on to that implementation
 * object. Setting the path writes it to the implementation and then fires a "path" property
 * change. The tooltip is HTML built from getToolTipLines, which subclasses may extend. The context
 * menu offers goto or create depending on whether the page resource is ready.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.MenuActions;
import oracle.adfdt.controller.diagram.model.VertexAdapter;
import oracle.adfdt.controller.struts.diagram.StrutsModelAddin;
import oracle.adfdt.controller.struts.diagram.shape.Res;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.controller.IdeAction;

public class StrutsPage
  extends VertexAdapter
  implements PathHolder,
             IStrutsPage
{
    public String getShortLabel()
    {
        return "Page";
    }
    
    protected Class getImplClass()
    {
        return StrutsPageImpl.class;
    }
    
    public String getPath() {
        // The cast holds because getImplClass names StrutsPageImpl, which implements PathHolder.
        return ((PathHolder)this.getModelComponentImpl()).getPath();
    }
    
    public void setPath(String pPath) {
        // The old path is read before the write so the property change event can carry both the
        // new and the previous value.
        String oldPath = getPath();
        ((PathHolder)this.getModelComponentImpl()).setPath(pPath);
        this.notifyPropertyChange("path", pPath, oldPath);
    }    
    
    public boolean isTilesDefinition() {
        return ((IStrutsPage)this.getModelComponentImpl()).isTilesDefinition();
    }
    
    public String getToolTip()
    {
        super.getToolTip();
        ArrayList strings = getToolTipLines();
        StringBuffer buf = new StringBuffer();
        // A null or empty line list yields an empty string rather than an empty HTML shell.
        if (strings != null && strings.size() > 0)
        {
            buf.append("<html>");
            buf.append("<body>");
            buf.append("<table>");
            buf.append("<tr>");
            buf.append("<td>");
            int length = strings.size();
            // A <br> goes only between entries, so the lines a and b produce "a<br>b" inside a
            // single table cell, with no trailing break.
            for (int i = 0; i < length; i++)
            {
                buf.append(strings.get(i));
                if (i < length - 1)
                {
                    buf.append("<br>");
                }
            }
            buf.append("</td>");
            buf.append("</tr>");
            buf.append("</table>");
            buf.append("</body>");
            buf.append("</html>");
        }
        return buf.toString();
    }
    
    protected ArrayList getToolTipLines() {
        ArrayList strings = new ArrayList();
        
        // resource is not ready (does not exist)
        if (!isReady()) {
            String realizeIt = Res.format(26, Res.getString(28)); 
            strings.add(realizeIt);
        }
        
        // path
        String pagePath = getPath();
        // An undefined path shows a placeholder resource string instead of the raw value.
        strings.add(Res.getString(16) + " " + 
                (!Utils.isDefined(pagePath) ? Res.getString(18) : pagePath));
        
        return strings;
        
    }
    
    public IdeAction[] getAllowedActions(boolean hasView)
    {
        MenuActions m = StrutsModelAddin.getMenuActions();
        // The first entry is goto when the page is ready and create otherwise; having a view adds
        // synchronize as a third entry.
        return hasView ? new IdeAction[] {
          isReady() ? m.ACT_GOTO_PAGE : m.ACT_CREATE_PAGE, m.ACT_SET_AS_DEFAULT, m.ACT_SYNCH_PAGE
        } : new IdeAction[] {
          isReady() ? m.ACT_GOTO_PAGE : m.ACT_CREATE_PAGE, m.ACT_SET_AS_DEFAULT
        };
    }
}
