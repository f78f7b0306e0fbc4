// Stand-in for the IDE host: a shape on a diagram with its element reference, name, named sub-shapes, display data and extent (no rendering).
package oracle.bm.diagrammer.shape;

import java.awt.Frame;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.Diagram;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.registry.RBaseShape;
import oracle.bm.util.alert.CWException;

public class DiagramShape implements DiagramElement
{
  /**
   * A shape that is not tied to a model element, such as a text label.
   */
  public DiagramShape()
  {
    this((ElementReference)null);
  }

  public DiagramShape(ElementReference elemRef)
  {
    mPrimaryElement = elemRef;
    mDrUID = UUID.randomUUID().toString();
    mDisplayData = new InfoMap();
  }

  /**
   * Rebuilds a saved shape from the map written for it: "drUID", "primaryElement" and
   * "displayData".
   */
  public DiagramShape(InfoMap rootNode)
  {
    Object uid = rootNode.get("drUID");
    mDrUID = uid != null ? uid.toString() : UUID.randomUUID().toString();
    mPrimaryElement = (ElementReference)rootNode.get("primaryElement");
    InfoMap data = (InfoMap)rootNode.get("displayData");
    mDisplayData = data != null ? data : new InfoMap();
  }

  public Diagram getDiagram()
  {
    return mDiagram;
  }

  public Diagram getDocument()
  {
    return mDiagram;
  }

  public void setDocument(Diagram diagram)
  {
    mDiagram = diagram;
    for (DiagramShape sub : mSubShapes.values())
    {
      sub.setDocument(diagram);
    }
  }

  public String getName()
  {
    return mName;
  }

  public void setName(String name)
  {
    mName = name;
  }

  public boolean isVisible()
  {
    return mVisible;
  }

  public void setVisible(boolean visible)
  {
    mVisible = visible;
  }

  /**
   * Tells the shape that its element changed; nothing is redrawn in the stand-in.
   */
  public void notifyChange() throws Exception
  {
  }

  public ElementReference getPrimaryElement()
  {
    return mPrimaryElement;
  }

  protected void internalSetPrimaryElement(ElementReference elemRef)
  {
    mPrimaryElement = elemRef;
  }

  /**
   * The registry record for the type of the primary element, looked up in the diagram.
   */
  public RBaseShape getRegisteredShape()
  {
    if (mDiagram == null || mPrimaryElement == null)
    {
      return null;
    }
    return mDiagram.getRegisteredShape(mPrimaryElement.getType());
  }

  /**
   * The id of this shape within its diagram.
   */
  public String getDrUID()
  {
    return mDrUID;
  }

  /**
   * @return the named sub-shape, or null
   */
  public DiagramShape getShape(String name)
  {
    return mSubShapes.get(name);
  }

  /**
   * Creates one sub-shape per name; type "TEXT" makes a text shape.
   */
  protected void createShapes(String[] names, String[] types, Object layoutManager)
  {
    mLayoutManager = layoutManager;
    for (int i = 0; i < names.length; i++)
    {
      DiagramShape sub = "TEXT".equals(types[i]) ? new TextShape() : new DiagramShape();
      sub.setName(names[i]);
      sub.setDocument(mDiagram);
      mSubShapes.put(names[i], sub);
    }
  }

  public Object getLayoutManager()
  {
    return mLayoutManager;
  }

  /**
   * Called when the shape is created or put on a diagram; creates the internal shapes once.
   */
  public void initShape(boolean onCreate, boolean onAddToDiagram) throws CWException
  {
    if (mSubShapes.isEmpty())
    {
      createInternalShapes(0, onCreate);
    }
  }

  protected void createInternalShapes(int mask, boolean onCreate)
  {
    createInternalShapes();
  }

  protected void createInternalShapes()
  {
  }

  public void setDisplayProperty(String key, Object value)
  {
    mDisplayData.put(key, value);
  }

  public InfoMap getDisplayData()
  {
    return mDisplayData;
  }

  /**
   * Puts the extent and visibility into the display data.
   */
  public void storeGraphicalData()
  {
    mDisplayData.put("x", Float.valueOf(mExtent.x));
    mDisplayData.put("y", Float.valueOf(mExtent.y));
    mDisplayData.put("width", Float.valueOf(mExtent.width));
    mDisplayData.put("height", Float.valueOf(mExtent.height));
    mDisplayData.put("visible", Boolean.valueOf(mVisible));
  }

  /**
   * Reads back what storeGraphicalData stored; missing values are left as they are.
   */
  public void restoreGraphicalData()
  {
    mExtent.x = floatData("x", mExtent.x);
    mExtent.y = floatData("y", mExtent.y);
    mExtent.width = floatData("width", mExtent.width);
    mExtent.height = floatData("height", mExtent.height);
    Object visible = mDisplayData.get("visible");
    if (visible != null)
    {
      mVisible = Boolean.valueOf(visible.toString()).booleanValue();
    }
  }

  public void adjustOffset(float dx, float dy)
  {
    mExtent.x += dx;
    mExtent.y += dy;
  }

  /**
   * Copies the extent into the given rectangle and returns it.
   */
  public Rectangle2D.Float getExtent(Rectangle2D.Float rect)
  {
    rect.setRect(mExtent);
    return rect;
  }

  /**
   * The double-click action; none by default.
   */
  public void invokeAction(Frame modalContext)
  {
  }

  public Object getToolTipText(Point2D.Float pointLP, boolean getSecondaryShapeToolTip)
  {
    return getName();
  }

  private float floatData(String key, float current)
  {
    Object value = mDisplayData.get(key);
    return value != null ? Float.parseFloat(value.toString()) : current;
  }

  private Diagram mDiagram;
  private ElementReference mPrimaryElement;
  private String mName;
  private boolean mVisible = true;
  private final String mDrUID;
  private final InfoMap mDisplayData;
  private final Map<String, DiagramShape> mSubShapes = new LinkedHashMap<String, DiagramShape>();
  private final Rectangle2D.Float mExtent = new Rectangle2D.Float();
  private Object mLayoutManager;
}
