// Stand-in for the IDE host: the project's WEB-INF/web.xml as a DOM; commit and save write the file.
package oracle.jdeveloper.xml.j2ee.war;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;

import java.net.MalformedURLException;
import java.net.URL;

import java.nio.charset.StandardCharsets;

import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

import org.xml.sax.InputSource;

/**
 * One node per web.xml URL. The DOM is read when first asked for (the DTD is not read, so nothing
 * reaches the network) and kept until rollback.
 */
public class WebAppNode extends Node
{
  private static final String J2EE_NS = "http://java.sun.com/xml/ns/j2ee";
  private static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
  private static final Map<String, WebAppNode> _nodes = new HashMap<String, WebAppNode>();

  private Document _document;
  /** True while the node was made in memory and its file is not yet written. */
  private boolean _unwritten;

  /**
   * @return the node of the project's web.xml (under the HTML root), or null when there is none
   */
  public static WebAppNode findInElement(Project project)
  {
    URL url = getWebXmlURL(project);
    synchronized (_nodes)
    {
      WebAppNode node = _nodes.get(url.toString());
      if (node != null && (node._unwritten || URLFileSystem.exists(url)))
      {
        return node;
      }
      if (!URLFileSystem.exists(url))
      {
        return null;
      }
      node = new WebAppNode();
      node.setURL(url);
      _nodes.put(url.toString(), node);
      return node;
    }
  }

  /**
   * The project's web.xml node; a new web.xml (Servlet 2.4, empty web-app) is made and added to
   * the project when there is none. Its file is written by commit or save.
   */
  public static WebAppNode findOrCreateIn(Project project) throws IOException
  {
    WebAppNode node = findInElement(project);
    if (node != null)
    {
      return node;
    }
    node = new WebAppNode();
    node.setURL(getWebXmlURL(project));
    node._document = newDocumentBuilder().newDocument();
    Element root = node._document.createElementNS(J2EE_NS, "web-app");
    root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns", J2EE_NS);
    root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsi", XSI_NS);
    root.setAttributeNS(XSI_NS, "xsi:schemaLocation",
      J2EE_NS + " http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd");
    root.setAttributeNS(null, "version", "2.4");
    node._document.appendChild(root);
    node._unwritten = true;
    node.markDirty(true);
    synchronized (_nodes)
    {
      _nodes.put(node.getURL().toString(), node);
    }
    project.add(node, true);
    return node;
  }

  private static URL getWebXmlURL(Project project)
  {
    try
    {
      return new URL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), "WEB-INF/web.xml");
    }
    catch (MalformedURLException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public WebApp getWebApp() throws IOException
  {
    return new WebApp(getDocument().getDocumentElement());
  }

  /** Writes the DOM to the file. */
  public void commit() throws IOException
  {
    write();
  }

  /** Drops the changes not yet written; the DOM is read again from the file. */
  public void rollback()
  {
    if (!_unwritten)
    {
      _document = null;
    }
  }

  protected void openImpl() throws IOException
  {
    getDocument();
  }

  protected void saveImpl() throws IOException
  {
    write();
  }

  private Document getDocument() throws IOException
  {
    if (_document == null)
    {
      try (InputStream in = URLFileSystem.openInputStream(getURL()))
      {
        Document document = newDocumentBuilder().parse(in, getURL().toString());
        removeWhitespace(document.getDocumentElement());
        _document = document;
      }
      catch (IOException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw new IOException(e.getMessage(), e);
      }
    }
    return _document;
  }

  /** Drops whitespace-only text, so the file can be written with a fresh indentation. */
  private static void removeWhitespace(org.w3c.dom.Node parent)
  {
    org.w3c.dom.Node n = parent.getFirstChild();
    while (n != null)
    {
      org.w3c.dom.Node next = n.getNextSibling();
      if (n.getNodeType() == org.w3c.dom.Node.TEXT_NODE && n.getNodeValue().trim().isEmpty())
      {
        parent.removeChild(n);
      }
      else if (n.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
      {
        removeWhitespace(n);
      }
      n = next;
    }
  }

  private void write() throws IOException
  {
    Document document = getDocument();
    try (OutputStream out = URLFileSystem.openOutputStream(getURL()))
    {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      DocumentType doctype = document.getDoctype();
      if (doctype != null)
      {
        if (doctype.getPublicId() != null)
        {
          t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
        }
        if (doctype.getSystemId() != null)
        {
          t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
        }
      }
      out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n".getBytes(StandardCharsets.UTF_8));
      t.transform(new DOMSource(document), new StreamResult(out));
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage(), e);
    }
    _unwritten = false;
  }

  private static DocumentBuilder newDocumentBuilder() throws IOException
  {
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      DocumentBuilder builder = factory.newDocumentBuilder();
      builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
      return builder;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }
}
