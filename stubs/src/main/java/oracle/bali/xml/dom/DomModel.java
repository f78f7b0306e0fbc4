// Stand-in for the IDE host: a namespace-aware DOM read from XML text (with its declaration, DOCTYPE and element positions), or from a page's tag markup, and written back.
package oracle.bali.xml.dom;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.dom.position.DomPosition;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.Attributes2;
import org.xml.sax.ext.DefaultHandler2;

public class DomModel
{
  /** Property names told to the document property listeners. */
  public static final String XML_DECLARATION_PROPERTY = "xmlDeclaration";
  public static final String DOCTYPE_PROPERTY = "doctype";
  /** User data key of a page's text node that is markup (a JSP directive, say), written as is. */
  public static final String RAW_TEXT_KEY = "oracle.bali.xml.dom.raw";

  public DomModel()
  {
    _document = newDocument();
  }

  public Document getDocument()
  {
    return _document;
  }

  /**
   * Replaces the document with the one read from the text. External entities and DTDs come from
   * the resolver only. Empty text gives an empty document. On a parse error the document is empty
   * and the error is kept (getLoadError).
   */
  public void load(String text, EntityResolver resolver)
  {
    _sourceText = text == null ? "" : text;
    _xmlDeclaration = readXmlDeclaration(_sourceText);
    _docTypeName = _docTypePublicId = _docTypeSystemId = null;
    _loadError = null;
    _document = newDocument();
    if (_sourceText.trim().isEmpty() && !_pageMarkup)
      return;
    if (_pageMarkup)
    {
      _xmlDeclaration = null;
      PageMarkup.read(_document, _sourceText);
      return;
    }
    try
    {
      SAXParserFactory f = SAXParserFactory.newInstance();
      f.setNamespaceAware(true);
      XMLReader reader = f.newSAXParser().getXMLReader();
      Builder builder = new Builder(_document);
      reader.setContentHandler(builder);
      reader.setProperty("http://xml.org/sax/properties/lexical-handler", builder);
      reader.setErrorHandler(builder);
      reader.setEntityResolver(resolver != null ? resolver : (p, s) -> new InputSource(new StringReader("")));
      reader.parse(new InputSource(new StringReader(_sourceText)));
    }
    catch (SAXException | IOException | ParserConfigurationException e)
    {
      _loadError = e;
      _document = newDocument();
      _docTypeName = _docTypePublicId = _docTypeSystemId = null;
    }
  }

  /**
   * Makes later loads read the text as a JSP or HTML page's tag markup (see PageMarkup) rather
   * than as XML; such a document is written back as markup.
   */
  public void setPageMarkup(boolean pageMarkup)
  {
    _pageMarkup = pageMarkup;
  }

  /**
   * The error of the last load, or null when it read the text.
   */
  public Exception getLoadError()
  {
    return _loadError;
  }

