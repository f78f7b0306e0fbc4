// Stand-in for the IDE host: the syntax check of an XML node: parses its text with line numbers (against the DTD registered for its class or for its DOCTYPE in DtdRegistry), then runs the custom plugins registered for its class, into a CheckSyntaxLog.
package oracle.bali.xml.addin;

import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.jdeveloper.xml.dtd.DtdRegistry;

import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class CheckSyntaxController
{
  public CheckSyntaxController()
  {
  }

  /**
   * Runs the plugin on every checked node of the class or a subclass.
   */
  public static synchronized void registerForCustomValidation(Class<?> nodeClass,
                                                              CheckSyntaxPlugin plugin)
  {
    _plugins.computeIfAbsent(nodeClass, k -> new ArrayList<>()).add(plugin);
  }

  /**
   * Validates nodes of the class (or a subclass) against the DTD at the URL.
   */
  public static synchronized void registerForDTDValidation(Class<?> nodeClass, URL dtdUrl)
  {
    _dtds.put(nodeClass, dtdUrl);
  }

  /**
   * Checks the context's node. A document that is not well-formed gets only the parse errors;
   * otherwise the registered plugins run over the node's model.
   * @param silent the log is only returned, not shown
   */
  public CheckSyntaxLog checkXmlSyntax(Context context, boolean silent)
  {
    CheckSyntaxLog log = new CheckSyntaxLog();
    Node n = context == null ? null : context.getNode();
    if (!(n instanceof XMLSourceNode))
      return log;
    XMLSourceNode node = (XMLSourceNode)n;

    URL dtd = findFor(_dtds, node.getClass());
    if (!parse(node, dtd, log))
      return log;

    List<CheckSyntaxPlugin> plugins = new ArrayList<>();
    synchronized (CheckSyntaxController.class)
    {
      for (Map.Entry<Class<?>, List<CheckSyntaxPlugin>> e : _plugins.entrySet())
        if (e.getKey().isAssignableFrom(node.getClass()))
          plugins.addAll(e.getValue());
    }
    if (plugins.isEmpty())
      return log;
    XmlModel model = JDevXmlContext.getXmlContext(context).getModel();
    for (CheckSyntaxPlugin plugin : plugins)
      plugin.performCustomValidation(context, node, model.getDocument(), log);
    return log;
  }

  /**
   * Parses the node's text into the log; false when it is not well-formed.
   */
  private static boolean parse(XMLSourceNode node, URL dtd, CheckSyntaxLog log)
  {
    boolean[] fatal = { false };
    ErrorHandler handler = new DefaultHandler()
    {
      public void warning(SAXParseException e)
      {
        log.warning(e);
      }

      public void error(SAXParseException e)
      {
        log.error(e);
      }

      public void fatalError(SAXParseException e)
      {
        fatal[0] = true;
        log.error(e);
      }
    };
    EntityResolver resolver = node.getEntityResolver();
    DomModel dom = node.getXmlContext(null).getModel().getDomModel();
    String docTypeSystemId = dom.getDocTypeSystemId();
    boolean validating = dtd != null && docTypeSystemId != null;
    if (validating)
    {
      EntityResolver nodeResolver = resolver;
      // the document's DTD is read from the registered file
      resolver = (publicId, systemId) -> docTypeSystemId.equals(systemId) ?
        new InputSource(dtd.toString()) : nodeResolver.resolveEntity(publicId, systemId);
    }
    try
    {
      // a DOCTYPE whose id is registered in DtdRegistry is validated against that local file
      validating |= docTypeSystemId != null &&
        DtdRegistry.getGrammarDefinition(dom.getDocTypePublicId(), null, docTypeSystemId) != null;
      SAXParserFactory f = SAXParserFactory.newInstance();
      f.setNamespaceAware(true);
      f.setValidating(validating);
      XMLReader reader = f.newSAXParser().getXMLReader();
      reader.setErrorHandler(handler);
      reader.setEntityResolver(resolver);
      reader.parse(new InputSource(new StringReader(node.readText())));
    }
    catch (SAXException e)
    {
      if (!fatal[0])
      {
        fatal[0] = true;
        log.error(e.getMessage(), 0, 0);
      }
    }
    catch (IOException | ParserConfigurationException e)
    {
      fatal[0] = true;
      log.error(e.getMessage(), 0, 0);
    }
    return !fatal[0];
  }

  private static synchronized <T> T findFor(Map<Class<?>, T> map, Class<?> nodeClass)
  {
    for (Map.Entry<Class<?>, T> e : map.entrySet())
      if (e.getKey().isAssignableFrom(nodeClass))
        return e.getValue();
    return null;
  }

  private static final Map<Class<?>, List<CheckSyntaxPlugin>> _plugins = new LinkedHashMap<>();
  private static final Map<Class<?>, URL> _dtds = new LinkedHashMap<>();
}
