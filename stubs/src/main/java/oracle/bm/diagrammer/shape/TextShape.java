// Stand-in for the IDE host: a text label sub-shape; its text comes from the "textShape" display property.
package oracle.bm.diagrammer.shape;

import oracle.bm.data.InfoTuple;

public class TextShape extends DiagramShape
{
  public TextShape()
  {
  }

  /**
   * An InfoTuple under "textShape" sets the text shown.
   */
  public void setDisplayProperty(String key, Object value)
  {
    super.setDisplayProperty(key, value);
    if ("textShape".equals(key) && value instanceof InfoTuple)
    {
      mText = ((InfoTuple)value).getText();
    }
  }

  public String getText()
  {
    return mText;
  }

  public void setFontCentred(boolean centred)
  {
    mFontCentred = centred;
  }

  public boolean isFontCentred()
  {
    return mFontCentred;
  }

  private String mText;
  private boolean mFontCentred;
}
