/*
 * Keeps the two ends of a transition for the impl behind a transition component; TransitionAdapter
 * reads these ends first and falls back on its own while they are null.
 */
package oracle.adfdt.controller.diagram.model;

/**
 * Base of the impls behind transition components; keeps both ends.
 */
public abstract class TransitionImplAdapter
  extends ModelComponentImpl
  implements Transition
{
  public Vertex getSourceNode()
  {
    return mSource;
  }

  public void setSourceNode(Vertex source)
  {
    mSource = source;
  }

  public Vertex getDestNode()
  {
    return mDest;
  }

  public void setDestNode(Vertex dest)
  {
    mDest = dest;
  }

  /**
   * Model.addComponent calls this on a new impl before initialize.
   */
  public void initTransition(Vertex source, Vertex dest)
  {
    mSource = source;
    mDest = dest;
  }

  private Vertex mSource;
  private Vertex mDest;
}
