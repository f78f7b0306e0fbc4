// Stand-in for the IDE host: a diagram type contributed by an add-in; builds its component and registers with DiagramRoot.
package oracle.bm.diagrammer.registry;

public abstract class RegisteredDiagramAddin extends RegisteredDiagram
{
  protected RegisteredDiagramAddin(String diagramType)
  {
    super(diagramType);
  }

  /**
   * Builds and initializes the component, then registers this diagram type and maps its file
   * extension (the diagram type) to its model node class.
   */
  public void initialize()
  {
    oracle.ide.model.Recognizer.mapExtensionToClass("." + getDiagramType(), getModelNodeClass());
    RBaseDiagramComponent component = getBaseDiagramComponent();
    component.initialize();
    setDiagramComponent(component);
    DiagramRoot.registerDiagram(this);
  }

  protected abstract RBaseDiagramComponent getBaseDiagramComponent();

  /**
   * The Diagram subclass of this type.
   */
  protected abstract Class getDiagramClass();

  /**
   * The DiagramView subclass that shows it.
   */
  protected abstract Class getDiagramViewClass();

  /**
   * The editor class that hosts the view.
   */
  protected abstract Class getEditorClass();

  /**
   * The node class of the diagram file.
   */
  protected abstract Class getModelNodeClass();
}
