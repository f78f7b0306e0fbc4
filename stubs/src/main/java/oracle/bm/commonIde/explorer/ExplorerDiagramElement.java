// Stand-in for the IDE host: an entry of the diagram explorer (name, element reference, visibility).
package oracle.bm.commonIde.explorer;

import oracle.bm.data.ElementReference;

public class ExplorerDiagramElement
{
  public ExplorerDiagramElement(String name, ElementReference elementReference, boolean visible)
  {
    mName = name;
    mElementReference = elementReference;
    mVisible = visible;
  }

  public String getName()
  {
    return mName;
  }

  public ElementReference getElementReference()
  {
    return mElementReference;
  }

  public boolean isVisible()
  {
    return mVisible;
  }

  private final String mName;
  private final ElementReference mElementReference;
  private final boolean mVisible;
}
