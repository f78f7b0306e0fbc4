// Stand-in for the IDE host: a display value (text) tied to the element reference it shows.
package oracle.bm.data;

public class InfoTuple
{
  public InfoTuple(ElementReference elementReference, String text)
  {
    mElementReference = elementReference;
    mText = text;
  }

  public ElementReference getElementReference()
  {
    return mElementReference;
  }

  public String getText()
  {
    return mText;
  }

  private final ElementReference mElementReference;
  private final String mText;
}
