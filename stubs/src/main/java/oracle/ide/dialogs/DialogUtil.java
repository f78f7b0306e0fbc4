// Stand-in for the IDE host: creates URL choosers for dialogs.
package oracle.ide.dialogs;

import oracle.ide.Context;
import oracle.ide.net.URLChooser;

public final class DialogUtil
{
  private DialogUtil()
  {
  }

  public static URLChooser newURLChooser()
  {
    URLChooser chooser = new URLChooser();
    initURLChooser(chooser, null);
    return chooser;
  }

  /** Prepares a chooser with the host's settings; the stand-in has none to apply. */
  public static void initURLChooser(URLChooser chooser, Context context)
  {
  }
}
