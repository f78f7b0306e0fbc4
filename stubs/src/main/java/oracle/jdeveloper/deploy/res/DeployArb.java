// Stand-in for the IDE host: the host's deployment strings used by this add-in.
package oracle.jdeveloper.deploy.res;

import java.text.MessageFormat;

public class DeployArb
{
  public static String getString(int key)
  {
    switch (key)
    {
      case 55:
        return "Edit Struts Configuration...";
      default:
        return null;
    }
  }

  public static String format(int key, Object... args)
  {
    return MessageFormat.format(getString(key), args);
  }
}
