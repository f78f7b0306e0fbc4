// Stand-in for the IDE host: told of each committed change of an XmlModel.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;

public interface XmlModelListener
{
  public void modelChanged(XmlModelEvent event);
}
