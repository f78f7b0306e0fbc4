// Stand-in for the IDE host: an XML document's model: its DOM, nested transactions (undone on rollback), undo and redo of committed ones, listeners told at the outermost commit, a selection and a lock.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.instance.XmlInstanceGrammarProvider;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.event.XmlModelListener;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MutationEvent;
import org.w3c.dom.traversal.NodeFilter;
import org.xml.sax.EntityResolver;

public class XmlModel extends AbstractModel
{
  public XmlModel(MetadataProvider provider)
  {
    _metadataProvider = provider;
    _domModel.addDocumentPropertyListener(e ->
    {
      if (isInTransaction())
        _documentPropertyChange = e.getPropertyName();
    });
  }

  public XmlModel getBaseModel()
  {
    return this;
  }

  public XmlContext getContext()
  {
    return _context;
  }

  public MetadataProvider getMetadataProvider()
  {
    return _metadataProvider;
  }

  /**
   * Made on first use, once the model has its context.
   */
  protected XmlMetadataResolver createMetadataResolver(MetadataProvider provider)
  {
    XmlMetadataEvaluator evaluator = new XmlMetadataEvaluator(
      provider, _context == null ? null : _context.getGrammarProvider(), this);
    return new XmlMetadataResolver(evaluator, this);
  }

  public synchronized XmlMetadataResolver getXmlMetadataResolver()
  {
    if (_resolver == null)
      _resolver = createMetadataResolver(_metadataProvider);
    return _resolver;
  }

  /**
   * Reads the document from XML text (see DomModel.load) and starts recording its changes.
   */
  public void load(String text, EntityResolver resolver)
  {
    _lock.lock();
    try
    {
      _domModel.load(text, resolver);
      EventTarget target = (EventTarget)_domModel.getDocument();
      target.addEventListener("DOMNodeInserted", _mutationListener, true);
      target.addEventListener("DOMNodeRemoved", _mutationListener, true);
      target.addEventListener("DOMAttrModified", _mutationListener, true);
      target.addEventListener("DOMCharacterDataModified", _mutationListener, true);
    }
    finally
    {
      _lock.unlock();
    }
  }

  public Document getDocument()
  {
    return _domModel.getDocument();
  }

  public DomModel getDomModel()
  {
    return _domModel;
  }

  /**
   * The key of an element (namespace and local name) or of an attribute (with its element's key).
   */
  public XmlKey getNodeXmlKey(Node node)
  {
    if (node == null)
      return null;
    String name = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    if (node instanceof Attr)
      return new XmlKey(node.getNamespaceURI(), name,
                        getNodeXmlKey(((Attr)node).getOwnerElement()));
    return new XmlKey(node.getNamespaceURI(), name, null);
  }

  public TreeTraversal getTreeTraversal()
  {
    return _DOM_TRAVERSAL;
  }

  public Selection getSelection()
  {
    return _selection;
  }

  /**
   * True when the context says the document cannot be written.
   */
  public boolean isReadOnly()
  {
    return _context != null && _context.isReadOnly();
  }

  /**
   * Blocks other threads from the model until released; a thread may take it several times.
   */
  public void acquireReadLock()
  {
    _lock.lock();
  }

  public void releaseReadLock()
  {
    _lock.unlock();
  }

  public boolean isInTransaction()
  {
    return _lock.isHeldByCurrentThread() && !_transactionMarks.isEmpty();
  }

  /**
   * Starts a transaction, nested in the one open on this thread, if any.
   */
  public void startTransaction(String description)
  {
    _lock.lock();
    if (_transactionMarks.isEmpty())
    {
      _description = description;
      _selectionChanged = false;
      _documentPropertyChange = null;
    }
    _transactionMarks.add(_changes.size());
  }

  public void commitTransaction() throws XmlCommitException
  {
    commitTransaction(true);
  }

  /**
   * Ends the innermost transaction. Ending the outermost one tells the listeners what changed.
   */
  public void commitTransaction(boolean validate) throws XmlCommitException
  {
    if (!isInTransaction())
      throw new XmlCommitException("No transaction to commit");
    _transactionMarks.remove(_transactionMarks.size() - 1);
    XmlModelEvent event = null;
    if (_transactionMarks.isEmpty())
    {
      event = createEvent();
      if (!_changes.isEmpty())
      {
        // an undo's changes are what redo reverts, and the other way round
        (_undoRedo == _REDO || _undoRedo == 0 ? _undoStack : _redoStack).add(new ArrayList<>(_changes));
        if (_undoRedo == 0)
          _redoStack.clear();
      }
      _changes.clear();
      _undoRedo = 0;
    }
    _lock.unlock();
    if (event != null)
      for (XmlModelListener l : _listeners)
        l.modelChanged(event);
  }

