// Stand-in for the IDE host: a width and height in diagram units.
package oracle.bm.render.geom;

public class MRDimension
{
  public MRDimension(float width, float height)
  {
    mWidth = width;
    mHeight = height;
  }

  public float getWidth()
  {
    return mWidth;
  }

  public float getHeight()
  {
    return mHeight;
  }

  private final float mWidth;
  private final float mHeight;
}
