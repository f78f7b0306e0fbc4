package oracle.adfdt.controller.struts.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ActionMappings;

/**
 * An implementation of ActionMappings for when we need to represent multiple 
 * action mappings objects as one.
 *
 */
public class MultipleActionMappingsImpl extends ActionMappingsImpl {

  /**
   * Constructor.
   * 
   * @param actionMappings List of ActionMapping elements
   * @throws IllegalArgumentException If actionMappings is null or empty.
   */
  public MultipleActionMappingsImpl(List actionMappings) {
    // At least one mappings object is required, because the model and element are taken from the
    // first one.
    if (actionMappings == null || actionMappings.isEmpty())
      throw new IllegalArgumentException("null action mappings");

    this._actionMappings = actionMappings;
    // The first mappings' model and element stand for the whole set, so anything reading
    // getElement sees only that element.
    this.setXmlModel(getFirstActionMappings().getXmlModel());
    this.setElement(getFirstActionMappings().getElement());
  }

  //---------------------------------------------------------------------------
  // ActionMappings methods
  //---------------------------------------------------------------------------
  
  /**
   * @see ActionMappings#findAction
   */
  @Override
  public Action findAction(String path) {

    // return the last action found
    Iterator iter = _actionMappings.iterator();
    Action a=null, a1=null;
    // Every mappings object is searched, and a later match replaces an earlier one. The last one
    // in list order wins, and the result is null if none matches.
    while (iter.hasNext()) {
      a1 = ((ActionMappings) iter.next()).findAction(path);
      if (a1 != null)
        a = a1;
    }
    
    return a;
  }

  /**
   * @see ActionMappings#findActions
   */
  @Override
  public List findActions() {

    Iterator iter = _actionMappings.iterator();
    ArrayList all = new ArrayList();
    while (iter.hasNext()) {
      List aml = ((ActionMappings) iter.next()).findActions();
      if (aml != null)
        all.addAll(aml);
    }
    
    // Returns null rather than an empty list when nothing is found. A non-empty result is
    // read-only.
    if (all.size() > 0)
      return Collections.unmodifiableList(all);

    return null;
  }

  /**
   * @see ActionMappings#removeAction
   */
  @Override
  public boolean removeAction(Action action) {

    Iterator iter = _actionMappings.iterator();
    boolean success = false;
    while (iter.hasNext()) {
      // Stops at the first mappings object that reports a removal; later ones are not tried.
      if (((ActionMappings) iter.next()).removeAction(action)) {
        success = true;
        break; // stop at the first mappings that removed it
      }
    }
    
    return success;
  }

  /**
   * @see ActionMappings#removeAction
   */
  @Override
  public boolean removeAction(String path) {
    // The action offered for removal is the last match from findAction. A null action is passed on
    // as is.
    return removeAction(findAction(path));
  }
  
  //----------------------------------------------------------------------------- 
  // Private methods.
  //----------------------------------------------------------------------------- 
  
  private ActionMappingsImpl getFirstActionMappings() {

    // Every list entry must be an ActionMappingsImpl, otherwise this cast throws
    // ClassCastException.
    return (ActionMappingsImpl) _actionMappings.get(0);
  }

  //----------------------------------------------------------------------------- 
  // Private Members
  //----------------------------------------------------------------------------- 
  
  private List _actionMappings;
}
