// Stand-in for the IDE host: text helpers for labels (strips the '&' mnemonic marker).
package oracle.bali.share.nls;

public final class StringUtils
{
  private StringUtils()
  {
  }

  /**
   * Removes the mnemonic marker '&' from a label; "&&" stands for a literal '&'.
   */
  public static String stripMnemonic(String label)
  {
    if (label == null)
      return null;
    StringBuilder sb = new StringBuilder(label.length());
    for (int i = 0; i < label.length(); i++)
    {
      char c = label.charAt(i);
      if (c == '&' && i + 1 < label.length())
      {
        i++;
        c = label.charAt(i);
      }
      else if (c == '&')
      {
        continue;
      }
      sb.append(c);
    }
    return sb.toString();
  }
}
