// Stand-in for the IDE host: null-safe comparisons and string checks.
package oracle.ide.util;

public final class ModelUtil
{
  private ModelUtil()
  {
  }

  public static boolean areEqual(Object a, Object b)
  {
    return a == null ? b == null : a.equals(b);
  }

  public static boolean areDifferent(Object a, Object b)
  {
    return !areEqual(a, b);
  }

  public static boolean hasLength(String s)
  {
    return s != null && s.length() > 0;
  }

  /** Null for a null or empty string, else the string. */
  public static String nullifyIfEmpty(String s)
  {
    return hasLength(s) ? s : null;
  }
}
