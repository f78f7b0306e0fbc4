package oracle.adfdt.controller.diagram;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.diagram.navigator.PageFlowModelNode;
import oracle.adfdt.controller.diagram.registry.RPageFlowDiagram;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramView;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.util.Assert;

/**
 * The editor that shows the page flow of its context's node (the source node) as a diagram. It
 * is the diagram's application context. Changes made while the diagram is hidden are caught up
 * with when it is shown again: a reload of the model, and the shapes to notify.
 */
public abstract class PageFlowEditor
  extends Editor
  implements AppContext
{
  /**
   * Finds the model node of the source node, makes its model if needed and opens the diagram.
   */
  public void open()
  {
    Context context = getContext();
    mSourceNode = context.getNode();
    Project project = context.getProject();
    mModelNode = findModelNode(project, mSourceNode);
    if (mModelNode == null)
    {
      return;
    }
    mModelNode.setSourceNode(mSourceNode);
    try
    {
      mModelNode.createAndSetModelIfNeeded(project);
      RPageFlowDiagram rd = RPageFlowDiagram.getRegisteredDiagram(getClass());
      mDiagram = rd.createDiagram(this, mModelNode);
      mView = rd.createDiagramView(mDiagram);
      mModelNode.setDiagram(mDiagram);
    }
    catch (Exception e)
    {
      Assert.printStackTrace(e);
      return;
    }
    DiagramUtils.setRecentEditor(mSourceNode, this);
    editorShown();
  }

  /**
   * Closes the diagram; the model node lets go of it and of its model.
   */
  public void close()
  {
    if (mDiagram != null)
    {
      mDiagram.fireDiagramClosing();
      mDiagram.setVisible(false);
      mDiagram.setActive(false);
    }
    if (mModelNode != null && mModelNode.getDiagram() == mDiagram)
    {
      mModelNode.setDiagram(null);
      mModelNode.setModel(null);
    }
    mDiagram = null;
    mView = null;
    mVisible = false;
  }

  /**
   * The editor is shown: a reload asked for while it was hidden is done now, and the shapes
   * waiting for it are notified.
   */
  public void editorShown()
  {
    mVisible = true;
    mActivatedOnce = true;
    if (mDiagram == null)
    {
      return;
    }
    mDiagram.setVisible(true);
    mDiagram.setActive(true);
    if (mReloadModel)
    {
      mReloadModel = false;
      try
      {
        mDiagram.getModel().reloadModel();
      }
      catch (Exception e)
      {
        Assert.printStackTrace(e);
      }
    }
    List shapes = new ArrayList(mNotifyWhenActivated);
    mNotifyWhenActivated.clear();
    for (int i = 0; i < shapes.size(); i++)
    {
      try
      {
        ((DiagramShape)shapes.get(i)).notifyChange();
      }
      catch (Exception e)
      {
        Assert.printStackTrace(e);
      }
    }
    mDiagram.redraw();
  }

  /**
   * The editor is hidden behind another one.
   */
  public void editorHidden()
  {
    mVisible = false;
    if (mDiagram != null)
    {
      mDiagram.setVisible(false);
      mDiagram.setActive(false);
    }
  }

  public boolean isVisible()
  {
    return mVisible;
  }

  /**
   * @return whether the editor has been shown since it opened
   */
  public boolean hasBeenActivatedOnce()
  {
    return mActivatedOnce;
  }

  /**
   * Makes the next showing of the editor reload the model.
   */
  public void setReloadModelWhenActivated(boolean reload)
  {
    mReloadModel = reload;
  }

  /**
   * Notifies the shape of its change when the editor is next shown.
   */
  public void notifyWhenActivated(DiagramShape shape)
  {
    if (!mNotifyWhenActivated.contains(shape))
    {
      mNotifyWhenActivated.add(shape);
    }
  }

  /**
   * @return the model node of the source node, found or created
   */
  protected abstract PageFlowModelNode findModelNode(Project project, Node sourceNode);

  public Node getSourceNode()
  {
    return mSourceNode;
  }

  public PageFlowModelNode getModelNode()
  {
    return mModelNode;
  }

  public PageFlowDiagram getDiagram()
  {
    return mDiagram;
  }

  public DiagramView getView()
  {
    return mView;
  }

  public Project getProject()
  {
    Context context = getContext();
    return context != null ? context.getProject() : null;
  }

  public Diagram getCurrentDiagram()
  {
    return mDiagram;
  }

  private Node mSourceNode;
  private PageFlowModelNode mModelNode;
  private PageFlowDiagram mDiagram;
  private DiagramView mView;
  private boolean mVisible;
  private boolean mActivatedOnce;
  private boolean mReloadModel;
  private final List mNotifyWhenActivated = new ArrayList();
}
