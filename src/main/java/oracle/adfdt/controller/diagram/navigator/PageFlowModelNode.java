package oracle.adfdt.controller.diagram.navigator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.adfdt.controller.diagram.PageFlowDiagram;
import oracle.adfdt.controller.diagram.model.Model;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/**
 * The node of a page-flow diagram file. It holds the model of the flow, made from its source
 * node (the file the flow is kept in), and the diagram while one is open; saving writes the
 * diagram's layout to the file.
 */
public abstract class PageFlowModelNode
  extends Node
{
  public Model getModel()
  {
    return mModel;
  }

  public void setModel(Model model)
  {
    mModel = model;
  }

  /**
   * Makes the model from the source node unless there is one.
   */
  public void createAndSetModelIfNeeded(Project project)
  {
    if (mModel == null)
    {
      setModel(createModel(project));
    }
  }

  /**
   * @return a new, loaded model of the flow
   */
  protected abstract Model createModel(Project project);

  /**
   * @return the open diagram of this file, or null
   */
  public PageFlowDiagram getDiagram()
  {
    return mDiagram;
  }

  public void setDiagram(PageFlowDiagram diagram)
  {
    mDiagram = diagram;
  }

  /**
   * @return the node of the file the flow is kept in
   */
  public Node getSourceNode()
  {
    return mSourceNode;
  }

  public void setSourceNode(Node sourceNode)
  {
    mSourceNode = sourceNode;
  }

  /**
   * @return whether the file holds a saved diagram
   */
  public boolean hasSavedDiagram()
  {
    if (getURL() == null || !URLFileSystem.exists(getURL()))
    {
      return false;
    }
    try
    {
      InputStream in = URLFileSystem.openInputStream(getURL());
      try
      {
        return in.read() != -1;
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      return false;
    }
  }

  /**
   * Writes the open diagram to the file. Without one, a file that does not exist yet is created
   * empty, which stands for an empty diagram.
   */
  protected void saveImpl()
    throws IOException
  {
    if (mDiagram != null)
    {
      mDiagram.save();
    }
    else if (!URLFileSystem.exists(getURL()))
    {
      URLFileSystem.mkdirs(URLFileSystem.getParent(getURL()));
      OutputStream out = URLFileSystem.openOutputStream(getURL());
      out.close();
    }
  }

  private Model mModel;
  private PageFlowDiagram mDiagram;
  private Node mSourceNode;
}
