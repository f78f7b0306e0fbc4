// Stand-in for the IDE host: an XML node whose descriptor is edited as beans in a dialog and written back into its XML model and file.
package oracle.jdevimpl.deploy;

import java.awt.Component;

import java.io.IOException;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.jdeveloper.deploy.common.DescriptorIO;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The descriptor beans are read from the node's XML model through getDescriptorIO(), and kept
 * while the document stays as it was read, so the bean edited in the dialog is the one written
 * back by writeToBuffer.
 */
public abstract class DescriptorNode extends XMLSourceNode
{
  private Object _descriptor;
  private Document _readFrom;

  public DescriptorNode()
  {
    super();
  }

  /** The reader / writer of this kind of descriptor. */
  protected abstract DescriptorIO getDescriptorIO();

  /**
   * Shows the descriptor editor.
   * @return true when the user accepted the edits
   */
  protected abstract boolean showDialog(Component parent, Object descriptor, Context context);

  /**
   * The host's edit command: shows the dialog over the descriptor and, on OK, writes it back.
   * @return true when the descriptor was written
   */
  public boolean editDescriptor(Context context) throws IOException
  {
    Object descriptor = getDescriptor();
    if (!showDialog(Ide.getMainWindow(), descriptor, context))
    {
      return false;
    }
    writeToBuffer(descriptor);
    return true;
  }

  /** The descriptor beans of the current document; null when it has no root (not well-formed). */
  public Object getDescriptor() throws IOException
  {
    XmlModel model = getXmlModel();
    model.acquireReadLock();
    try
    {
      Document document = model.getDocument();
      if (document == null || document.getDocumentElement() == null)
      {
        return null;
      }
      if (_descriptor == null || _readFrom == null || !_readFrom.isEqualNode(document))
      {
        _descriptor = getDescriptorIO().load(document);
        _readFrom = (Document) document.cloneNode(true);
      }
      return _descriptor;
    }
    finally
    {
      model.releaseReadLock();
    }
  }

  /**
   * Writes the descriptor beans into the XML model, replacing the root element's attributes and
   * content, in one transaction, and saves the node.
   */
  public void writeToBuffer(Object descriptor) throws IOException
  {
    XmlModel model = getXmlModel();
    Document document = model.getDocument();
    Element fresh = getDescriptorIO().write(descriptor, document);
    indent(fresh, "\n");
    Element root = document.getDocumentElement();
    model.startTransaction("Edit " + fresh.getTagName());
    try
    {
      NamedNodeMap attributes = root.getAttributes();
      for (int i = attributes.getLength() - 1; i >= 0; i--)
      {
        Attr a = (Attr) attributes.item(i);
        if (!a.getName().startsWith("xmlns"))
        {
          root.removeAttributeNode(a);
        }
      }
      NamedNodeMap freshAttributes = fresh.getAttributes();
      for (int i = 0; i < freshAttributes.getLength(); i++)
      {
        Node a = freshAttributes.item(i);
        root.setAttributeNS(null, a.getNodeName(), a.getNodeValue());
      }
      while (root.getFirstChild() != null)
      {
        root.removeChild(root.getFirstChild());
      }
      while (fresh.getFirstChild() != null)
      {
        root.appendChild(fresh.getFirstChild());
      }
      model.commitTransaction();
    }
    catch (XmlCommitException e)
    {
      model.rollbackTransaction();
      throw new IOException(e.getMessage(), e);
    }
    _descriptor = descriptor;
    _readFrom = (Document) document.cloneNode(true);
    save();
  }

  /** Puts each child element on a line of its own, indented two spaces a level. */
  private static void indent(Element element, String margin)
  {
    Node child = element.getFirstChild();
    boolean nested = false;
    for (; child != null; child = child.getNextSibling())
    {
      if (child instanceof Element)
      {
        element.insertBefore(element.getOwnerDocument().createTextNode(margin + "  "), child);
        indent((Element) child, margin + "  ");
        nested = true;
      }
    }
    if (nested)
    {
      element.appendChild(element.getOwnerDocument().createTextNode(margin));
    }
  }

  private XmlModel getXmlModel()
  {
    return JDevXmlContext.getXmlContext(this, null).getModel();
  }
}
