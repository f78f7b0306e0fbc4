// Stand-in for the IDE host: what a validation run over an XmlModel reports to (its error handler) and shares.
package oracle.bali.xml.model;

import java.util.Map;

import org.xml.sax.ErrorHandler;

public class ModelValidationContext
{
  public ModelValidationContext(XmlModel model, Map<Object, Object> properties,
                                ErrorHandler errorHandler)
  {
    _model = model;
    _properties = properties;
    _errorHandler = errorHandler;
  }

  public XmlModel getModel()
  {
    return _model;
  }

  public Map<Object, Object> getProperties()
  {
    return _properties;
  }

  public ErrorHandler getErrorHandler()
  {
    return _errorHandler;
  }

  private final XmlModel _model;
  private final Map<Object, Object> _properties;
  private final ErrorHandler _errorHandler;
}
