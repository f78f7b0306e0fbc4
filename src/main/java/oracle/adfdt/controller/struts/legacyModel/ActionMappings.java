/*
 * Holds the list of action mappings as a dirty-tracked model whose nested content is an array of
 * Action objects, bound to repeated action elements beside the type and id attributes. setAction
 * replaces the array only when its contents differ element by element and then marks the model
 * dirty, and addAction appends by building an array one slot longer and passing it to setAction.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class ActionMappings extends BaseModel {
  public ActionMappings() {
  }

  public ActionMappings(ActionMappings actions) {
    if (actions != null) {
      actions.copyToImpl(this);
    }
  }

  /**
   * A non-null array, even an empty one, differs from the initial null, so the new instance is
   * marked dirty; a null argument leaves it unset and clean.
   */
  public ActionMappings(Action[] actions) {
    setAction(actions);
  }

  @Override
  public Object copyTo(Object target) {
    ActionMappings copy = target != null ? (ActionMappings)target : new ActionMappings();
    copyToImpl(copy);
    return copy;
  }

  /**
   * id field of ActionMappings
   */
  public String getId() {
    return _id;
  }

  public void setId(String id) {
    if (ModelUtil.areDifferent(_id, id)) {
      _id = id;
      markDirty(true);
    }
  }

  /**
   * type field of ActionMappings
   */
  public String getType() {
    return _type;
  }

  public void setType(String type) {
    if (ModelUtil.areDifferent(_type, type)) {
      _type = type;
      markDirty(true);
    }
  }

  public void addAction(Action newAction) {
    Action curActions[] = getAction();
    int curIdx = (curActions != null) ? curActions.length : 0;
    Action newActions[] = new Action[curIdx + 1];
    if (curActions != null) {
      System.arraycopy(curActions, 0, newActions, 0, curIdx);
    }
    newActions[curIdx] = newAction;
    setAction(newActions);
  }

  public Action[] getAction() {
    return _action;
  }

  public void setAction(Action[] action) {
    if (!Arrays.equals(_action, action)) {
      setActionImpl(action);
      markDirty(true);
    }
  }

  public static PropertyInfo[] getPropertyInfos() {
    PropertyInfoFactory pif = new PropertyInfoFactory(ActionMappings.class);
    return new PropertyInfo[] {pif.newElem("action", "Action"),
                               pif.newAttr("type", "Type"),
                               pif.newAttr("id", "Id")};
  }
  /**
   * Each action is deep-copied through Action.copyTo(null) into a fresh array, keeping null slots,
   * and installed through setActionImpl so the copies are linked to the target.
   */
  protected final void copyToImpl(ActionMappings actionMappings) {
    if (_action != null) {
      int n = _action.length;
      Action tempCopy[] = new Action[n];
      for (int i = n - 1; i >= 0; i--) {
        Action action = _action[i];
        tempCopy[i] = action != null ? (Action)action.copyTo(null) : null;
      }
      actionMappings.setActionImpl(tempCopy);
    } else {
      actionMappings.setActionImpl(null);
    }
  }

  protected final boolean equalsImpl(BaseModel other) {
    // Two mappings are equal when their action arrays have the same length and equal actions in
    // the same order.
    return Arrays.equals(_action, ((ActionMappings)other)._action);
  }

  private void setActionImpl(Action[] action) {
    unlinkEmbeddedDirtyables(_action);
    _action = action;
    linkEmbeddedDirtyables(_action);
  }


  private Action _action[];
  private String _id;
  private String _type;
}
