// Stand-in for the IDE host: a standalone metadata file (StrutsMetadata.xml, TilesMetadata.xml) read with the JDK's DOM: per element and attribute, its named metadata values (validator, property, editor, description...).
package oracle.bali.xml.metadata.standalone;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class StandaloneMetadataFile
{
  /**
   * Reads the file: a root with an optional bundle, holding element entries with their attribute
   * entries; every XML attribute of an entry is a metadata value of that name, and a nested
   * when entry overrides values for a node whose attribute has the given value. A description
   * key missing from the bundle fails the load.
   */
  StandaloneMetadataFile(URL url) throws StandaloneMetadataFileException
  {
    _url = url;
    Document doc;
    try (InputStream in = url.openStream())
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      doc = f.newDocumentBuilder().parse(in, url.toString());
    }
    catch (Exception e)
    {
      throw new StandaloneMetadataFileException(url + ": " + e.getMessage());
    }
    Element root = doc.getDocumentElement();
    String bundleName = root.getAttribute("bundle");
    if (!bundleName.isEmpty())
    {
      try
      {
        _bundle = ResourceBundle.getBundle(bundleName, Locale.getDefault(),
                                           getClass().getClassLoader());
      }
      catch (MissingResourceException e)
      {
        throw new StandaloneMetadataFileException(url + ": no bundle " + bundleName);
      }
    }
    String ns = root.getAttribute("namespace");
    for (Element e : children(root, "element"))
    {
      XmlKey elementKey = new XmlKey(ns, e.getAttribute("name"), null);
      _entries.put(elementKey, readEntry(e));
      for (Element a : children(e, "attribute"))
        _entries.put(new XmlKey(null, a.getAttribute("name"), elementKey), readEntry(a));
    }
  }

  public URL getURL()
  {
    return _url;
  }

  /**
   * The named metadata value of the element or attribute kind, for the given node of that kind
   * (which picks a when entry; may be null), or null when the file says nothing. A description
   * comes back as its bundle text.
   */
  public String getValue(XmlKey key, String name, Node node)
  {
    Entry entry = key == null ? null : _entries.get(key);
    if (entry == null)
      return null;
    String value = entry.values.get(name);
    Element owner = node instanceof Attr ? ((Attr)node).getOwnerElement()
                    : node instanceof Element ? (Element)node : null;
    if (owner != null)
    {
      for (Entry when : entry.whens)
      {
        String attr = when.values.get("attribute");
        if (when.values.containsKey(name) && when.values.get("value").equals(owner.getAttribute(attr)))
          value = when.values.get(name);
      }
    }
    if (value != null && "description".equals(name) && _bundle != null)
      value = _bundle.getString(value);
    return value;
  }

  private Entry readEntry(Element e) throws StandaloneMetadataFileException
  {
    Entry entry = new Entry();
    readValues(e, entry.values);
    for (Element w : children(e, "when"))
    {
      Entry when = new Entry();
      readValues(w, when.values);
      entry.whens.add(when);
    }
    return entry;
  }

  private void readValues(Element e, Map<String, String> values) throws StandaloneMetadataFileException
  {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
      values.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
    String description = values.get("description");
    if (description != null)
    {
      if (_bundle == null || !_bundle.containsKey(description))
        throw new StandaloneMetadataFileException(_url + ": no text for " + description);
    }
  }

  private static List<Element> children(Element parent, String name)
  {
    List<Element> list = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && name.equals(n.getNodeName()))
        list.add((Element)n);
    return list;
  }

  private static final class Entry
  {
    final Map<String, String> values = new HashMap<>();
    final List<Entry> whens = new ArrayList<>();
  }

  private final URL _url;
  private ResourceBundle _bundle;
  private final Map<XmlKey, Entry> _entries = new HashMap<>();
}
