// Stand-in for the IDE host: the encoding the IDE writes files in (the JVM default).
package oracle.ide.util;

import java.nio.charset.Charset;

public final class IdeUtil
{
  private IdeUtil()
  {
  }

  public static String getIdeIanaEncoding()
  {
    return Charset.defaultCharset().name();
  }
}
