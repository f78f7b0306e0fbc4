package oracle.adfdt.controller.struts.model.impl;

import oracle.adfdt.controller.struts.model.Controller;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * Bali Implementation for the Struts &lt;controller&gt; object.
 */
public class ControllerImpl extends PropertyHolder
  implements Controller {



  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------
  /**
   * Constructor.
   * @param xmlModel the xml model this object belongs to
   * @param controller the element wrapped by this object
   */
  public ControllerImpl(XmlModel xmlModel, Element controller) {
    // Wraps the controller element. All reads and writes go through the inherited getAttr and
    // setAttr.
    super(xmlModel, controller);
  }



  /**
   * Gets the 'bufferSize' attribute.<br>
   * maps to Struts attribute: 'bufferSize'<br>
   * desired States in TypeManager: Integer Expression, default: 1024
   * @return  input string from the 'bufferSize' attribute, maps to the 'bufferSize' Struts Attribute
   */
  public String getBufferSize() {
    // Returns the raw text without parsing it as an integer. When the attribute is absent, the
    // default of 1024 is not substituted.
    return getAttr("bufferSize");
  }

  /**
   * Sets the 'bufferSize' attribute.<br>
   * maps to Struts attribute: 'bufferSize'<br>
   * desired States in TypeManager: Integer Expression, default: 1024
   * @param bufferSize  the new value of the 'bufferSize' attribute of this object.
   */
  public void setBufferSize(String bufferSize) {
    // A null value removes the attribute instead of writing an empty one.
    setAttr("bufferSize", bufferSize);
  }

  /**
   * Gets the value of the 'contentType' attribute.
   * <br>
   * maps to Struts attribute: 'contentType'
   * <br>
   * desired States in TypeManager: String Expression, default: "text/html"
   * @return  the value of the 'contentType' attribute
   */
  public String getContentType() {
    // Returns no value when unset. The "text/html" default is not filled in here.
    return getAttr("contentType");
  }

  /**
   * Sets the 'contentType' attribute.
   * <br>
   * maps to Struts attribute: 'contentType'
   * <br>
   * desired States in TypeManager: String Expression, default: "text/html"
   */
  public void setContentType(String contentType) {
    setAttr("contentType", contentType);
  }

  /**
   * Gets the 'debug' attribute.
   * <br>
   * maps to Struts attribute: 'debug'
   * <br>
   * desired States in TypeManager: Integer Expression, default: 0
   * @return  the value of the 'debug' attribute
   */
  public String getDebug() {
    // The text is returned unparsed, so a non-numeric debug value passes through unchanged.
    return getAttr("debug");
  }

  /**
   * Sets the 'debug' attribute.
   * <br>
   * maps to Struts attribute: 'debug'
   * <br>
   * desired States in TypeManager: Integer Expression, default: 0
   * @param debug  the new value of the 'debug' attribute
   */
  public void setDebug(String debug) {
    setAttr("debug", debug);
  }

  /**
   * Gets the 'forwardPattern' attribute.
   * <br>
   * maps to Struts attribute: 'forwardPattern'
   * <br>
   * desired States in TypeManager: String Expression
   * @return  the value of the 'forwardPattern' attribute
   */
  public String getForwardPattern() {
    return getAttr("forwardPattern");
  }

  /**
   * Sets the 'forwardPattern' attribute.
   * <br>
   * maps to Struts attribute: 'forwardPattern'
   * <br>
   * desired States in TypeManager: String Expression
   * @param pattern  the new value of the 'forwardPattern' attribute
   */
  public void setForwardPattern(String pattern) {
    setAttr("forwardPattern", pattern);
  }


  /**
   * Gets the 'inputForward' attribute.
   * This attribute defines if use of ActionForward objects named by
   * the input should be used instead of the path attribute.
   * By default path is used. You can change the behavior by setting the
   * inputForward attribute to "true".
   * @return the boolean of the inputForward attribute
   */
  public boolean isInputForward() {
    // Absent, empty, "false" or "no" gives false. "true", "yes" or any other text gives true,
    // which matches the documented default of false.
    return !isStrutsFalseDefaultValue("inputForward");
  }

  /**
   * Sets the 'inputForward' attribute.
   * This attribute defines if use of ActionForward objects named by
   * the input should be used instead of the path attribute.
   * By default path is used. You can change the behavior by setting the
   * inputForward attribute to "true".
   * <br>
   * maps to Struts attribute: 'inputForward'
   * <br>
   * desired States in TypeManager: Boolean Expression, default: false
   * @param inputForward the new Boolean value of the 'inputForward' attribute
   */
  public void setInputForward(Boolean inputForward) {
    // Null removes the attribute, which then reads as false.
    setAttr("inputForward", inputForward);
  }

  /**
   * Gets the 'locale' attribute.
   * The locale attribute defines if the controller should
   * select and store a Locale object in the user's session if
   * one is not already present.
   * <br>
   * maps to Struts attribute: 'locale'
   * <br>
   * desired States in TypeManager: Boolean Expression, default: true
   * @return the boolean value of the 'locale' attribute
   */
  public boolean isLocale() {
    // Absent, empty, "true" or "yes" gives true. "false", "no" or any other text gives false,
    // which matches the default of true.
    return isStrutsTrueDefaultValue("locale");
  }

  /**
   * Sets the 'locale' attribute.
   * The locale attribute defines if the controller should
   * select and store a Locale object in the user's session if
   * one is not already present.
   * @param locale the new boolean value of the 'locale' attribute
   * <br>
   * maps to Struts attribute: 'locale'
   * <br>
   * desired States in TypeManager: Boolean Expression, default: true
   */
  public void setLocale(Boolean locale) {
    // Null removes the attribute, which then reads as true.
    setAttr("locale", locale);
  }

  /**
   * Gets the 'maxFileSize' attribute.
   * The maxFileSize attribute defines the maximum size,
   * in bytes, of files that will be uploaded.
   * <br>
   * maps to Struts attribute: 'maxFileSize'
   * <br>
   * desired States in TypeManager: Integer Expression, default: 250M
   * @return the value of the 'maxFileSize' attribute
   */
  public String getMaxFileSize() {
    // Size strings such as "250M" or "250K" are kept as written. No unit conversion or range check
    // happens here.
    return getAttr("maxFileSize");
  }

  /**
   * Sets the 'maxFileSize' attribute.
   * The maxFileSize attribute defines the maximum size,
   * in bytes, of files that will be uploaded.
   * @param size the new value of the 'maxFileSize' attribute
   * <br>
   * maps to Struts attribute: 'maxFileSize'
   * <br>
   * desired States in TypeManager: Integer Expression, default: 250M
   */
  public void setMaxFileSize(String size) {
    setAttr("maxFileSize", size);
  }

  /**
   * Gets the 'memFileSize' attribute.
   * This is maximum size of a file,
   * in bytes, that will be stored in RAM. If the uploaded file is larger than
   * value specified by this attribute, then the file will be written
   * into a temporary file in the 'tempDir' directory.
   * <br>
   * maps to Struts attribute: 'memFileSize'
   * <br>
   * desired States in TypeManager: Integer Expression, default: 250K
   * @return the value of the 'memFileSize' attribute
   */
  public String getMemFileSize() {
    return getAttr("memFileSize");
  }

  /**
   * Sets the 'memFileSize' attribute.
   * This is maximum size of a file,
   * in bytes, that will be stored in RAM. If the uploaded file is larger than
   * value specified by this attribute, then the file will be written
   * into a temporary file in the 'tempDir' directory.
   * @param size the new value of the 'memFileSize' attribute
   * <br>
   * maps to Struts attribute: 'memFileSize'
   * <br>
   * desired States in TypeManager: Integer Expression, default: 250K
   */
  public void setMemFileSize(String size) {
    // Not compared with maxFileSize; any text is accepted.
    setAttr("memFileSize", size);
  }

  /**
   * Gets the 'multipartClass' attribute, the class name of the
   * multipart upload handler.
   * <br>
   * maps to Struts attribute: 'multipartClass'
   * <br>
   * desired States in TypeManager: String Expression
   * @return the value of the 'multipartClass' attribute
   */
  public String getMultipartClass() {
    return getAttr("multipartClass");
  }

  /**
   * Sets the 'multipartClass' attribute, the class name of the
   * multipart upload handler.
   * <br>
   * maps to Struts attribute: 'multipartClass'
   * <br>
   * desired States in TypeManager: String Expression
   * @param handlerClass the new value of the 'multipartClass' attribute
   */
  public void setMultipartClass(String handlerClass) {
    setAttr("multipartClass", handlerClass);
  }

  /**
   * Gets the 'nocache' attribute.
   * A value of "true" sets the response headers
   * to not cache the response output. Defaults to false.
   * <br>
   * maps to Struts attribute: 'nocache'
   * <br>
   * desired States in TypeManager: Boolean Expression, default: false
   * @return the boolean value of the nocache attribute
   */
  public boolean isNocache() {
    // Same reading as isInputForward: only a present value other than false or no turns it on.
    return !isStrutsFalseDefaultValue( "nocache" );
  }

  /**
   * Sets the 'nocache' attribute.
   * A value of "true" sets the response headers
   * to not cache the response output. Defaults to false.
   * <br>
   * maps to Struts attribute: 'nocache'
   * <br>
   * desired States in TypeManager: Boolean Expression, default: false
   * @param nocache the new Boolean value of the nocache attribute
   */
  public void setNocache(Boolean nocache) {
    setAttr( "nocache", nocache );
  }

  /**
   * Gets the 'pagePattern' attribute.
   * No default exists for this property.
   * <br>
   * maps to Struts attribute: 'pagePattern'
   * <br>
   * desired States in TypeManager: String Expression
   * @return the value of the 'pagePattern' attribute
   */
  public String getPagePattern() {
    return getAttr("pagePattern");
  }

  /**
   * Sets the 'pagePattern' attribute.
   * No default exists for this property.
   * <br>
   * maps to Struts attribute: 'pagePattern'
   * <br>
   * desired States in TypeManager: String Expression
   * @param pagePattern the new value of the 'pagePattern' attribute
   */
  public void setPagePattern(String pagePattern) {
    setAttr("pagePattern", pagePattern);
  }

  /**
   * Gets the 'processorClass' attribute.
   * This is the Java class name of the RequestProcessor
   * which is to be used.
   * <br>
   * maps to Struts attribute: 'processorClass'
   * <br>
   * desired States in TypeManager: String Expression
   * @return the value of the 'processorClass' attribute
   */
  public String getProcessorClass() {
    return getAttr("processorClass");
  }

  /**
   * Sets the 'processorClass' attribute, which is set to the Java
   * class name of the RequestProcessor which is to be used.
   * <br>
   * maps to Struts attribute: 'processorClass'
   * <br>
   * desired States in TypeManager: String Expression
   * @param processorClass the new value of the 'processorClass' attribute
   */
  public void setProcessorClass(String processorClass) {
    // The class name is stored as text; it is neither loaded nor checked.
    setAttr("processorClass", processorClass);
  }

  /**
   * Gets the 'tempDir' attribute.
   * The tempDir attribute defines the path to the temporary
   * directory that is used when handling uploading of files.
   * <br>
   * maps to Struts attribute: 'tempDir'
   * <br>
   * desired States in TypeManager: String Expression
   * @return the value of the 'tempDir' attribute
   */
  public String getTempDir() {
    return getAttr("tempDir");
  }

  /**
   * Sets the 'tempDir' attribute, which is the path to the temporary
   * directory that is used when handling uploading of files.
   * <br>
   * maps to Struts attribute: 'tempDir'
   * <br>
   * desired States in TypeManager: String Expression
   * @param tempDir the new value of the 'tempDir' attribute
   */
  public void setTempDir(String tempDir) {
    // The path is not checked for existence.
    setAttr("tempDir", tempDir);
  }


  /**
   * Gets the 'className' attribute, which defines the fully qualified
   * Java class name of the controller configuration bean
   */
  public String getClassName() {
    return getAttr("className");
  }

  /**
   * Sets the 'className' attribute, which defines the fully qualified
   * Java class name of the controller configuration bean
   */
  public void setClassName(String className) {
    setAttr("className", className);
  }



}
