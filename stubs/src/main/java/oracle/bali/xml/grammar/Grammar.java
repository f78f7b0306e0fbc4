// Stand-in for the IDE host: a grammar (a DTD) known by the URL of its local file.
package oracle.bali.xml.grammar;

import java.net.URL;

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

  private final URL _url;
}