  /**
   * The document as XML text: the XML declaration, the DOCTYPE, then the nodes.
   */
  public String write()
  {
    if (PageMarkup.isPage(_document))
      return PageMarkup.write(_document);
    StringBuilder sb = new StringBuilder();
    if (_xmlDeclaration != null)
      sb.append(_xmlDeclaration).append('\n');
    if (_docTypeName != null)
    {
      sb.append("<!DOCTYPE ").append(_docTypeName);
      if (_docTypePublicId != null)
        sb.append(" PUBLIC \"").append(_docTypePublicId).append("\" \"")
          .append(_docTypeSystemId == null ? "" : _docTypeSystemId).append('"');
      else if (_docTypeSystemId != null)
        sb.append(" SYSTEM \"").append(_docTypeSystemId).append('"');
      sb.append(">\n");
    }
    try
    {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      t.setOutputProperty(OutputKeys.METHOD, "xml");
      StringWriter out = new StringWriter();
      t.transform(new DOMSource(_document), new StreamResult(out));
      sb.append(out);
    }
    catch (TransformerException e)
    {
      throw new IllegalStateException(e);
    }
    if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '\n')
      sb.append('\n');
    return sb.toString();
  }

  public XmlDeclarationInfo getXmlDeclarationInfo()
  {
    return _xmlDeclaration;
  }

  public void setXmlDeclarationInfo(XmlDeclarationInfo info)
  {
    XmlDeclarationInfo old = _xmlDeclaration;
    _xmlDeclaration = info;
    _changes.firePropertyChange(XML_DECLARATION_PROPERTY, old, info);
  }

  public void setDocType(String rootName, String publicId, String systemId)
  {
    _docTypeName = rootName;
    _docTypePublicId = publicId;
    _docTypeSystemId = systemId;
    _changes.firePropertyChange(DOCTYPE_PROPERTY, null, rootName);
  }

  public String getDocTypeName()
  {
    return _docTypeName;
  }

  public String getDocTypePublicId()
  {
    return _docTypePublicId;
  }

  public String getDocTypeSystemId()
  {
    return _docTypeSystemId;
  }

  public void addDocumentPropertyListener(PropertyChangeListener l)
  {
    _changes.addPropertyChangeListener(l);
  }

  /**
   * The offset in the loaded text where the node at the position starts (the node before which
   * the position is; an attribute's name in its element's start tag), or -1 when the node was not
   * read from that text.
   */
  public int getTextOffset(DomPosition position)
  {
    Node node = position.isInside() ? position.getTargetNode() : position.getNextSibling();
    Attr attr = null;
    if (node instanceof Attr)
    {
      attr = (Attr)node;
      node = attr.getOwnerElement();
    }
    if (node == null)
      return -1;
    int[] lineAndColumn = (int[])node.getUserData(_POSITION_KEY);
    if (lineAndColumn == null)
      return -1;
    int offset = lineStartOffset(lineAndColumn[0]);
    if (offset < 0)
      return -1;
    // the parser gives the place just after the start tag (where a next tag may begin); go back
    // to its '<'
    int end = Math.min(offset + lineAndColumn[1] - 1, _sourceText.length());
    int start = _sourceText.lastIndexOf("<" + node.getNodeName(), end - 1);
    if (start >= 0 && attr != null)
    {
      Matcher m = Pattern.compile("\\s(" + Pattern.quote(attr.getName()) + ")\\s*=")
        .matcher(_sourceText).region(start, end);
      if (m.find())
        return m.start(1);
    }
    return start >= 0 ? start : -1;
  }

  private int lineStartOffset(int line)
  {
    int offset = 0;
    for (int l = 1; l < line; l++)
    {
      int nl = _sourceText.indexOf('\n', offset);
      if (nl < 0)
        return -1;
      offset = nl + 1;
    }
    return offset;
  }

  private static XmlDeclarationInfo readXmlDeclaration(String text)
  {
    Matcher m = _XML_DECL.matcher(text);
    if (!m.lookingAt())
      return null;
    return new XmlDeclarationInfo(m.group(1), m.group(2), m.group(3));
  }

  private static Document newDocument()
  {
    try
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      return f.newDocumentBuilder().newDocument();
    }
    catch (ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Builds the DOM from the parse: elements and attributes as written (defaulted attributes are
   * left out), text, CDATA, comments and processing instructions; keeps each element's position.
   */
  private class Builder extends DefaultHandler2
  {
    Builder(Document document)
    {
      _doc = document;
      _current = document;
    }

    public void setDocumentLocator(Locator locator)
    {
      _locator = locator;
    }

    public void startDTD(String name, String publicId, String systemId)
    {
      _docTypeName = name;
      _docTypePublicId = publicId;
      _docTypeSystemId = systemId;
      _inDtd = true;
    }

    public void endDTD()
    {
      _inDtd = false;
    }

    public void startPrefixMapping(String prefix, String uri)
    {
      _prefixes.add(new String[] { prefix, uri });
    }

    public void startElement(String uri, String localName, String qName, Attributes atts)
    {
      Element e = _doc.createElementNS(uri.isEmpty() ? null : uri, qName);
      for (String[] p : _prefixes)
        e.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI,
                         p[0].isEmpty() ? "xmlns" : "xmlns:" + p[0], p[1]);
      _prefixes.clear();
      for (int i = 0; i < atts.getLength(); i++)
      {
        if (atts instanceof Attributes2 && !((Attributes2)atts).isSpecified(i))
          continue;
        String aUri = atts.getURI(i);
        e.setAttributeNS(aUri.isEmpty() ? null : aUri, atts.getQName(i), atts.getValue(i));
      }
      if (_locator != null)
        e.setUserData(_POSITION_KEY,
                      new int[] { _locator.getLineNumber(), _locator.getColumnNumber() }, null);
      _current.appendChild(e);
      _current = e;
    }

    public void endElement(String uri, String localName, String qName)
    {
      _current = _current.getParentNode();
    }

    public void characters(char[] ch, int start, int length)
    {
      if (_current == _doc)
        return;
      String s = new String(ch, start, length);
      Node last = _current.getLastChild();
      if (_inCData || (last != null && last.getNodeType() == Node.TEXT_NODE))
        ((Text)last).appendData(s);
      else
        _current.appendChild(_doc.createTextNode(s));
    }

    public void ignorableWhitespace(char[] ch, int start, int length)
    {
      characters(ch, start, length);
    }

    public void startCDATA()
    {
      _current.appendChild(_doc.createCDATASection(""));
      _inCData = true;
    }

    public void endCDATA()
    {
      _inCData = false;
    }

    public void comment(char[] ch, int start, int length)
    {
      if (!_inDtd)
        _current.appendChild(_doc.createComment(new String(ch, start, length)));
    }

    public void processingInstruction(String target, String data)
    {
      _current.appendChild(_doc.createProcessingInstruction(target, data));
    }

    public void error(org.xml.sax.SAXParseException e)
    {
      // validity errors are not checked when reading
    }

    private final Document _doc;
    private Node _current;
    private Locator _locator;
    private boolean _inDtd;
    private boolean _inCData;
    private final List<String[]> _prefixes = new ArrayList<>();
  }

  private static final String _POSITION_KEY = "oracle.bali.xml.dom.position";
  private static final Pattern _XML_DECL = Pattern.compile(
    "\\s*<\\?xml\\s+version\\s*=\\s*[\"']([^\"']*)[\"']"
    + "(?:\\s+encoding\\s*=\\s*[\"']([^\"']*)[\"'])?"
    + "(?:\\s+standalone\\s*=\\s*[\"']([^\"']*)[\"'])?\\s*\\?>");

  private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);
  private Document _document;
  private String _sourceText = "";
  private XmlDeclarationInfo _xmlDeclaration;
  private String _docTypeName;
  private String _docTypePublicId;
  private String _docTypeSystemId;
  private Exception _loadError;
  private boolean _pageMarkup;
}
