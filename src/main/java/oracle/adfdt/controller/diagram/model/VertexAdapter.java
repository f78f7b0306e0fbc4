package oracle.adfdt.controller.diagram.model;

/**
 * Base of the vertex components: the start flag is kept by the impl.
 */
public abstract class VertexAdapter
  extends ModelComponent
  implements Vertex
{
  public Boolean getStart()
  {
    ModelComponentImpl impl = getModelComponentImpl();
    return impl != null ? ((Vertex)impl).getStart() : mStart;
  }

  public void setStart(Boolean start)
  {
    Boolean oldStart = getStart();
    ModelComponentImpl impl = getModelComponentImpl();
    if (impl != null)
    {
      ((Vertex)impl).setStart(start);
    }
    else
    {
      mStart = start;
    }
    notifyPropertyChange("start", start, oldStart);
  }

  private Boolean mStart;
}
