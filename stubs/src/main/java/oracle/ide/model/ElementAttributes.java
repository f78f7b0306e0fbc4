// Stand-in for the IDE host: the bit flags a node's Attributes may hold.
package oracle.ide.model;

public final class ElementAttributes
{
  private ElementAttributes()
  {
  }

  public static final int SAVEABLE = 0x0001;
  public static final int CLOSEABLE = 0x0002;
  public static final int BUILDABLE = 0x0004;
  public static final int DELETEABLE = 0x0008;
  public static final int PRINTABLE = 0x0010;
  public static final int DEPLOYABLE = 0x0020;
  public static final int RENAMEABLE = 0x0040;
  public static final int COMPOSITE = 0x0080;
  public static final int DIRTY_COMPOSITE = 0x0100;
}
