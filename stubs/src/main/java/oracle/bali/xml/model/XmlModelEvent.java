// Stand-in for the IDE host: the change one outermost transaction of an XmlModel committed.
package oracle.bali.xml.model;

import oracle.bali.xml.dom.NodeChangeDetails;

public class XmlModelEvent
{
  public static final int NODES_ADDED = 1;
  public static final int NODES_REMOVED = 2;
  public static final int ATTRIBUTES_CHANGED = 4;
  public static final int TEXT_CHANGED = 8;
  public static final int DOCUMENT_PROPERTY_CHANGED = 16;
  public static final int SELECTION_CHANGED = 32;

  public XmlModelEvent(AbstractModel model, int flags, NodeChangeDetails details,
                       String documentPropertyChange, boolean inUndoOrRedo)
  {
    _model = model;
    _flags = flags;
    _details = details;
    _documentPropertyChange = documentPropertyChange;
    _inUndoOrRedo = inUndoOrRedo;
  }

  public AbstractModel getModel()
  {
    return _model;
  }

  public int getFlags()
  {
    return _flags;
  }

  /**
   * True when the change has any of the flags.
   */
  public boolean matchesFlags(int flags)
  {
    return (_flags & flags) != 0;
  }

  public boolean isDomTreeChanged()
  {
    return matchesFlags(NODES_ADDED | NODES_REMOVED | ATTRIBUTES_CHANGED | TEXT_CHANGED
                        | DOCUMENT_PROPERTY_CHANGED);
  }

  public boolean isDomAttributeChanged()
  {
    return matchesFlags(ATTRIBUTES_CHANGED);
  }

  public NodeChangeDetails getNodeChangeDetails()
  {
    return _details;
  }

  /**
   * The name of the document property (XML declaration or DOCTYPE) the change set, or null.
   */
  public String getDomDocumentPropertyChange()
  {
    return _documentPropertyChange;
  }

  public boolean isInUndoOrRedo()
  {
    return _inUndoOrRedo;
  }

  private final AbstractModel _model;
  private final int _flags;
  private final NodeChangeDetails _details;
  private final String _documentPropertyChange;
  private final boolean _inUndoOrRedo;
}