  /**
   * Ends the innermost transaction, undoing what the DOM changed in it.
   */
  public void rollbackTransaction()
  {
    if (!isInTransaction())
      return;
    int mark = _transactionMarks.remove(_transactionMarks.size() - 1);
    _undoing = true;
    try
    {
      for (int i = _changes.size() - 1; i >= mark; i--)
        _changes.remove(i).undo();
    }
    finally
    {
      _undoing = false;
      _lock.unlock();
    }
  }

  /**
   * The host's undo command: reverts the last committed transaction that changed the DOM, as a
   * transaction of its own whose event says it is in undo or redo.
   * @return false when there is nothing to undo
   */
  public boolean undo() throws XmlCommitException
  {
    return revert(_undoStack, _UNDO);
  }

  /**
   * The host's redo command: applies again what the last undo reverted.
   * @return false when there is nothing to redo
   */
  public boolean redo() throws XmlCommitException
  {
    return revert(_redoStack, _REDO);
  }

  private boolean revert(List<List<Change>> stack, int kind) throws XmlCommitException
  {
    startTransaction(kind == _UNDO ? "Undo" : "Redo");
    if (stack.isEmpty())
    {
      rollbackTransaction();
      return false;
    }
    List<Change> changes = stack.remove(stack.size() - 1);
    _undoRedo = kind;
    for (int i = changes.size() - 1; i >= 0; i--)
      changes.get(i).undo();
    commitTransaction();
    return true;
  }

  public String getTransactionDescription()
  {
    return _description;
  }

  /**
   * Puts the node at the position (importing it from another document if needed).
   * @return the node now in the document
   */
  public Node insertNode(Node node, DomPosition position)
  {
    Document doc = getDocument();
    if (node.getOwnerDocument() != doc && node != doc)
      node = doc.importNode(node, true);
    Node container = position.getContainerNode();
    Node next = position.getNextSibling();
    return container.insertBefore(node, next != null ? next : nextInGrammarOrder(container, node));
  }

  /**
   * Where a node is appended inside an element, the first child that the element's DTD content
   * model puts after the node, so the document keeps the grammar's order; null to append.
   */
  private Node nextInGrammarOrder(Node container, Node node)
  {
    GrammarProvider provider = _context == null ? null : _context.getGrammarProvider();
    Grammar dtd = provider instanceof XmlInstanceGrammarProvider
      ? ((XmlInstanceGrammarProvider)provider).getDTD() : null;
    if (dtd == null || !(node instanceof Element))
      return null;
    List<String> order = dtd.getChildElementNames(container.getNodeName());
    int index = order.indexOf(node.getNodeName());
    if (index < 0)
      return null;
    for (Node c = container.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element && order.indexOf(c.getNodeName()) > index)
        return c;
    return null;
  }

  public void addModelListener(XmlModelListener listener)
  {
    _listeners.add(listener);
  }

  public void removeModelListener(XmlModelListener listener)
  {
    _listeners.remove(listener);
  }

  void selectionChanged()
  {
    _selectionChanged = true;
  }

  void setContext(XmlContext context)
  {
    _context = context;
  }

  private XmlModelEvent createEvent()
  {
    NodeChangeDetails details = new NodeChangeDetails();
    for (Change c : _changes)
      c.record(details);
    int flags = 0;
    if (!details.getAddedNodes().isEmpty())
      flags |= XmlModelEvent.NODES_ADDED;
    if (!details.getRemovedNodes().isEmpty())
      flags |= XmlModelEvent.NODES_REMOVED;
    if (details.hasAttributeChanges())
      flags |= XmlModelEvent.ATTRIBUTES_CHANGED;
    if (details.hasTextChanges())
      flags |= XmlModelEvent.TEXT_CHANGED;
    if (_documentPropertyChange != null)
      flags |= XmlModelEvent.DOCUMENT_PROPERTY_CHANGED;
    if (_selectionChanged)
      flags |= XmlModelEvent.SELECTION_CHANGED;
    if (flags == 0)
      return null;
    return new XmlModelEvent(this, flags, details, _documentPropertyChange, _undoRedo != 0);
  }

