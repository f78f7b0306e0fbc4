/*
 * Diagram wrapper for a forward transition, reading and writing path and name through the impl
 * from getModelComponentImpl(). setName always writes and notifies, while setPath skips null and
 * unchanged values. The tooltip is one HTML table cell listing the forward name and the
 * destination's path. A third line gives the forward's own path when it differs from the
 * destination, ignoring case.
 */
package oracle.adfdt.controller.struts.diagram.model;

import java.util.ArrayList;

import oracle.adfdt.controller.diagram.model.TransitionAdapter;
import oracle.adfdt.controller.diagram.model.Vertex;
import oracle.adfdt.controller.struts.diagram.shape.Res;

public class StrutsForwardTransition
    extends TransitionAdapter
    implements StrutsConfigElement, PathHolder, NameHolder
{
    public String getShortLabel()
    {
        return "StrutsForward";
    }

    public String getPath()
    {
        return ((PathHolder)getModelComponentImpl()).getPath();
    }

    public void setPath(String path)
    {
        String originalValue = getPath();
        // A null new value, a null current value or an equal value skips both the write and the
        // event. This setter therefore never sets a path where none exists yet, and never clears
        // one.
        if(path != null && originalValue != null && !path.equals(originalValue))
        {
            ((PathHolder)getModelComponentImpl()).setPath(path);
            notifyPropertyChange("path", path, originalValue);
        }
    }

    public String getName()
    {
        return ((NameHolder)getModelComponentImpl()).getName();
    }

    public void setName(String name)
    {
        String originalValue = getName();
        ((NameHolder)getModelComponentImpl()).setName(name);
        notifyPropertyChange("name", name, originalValue);
    }

    protected Class getImplClass()
    {
        return StrutsForwardTransitionImpl.class;
    }

    public boolean isReady()
    {
        return getModelComponentImpl().isReady();
    }

    public String getToolTip()
    {
        ArrayList strings = getToolTipLines();
        StringBuffer buf = new StringBuffer();
        // Same layout as StrutsAction.getToolTip: lines joined by <br> in one cell, or an empty
        // string when there are no lines.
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

    protected ArrayList getToolTipLines()
    {
        ArrayList strings = new ArrayList();
        strings.add(Res.getString(22) + " " + getName());
        String target = null;
        Vertex dst = getDestNode();
        // The target path is read from a StrutsPage destination; any other destination is treated
        // as a StrutsAction.
        if(dst instanceof StrutsPage)
            target = ((StrutsPage)dst).getPath();
        else
            target = ((StrutsAction)dst).getPath();
        strings.add(Res.getString(23) + " " + target);
        String path = null;
        try
        {
            // The path line is added only when it differs from the target ignoring case; path
            // /a.jsp with target /A.jsp adds nothing. A null path throws inside the try, and the
            // exception is swallowed, so the line is simply left out.
            path = getPath();
            if(!path.equalsIgnoreCase(target))
                strings.add(Res.getString(24) + " " +
                    path);
        }
        catch(Exception exception) { }
        return strings;
    }
}
