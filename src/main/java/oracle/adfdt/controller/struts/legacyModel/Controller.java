/*
 * Holds controller settings as a dirty-tracked model: string attributes plus an array of nested
 * set-property entries, with getPropertyInfos naming the XML attribute or element for each
 * property. Each setter calls markDirty(true) only when the value changes, and setBufferSize also
 * turns a value without length into null. The properties array is installed through
 * setPropertiesImpl, which unlinks the old elements and links the new ones as embedded dirtyables;
 * setProperties, addProperty and the copy path all reach it. copyTo deep-copies the nested
 * entries, and equalsImpl compares contents field by field.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.util.Arrays;

import oracle.ide.util.ModelUtil;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyInfoFactory;

public final class Controller extends BaseModel {
  public Controller() {
  }

  /**
   * A null argument leaves every field null; otherwise copyToImpl fills the fields directly, so
   * the string fields are set without a markDirty call.
   */
  public Controller(Controller controller) {
    if (controller != null) {
      controller.copyToImpl(this);
    }
  }

  /**
   * The buffer size is stored as given, without the empty-to-null step of setBufferSize and
   * without marking the model dirty.
   */
  public Controller(String bufferSize) {
    _bufferSize = bufferSize;
  }

  /**
   * A null target yields a fresh Controller; a non-null target must be a Controller, or the cast
   * throws ClassCastException, and its fields are overwritten.
   */
  @Override
  public Object copyTo(Object target) {
    Controller copy = target != null ? (Controller)target : new Controller();
    copyToImpl(copy);
    return copy;
  }

  /**
   * id field of Controller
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
   * forwardPattern field of Controller
   */
  public String getForwardPattern() {
    return _forwardPattern;
  }

  public void setForwardPattern(String forwardPattern) {
    if (ModelUtil.areDifferent(_forwardPattern, forwardPattern)) {
      _forwardPattern = forwardPattern;
      markDirty(true);
    }
  }

  /**
   * inputForward field of Controller
   */
  public String getInputForward() {
    return _inputForward;
  }

  public void setInputForward(String inputForward) {
    if (ModelUtil.areDifferent(_inputForward, inputForward)) {
      _inputForward = inputForward;
      markDirty(true);
    }
  }

  /**
   * memFileSize field of Controller
   */
  public String getMemFileSize() {
    return _memFileSize;
  }

  public void setMemFileSize(String memFileSize) {
    if (ModelUtil.areDifferent(_memFileSize, memFileSize)) {
      _memFileSize = memFileSize;
      markDirty(true);
    }
  }

  /**
   * pagePattern field of Controller
   */
  public String getPagePattern() {
    return _pagePattern;
  }

  public void setPagePattern(String pagePattern) {
    if (ModelUtil.areDifferent(_pagePattern, pagePattern)) {
      _pagePattern = pagePattern;
      markDirty(true);
    }
  }

  /**
   * bufferSize field of Controller
   */
  public String getBufferSize() {
    return _bufferSize;
  }

  public void setBufferSize(String bufferSize) {
    // The change check runs on the raw argument, before an empty value becomes null; for example,
    // a stored "8k" and an argument "" differ, so the field ends up null and the model is marked
    // dirty.
    if (!ModelUtil.areDifferent(_bufferSize, bufferSize)) {
      return;
    }
    // A value that ModelUtil.hasLength rejects is stored as null rather than as an empty string.
    if (!ModelUtil.hasLength(bufferSize)) {
      bufferSize = null;
    }
    _bufferSize = bufferSize;
    markDirty(true);
  }

  /**
   * className field of Controller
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
   * maxFileSize field of Controller
   */
  public String getMaxFileSize() {
    return _maxFileSize;
  }

  public void setMaxFileSize(String maxFileSize) {
    if (ModelUtil.areDifferent(_maxFileSize, maxFileSize)) {
      _maxFileSize = maxFileSize;
      markDirty(true);
    }
  }

  /**
   * locale field of Controller
   */
  public String getLocale() {
    return _locale;
  }

  public void setLocale(String locale) {
    if (ModelUtil.areDifferent(_locale, locale)) {
      _locale = locale;
      markDirty(true);
    }
  }

  /**
   * multipartClass field of Controller
   */
  public String getMultipartClass() {
    return _multipartClass;
  }

  public void setMultipartClass(String multipartClass) {
    if (ModelUtil.areDifferent(_multipartClass, multipartClass)) {
      _multipartClass = multipartClass;
      markDirty(true);
    }
  }

  /**
   * nocache field of Controller
   */
  public String getNocache() {
    return _nocache;
  }

  public void setNocache(String nocache) {
    if (ModelUtil.areDifferent(_nocache, nocache)) {
      _nocache = nocache;
      markDirty(true);
    }
  }

  /**
   * processorClass field of Controller
   */
  public String getProcessorClass() {
    return _processorClass;
  }

  public void setProcessorClass(String processorClass) {
    if (ModelUtil.areDifferent(_processorClass, processorClass)) {
      _processorClass = processorClass;
      markDirty(true);
    }
  }

  /**
   * tempDir field of Controller
   */
  public String getTempDir() {
    return _tempDir;
  }

  public void setTempDir(String tempDir) {
    if (ModelUtil.areDifferent(_tempDir, tempDir)) {
      _tempDir = tempDir;
      markDirty(true);
    }
  }

  /**
   * contentType field of Controller
   */
  public String getContentType() {
    return _contentType;
  }

  public void setContentType(String contentType) {
    if (ModelUtil.areDifferent(_contentType, contentType)) {
      _contentType = contentType;
      markDirty(true);
    }
  }

  /**
   * properties field of Controller
   */
  public SetProperty[] getProperties() {
    return _properties;
  }

  public void setProperties(SetProperty[] properties) {
    // Arrays.equals compares entries through BaseModel.equals, so content-equal entries in the
    // same order keep the old instances and leave the model clean.
    if (!Arrays.equals(_properties, properties)) {
      setPropertiesImpl(properties);
      markDirty(true);
    }
  }

  @Override
  public String toString() {
    // Returns null when no buffer size has been set.
    return getBufferSize();
  }

  public static PropertyInfo[] getPropertyInfos() {
    PropertyInfoFactory pif = new PropertyInfoFactory(Controller.class);
    // Every entry except one is an attribute; the set-property child elements are collected into
    // the Properties array.
    return new PropertyInfo[] {pif.newAttr("bufferSize", "BufferSize"),
                               pif.newAttr("className", "ClassName"),
                               pif.newAttr("maxFileSize", "MaxFileSize"),
                               pif.newAttr("multipartClass", "MultipartClass"),
                               pif.newAttr("nocache", "Nocache"),
                               pif.newAttr("processorClass", "ProcessorClass"),
                               pif.newAttr("tempDir", "TempDir"),
                               pif.newAttr("contentType", "ContentType"),
                               pif.newAttr("locale", "Locale"),
                               pif.newElem("set-property", "Properties"),
                               pif.newAttr("id", "Id"),
                               pif.newAttr("forwardPattern", "ForwardPattern"),
                               pif.newAttr("inputForward", "InputForward"),
                               pif.newAttr("memFileSize", "MemFileSize"),
                               pif.newAttr("pagePattern", "PagePattern")};
  }

  public void addProperty(SetProperty newSetProperty) {
    SetProperty curSetPropertys[] = getProperties();
    // The new array is one slot longer, for example 3 existing entries give length 4 with the new
    // one at index 3, and a null array gives length 1.
    int curIdx = (curSetPropertys != null) ? curSetPropertys.length : 0;
    SetProperty newSetPropertys[] = new SetProperty[curIdx + 1];
    if (curSetPropertys != null) {
      System.arraycopy(curSetPropertys, 0, newSetPropertys, 0, curIdx);
    }
    newSetPropertys[curIdx] = newSetProperty;
    // The lengths always differ, so setProperties always installs the new array and marks the
    // model dirty.
    setProperties(newSetPropertys);
  }


  /**
   * Strings are shared with the target, while the properties array is rebuilt so the two models
   * never share one array.
   */
  protected final void copyToImpl(Controller controller) {
    controller._bufferSize = _bufferSize;
    controller._className = _className;
    controller._maxFileSize = _maxFileSize;
    controller._locale = _locale;
    controller._multipartClass = _multipartClass;
    controller._nocache = _nocache;
    controller._processorClass = _processorClass;
    controller._tempDir = _tempDir;
    controller._contentType = _contentType;
    controller._forwardPattern = _forwardPattern;
    controller._inputForward = _inputForward;
    controller._memFileSize = _memFileSize;
    controller._pagePattern = _pagePattern;
    controller._id = _id;
    if (_properties != null) {
      int n = _properties.length;
      SetProperty tempCopy[] = new SetProperty[n];
      for (int i = n - 1; i >= 0; i--) {
        SetProperty orig = _properties[i];
        // Each entry is copied through its own copyTo(null); null slots stay null at the same
        // index.
        tempCopy[i] = orig != null ? (SetProperty)orig.copyTo(null) : null;
      }
      // The Impl method skips the public setter's equality check and markDirty call but still
      // links the copied entries to the target.
      controller.setPropertiesImpl(tempCopy);
    } else {
      controller.setPropertiesImpl(null);
    }
  }

  protected final boolean equalsImpl(BaseModel other) {
    // The cast relies on BaseModel.equals having confirmed the same runtime class; the properties
    // must match in length, order and content.
    return ModelUtil.areEqual(_bufferSize, ((Controller)other)._bufferSize) &&
           ModelUtil.areEqual(_className, ((Controller)other)._className) &&
           ModelUtil.areEqual(_maxFileSize, ((Controller)other)._maxFileSize) &&
           ModelUtil.areEqual(_locale, ((Controller)other)._locale) &&
           ModelUtil.areEqual(_multipartClass, ((Controller)other)._multipartClass) &&
           ModelUtil.areEqual(_nocache, ((Controller)other)._nocache) &&
           ModelUtil.areEqual(_processorClass, ((Controller)other)._processorClass) &&
           ModelUtil.areEqual(_tempDir, ((Controller)other)._tempDir) &&
           ModelUtil.areEqual(_contentType, ((Controller)other)._contentType) &&
           Arrays.equals(_properties, ((Controller)other)._properties) &&
           ModelUtil.areEqual(_forwardPattern, ((Controller)other)._forwardPattern) &&
           ModelUtil.areEqual(_inputForward, ((Controller)other)._inputForward) &&
           ModelUtil.areEqual(_memFileSize, ((Controller)other)._memFileSize) &&
           ModelUtil.areEqual(_pagePattern, ((Controller)other)._pagePattern);
  }

  /**
   * Unlinking before reassignment keeps only the current array's entries linked to this model.
   */
  private void setPropertiesImpl(SetProperty[] properties) {
    unlinkEmbeddedDirtyables(_properties);
    _properties = properties;
    linkEmbeddedDirtyables(_properties);
  }


  /**
   * All fields start null; a null properties array means no nested set-property entries.
   */
  private String _bufferSize;
  private String _className;
  private String _maxFileSize;
  private String _locale;
  private String _multipartClass;
  private String _nocache;
  private String _processorClass;
  private String _tempDir;
  private String _contentType;
  private SetProperty _properties[];
  private String _id;
  private String _forwardPattern;
  private String _inputForward;
  private String _memFileSize;
  private String _pagePattern;
}
