// Stand-in for the IDE host: maps DTD system ids (and public ids) to local DTD files.
package oracle.jdeveloper.xml.dtd;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.Grammar;

public class DtdRegistry
{
  /** Thrown when a system id is registered a second time. */
  public static class DuplicateSystemIdException extends Exception
  {
    public DuplicateSystemIdException(String systemId)
    {
      super("System id already registered: " + systemId);
    }
  }

  private static final Map<String, URL> _systemIds = new HashMap<String, URL>();
  private static final Map<String, String> _publicIds = new HashMap<String, String>();

  /**
   * @param systemId the id documents name the DTD by
   * @param url the local DTD file
   * @param validate whether documents are validated against it (not used here)
   * @param cache whether the DTD is cached (not used here)
   */
  public static synchronized void registerSystemId(String systemId, URL url, boolean validate,
    boolean cache) throws DuplicateSystemIdException
  {
    if (_systemIds.containsKey(systemId))
    {
      throw new DuplicateSystemIdException(systemId);
    }
    _systemIds.put(systemId, url);
  }

  public static synchronized void registerPublicId(String publicId, String systemId)
  {
    _publicIds.put(publicId, systemId);
  }

  /**
   * The grammar of the local DTD for the system id, or for the public id when the system id is
   * not registered.
   * @param rootElement the document's root element name (not used here)
   * @return the grammar, or null when neither id is registered
   */
  public static synchronized Grammar getGrammarDefinition(String publicId, String rootElement,
    String systemId) throws IOException
  {
    URL url = systemId == null ? null : _systemIds.get(systemId);
    if (url == null && publicId != null && _publicIds.containsKey(publicId))
    {
      url = _systemIds.get(_publicIds.get(publicId));
    }
    return url == null ? null : new Grammar(url);
  }
}
