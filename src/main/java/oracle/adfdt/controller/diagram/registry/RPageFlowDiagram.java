package oracle.adfdt.controller.diagram.registry;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.controller.diagram.DiagramUtils;
import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.PageFlowEditor;
import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.registry.RegisteredDiagramAddin;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
 * A page-flow diagram type. Its editor asks it for the diagram and the view, and it turns nodes
 * dropped on the diagram into shapes.
 */
public abstract class RPageFlowDiagram
  extends RegisteredDiagramAddin
{
  protected RPageFlowDiagram(String diagramType)
  {
    super(diagramType);
  }

  /**
   * Also makes this diagram type the one its editor class opens.
   */
  public void initialize()
  {
    super.initialize();
    synchronized (sByEditorClass)
    {
      sByEditorClass.put(getEditorClass(), this);
    }
    DiagramUtils.setPageFlowEditorClass(getEditorClass());
  }

  /**
   * @return the diagram type whose editor is of the class, or null
   */
  public static RPageFlowDiagram getRegisteredDiagram(Class editorClass)
  {
    synchronized (sByEditorClass)
    {
      for (Class c = editorClass; c != null; c = c.getSuperclass())
      {
        RPageFlowDiagram rd = (RPageFlowDiagram)sByEditorClass.get(c);
        if (rd != null)
        {
          return rd;
        }
      }
    }
    return null;
  }

  /**
   * Creates the diagram of the model node for the editor: it shows the node's model, takes the
   * layout saved in the node's file when there is one, and is brought in line with the model.
   */
  public PageFlowDiagram createDiagram(PageFlowEditor editor, PageFlowModelNode modelNode)
    throws Exception
  {
    URL url = modelNode.getURL();
    PageFlowDiagram diagram = (PageFlowDiagram)getDiagramClass()
      .getConstructor(new Class[] { AppContext.class, String.class, String.class })
      .newInstance(new Object[] { editor, getDiagramType(), URLFileSystem.toFile(url).getPath() });
    diagram.setModel(modelNode.getModel());
    modelNode.setDiagram(diagram);
    boolean saved = modelNode.hasSavedDiagram();
    if (saved)
    {
      diagram.load();
    }
    diagram.init(saved);
    // The diagram is the one being opened, so it is brought in line even while the XML editor
    // of the same file is the current editor.
    diagram.setActive(true);
    diagram.refreshDiagram();
    diagram.setCreated(true);
    diagram.fireDiagramLoaded();
    return diagram;
  }

  /**
   * Creates the view of the diagram.
   */
  public DiagramView createDiagramView(PageFlowDiagram diagram)
    throws Exception
  {
    return (DiagramView)getDiagramViewClass().getConstructor(new Class[] { Diagram.class })
      .newInstance(new Object[] { diagram });
  }

  /**
   * Turns a node dropped on the diagram into a shape and adds it to the diagram.
   *
   * @return the shape, or null when the node cannot be one
   */
  public DiagramShape dropElement(Project project, PageFlowDiagram diagram, Object droppedElement)
    throws Exception
  {
    if (!canBeDroppedOnDiagram(droppedElement))
    {
      return null;
    }
    DiagramShape shape = createShapeFromDroppedElement(project, diagram, droppedElement);
    if (shape != null)
    {
      float[] offsets = diagram.getNewShapeOffset();
      shape.adjustOffset(offsets[0], offsets[1]);
      diagram.addShape(shape, true);
    }
    return shape;
  }

  /**
   * A node dropped from the navigator reaches here as the reference its drop handler made.
   */
  public DiagramShape createDroppedShape(Diagram diagram, ElementReference reference)
    throws Exception
  {
    PageFlowDiagram pageFlowDiagram = (PageFlowDiagram)diagram;
    return dropElement(pageFlowDiagram.getApplicationContext().getProject(), pageFlowDiagram,
                       reference.getReferenceID());
  }

  /**
   * @return whether the element may be dropped on the diagram
   */
  protected boolean canBeDroppedOnDiagram(Object element)
  {
    return DiagramUtils.canBeDroppedOnDiagram(element);
  }

  /**
   * Makes the shape for a dropped element.
   *
   * @return the shape, not yet added to the diagram, or null
   */
  protected abstract DiagramShape createShapeFromDroppedElement(Project project,
                                                                PageFlowDiagram diagram,
                                                                Object droppedElement)
    throws Exception;

  private static final Map sByEditorClass = new HashMap();
}