  /**
   * Records each DOM mutation made in a transaction, with how to undo it.
   */
  private void mutated(MutationEvent e)
  {
    if (_undoing || !isInTransaction())
      return;
    Node target = (Node)e.getTarget();
    Node related = e.getRelatedNode();
    switch (e.getType())
    {
      case "DOMNodeInserted":
        _changes.add(new Change(target, null, null)
        {
          void undo()
          {
            if (target.getParentNode() != null)
              target.getParentNode().removeChild(target);
          }

          void record(NodeChangeDetails d)
          {
            d.nodeAdded(target);
          }
        });
        break;
      case "DOMNodeRemoved":
        Node next = target.getNextSibling();
        _changes.add(new Change(target, null, null)
        {
          void undo()
          {
            related.insertBefore(target, next != null && next.getParentNode() == related ? next : null);
          }

          void record(NodeChangeDetails d)
          {
            d.nodeRemoved(target);
          }
        });
        break;
      case "DOMAttrModified":
        Attr attr = (Attr)related;
        Element owner = (Element)target;
        short kind = e.getAttrChange();
        // setting an attribute to the value it has changes nothing
        if (kind == MutationEvent.MODIFICATION && e.getPrevValue() != null
            && e.getPrevValue().equals(e.getNewValue()))
          break;
        String prior = kind == MutationEvent.ADDITION ? NodeChangeDetails.UNSET_VALUE : e.getPrevValue();
        QualifiedName name = QualifiedName.getQualifiedName(
          attr.getNamespaceURI(), attr.getLocalName() != null ? attr.getLocalName() : attr.getName());
        _changes.add(new Change(owner, name, prior)
        {
          void undo()
          {
            if (kind == MutationEvent.ADDITION)
              owner.removeAttributeNode(attr);
            else if (kind == MutationEvent.REMOVAL)
            {
              attr.setValue(prior);
              owner.setAttributeNodeNS(attr);
            }
            else
              attr.setValue(prior);
          }
        });
        break;
      case "DOMCharacterDataModified":
        String priorText = e.getPrevValue();
        _changes.add(new Change(target, null, null)
        {
          void undo()
          {
            target.setNodeValue(priorText);
          }
        });
        break;
      default:
        break;
    }
  }

  /**
   * One recorded DOM change.
   */
  private abstract static class Change
  {
    Change(Node node, QualifiedName attribute, String prior)
    {
      _node = node;
      _attribute = attribute;
      _prior = prior;
    }

    abstract void undo();

    void record(NodeChangeDetails d)
    {
      d.nodeChanged(_node, _attribute, _prior);
    }

    private final Node _node;
    private final QualifiedName _attribute;
    private final String _prior;
  }

  private static final TreeTraversal _DOM_TRAVERSAL = new TreeTraversal()
  {
    public Node getFirstChild(Node node)
    {
      return node.getFirstChild();
    }

    public Node getNextSibling(Node node)
    {
      return node.getNextSibling();
    }

    public Node getParentNode(Node node)
    {
      return node.getParentNode();
    }

    public short acceptNode(Node node)
    {
      return NodeFilter.FILTER_ACCEPT;
    }
  };

  private final MetadataProvider _metadataProvider;
  private final DomModel _domModel = new DomModel();
  private final Selection _selection = new Selection(this);
  private final ReentrantLock _lock = new ReentrantLock();
  private final List<Integer> _transactionMarks = new ArrayList<>();
  private final List<Change> _changes = new ArrayList<>();
  private final List<XmlModelListener> _listeners = new CopyOnWriteArrayList<>();
  private final EventListener _mutationListener = e -> mutated((MutationEvent)e);
  private XmlContext _context;
  private XmlMetadataResolver _resolver;
  private String _description;
  private String _documentPropertyChange;
  private boolean _selectionChanged;
  private boolean _undoing;
  // while an undo or redo transaction is open: _UNDO or _REDO, else 0
  private int _undoRedo;
  private final List<List<Change>> _undoStack = new ArrayList<>();
  private final List<List<Change>> _redoStack = new ArrayList<>();
  private static final int _UNDO = 1;
  private static final int _REDO = 2;
}
