/*
 * Holds one action mapping as a dirty-tracked model: string attributes plus arrays of nested
 * forwards, set-property entries and exceptions, which getPropertyInfos maps to XML attribute and
 * element names. Every public setter compares the new value with the current one and calls
 * markDirty(true) only on a real change. The array setters go through private Impl methods that
 * unlink the old elements and link the new ones as embedded dirtyables. The add and remove helpers
 * build a new array and hand it to the public setter. copyTo and the copy constructor deep-copy
 * the nested elements, and equalsImpl compares contents field by field.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.Ide;
import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class Action extends BaseModel {
  public Action() {
  }

  /**
   * A null argument leaves every field null; otherwise fields are filled by copyToImpl, which
   * writes them directly, so the copy's strings are set without a markDirty call.
   */
  public Action(Action obj) {
    if (obj != null) {
      obj.copyToImpl(this);
    }
  }

  /**
   * The path is stored exactly as given, without the derivation setPath applies and without
   * marking the model dirty.
   */
  public Action(String path) {
    _path = path;
  }

  /**
   * A null target yields a fresh Action; a non-null target must be an Action, or the cast throws
   * ClassCastException, and its fields are overwritten.
   */
  @Override
  public Object copyTo(Object target) {
    Action copy = target != null ? (Action)target : new Action();
    copyToImpl(copy);
    return copy;
  }

  /**
   * id field of Action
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
   * roles field of Action
   */
  public String getRoles() {
    return _roles;
  }

  public void setRoles(String roles) {
    if (ModelUtil.areDifferent(_roles, roles)) {
      _roles = roles;
      markDirty(true);
    }
  }

  /**
   * name field of Action
   */
  public String getName() {
    return _name;
  }

  public void setName(String name) {
    if (ModelUtil.areDifferent(_name, name)) {
      _name = name;
      markDirty(true);
    }
  }

  /**
   * path field of Action
   */
  public String getPath() {
    return _path;
  }

  public void setPath(String path) {
    try {
      // The argument is replaced by the name Utils.deriveActionName computes for the active
      // project; if that call throws, the path is kept as passed in.
      path = Utils.deriveActionName(Ide.getActiveProject(), path);
    } catch (Exception e ) {
      // Ignore
    }
    
    // The comparison uses the derived value, so two different inputs that derive to the stored
    // name leave the model clean.
    if (ModelUtil.areDifferent(_path, path)) {
      _path = path;
      markDirty(true);
    }
  }

  /**
   * attribute field of Action
   */
  public String getAttribute() {
    return _attribute;
  }

  public void setAttribute(String attribute) {
    if (ModelUtil.areDifferent(_attribute, attribute)) {
      _attribute = attribute;
      markDirty(true);
    }
  }

  /**
   * className field of Action
   */
  public String getClassName() {
    return _className;
  }

  public void setClassName(String className) {
    if (ModelUtil.areDifferent(_className, className)) {
      _className = className;
      markDirty(true);
    }
  }

  /**
   * forward field of Action
   */
  public String getForward() {
    return _forward;
  }

  public void setForward(String forward) {
    if (ModelUtil.areDifferent(_forward, forward)) {
      _forward = forward;
      markDirty(true);
    }
  }

  /**
   * include field of Action
   */
  public String getInclude() {
    return _include;
  }

  public void setInclude(String include) {
    if (ModelUtil.areDifferent(_include, include)) {
      _include = include;
      markDirty(true);
    }
  }

  /**
   * input field of Action
   */
  public String getInput() {
    return _input;
  }

  public void setInput(String input) {
    if (ModelUtil.areDifferent(_input, input)) {
      _input = input;
      markDirty(true);
    }
  }

  /**
   * parameter field of Action
   */
  public String getParameter() {
    return _parameter;
  }

  public void setParameter(String parameter) {
    if (ModelUtil.areDifferent(_parameter, parameter)) {
      _parameter = parameter;
      markDirty(true);
    }
  }

  /**
   * prefix field of Action
   */
  public String getPrefix() {
    return _prefix;
  }

  public void setPrefix(String prefix) {
    if (ModelUtil.areDifferent(_prefix, prefix)) {
      _prefix = prefix;
      markDirty(true);
    }
  }

  /**
   * scope field of Action
   */
  public String getScope() {
    return _scope;
  }

  public void setScope(String scope) {
    if (ModelUtil.areDifferent(_scope, scope)) {
      _scope = scope;
      markDirty(true);
    }
  }

  /**
   * suffix field of Action
   */
  public String getSuffix() {
    return _suffix;
  }

  public void setSuffix(String suffix) {
    if (ModelUtil.areDifferent(_suffix, suffix)) {
      _suffix = suffix;
      markDirty(true);
    }
  }

  /**
   * type field of Action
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

  /**
   * unknown field of Action
   */
  public String getUnknown() {
    return _unknown;
  }

  public void setUnknown(String unknown) {
    if (ModelUtil.areDifferent(_unknown, unknown)) {
      _unknown = unknown;
      markDirty(true);
    }
  }

  /**
   * validate field of Action
   */
  public String getValidate() {
    return _validate;
  }

  public void setValidate(String validate) {
    if (ModelUtil.areDifferent(_validate, validate)) {
      _validate = validate;
      markDirty(true);
    }
  }

  /**
   * exceptions field of Action
   */
  public GlobalException[] getExceptions() {
    return _exceptions;
  }

  public void setExceptions(GlobalException[] exceptions) {
    // Arrays.equals compares element by element through BaseModel.equals, so an array of distinct
    // but content-equal exceptions in the same order keeps the old instances and does not mark the
    // model dirty.
    if (!Arrays.equals(_exceptions, exceptions)) {
      setExceptionsImpl(exceptions);
      markDirty(true);
    }
  }

  /**
   * forwardArr field of Action
   */
  public Forward[] getForwardArr() {
    return _forwardArr;
  }

  public void setForwardArr(Forward[] forwardArr) {
    if (!Arrays.equals(_forwardArr, forwardArr)) {
      setForwardArrImpl(forwardArr);
      markDirty(true);
    }
  }

  /**
   * properties field of Action
   */
  public SetProperty[] getProperties() {
    return _properties;
  }

  public void setProperties(SetProperty[] properties) {
    if (!Arrays.equals(_properties, properties)) {
      setPropertiesImpl(properties);
      markDirty(true);
    }
  }

  @Override
  public String toString() {
    // Returns null when no path has been set.
    return getPath();
  }

  public static PropertyInfo[] getPropertyInfos() {
    PropertyInfoFactory pif = new PropertyInfoFactory(Action.class);
    // Pairs each XML name with a property name of this class; "forward" appears twice, once as an
    // attribute bound to the Forward string and once as a nested element bound to the ForwardArr
    // array.
    return new PropertyInfo[] {pif.newAttr("name", "Name"),
                               pif.newAttr("path", "Path"),
                               pif.newAttr("attribute", "Attribute"),
                               pif.newAttr("className", "ClassName"),
                               pif.newAttr("forward", "Forward"),
                               pif.newAttr("include", "Include"),
                               pif.newAttr("input", "Input"),
                               pif.newAttr("parameter", "Parameter"),
                               pif.newAttr("prefix", "Prefix"),
                               pif.newAttr("scope", "Scope"),
                               pif.newAttr("suffix", "Suffix"),
                               pif.newAttr("type", "Type"),
                               pif.newAttr("unknown", "Unknown"),
                               pif.newAttr("validate", "Validate"),
                               pif.newElem("set-property", "Properties"),
                               pif.newElem("exception", "Exceptions"),
                               pif.newElem("forward", "ForwardArr"),
                               pif.newAttr("roles", "Roles"),
                               pif.newAttr("id", "Id")};
  }
  public void addForward(Forward newForward) {
    Forward curForwards[] = getForwardArr();
    // The new array is one slot longer than the current one, for example 2 existing forwards give
    // length 3 with the new one at index 2, and a null array gives length 1.
    int curIdx = (curForwards != null) ? curForwards.length : 0;
    Forward newForwards[] = new Forward[curIdx + 1];
    if (curForwards != null) {
      System.arraycopy(curForwards, 0, newForwards, 0, curIdx);
    }
    newForwards[curIdx] = newForward;
    // The lengths always differ, so the setter always installs the new array and marks the model
    // dirty.
    setForwardArr(newForwards);
  }

  public void addProperty(SetProperty newSetProperty) {
    SetProperty curSetPropertys[] = getProperties();
    int curIdx = (curSetPropertys != null) ? curSetPropertys.length : 0;
    SetProperty newSetPropertys[] = new SetProperty[curIdx + 1];
    if (curSetPropertys != null) {
      System.arraycopy(curSetPropertys, 0, newSetPropertys, 0, curIdx);
    }
    newSetPropertys[curIdx] = newSetProperty;
    setProperties(newSetPropertys);
  }


  public void addGlobalException(GlobalException exception) {
    ArrayList list = null;
    // A null array is treated as empty, so the first exception yields a one-element array.
    if(_exceptions == null){
      list = new ArrayList();
    }else {
      list = new ArrayList(Arrays.asList(_exceptions));
    }
    list.add(exception);
    setExceptions((GlobalException[])list.toArray(new GlobalException[list.size()]));
  }
  
  public void removeGlobalException(GlobalException exception) {
    // ArrayList.remove drops only the first element equal by content; when none matches, the
    // rebuilt array equals the old one and setExceptions changes nothing.
    ArrayList list = new ArrayList(Arrays.asList(_exceptions));
    list.remove(exception);
    setExceptions((GlobalException[])list.toArray(new GlobalException[list.size()]));
  }
  
  /**
   * Strings are shared between source and target, while each nested array is rebuilt so later
   * edits to one model's array leave the other's alone.
   */
  protected final void copyToImpl(Action action) {
    action._name = _name;
    action._path = _path;
    action._attribute = _attribute;
    action._className = _className;
    action._forward = _forward;
    action._include = _include;
    action._input = _input;
    action._parameter = _parameter;
    action._prefix = _prefix;
    action._scope = _scope;
    action._suffix = _suffix;
    action._type = _type;
    action._unknown = _unknown;
    action._validate = _validate;
    action._roles = _roles;
    action._id = _id;
    if (_forwardArr != null) {
      int n = _forwardArr.length;
      Forward tempCopy[] = new Forward[n];
      for (int i = n - 1; i >= 0; i--) {
        Forward forward = _forwardArr[i];
        // Each element is copied through its own copyTo(null), giving a new instance; null slots
        // stay null in the same position.
        tempCopy[i] = forward != null ? (Forward)forward.copyTo(null) : null;
      }
      // The Impl method skips the public setter's equality check and markDirty call, while still
      // linking the copied forwards to the target.
      action.setForwardArrImpl(tempCopy);
    } else {
      action.setForwardArrImpl(null);
    }
    if (_properties != null) {
      int n = _properties.length;
      SetProperty tempCopy[] = new SetProperty[n];
      for (int i = n - 1; i >= 0; i--) {
        SetProperty orig = _properties[i];
        tempCopy[i] = orig != null ? (SetProperty)orig.copyTo(null) : null;
      }
      action.setPropertiesImpl(tempCopy);
    } else {
      action.setPropertiesImpl(null);
    }
    if (_exceptions != null) {
      int n = _exceptions.length;
      GlobalException tempCopy[] = new GlobalException[n];
      for (int i = n - 1; i >= 0; i--) {
        GlobalException orig = _exceptions[i];
        tempCopy[i] = orig != null ? (GlobalException)orig.copyTo(null) : null;
      }
      action.setExceptionsImpl(tempCopy);
    } else {
      action.setExceptionsImpl(null);
    }
  }

  /**
   * The cast relies on BaseModel.equals having already checked that both objects share the same
   * runtime class; nested arrays must match in length, order and element content.
   */
  protected final boolean equalsImpl(BaseModel other) {
    return ModelUtil.areEqual(_name, ((Action)other)._name) &&
           ModelUtil.areEqual(_path, ((Action)other)._path) &&
           ModelUtil.areEqual(_attribute, ((Action)other)._attribute) &&
           ModelUtil.areEqual(_className, ((Action)other)._className) &&
           ModelUtil.areEqual(_forward, ((Action)other)._forward) &&
           ModelUtil.areEqual(_include, ((Action)other)._include) &&
           ModelUtil.areEqual(_input, ((Action)other)._input) &&
           ModelUtil.areEqual(_parameter, ((Action)other)._parameter) &&
           ModelUtil.areEqual(_prefix, ((Action)other)._prefix) &&
           ModelUtil.areEqual(_scope, ((Action)other)._scope) &&
           ModelUtil.areEqual(_suffix, ((Action)other)._suffix) &&
           ModelUtil.areEqual(_type, ((Action)other)._type) &&
           ModelUtil.areEqual(_unknown, ((Action)other)._unknown) &&
           ModelUtil.areEqual(_validate, ((Action)other)._validate) &&
           Arrays.equals(_exceptions, ((Action)other)._exceptions) &&
           Arrays.equals(_forwardArr, ((Action)other)._forwardArr) &&
           Arrays.equals(_properties, ((Action)other)._properties);
  }

  /**
   * The old elements are unlinked before the field changes so that only the current array's
   * elements stay linked to this model.
   */
  private void setExceptionsImpl(GlobalException[] exceptions) {
    unlinkEmbeddedDirtyables(_exceptions);
    _exceptions = exceptions;
    linkEmbeddedDirtyables(_exceptions);
  }

  private void setForwardArrImpl(Forward[] forwardArr) {
    unlinkEmbeddedDirtyables(_forwardArr);
    _forwardArr = forwardArr;
    linkEmbeddedDirtyables(_forwardArr);
  }

  private void setPropertiesImpl(SetProperty[] properties) {
    unlinkEmbeddedDirtyables(_properties);
    _properties = properties;
    linkEmbeddedDirtyables(_properties);
  }


  /**
   * All fields start null; a null array means the action has no nested elements of that kind.
   */
  private String _path;
  private String _name;
  private String _attribute;
  private String _className;
  private String _type;
  private String _forward;
  private String _input;
  private String _include;
  private String _parameter;
  private String _prefix;
  private String _scope;
  private String _suffix;
  private String _unknown;
  private String _validate;
  private GlobalException _exceptions[];
  private SetProperty _properties[];
  private Forward _forwardArr[];
  private String _id;
  private String _roles;
}
