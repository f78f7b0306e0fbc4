// Stand-in for the IDE host: the host's descriptor-editor strings used by this add-in.
package oracle.jdevimpl.deploy.res;

import java.text.MessageFormat;

public class CommonArb
{
  public static String getString(int key)
  {
    switch (key)
    {
      case 21:
        return "Line {0}: {1}";
      case 22:
        return "Errors in {0}";
      case 23:
        return "{0} has errors and cannot be edited:{1}";
      default:
        return null;
    }
  }

  public static String format(int key, Object... args)
  {
    return MessageFormat.format(getString(key), args);
  }
}
