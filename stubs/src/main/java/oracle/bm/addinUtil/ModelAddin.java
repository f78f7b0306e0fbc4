// Stand-in for the IDE host: the add-in of a diagram type; initializing it registers its RegisteredDiagramAddin.
package oracle.bm.addinUtil;

import oracle.bm.diagrammer.registry.RegisteredDiagramAddin;
import oracle.ide.Addin;

public class ModelAddin implements Addin
{
  public ModelAddin(RegisteredDiagramAddin registeredDiagram)
  {
    mRegisteredDiagram = registeredDiagram;
  }

  public RegisteredDiagramAddin getRegisteredDiagram()
  {
    return mRegisteredDiagram;
  }

  public void initialize()
  {
    mRegisteredDiagram.initialize();
  }

  private final RegisteredDiagramAddin mRegisteredDiagram;
}
