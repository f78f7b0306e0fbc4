// Stand-in for the IDE host: resolves element references of the types it knows into model elements.
package oracle.bm.diagrammer.resolve;

import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.AppContext;

public abstract class BaseModelBridge
{
  /**
   * @return the element the reference stands for, or null when this bridge does not know it
   */
  public abstract Object resolve(AppContext context, ElementReference elRef) throws Exception;
}
