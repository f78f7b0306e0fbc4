// Stand-in for the IDE host: an XmlModelListener that ignores every change, to extend.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;

public class XmlModelAdapter implements XmlModelListener
{
  public void modelChanged(XmlModelEvent event)
  {
  }
}
