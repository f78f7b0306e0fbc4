// Stand-in for the IDE host: the host's bundle of shared component texts, looked up by index.
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public class ComponentArb extends ArrayResourceBundle
{
  /** Index of the "Browse..." button text ('&' marks the mnemonic). */
  public static final int BROWSE = 20;

  private static final Object[] CONTENTS = new Object[BROWSE + 1];
  static
  {
    CONTENTS[BROWSE] = "B&rowse...";
  }

  private static final ComponentArb sInstance = new ComponentArb();

  protected Object[] getContents()
  {
    return CONTENTS;
  }

  public static String getString(int index)
  {
    return sInstance.getStringImpl(index);
  }
}
