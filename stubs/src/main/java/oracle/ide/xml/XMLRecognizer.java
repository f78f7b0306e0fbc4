// Stand-in for the IDE host: the recognizer that tells a file's node class from its XML root element (root element -> node class map).
package oracle.ide.xml;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.ide.model.Node;
import oracle.ide.model.Recognizer;

/**
 * The root-element map the node factory consults. Reading a root element never loads a DTD or
 * any other external entity.
 */
public class XMLRecognizer extends Recognizer
{
  private static final Map<String, Class<? extends Node>> sRootElementClasses =
    new HashMap<String, Class<? extends Node>>();

  /** Files whose root element has this local name become nodes of this class. */
  public static void mapRootElementToClass(String rootElement, Class<? extends Node> nodeClass)
  {
    synchronized (sRootElementClasses)
    {
      sRootElementClasses.put(rootElement, nodeClass);
    }
  }

  /** The node class mapped to the file's root element, or null. */
  protected Class<? extends Node> recognize(URL url)
  {
    String root = getRootElementName(url);
    synchronized (sRootElementClasses)
    {
      return root == null ? null : sRootElementClasses.get(root);
    }
  }

  /** The local name of the file's root element, or null when it cannot be read as XML. */
  public static String getRootElementName(URL url)
  {
    XMLInputFactory factory = XMLInputFactory.newFactory();
    factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    try (InputStream in = url.openStream())
    {
      XMLStreamReader reader = factory.createXMLStreamReader(in);
      try
      {
        while (reader.hasNext())
        {
          if (reader.next() == XMLStreamReader.START_ELEMENT)
          {
            return reader.getLocalName();
          }
        }
      }
      finally
      {
        reader.close();
      }
    }
    catch (java.io.IOException | XMLStreamException | RuntimeException e)
    {
      // not a readable XML file
    }
    return null;
  }
}
