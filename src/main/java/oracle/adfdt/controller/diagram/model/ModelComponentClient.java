package oracle.adfdt.controller.diagram.model;

/**
 * A diagram shape that shows one model component.
 */
public interface ModelComponentClient
{
  ModelComponent getModelComponent();

  void setModelComponent(ModelComponent modelComponent);
}
