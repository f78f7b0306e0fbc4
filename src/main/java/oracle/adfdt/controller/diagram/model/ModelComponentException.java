package oracle.adfdt.controller.diagram.model;

/**
 * Thrown when a model component cannot be added, pasted or otherwise handled by the model.
 */
public class ModelComponentException
  extends Exception
{
  public ModelComponentException(String message)
  {
    super(message);
  }
}
