package oracle.adfdt.controller.diagram.model;

/**
 * Base of the transition components. The ends are kept on the component and, once it has one,
 * on its impl, which the impl's own ends then take precedence over.
 */
public abstract class TransitionAdapter
  extends ModelComponent
  implements Transition
{
  public Vertex getSourceNode()
  {
    Transition impl = getTransitionImpl();
    if (impl != null && impl.getSourceNode() != null)
    {
      return impl.getSourceNode();
    }
    return mSource;
  }

  public void setSourceNode(Vertex source)
  {
    mSource = source;
    Transition impl = getTransitionImpl();
    if (impl != null)
    {
      impl.setSourceNode(source);
    }
  }

  public Vertex getDestNode()
  {
    Transition impl = getTransitionImpl();
    if (impl != null && impl.getDestNode() != null)
    {
      return impl.getDestNode();
    }
    return mDest;
  }

  public void setDestNode(Vertex dest)
  {
    mDest = dest;
    Transition impl = getTransitionImpl();
    if (impl != null)
    {
      impl.setDestNode(dest);
    }
  }

  /**
   * Sets both ends on the component and on its impl.
   */
  public void initTransition(Vertex source, Vertex dest)
  {
    mSource = source;
    mDest = dest;
    Transition impl = getTransitionImpl();
    if (impl != null)
    {
      impl.initTransition(source, dest);
    }
  }

  /**
   * An impl without ends gets the component's ends.
   */
  public void setModelComponentImpl(ModelComponentImpl impl)
  {
    super.setModelComponentImpl(impl);
    Transition trans = getTransitionImpl();
    if (trans != null && trans.getSourceNode() == null && trans.getDestNode() == null &&
        (mSource != null || mDest != null))
    {
      trans.initTransition(mSource, mDest);
    }
  }

  private Transition getTransitionImpl()
  {
    ModelComponentImpl impl = getModelComponentImpl();
    return impl instanceof Transition ? (Transition)impl : null;
  }

  private Vertex mSource;
  private Vertex mDest;
}
