// Stand-in for the IDE host: an arrowhead glyph at the end of an edge (style and sizes recorded).
package oracle.bm.diagrammer.shape.helper;

public class ArrowHead
{
  public ArrowHead(int style, float length, float width, float percent)
  {
    mStyle = style;
    mLength = length;
    mWidth = width;
    mPercent = percent;
  }

  public int getStyle()
  {
    return mStyle;
  }

  private final int mStyle;
  private final float mLength;
  private final float mWidth;
  private final float mPercent;
}
