// Stand-in for the IDE host: a grammar (a DTD) known by the URL of its local file; its element declarations are read for the children each element may hold.
package oracle.bali.xml.grammar;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Grammar
{
  public Grammar(URL url)
  {
    _url = url;
  }

  /**
   * Where the grammar's file is (a local file: URL for a registered DTD).
   */
  public URL getURL()
  {
    return _url;
  }

  /**
   * The elements the content model of the element names, in their order there (empty for an
   * unknown, EMPTY or text-only element).
   */
  public synchronized List<String> getChildElementNames(String elementName)
  {
    if (_children == null)
    {
      _children = new HashMap<>();
      String text = "";
      if (_url != null)
      {
        try (InputStream in = _url.openStream())
        {
          text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s)<!--.*?-->", "");
        }
        catch (IOException e)
        {
          // an unreadable grammar declares nothing
        }
      }
      Matcher m = _ELEMENT_DECL.matcher(text);
      while (m.find())
      {
        List<String> names = new ArrayList<>();
        Matcher n = _NAME.matcher(m.group(2).replaceAll("%[^;]*;|#PCDATA|\\bEMPTY\\b|\\bANY\\b", " "));
        while (n.find())
          if (!names.contains(n.group()))
            names.add(n.group());
        _children.put(m.group(1), names);
      }
    }
    List<String> names = _children.get(elementName);
    return names == null ? Collections.<String>emptyList() : Collections.unmodifiableList(names);
  }

  private static final Pattern _ELEMENT_DECL = Pattern.compile("<!ELEMENT\\s+([^\\s>]+)\\s+([^>]*)>");
  private static final Pattern _NAME = Pattern.compile("[A-Za-z_][\\w.:-]*");

  private final URL _url;
  private Map<String, List<String>> _children;
}
