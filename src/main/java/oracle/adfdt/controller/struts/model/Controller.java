package oracle.adfdt.controller.struts.model;

import oracle.adfdt.controller.struts.model.attr.ClassNameAttribute;
import oracle.adfdt.controller.struts.model.attr.IdAttribute;

/**
 * The &lt;controller&gt; element: the request processor's settings for the module.
 * Numeric settings are kept as the text written in the file.
 */
public interface Controller
  extends DOMElementHolder,
          IdAttribute,
          ClassNameAttribute,
          PropertyHolder
{
  public String getBufferSize();

  public void setBufferSize(String bufferSize);

  public String getContentType();

  public void setContentType(String contentType);

  public String getDebug();

  public void setDebug(String debug);

  public String getForwardPattern();

  public void setForwardPattern(String pattern);

  /**
   * Whether input paths name forwards; false when absent.
   */
  public boolean isInputForward();

  public void setInputForward(Boolean inputForward);

  /**
   * Whether a Locale is stored in the user's session; true when absent.
   */
  public boolean isLocale();

  public void setLocale(Boolean locale);

  /**
   * The largest upload, a number optionally followed by K, M or G.
   */
  public String getMaxFileSize();

  public void setMaxFileSize(String size);

  /**
   * The largest upload kept in memory, a number optionally followed by K, M or G.
   */
  public String getMemFileSize();

  public void setMemFileSize(String size);

  public String getMultipartClass();

  public void setMultipartClass(String handlerClass);

  /**
   * Whether responses are sent with no-cache headers; false when absent.
   */
  public boolean isNocache();

  public void setNocache(Boolean nocache);

  public String getPagePattern();

  public void setPagePattern(String pagePattern);

  public String getProcessorClass();

  public void setProcessorClass(String processorClass);

  public String getTempDir();

  public void setTempDir(String tempDir);
}
