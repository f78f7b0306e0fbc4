// Stand-in for the IDE host: the registry of one diagram type: its shape and edge records, drop handlers, model bridges and receivers.
package oracle.bm.diagrammer.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.dropHandler.BaseDropHandler;
import oracle.bm.diagrammer.resolve.BaseModelBridge;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;

public class RBaseDiagramComponent
{
  /**
   * @param diagramType the diagram type, for example "oxd_struts"
   * @param primary whether this is the main component of the diagram type
   */
  public RBaseDiagramComponent(String diagramType, boolean primary)
  {
    mDiagramType = diagramType;
    mPrimary = primary;
  }

  public String getDiagramType()
  {
    return mDiagramType;
  }

  /**
   * Runs the registrations, in the order elements, drop handlers, model bridges, receivers.
   */
  public void initialize()
  {
    registerElements();
    registerDropHandlers();
    registerModelBridges();
    registerReceivers();
  }

  /**
   * Adds the diagram's own items to the context menu; none by default.
   */
  public void addPopupItems(DiagramElement element, ContextMenu menu, PopupMenu optionBox)
    throws Exception
  {
  }

  public void registerElements()
  {
  }

  /**
   * Registers a new instance of the record class (which needs a public no-argument
   * constructor) under the type.
   */
  protected void registerShape(String type, Class recordClass)
  {
    try
    {
      mShapes.put(type, (RBaseShape)recordClass.getDeclaredConstructor().newInstance());
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalArgumentException("Cannot create registry record " + recordClass.getName(), e);
    }
  }

  /**
   * @return the record registered under the type, or null
   */
  public RBaseShape getRegisteredShape(String type)
  {
    return mShapes.get(type);
  }

  protected void registerDropHandlers()
  {
  }

  protected void registerDropHandler(String key, BaseDropHandler handler)
  {
    mDropHandlers.put(key, handler);
  }

  public Map<String, BaseDropHandler> getDropHandlers()
  {
    return mDropHandlers;
  }

  protected void registerModelBridges()
  {
  }

  protected void registerModelBridge(BaseModelBridge bridge)
  {
    mModelBridges.add(bridge);
  }

  public List<BaseModelBridge> getModelBridges()
  {
    return mModelBridges;
  }

  protected void registerReceivers()
  {
  }

  /**
   * Records which receiver handles the action on this diagram type.
   */
  protected void registerReceiver(IdeAction action, Object receiver)
  {
    mReceivers.put(action, receiver);
  }

  public Map<IdeAction, Object> getReceivers()
  {
    return mReceivers;
  }

  /**
   * The preferences panel for the diagram type; none by default.
   */
  public Object getPreferencesUIForDiagram()
  {
    return null;
  }

  private final String mDiagramType;
  private final boolean mPrimary;
  private final Map<String, RBaseShape> mShapes = new LinkedHashMap<String, RBaseShape>();
  private final Map<String, BaseDropHandler> mDropHandlers = new LinkedHashMap<String, BaseDropHandler>();
  private final List<BaseModelBridge> mModelBridges = new ArrayList<BaseModelBridge>();
  private final Map<IdeAction, Object> mReceivers = new LinkedHashMap<IdeAction, Object>();
}
