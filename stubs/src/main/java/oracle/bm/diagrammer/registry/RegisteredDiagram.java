// Stand-in for the IDE host: a registered diagram type with its component and its settings (core) provider.
package oracle.bm.diagrammer.registry;

public class RegisteredDiagram
{
  protected RegisteredDiagram(String diagramType)
  {
    mDiagramType = diagramType;
  }

  public String getDiagramType()
  {
    return mDiagramType;
  }

  public RBaseDiagramComponent getDiagramComponent()
  {
    return mComponent;
  }

  protected void setDiagramComponent(RBaseDiagramComponent component)
  {
    mComponent = component;
  }

  /**
   * Keeps the IDE-wide settings of this diagram type.
   */
  public CoreProvider getDefaultCoreProvider()
  {
    return mCoreProvider;
  }

  /**
   * Makes and adds the shape for an element reference that a drop handler made from an object
   * dropped on a diagram of this type; none by default.
   * @return the shape, or null
   */
  public oracle.bm.diagrammer.shape.DiagramShape createDroppedShape(oracle.bm.diagrammer.Diagram diagram,
                                                                     oracle.bm.data.ElementReference reference)
    throws Exception
  {
    return null;
  }

  public Object getPreferencesUIForDiagram()
  {
    return mComponent != null ? mComponent.getPreferencesUIForDiagram() : null;
  }

  private final String mDiagramType;
  private RBaseDiagramComponent mComponent;
  private final CoreProvider mCoreProvider = new CoreProvider();
}
