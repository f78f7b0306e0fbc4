// Stand-in for the IDE host: picks the node class for a URL (XML root element, then extension).
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.xml.XMLRecognizer;

/**
 * A recognizer maps a URL to the node class that opens it. recognizeURL asks the XML recognizer
 * (by root element), then the extension map; anything else is a DeployableTextNode. Also records
 * the document type of node classes.
 */
public abstract class Recognizer
{
  private static final Map<String, Class<? extends Node>> EXTENSIONS =
    new HashMap<String, Class<? extends Node>>();
  private static final Map<Class<?>, DocumentInfo> DOCUMENT_INFOS =
    new HashMap<Class<?>, DocumentInfo>();
  private static Recognizer sXmlRecognizer;

  static
  {
    EXTENSIONS.put(".xml", oracle.bali.xml.addin.XMLSourceNode.class);
    EXTENSIONS.put(".jsp", oracle.jdeveloper.model.JspSourceNode.class);
    EXTENSIONS.put(".jspx", oracle.jdeveloper.model.JspSourceNode.class);
    EXTENSIONS.put(".html", oracle.jdevimpl.webapp.html.HtmlSourceNode.class);
    EXTENSIONS.put(".htm", oracle.jdevimpl.webapp.html.HtmlSourceNode.class);
  }

  /** The node class for the URL, or null when this recognizer does not know it. */
  protected abstract Class<? extends Node> recognize(URL url);

  /** Maps an extension (with its dot, like ".oxd_struts") to a node class. */
  public static synchronized void mapExtensionToClass(String extension, Class<? extends Node> cls)
  {
    EXTENSIONS.put(extension.toLowerCase(), cls);
  }

  public static synchronized void registerDocumentInfo(Class<?> cls, DocumentInfo info)
  {
    DOCUMENT_INFOS.put(cls, info);
  }

  /** The node class to create for the URL. */
  public static Class<? extends Node> recognizeURL(URL url)
  {
    Recognizer xml;
    synchronized (Recognizer.class)
    {
      if (sXmlRecognizer == null)
      {
        sXmlRecognizer = new XMLRecognizer();
      }
      xml = sXmlRecognizer;
    }
    Class<? extends Node> cls = xml.recognize(url);
    if (cls != null)
    {
      return cls;
    }
    String path = url.getPath();
    int dot = path.lastIndexOf('.');
    if (dot >= 0 && dot > path.lastIndexOf('/'))
    {
      synchronized (Recognizer.class)
      {
        cls = EXTENSIONS.get(path.substring(dot).toLowerCase());
      }
    }
    return cls != null ? cls : DeployableTextNode.class;
  }
}
