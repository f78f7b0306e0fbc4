package oracle.adfdt.controller.diagram.model;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.adfdt.controller.diagram.PageFlowDiagram;

/**
 * The file side of a page-flow model: holds the component impls by id and writes adds, removes
 * and pastes to the underlying file. Subclasses load the model from their file.
 */
public abstract class ModelImpl
{
  /**
   * Loads the model; called once the Model is set.
   */
  public void initialize()
  {
  }

  /**
   * Reads the model again from the file.
   */
  public void reloadModel()
    throws Exception
  {
  }

  public Model getModel()
  {
    return mModel;
  }

  public void setModel(Model model)
  {
    mModel = model;
  }

  /**
   * @return the live map of impls by id
   */
  public Map getModelComponentImpls()
  {
    return mImpls;
  }

  /**
   * Takes the impl's element out of the file; nothing by default.
   */
  public void removeComponent(ModelComponentImpl impl)
  {
  }

  /**
   * Makes a copied impl part of this model; subclasses then copy its element in the file.
   */
  protected void paste(ModelComponentImpl componentImpl)
    throws Exception
  {
    componentImpl.setModel(this);
  }

  /**
   * Selects the component's element in the file's editor; nothing by default.
   */
  public void selectComponent(ModelComponent component)
  {
  }

  /**
   * Called when a diagram over this model closes.
   */
  public void diagramClosing(PageFlowDiagram pageFlowDiagram)
  {
  }

  private Model mModel;
  private final Map mImpls = new LinkedHashMap();
}
