/*
 * Diagram edge from a page to a page or an action, backed by StrutsPageTransitionImpl. That object
 * holds the included flag, which this class reads and writes through. The tooltip is an HTML table
 * of lines: a fixed resource heading followed by a target line naming the destination's path.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.TransitionAdapter;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.struts.diagram.shape.Res;

public class StrutsPageTransition
  extends TransitionAdapter
  implements IPageLink
{
    public String getShortLabel()
    {
        return "StrutsPageLink";
    }
    
    protected Class getImplClass()
    {
        return StrutsPageTransitionImpl.class;
    }
    
    public boolean isIncluded() {
        IPageLink impl = (IPageLink)this.getModelComponentImpl();
        return impl.isIncluded();
    }
    
    public void setIncluded(boolean pIncluded) {
        IPageLink impl = (IPageLink)this.getModelComponentImpl();
        impl.setIncluded(pIncluded); 
    }    
    
    public String getToolTip()
    {
        ArrayList strings = getToolTipLines();
        StringBuffer buf = new StringBuffer();
        // Same HTML layout as StrutsPage tooltips: lines joined by <br> inside one table cell, and
        // no lines give an empty string.
        if (strings != null && strings.size() > 0)
        {
            buf.append("<html>");
            buf.append("<body>");
            buf.append("<table>");
            buf.append("<tr>");
            buf.append("<td>");
            int length = strings.size();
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
        
        strings.add(Res.getString(25));
        
        Vertex dst = getDestNode();
        
        // if the type of the dst is a page, get the path
        // otherwise it is treated as an action
        
        String target = null;
        
        // A page destination reports its page path; any other destination is read as a
        // StrutsAction, which includes StrutsPageForward because it extends StrutsAction.
        if (dst instanceof StrutsPage) {
            target = ((StrutsPage)dst).getPath();

        }
        else {
            target = ((StrutsAction)dst).getPath();
        }
        
        // String concatenation renders an unset destination path as "null".
        strings.add(Res.getString(23) + " " + target);

        return strings;
        
    }    
}
