package oracle.adfdt.controller.struts.validator;

import java.util.Map;

import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.model.StrutsConfig;
import oracle.adfdt.controller.struts.model.impl.StrutsConfigImpl;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.validator.ValidationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

/**
 * Base of the callbacks that StrutsMetadata.xml ties to elements and attributes of a
 * struts-config file. The metadata resolver's additional validation calls
 * {@link #validate} for each element or attribute; subclasses check it in validateElement or
 * validateAttribute and report through warning.
 */
public abstract class StrutsValidatorCallback
{
  /**
   * The model of the file being checked, set for the duration of one validate call.
   */
  private XmlModel _model;

  /**
   * The map shared by all callbacks during one validation pass, set with the model.
   */
  private Map _cache;

  /**
   * Checks one element or attribute of the model.
   * @param model the model of the file being checked
   * @param cache a map kept for the whole validation pass, where callbacks keep what they
   *              looked up once; may be null
   * @param node the element or attribute
   * @param eh the handler that receives the warnings
   */
  public void validate(XmlModel model, Map cache, Node node, ErrorHandler eh)
  {
    _model = model;
    _cache = cache;
    try
    {
      if (node instanceof Element)
      {
        validateElement((Element)node, eh);
      }
      else if (node instanceof Attr)
      {
        validateAttribute((Attr)node, eh);
      }
    }
    finally
    {
      _model = null;
      _cache = null;
    }
  }

  /**
   * Checks an element; element callbacks override it. Nothing is checked here.
   */
  public void validateElement(Element e, ErrorHandler eh)
  {
  }

  /**
   * Checks an attribute; attribute callbacks override it. Nothing is checked here.
   */
  public void validateAttribute(Attr attr, ErrorHandler eh)
  {
  }

  /**
   * Gets the model of the file being checked.
   */
  protected XmlModel getXmlModel()
  {
    return _model;
  }

  /**
   * Gets the map kept for the whole validation pass.
   * @return the map, or null if the pass keeps none
   */
  protected Map getCache()
  {
    return _cache;
  }

  /**
   * Gets the config of the file being checked.
   * @return the config, or null if the file has no struts-config root
   */
  protected StrutsConfig getStrutsConfig()
  {
    XmlModel model = getXmlModel();
    Element root = ModelUtils.findStrutsConfigElement(model);
    if (root == null)
    {
      return null;
    }
    return new StrutsConfigImpl(model, root);
  }

  /**
   * Reports a warning on a node to the handler.
   * @param eh the handler
   * @param code the number of the check within the callback (0 for its first)
   * @param message the text shown
   * @param node the element or attribute the warning is about; its position is reported
   */
  protected void warning(ErrorHandler eh, int code, String message, Node node)
  {
    try
    {
      eh.warning(new ValidationException(message, node));
    }
    catch (SAXException e)
    {
      // A handler that throws asks to stop; this warning is then its last.
    }
  }
}
