// Stand-in for the IDE host: reads a JSP or HTML page's tag markup into a DOM (JSP tags as elements named "prefix:local") and writes it back.
package oracle.bali.xml.dom;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A page may hold several top-level elements, text and JSP directives, so its nodes sit under one
 * made-up root element that is not written. JSP directives, scriptlets, DOCTYPEs and the text read
 * from the page are kept as text nodes written back as they were; text added later is escaped.
 * Tags with a prefix declared by a taglib directive are in the taglib's URI as namespace; other
 * prefixed tags have none. Attribute values are kept as written.
 */
final class PageMarkup
{
  private PageMarkup()
  {
  }

  static final String ROOT = "jsp:root";

  static void read(Document doc, String text)
  {
    Element root = doc.createElement(ROOT);
    root.setUserData(_ROOT_KEY, Boolean.TRUE, null);
    doc.appendChild(root);
    Map<String, String> taglibs = new HashMap<>();
    taglibs.put("jsp", "http://java.sun.com/JSP/Page");
    Matcher t = _TAGLIB.matcher(text);
    while (t.find())
    {
      Map<String, String> atts = attributes(t.group(1));
      if (atts.get("prefix") != null && atts.get("uri") != null)
        taglibs.put(atts.get("prefix"), atts.get("uri"));
    }
    Deque<Element> open = new ArrayDeque<>();
    Node current = root;
    int i = 0;
    int n = text.length();
    while (i < n)
    {
      int lt = text.indexOf('<', i);
      if (lt < 0)
        lt = n;
      if (lt > i)
        appendRaw(doc, current, text.substring(i, lt));
      if (lt >= n)
        break;
      i = lt;
      if (text.startsWith("<!--", i))
      {
        int end = text.indexOf("-->", i + 4);
        end = end < 0 ? n : end;
        current.appendChild(doc.createComment(text.substring(i + 4, end)));
        i = Math.min(n, end + 3);
      }
      else if (text.startsWith("<%", i) || text.startsWith("<!", i) || text.startsWith("<?", i))
      {
        String close = text.startsWith("<%--", i) ? "--%>" : text.startsWith("<%", i) ? "%>" : ">";
        int end = text.indexOf(close, i + 2);
        end = end < 0 ? n : end + close.length();
        appendRaw(doc, current, text.substring(i, end));
        i = end;
      }
      else
      {
        Matcher m = _TAG.matcher(text);
        if (!m.find(i) || m.start() != i)
        {
          appendRaw(doc, current, "<");
          i++;
          continue;
        }
        i = m.end();
        String name = m.group(2);
        if (!m.group(1).isEmpty())
        {
          // an end tag closes the innermost open element of its name, and all inside it
          for (Element e : open)
          {
            if (e.getNodeName().equalsIgnoreCase(name))
            {
              while (open.pop() != e)
              {
              }
              current = open.isEmpty() ? root : open.peek();
              break;
            }
          }
          continue;
        }
        Element e = createElement(doc, name, taglibs);
        for (Map.Entry<String, String> a : attributes(m.group(3)).entrySet())
        {
          if (a.getKey().indexOf(':') < 0)
            e.setAttributeNS(null, a.getKey(), a.getValue());
          else
            e.setAttribute(a.getKey(), a.getValue());
        }
        current.appendChild(e);
        if (!m.group(4).isEmpty())
          e.setUserData(_EMPTY_KEY, Boolean.TRUE, null);
        String lower = name.toLowerCase();
        if (!m.group(4).isEmpty() || _VOID.contains(lower))
          continue;
        if (lower.equals("script") || lower.equals("style"))
        {
          int end = text.toLowerCase().indexOf("</" + lower, i);
          end = end < 0 ? n : end;
          if (end > i)
            appendRaw(doc, e, text.substring(i, end));
          i = end;
        }
        open.push(e);
        current = e;
      }
    }
  }

  static boolean isPage(Document doc)
  {
    Element root = doc.getDocumentElement();
    return root != null && root.getUserData(_ROOT_KEY) != null;
  }

  static String write(Document doc)
  {
    StringBuilder sb = new StringBuilder();
    for (Node c = doc.getDocumentElement().getFirstChild(); c != null; c = c.getNextSibling())
      write(c, sb);
    return sb.toString();
  }

  private static void write(Node node, StringBuilder sb)
  {
    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
        sb.append('<').append(node.getNodeName());
        NamedNodeMap atts = node.getAttributes();
        for (int i = 0; i < atts.getLength(); i++)
        {
          Attr a = (Attr)atts.item(i);
          char q = a.getValue().indexOf('"') >= 0 ? '\'' : '"';
          sb.append(' ').append(a.getName()).append('=').append(q).append(a.getValue()).append(q);
        }
        if (node.getFirstChild() == null && (node.getUserData(_EMPTY_KEY) != null || node.getNodeName().indexOf(':') > 0))
        {
          sb.append("/>");
          return;
        }
        sb.append('>');
        if (_VOID.contains(node.getNodeName().toLowerCase()))
          return;
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
          write(c, sb);
        sb.append("</").append(node.getNodeName()).append('>');
        break;
      case Node.COMMENT_NODE:
        sb.append("<!--").append(node.getNodeValue()).append("-->");
        break;
      case Node.TEXT_NODE:
      case Node.CDATA_SECTION_NODE:
        String s = node.getNodeValue();
        sb.append(node.getUserData(_RAW_KEY) != null ? s
                  : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        break;
      default:
        break;
    }
  }

  private static Element createElement(Document doc, String name, Map<String, String> taglibs)
  {
    int colon = name.indexOf(':');
    if (colon < 0)
      return doc.createElementNS(null, name);
    String uri = taglibs.get(name.substring(0, colon));
    return uri != null ? doc.createElementNS(uri, name) : doc.createElement(name);
  }

  private static void appendRaw(Document doc, Node parent, String s)
  {
    Node text = doc.createTextNode(s);
    text.setUserData(_RAW_KEY, Boolean.TRUE, null);
    parent.appendChild(text);
  }

  private static Map<String, String> attributes(String s)
  {
    Map<String, String> atts = new java.util.LinkedHashMap<>();
    Matcher m = _ATTR.matcher(s == null ? "" : s);
    while (m.find())
    {
      String v = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
      atts.put(m.group(1), v == null ? "" : v);
    }
    return atts;
  }

  private static final String _ROOT_KEY = "oracle.bali.xml.dom.pageRoot";
  private static final String _RAW_KEY = DomModel.RAW_TEXT_KEY;
  private static final String _EMPTY_KEY = "oracle.bali.xml.dom.empty";
  private static final Set<String> _VOID = new HashSet<>(Arrays.asList(
    "area", "base", "br", "col", "embed", "hr", "img", "input", "link", "meta", "param", "source",
    "wbr", "frame"));
  private static final Pattern _TAGLIB = Pattern.compile("<%@\\s*taglib\\b(.*?)%>", Pattern.DOTALL);
  private static final Pattern _TAG = Pattern.compile(
    "<(/?)([A-Za-z][\\w:.-]*)((?:\\s+[^\\s=/>]+(?:\\s*=\\s*(?:\"[^\"]*\"|'[^']*'|[^\\s>]+))?)*)\\s*(/?)>",
    Pattern.DOTALL);
  private static final Pattern _ATTR = Pattern.compile(
    "([^\\s=/>]+)(?:\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+)))?");
}
